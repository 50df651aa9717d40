/*
 * Scales dp to px and back by screen density; the added 0.5 rounds positive results to nearest.
 */
package com.melnevel.globalapp.common

import android.content.Context

/** dp and px of the screen. */
object BaseTools {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, px: Float): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
