/*
 * Dialog action that opens the system app details settings page for this app. It starts the
 * settings activity from the route planning activity and leaves the dialog as it is.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 打开应用设置
 */
class PlanningRouteOpenAppSettings(private val activity: PlanningRouteActivity) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package-scheme URI tells the settings page which app's details to show.
            val uri = Uri.fromParts("package", activity.packageName, null)
            data = uri
        }
        activity.startActivity(intent)
    }
}
