/*
 * Requests the storage permission group at runtime through XXPermissions. The result goes to
 * StorageGrantCallback along with the selected name, which that callback uses as the file
 * extension.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

internal class RequestStoragePermissionAction(
    private val activity: LinePlanningDetailActivityCn,
    private val selectedName: String,
) : () -> Unit {
    override fun invoke() {
        XXPermissions.with(activity)
            .permission(Permission.Group.STORAGE)
            .request(StorageGrantCallback(activity, selectedName))
    }
}
