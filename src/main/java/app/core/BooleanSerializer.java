/*
 * Singleton serializer that reads and writes a boolean through the decoder and encoder, described
 * by a primitive descriptor named kotlin.Boolean.
 */
package app.core;

public final class BooleanSerializer implements BaseSerializer {
   public static final BooleanSerializer INSTANCE = new BooleanSerializer();
   public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN);

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.decodeBoolean();
   }

   @Override
   public final KSerializer getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The value must be a Boolean; any other type throws ClassCastException.
      encoder.encodeBoolean((Boolean) value);
   }
}
