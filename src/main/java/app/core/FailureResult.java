/*
 * failureOf returns the exception carried by a Failure and null for any other value, null itself
 * included; NULL_RESULT is one shared marker instance.
 */
package app.core;

import java.io.Serializable;

public abstract class FailureResult implements Serializable {
   public static final NullMarker NULL_RESULT = new NullMarker();

   public static final Throwable failureOf(Object value) {
      Throwable failure;
      if (value instanceof Failure) {
         failure = ((Failure)value).exception;
      } else {
         failure = null;
      }

      return failure;
   }
}
