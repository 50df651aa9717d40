// Stand-in for the older YCStatusBar package (cn.ycbjie.ycstatusbarlib.bar), not served by the
// registry: the same work as com.yc.statusbar.bar.StateAppBar.
package cn.ycbjie.ycstatusbarlib.bar;

import android.app.Activity;

public final class StateAppBar {

    private StateAppBar() {
    }

    public static void setStatusBarLightMode(Activity activity, int color) {
        com.yc.statusbar.bar.StateAppBar.setStatusBarLightMode(activity, color);
    }
}
