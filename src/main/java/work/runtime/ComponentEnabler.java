/*
 * Turns an app component on or off through the PackageManager, and skips the change when the
 * component is already in the requested state.
 */
package work.runtime;

import android.content.ComponentName;
import android.content.Context;

import work.WorkLogger;

public abstract class ComponentEnabler {
    static {
        WorkLogger.tagFor("PackageManagerHelper");
    }

    public static void setEnabled(Context context, Class cls, boolean enabled) {
        try {
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, cls.getName()));
            // Only an explicit state of 1 counts as enabled; the default state 0 counts as
            // disabled, so disabling a component still in its default state changes nothing.
            if (enabled == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                WorkLogger.getInstance().getClass();
            } else {
                // Writes state 1 or 2 with flag 1, which tells PackageManager not to kill the app.
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
                WorkLogger.getInstance().getClass();
            }
        } catch (Exception e) {
            WorkLogger.getInstance().getClass();
        }
    }
}
