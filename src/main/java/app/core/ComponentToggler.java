package app.core;

import android.content.ComponentName;
import android.content.Context;

public abstract class ComponentToggler {
   public static final String TAG = WorkLogger.tag("PackageManagerHelper");

   public static void setComponentEnabled(Context context, Class clazz, boolean enable) {
      try {
         String name = clazz.getName();
         int enabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));
         boolean enabled =
            !(
                  enabledSetting == 0
                     || enabledSetting != 1
               )
               ? enable
               : !enable;
         if (!enabled) {
            context.getPackageManager()
               .setComponentEnabledSetting(
                  new ComponentName(context, clazz.getName()), enable ? 1 : 2, 1
               );
            WorkLogger.get()
               .debug(
                  TAG, clazz.getName() + " " + (enable ? "enabled" : "disabled")
               );
         } else {
            WorkLogger.get()
               .debug(TAG, "Skipping component enablement for " + clazz.getName());
         }
      } catch (Exception e) {
         WorkLogger.get()
            .error(
               TAG,
               clazz.getName() + "could not be " + (enable ? "enabled" : "disabled"),
               e
            );
      }
   }
}
