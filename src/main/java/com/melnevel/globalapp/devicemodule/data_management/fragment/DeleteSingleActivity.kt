/*
 * Deletes one activity's FIT file through the view model and shows a toast only when deletion
 * reports failure.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.ToastUtil

/**
 * 删除单个活动
 */
internal suspend fun deleteSingleActivity(fgr: ActivityListFragment, singleActivityId: Long) {
    // A missing view model or a null result returns early without any toast.
    val deleteResult =
        fgr.viewModel?.deleteActivityFitFile(listOf(singleActivityId)) ?: return
    if (!deleteResult) {
        ToastUtil.show(
            fgr.requireContext(),
            fgr.getString(R.string.delete_failed_pls_try_again)
        )
    }
}
