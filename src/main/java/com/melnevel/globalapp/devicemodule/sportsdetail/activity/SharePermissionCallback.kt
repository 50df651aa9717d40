/*
 * Handles the permission result for sharing a ride. When all requested permissions are granted, it
 * checks that the map for the current mode has finished loading. It then passes the summary's
 * share URL and exercise type to SportsDetailActivity.shareActivity. A partial grant or a denial
 * only shows a toast asking the user to enable permissions.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsSummaryFragment
import com.melnevel.globalapp.uic.AmapRender
import com.melnevel.globalapp.util.ToastUtil

class SharePermissionCallback(private val activity: SportsDetailActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            var type = activity.viewModel.rideActivitySummary.value?.exerciseType

            // The map check applies only when exerciseType is 0. isGlobal decides whether to read
            // the summary fragment's map flag or the AmapRender flag.
            if (SportsSummaryFragment.isGlobal) {
                if (type == 0 && !activity.sportsSummaryFragment.isGlobalMapLoadingCompleted) {
                    ToastUtil.show(
                        activity,
                        R.string.please_wait_until_the_map_is_loaded_before_sharing
                    )
                    return
                }
            } else {
                if (type == 0 && !AmapRender.isCnMapLoadingCompleted) {
                    ToastUtil.show(
                        activity,
                        R.string.please_wait_until_the_map_is_loaded_before_sharing
                    )
                    return
                }
            }


            // A missing summary or share URL becomes an empty URL, but a null type skips sharing
            // with no message.
            val url = activity.viewModel.rideActivitySummary.value?.shareUrl?:""
            if (type != null) {
                activity.shareActivity(url, type)
            }
        } else {
            Toast.makeText(
                activity,
                R.string.warn_enable_permission,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        Toast.makeText(
            activity,
            R.string.warn_enable_permission,
            Toast.LENGTH_SHORT
        ).show()
    }
}
