/*
 * Handles a pull-to-refresh on the activity list by refusing while editing or syncing, otherwise
 * reading the list through the view model and choosing a layout from the returned load status.
 * Every path ends the layout's refresh, and the early exits pass 0 so it closes at once.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class RefreshActivityListLambda(private val fragment: ActivityListFragment, private val layout: SmartRefreshLayout) {
    suspend operator fun invoke(): Unit {
        // viewModel is forced non-null here, so a missing view model throws before the later safe
        // calls run.
        if (fragment.viewModel!!.isEditStatus) {
            layout.finishRefresh(0)
            LogUtils.d("正在编辑中  无法刷新数据")
            return
        }
        if (fragment.viewModel?.isSynchronizingActivity == true) {
            layout.finishRefresh(0)
            LogUtils.d("正在同步时候不获取列表数据")
            return
        }
        val status = fragment.viewModel?.readActivityList()
        // The refresh is ended before the status is handled, so the spinner stops whichever layout
        // follows.
        layout.finishRefresh()
        when (status) {
            DataManagementViewModel.LoadDataStatus.DeviceIsUsingWifi -> {
                fragment.activity?.let { activity ->
                    val dialog = MaterialDialog(activity)
                    // With touch and back cancelling off, the only way out is the button, which
                    // also closes the hosting activity.
                    dialog.cancelOnTouchOutside(false)
                    dialog.cancelable(false)
                    dialog.title(res = R.string.prompt)
                    dialog.message(res = R.string.syncing_with_wifi)
                    dialog.positiveButton(res = R.string.i_know) {
                        it.dismiss()
                        activity.finish()
                    }
                    dialog.show()
                }
            }

            DataManagementViewModel.LoadDataStatus.CommandError -> {
                fragment.showCommandErrorLayout()
            }

            DataManagementViewModel.LoadDataStatus.Error -> {
                fragment.showNoNetworkLayout()
            }

            else -> {
                // Any status not matched above, or a null result, ends in the no-data layout.
                fragment.showNoDataLayout()
            }
        }
    }
}
