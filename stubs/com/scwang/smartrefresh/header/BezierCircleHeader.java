// Stand-in for SmartRefreshLayout 1.x's BezierCircleHeader (com.scwang.smartrefresh.header), not
// served by the registry: a plain spinning progress circle shown while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

public class BezierCircleHeader extends ProgressBar {

    public BezierCircleHeader(Context context) {
        super(context);
    }
}
