/*
 * Dialog button action that opens the XXPermissions permission settings page for the given
 * non-null list, using the MainActivity as the launching Activity.
 */
package com.melnevel.globalapp.main

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions

class OpenPermissionSettingsAction(
    private val activity: MainActivity,
    private val permissions: List<String>
) : (@ParameterName(
    name = "dialog"
) MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        XXPermissions.startPermissionActivity(this.activity as Activity, permissions)
    }
}
