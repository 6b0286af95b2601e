/*
 * Describes a primitive serial type that has a name and a kind but no elements: the element count
 * is 0, annotations are the shared empty list, it is never nullable, and every per-element query
 * throws IllegalStateException whatever the index. Equality and hashing both use only serialName
 * and kind.
 */
package app.core;

import java.util.List;

public final class PrimitiveDescriptor implements SerialDescriptor {
   public final String serialName;

   public final PrimitiveKind kind;

   public PrimitiveDescriptor(String serialName, PrimitiveKind kind) {
      Preconditions.checkParameterNotNull(kind, "kind");
      this.serialName = serialName;
      this.kind = kind;
   }

   @Override
   public final String getElementName(int index) {
      throw new IllegalStateException("Primitive descriptor does not have elements");
   }

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final int getElementIndex(String name) {
      // The name is checked before the throw, so a null name fails that check rather than reaching
      // the element error.
      Preconditions.checkParameterNotNull(name, "name");
      throw new IllegalStateException("Primitive descriptor does not have elements");
   }

   @Override
   public final String getSerialName() {
      return this.serialName;
   }

   @Override
   public final void close() {
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrimitiveDescriptor)) {
         return false;
      } else {
         PrimitiveDescriptor descriptor = (PrimitiveDescriptor)other;
         if (Preconditions.areEqual(this.serialName, descriptor.serialName)) {
            if (Preconditions.areEqual(this.kind, descriptor.kind)) {
               return true;
            }
         }
         return false;
      }
   }

   @Override
   public final List getElementAnnotations(int index) {
      throw new IllegalStateException("Primitive descriptor does not have elements");
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      throw new IllegalStateException("Primitive descriptor does not have elements");
   }

   @Override
   public final SerializerFactory getKind() {
      return this.kind;
   }

   @Override
   public final int hashCode() {
      // Combines the two as kindHash * 31 + nameHash, wrapping on int overflow; for example,
      // kindHash 2 and nameHash 5 give 67. serialName must be non-null here, since its hashCode is
      // called directly.
      int nameHash = this.serialName.hashCode();
      int kindHash = this.kind.hashCode();
      return kindHash * 31 + nameHash;
   }

   @Override
   public final boolean isElementOptional(int index) {
      throw new IllegalStateException("Primitive descriptor does not have elements");
   }

   @Override
   public final List getAnnotations() {
      return EmptyList.INSTANCE;
   }

   @Override
   public final int getElementsCount() {
      return 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Only the serial name appears, so a descriptor named x prints as PrimitiveDescriptor(x).
      builder.append("PrimitiveDescriptor(");
      builder.append(this.serialName);
      builder.append(')');
      return builder.toString();
   }
}
