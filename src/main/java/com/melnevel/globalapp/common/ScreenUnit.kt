/*
 * Takes whole dp and converts them through BaseTools.dp2px to pixels.
 */
package com.melnevel.globalapp.common

import android.content.Context

object ScreenUnit {

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = BaseTools.dp2px(context, dp.toFloat())
}
