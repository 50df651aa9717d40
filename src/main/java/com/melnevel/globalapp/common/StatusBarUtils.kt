package com.melnevel.globalapp.common

import android.app.Activity
import androidx.core.view.WindowCompat

/** The colour of the status bar's icons and text. */
object StatusBarUtils {

    /** Dark icons and text on a light status bar when [dark], light ones otherwise. */
    @JvmStatic
    fun setStatusTextColor(dark: Boolean, activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }

    /** A light status bar: dark icons and text. */
    @JvmStatic
    fun StatusBarLightMode(activity: Activity) = setStatusTextColor(true, activity)
}
