/*
 * Binder stub registered under the location listener descriptor that turns incoming location
 * transactions into tasks on the dispatcher's executor; only the first call transaction code is
 * handled, and any other code returns false.
 */
package app.core;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

public final class LocationListenerStub extends BinderStub implements LocationListenerBinder {
   public static final int DESCRIPTOR_ID;

   public final LocationDispatcher listener;

   static {
      DESCRIPTOR_ID = 0;
   }

   public LocationListenerStub(LocationDispatcher listener) {
      super("com.google.android.gms.location.ILocationListener", 2);
      this.listener = listener;
   }

   @Override
   public final boolean onTransact(Parcel parcel, int code) {
      // The first call transaction carries a location update.
      if (code != IBinder.FIRST_CALL_TRANSACTION) {
         return false;
      } else {
         Location location = (Location)ParcelUtils.readTyped(parcel, Location.CREATOR);
         // Holding this stub's lock while building and submitting the task makes submissions from
         // concurrent binder threads happen one at a time.
         synchronized (this) {
            LocationDispatcher dispatcher = this.listener;
            TaggedCallback callback = new TaggedCallback(21, location);
            dispatcher.getClass();
            DispatchTask task = new DispatchTask(dispatcher, 19, callback);
            dispatcher.executor.execute(task);
         }

         return true;
      }
   }
}
