/*
 * Same settings-page action, but it takes the nullable denied list from the Bluetooth permission
 * callback and passes it unchanged to XXPermissions.
 */
package com.melnevel.globalapp.main

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions

class OpenPermissionSettingsFromBluetoothAction(
    private val activity: MainActivity,
    private val permissions: List<String>?
) : (@ParameterName(
    name = "dialog"
) MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        XXPermissions.startPermissionActivity(this.activity as Activity, permissions)
    }
}
