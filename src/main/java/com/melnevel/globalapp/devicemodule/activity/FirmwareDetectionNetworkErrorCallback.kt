/*
 * Shows the poor-network toast and dismisses the activity's loading dialog if it is showing.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.widget.Toast
import com.melnevel.globalapp.R

internal class FirmwareDetectionNetworkErrorCallback(
    private val activity: FirmwareDetectionActivity
) : () -> Unit {

    override fun invoke() {
        // Both steps go through runOnUiThread, so invoke can be called from the background
        // download threads.
        activity.runOnUiThread {
            // 发生错误时显示错误提示
            Toast.makeText(
                activity,
                activity.getString(R.string.the_network_condition_is_not_good),
                Toast.LENGTH_SHORT
            ).show()
            activity.mLoadingDialog?.takeIf { it.isShowing }?.apply {
                dismiss()
            }
        }
    }

}
