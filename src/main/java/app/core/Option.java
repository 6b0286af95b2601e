/*
 * Named option whose equality and hash depend only on its key, so options with the same key but
 * different values or updaters are equal. A null or empty key is rejected when the option is
 * built.
 */
package app.core;

import android.text.TextUtils;

public final class Option {
   public static final Callbacks DEFAULT_UPDATER = new Callbacks(9);
   public volatile byte[] keyBytes;
   public final String key;
   public final Object value;
   public final KeyUpdater updater;

   public Option(String key, Object value, KeyUpdater updater) {
      if (TextUtils.isEmpty(key)) {
         throw new IllegalArgumentException("Must not be null or empty");
      } else {
         this.key = key;
         this.value = value;
         this.updater = updater;
      }
   }

   /**
    * The value comes first here and the key second, the reverse of the constructor's order;
    * DEFAULT_UPDATER is always used.
    */
   public static Option of(Object value, String key) {
      return new Option(key, value, DEFAULT_UPDATER);
   }

   public final boolean equals(Object other) {
      if (other instanceof Option) {
         Option option = (Option)other;
         return this.key.equals(option.key);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return this.key.hashCode();
   }

   public final String toString() {
      // Only the key is printed; the value never appears.
      StringBuilder builder = new StringBuilder("Option{key='");
      builder.append(this.key);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
}
