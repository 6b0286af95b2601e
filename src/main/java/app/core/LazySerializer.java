/*
 * Serializer whose mode picks its behavior. In mode 0 it wraps a given serializer, and every
 * method throws IllegalStateException. In mode 1 it treats the value as an object with no fields,
 * using a descriptor built lazily on first use.
 */
package app.core;

public final class LazySerializer implements BaseSerializer {
   public final int mode;
   public final Object delegate;

   public LazySerializer() {
      this.mode = 1;
      this.delegate = LazyFactory.lazy(new TypedSupplier(3, this));
   }

   public LazySerializer(BaseSerializer delegate) {
      this.mode = 0;
      this.delegate = delegate;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      switch(this.mode) {
      case 0:
         throw new IllegalStateException("unsupported");
      default:
         KSerializer descriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
         // Only index -1 is accepted, meaning no element follows. Any field in the input raises
         // SerializationException naming its index, so a successful decode yields Unit.INSTANCE.
         int index = compositeDecoder.decodeElementIndex(this.getDescriptor());
         if (index != -1) {
            throw new SerializationException(Messages.formatIndex(index, "Unexpected index "));
         } else {
            compositeDecoder.endStructure(descriptor);
            return Unit.INSTANCE;
         }
      }
   }

   @Override
   public final KSerializer getDescriptor() {
      switch(this.mode) {
      case 0:
         throw new IllegalStateException("unsupported");
      default:
         return (KSerializer)((Lazy)this.delegate).getValue();
      }
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      switch(this.mode) {
      case 0:
         throw new IllegalStateException("unsupported");
      default:
         Preconditions.checkNotNull(value, "value");
         // Writes an empty structure; the value is null-checked but never read.
         encoder.beginStructure(this.getDescriptor()).endStructure(this.getDescriptor());
      }
   }
}
