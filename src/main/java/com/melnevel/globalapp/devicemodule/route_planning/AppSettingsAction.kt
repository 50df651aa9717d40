/*
 * Serves as a MaterialDialog click handler that opens the system's app details settings page,
 * where the user can change this app's permissions.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.afollestad.materialdialogs.MaterialDialog

class AppSettingsAction (activity: PlanningRouteActivity):(MaterialDialog) -> Unit{

    private val activity:PlanningRouteActivity
    init {
        this.activity = activity
    }
    override fun invoke(dialog: MaterialDialog) {
        val intentSetting = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme URI, built from the activity's own package name, selects this app's
        // page.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intentSetting.data = uri
        activity.startActivity(intentSetting)
    }

}
