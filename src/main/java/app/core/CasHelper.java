package app.core;

import sun.misc.Unsafe;

public abstract class CasHelper {
   public static boolean compareAndSetLoop(Unsafe unsafe, AtomicHolder holder, long offset, Object expected, Object update) {
      while (true) {
         if (UnsafeAccess.compareAndSwapObject(unsafe, holder, offset, expected, update)) {
            return true;
         }

         // retry only while the field still holds the expected value
         if (unsafe.getObject(holder, offset) != expected) {
            return false;
         }
      }
   }
}
