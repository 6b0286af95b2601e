/*
 * Lazily computed values for a GeneratedDescriptor, chosen by kind: 0 builds a serial descriptor
 * from its type parameters, 1 returns its child serializer as a one-element array or the shared
 * empty array, and any other kind converts an optional empty list to an array.
 */
package app.core;

import java.util.ArrayList;

public final class ValueSupplier extends LambdaBase implements Supplier {
   public final int kind;

   public final GeneratedDescriptor source;

   public ValueSupplier(GeneratedDescriptor source, int kind) {
      super(0);
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object create() {
      GeneratedDescriptor descriptor = this.source;
      switch (this.kind) {
         case 0:
            // typeParameters must be a LazyValue holding a SerialDescriptor array, or the cast
            // fails.
            return SerialDescriptorFactory.build(descriptor, (SerialDescriptor[])((LazyValue) descriptor.typeParameters).getValue());
         case 1:
            LazySerializer serializer = descriptor.serializer;
            return serializer != null ? new ChildSerializer[]{(ChildSerializer)serializer.delegate} : EmptyArrays.SERIALIZERS;
         default:
            ArrayList parameters = null;
            if (descriptor.serializer != null) {
               parameters = new ArrayList(0);
            }

            return Preconditions.toArrayOrEmpty(parameters);
      }
   }
}
