/*
 * Handles load-more: ends at once while editing or syncing, otherwise reads more activities,
 * reports an empty result and updates the activity's buttons.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import android.widget.Toast

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 加载更多:处于编辑模式或正在同步活动时直接结束加载,否则读取下一页活动列表
 */
internal suspend fun loadMoreActivityList(fgr: ActivityListFragment,layout:SmartRefreshLayout) {
    // Throws if the fragment has no view model yet.
    val vm = fgr.viewModel!!
    if (vm.isEditStatus) {
        // A zero delay closes the loading indicator immediately, without reading.
        layout.finishLoadMore(0)
        return
    }
    fgr.apply {
        if (viewModel?.isSynchronizingActivity == true) {
            layout.finishLoadMore(0)
            return
        }
    }
    val loadStatus = fgr.viewModel?.readActivityList(true)
    layout.finishLoadMore()
    if (loadStatus == DataManagementViewModel.LoadDataStatus.NotData) {
        Toast.makeText(
            fgr.activity,
            R.string.list_no_more_data,
            Toast.LENGTH_SHORT
        ).show()
    }
    // Swallows the cast failure when the host is absent or not a DataManagementActivity.
    runCatching {
        (fgr.activity as DataManagementActivity).checkButtonStatus()
    }
}
