/*
 * Handles the storage permission result. When every permission is granted, it asks MyFileUtil to
 * create a file named from the route id and the lowercased format name; for example, id 42 with
 * "GPX" gives "42.gpx".
 */
package com.melnevel.globalapp.devicemodule.activity

import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.util.downfile.MyFileUtil

class StorageGrantCallback(
    private val activity: LinePlanningDetailActivityCn,
    private val selectedName: String,
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // A partial grant creates no file.
        if (all) {
            MyFileUtil.createFile(
                "${activity.mViewModel.roadId.value}.${selectedName.lowercase()}",
                activity,
                1
            )
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // Denial is left to the interface's default handling.
        super<OnPermissionCallback>.onDenied(permissions, never)
    }
}
