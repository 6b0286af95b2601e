/*
 * Enables or disables one component of the context's own package, writing to the package manager
 * only when the requested state differs from the current one, and logging either outcome.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class ComponentToggler {
   public static final String TAG = WorkLogger.tag("PackageManagerHelper");

   public static void setComponentEnabled(Context context, Class clazz, boolean enable) {
      try {
         String name = clazz.getName();
         int enabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));
         // Despite its name, this flag is true when no change is needed: an explicitly enabled
         // setting counts as on and anything else, default included, as off, so default with
         // enable false is skipped while default with enable true is written.
         boolean enabled =
            !(
                  enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                     || enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
               )
               ? enable
               : !enable;
         if (!enabled) {
            context.getPackageManager()
               .setComponentEnabledSetting(
                  new ComponentName(context, clazz.getName()), enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                  PackageManager.DONT_KILL_APP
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
