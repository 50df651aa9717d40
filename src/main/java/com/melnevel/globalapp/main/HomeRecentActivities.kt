package com.melnevel.globalapp.main

import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RecentActivityBean

import kotlinx.coroutines.flow.FlowCollector

// Emits the cached list first, then the network result, which is cached on success.
internal suspend fun FlowCollector<Result<List<RecentActivityBean>>>.getHomeRecentActivities() {
    val disk = AppCacheDiskManager.instance.getMainHomeActivities()
    // A failed or empty cache read emits nothing, so collectors may see one emission only.
    disk.getOrNull()?.let { emit(Result.success(it)) }

    val result = runCatching { NewApiService.instance.getRecentActivitySuspend().data }
    emit(result)
    if (result.isSuccess) {
        // Failures are emitted but never written, so the last good list stays cached.
        AppCacheDiskManager.instance.putMainHomeActivities(result.getOrThrow())
    }
}
