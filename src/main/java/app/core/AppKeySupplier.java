/*
 * Each create call casts the holder's service to the application implementation and returns its k
 * field, reading it anew each time.
 */
package app.core;

public final class AppKeySupplier extends LambdaBase implements Supplier {
   public final ServiceHolder holder;

   public AppKeySupplier(ServiceHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Object create() {
      return ((com.onesignal.core.internal.application.impl.a) this.holder.service).k;
   }
}
