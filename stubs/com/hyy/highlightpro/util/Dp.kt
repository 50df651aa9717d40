// Stand-in for HighlightPro's dp helper (com.hyy.highlightpro.util), not served by the registry.
package com.hyy.highlightpro.util

import android.content.res.Resources

/** This many dp, in pixels. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
