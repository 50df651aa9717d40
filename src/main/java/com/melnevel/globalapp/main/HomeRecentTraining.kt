package com.melnevel.globalapp.main

import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RecentTrainingBean

import kotlinx.coroutines.flow.FlowCollector

// Emits the cached list first, then the network result, which is cached on success.
internal suspend fun FlowCollector<Result<List<RecentTrainingBean>>>.getHomeRecentTraining() {
    val disk = AppCacheDiskManager.instance.getMainHomeTrain()
    // A failed or empty cache read emits nothing, so collectors may see one emission only.
    disk.getOrNull()?.let { emit(Result.success(it)) }

    val result = runCatching { NewApiService.instance.getRecentTrainingSuspend().data }
    emit(result)
    if (result.isSuccess) {
        // Failures are emitted but never written, so the last good list stays cached.
        AppCacheDiskManager.instance.putMainHomeTrain(result.getOrThrow())
    }
}
