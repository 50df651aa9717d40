/*
 * Stateless dialog callback that ignores its dialog and opens the system GPS settings through
 * LocationUtil.
 */
package com.melnevel.globalapp.main.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.util.LocationUtil

internal object GpsSettingsDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog): Unit {
        LocationUtil.openGpsSettings()
    }
}
