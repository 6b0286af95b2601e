/*
 * Lookup tables indexed by enum ordinal that turn SubscriptionChannel and BackendResult.Status
 * constants into small case numbers starting at 1; any constant not listed keeps 0.
 */
package app.core;

public abstract class EnumSwitchMaps {
   public static final int[] SUBSCRIPTION_CHANNEL_CASES;

   public static final int[] BACKEND_STATUS_CASES;

   static {
      int[] channels = new int[SubscriptionChannel.values().length];

      // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
      // instead of failing class initialization.
      try {
         channels[SubscriptionChannel.EMAIL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         channels[SubscriptionChannel.SMS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      SUBSCRIPTION_CHANNEL_CASES = channels;
      int[] statuses = new int[BackendResult.Status.values().length];

      try {
         statuses[BackendResult.Status.RETRYABLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         statuses[BackendResult.Status.UNAUTHORIZED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         statuses[BackendResult.Status.MISSING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      BACKEND_STATUS_CASES = statuses;
   }
}
