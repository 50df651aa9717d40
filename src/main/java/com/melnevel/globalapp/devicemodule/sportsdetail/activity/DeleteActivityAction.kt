/*
 * Handles confirming deletion of the ride shown in SportsDetailActivity. It dismisses the popup,
 * then in the activity's lifecycle scope deletes the ride on the server, resets the matching
 * device file status, removes the local cache and closes the screen. The view model's isRequesting
 * flag is held true throughout. An exception at any step stops the later steps, clears the flag
 * and, unless it is a cancellation, shows a retry toast.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class DeleteActivityAction(private val activity: SportsDetailActivity) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        /**
         * 删除活动
         * 1. 接口删除活动
         * 2. 重置设备文件状态
         * 3. 删除对应缓存
         *
         */

        activity.popupWindow?.dismiss()
        activity.lifecycleScope.launch {
            try {
                activity.viewModel.isRequesting.postValue(true)
                NewApiService.instance
                    .delActivity(mapOf("rideId" to activity.rideId.toString()))

                // Only the first list entry with a matching rideId is reset. If there is no
                // handler, list or match, the reset is skipped and deletion still continues.
                val activityInfo =
                    activity.viewModel.currBleManagerHandler?.mActivityLists?.firstOrNull { it.rideId == activity.rideId }
                activityInfo?.run {
                    // The label is needed because inside run, this refers to the found activity
                    // info.
                    this@DeleteActivityAction.activity.viewModel.currBleManagerHandler?.setActivityFitFileStatus(
                        this,
                        ActivityFileStatus.NotStart
                    )
                }

                // A null rideId is passed to the cache removal as 0.
                activity.viewModel.deleteActivityCache(activity.rideId ?: 0)
                activity.viewModel.isRequesting.postValue(false)
                SportDetailAnalysis.logSportEvent(69)
                activity.finish()
            } catch (e: Exception) {
                activity.viewModel.isRequesting.postValue(false)
                LogUtils.d("Exception 删除失败 $e  ")
                if (e !is CancellationException) Toast.makeText(activity, R.string.delete_failed_pls_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
