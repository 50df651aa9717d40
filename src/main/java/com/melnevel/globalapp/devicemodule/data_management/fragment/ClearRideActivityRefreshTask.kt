/*
 * Deletes ride activities through a debug endpoint, then reloads the list and starts a full sync
 * only after that reload has ended. The view model's isRequesting flag is posted true first and
 * false on both outcomes, and runCatching catches any failure from the call so it ends in a
 * failure toast rather than an exception.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.coroutines.delay

internal class ClearRideActivityRefreshTask(private val fragment: ActivityListFragment) {
    suspend operator fun invoke() {
        fragment.viewModel?.isRequesting?.postValue(true)
        runCatching {
            NewApiService.instance.debugDeleteRideActivity()
        }.onSuccess {
            LogUtils.d("onSuccess  $it")
            ToastUtils.showShort("清除成功")
            fragment.viewModel?.isRequesting?.postValue(false)
            fragment.binding.refreshLayout.autoRefresh()
            // Wait until the list refresh has finished before syncing everything
            while(true) {
                if (fragment.binding.refreshLayout.state == RefreshState.None) {
                    fragment.testSyncAll()
                    break
                }
                // delay suspends the coroutine, so the state check repeats once a second without
                // blocking the thread.
                delay(1000)
            }
        }.onFailure {
            LogUtils.d("onFailure  $it")
            ToastUtils.showShort("清除失败")
            fragment.viewModel?.isRequesting?.postValue(false)
        }
    }
}
