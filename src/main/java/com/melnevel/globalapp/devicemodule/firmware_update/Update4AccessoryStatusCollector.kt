/*
 * Handles the final status byte of an accessory upload: zero marks the upload complete and starts
 * the success sequence in a new coroutine, and any other value shows the upgrade-failure dialog.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class Update4AccessoryStatusCollector(private val activity: UpdateFirmwareActivity) : FlowCollector<Byte> {
    override suspend fun emit(value: Byte) {
        LogUtils.d("collect : status= $value")
        if (value.toInt() == 0) {
            activity.completionStatus(1)
            // The success action runs in the activity's lifecycleScope, so emit returns without
            // waiting three seconds, and the action is cancelled if the activity is destroyed.
            activity.lifecycleScope.launch {
                Update4AccessorySuccessAction(activity).execute()
            }
        } else {
            activity.showUpdateErrorDialog(R.string.upgrade_failure)
        }
    }
}
