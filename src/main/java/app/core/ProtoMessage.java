/*
 * Registers one default instance for the class at load time; dispatch answers numbered requests
 * with values built on that instance.
 */
package app.core;

public final class ProtoMessage extends LiteMessage {
   private static final ProtoMessage DEFAULT_INSTANCE;
   private int zzd;
   private int zzf;
   private String zzg;
   private ProtoList zze;

   static {
      ProtoMessage instance = new ProtoMessage();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(ProtoMessage.class, instance);
   }

   public ProtoMessage() {
      this.zzg = "";
      this.zze = EmptyProtoList.INSTANCE;
   }

   @Override
   public final Object dispatch(int method) {
      // Codes are shifted down by one, so 1 returns the byte 1, 3 the message info, 4 a new
      // instance, 5 a builder and 6 the default instance; 2 and unknown codes throw
      // NullPointerException.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] fields = new Object[]{"", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new ProtoMessage();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
}
