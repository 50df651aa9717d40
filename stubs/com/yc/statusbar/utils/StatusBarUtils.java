// Stand-in for YCStatusBar's StatusBarUtils (com.yc.statusbar.utils), not served by the registry:
// switches the status bar icons between dark and light.
package com.yc.statusbar.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** dark: dark icons and text on a light status bar. */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Dark status bar icons (light mode). */
    public static void StatusBarLightMode(Activity activity) {
        setStatusTextColor(true, activity);
    }
}
