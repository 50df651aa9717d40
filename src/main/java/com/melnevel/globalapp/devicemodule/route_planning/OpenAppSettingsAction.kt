/*
 * Dialog action that leaves the dialog open and starts the system screen showing this app's
 * details settings from the given activity.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog

class OpenAppSettingsAction(private val activity: PlanningRouteActivity) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package-scheme URI built from the activity's package name picks this app's
            // settings page.
            data = Uri.fromParts("package", activity.packageName, null)
        }.also(activity::startActivity)
    }
}
