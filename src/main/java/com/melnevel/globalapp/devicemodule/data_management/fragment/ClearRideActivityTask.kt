/*
 * Deletes ride activities through a debug endpoint; on success it shows a toast and starts a list
 * refresh, and a caught failure is only logged and toasted.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService

internal class ClearRideActivityTask(private val fragment: ActivityListFragment) {
    suspend operator fun invoke() {
        fragment.viewModel?.isRequesting?.postValue(true)
        runCatching {
            NewApiService.instance.debugDeleteRideActivity()
        }.onSuccess {
            LogUtils.d("onSuccess  $it")
            ToastUtils.showShort("清除成功")
            fragment.binding.refreshLayout.autoRefresh()
        }.onFailure {
            LogUtils.d("onFailure  $it")
            ToastUtils.showShort("清除失败")
        }
        // Runs after either branch, so the requesting flag is cleared whatever the outcome.
        fragment.viewModel?.isRequesting?.postValue(false)
    }
}
