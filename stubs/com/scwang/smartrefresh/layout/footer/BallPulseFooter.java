// Stand-in for SmartRefreshLayout 1.x's BallPulseFooter (com.scwang.smartrefresh.layout.footer), not
// served by the registry: a plain spinning progress circle shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.ProgressBar;

public class BallPulseFooter extends ProgressBar {

    public BallPulseFooter(Context context) {
        super(context);
    }
}
