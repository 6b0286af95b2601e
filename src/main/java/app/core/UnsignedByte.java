/*
 * Wraps a byte and orders, prints and hashes it, treating it as an unsigned value from 0 to 255.
 */
package app.core;

public final class UnsignedByte implements Comparable {
   public final byte value;

   public UnsignedByte(byte value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      byte otherValue = ((UnsignedByte) other).value;
      // Masking with 255 maps byte -1 to 255, so it sorts above 127.
      return Integer.compare(this.value & 255, otherValue & 255);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof UnsignedByte && this.value == ((UnsignedByte) other).value;
   }

   @Override
   public final int hashCode() {
      return Byte.hashCode(this.value);
   }

   @Override
   public final String toString() {
      // For example, byte -128 prints as 128.
      return String.valueOf(this.value & 255);
   }
}
