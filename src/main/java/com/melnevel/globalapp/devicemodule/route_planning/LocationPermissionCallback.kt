/*
 * Handles the result of a location permission request for the route planning screen. When both
 * coarse and fine location are granted, it centers the map on the last known location and turns on
 * the user location layer. Otherwise it shows a dialog offering to open the app's settings page.
 * onDenied shows the same dialog, so any request that falls short ends with the settings prompt.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

class LocationPermissionCallback(activity:PlanningRouteActivity) : OnPermissionCallback {

    val activity:PlanningRouteActivity
    init {
        this.activity = activity
    }
    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        permissions?.forEach {
            LogUtils.e("onGranted:${it}")
        }
        // A partial grant, such as only coarse location, or a null list falls to the else branch
        // and shows the settings dialog.
        if (permissions != null && permissions.containsAll(arrayListOf("android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"))) {
            // The camera moves only when a location has already been observed, but the location
            // layer is enabled either way.
            val location = activity.currentLocation.value
            if (location != null) {
                activity.viewModel.mapInterface.animateCameraTo(location)
            }
            // 启用定位
            activity.viewModel.mapInterface.showUserLocation()
        }else{
            val dialog = MaterialDialog(activity)
            val value = activity
            dialog.apply {
                message(R.string.need_to_turn_on_location_permission)
                positiveButton(R.string.setting, click = {

                    val intentSetting = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", value.packageName, null)
                    intentSetting.data = uri
                    value.startActivity(intentSetting)
                })
                // Cancel only closes the dialog and makes no new permission request.
                negativeButton(R.string.cancel, click = {
                    dismiss()
                })
                show()
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
        // The interface's default denial handling runs first, then the settings dialog is shown.
        super.onDenied(permissions, never)
        val dialog = MaterialDialog(activity)
        val value = activity
        dialog.apply {
            message(R.string.need_to_turn_on_location_permission)
            positiveButton(R.string.setting, click = {
                val intentSetting = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", value.packageName, null)
                intentSetting.data = uri
                value.startActivity(intentSetting)

            })

            negativeButton(R.string.cancel, click = {
                dismiss()
            })
            show()
        }
    }


}
