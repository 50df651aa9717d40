/*
 * Dialog callback that ignores the dialog and opens the permission settings screen for the denied
 * permissions list.
 */
package com.melnevel.globalapp.main

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions

class PermissionSettingsAction(private val activity: MainActivity, private val denied: List<String>) : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        // 跳转到系统设置界面
        XXPermissions.startPermissionActivity(activity, denied)
    }

}
