package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody

/**
 * Wraps the download in a Result, so any thrown error other than cancellation is logged and toasted
 * here and never reaches the caller; cancellation is rethrown.
 */
suspend fun RoadBookAndSegmentActivity.downloadRouteLine(
    currentSelectedRoutePlanningID: Int,
    supportDifferenceAlgorithm: Boolean,
    routeSupportAuxiliaryPoint: Boolean
): Result<ResponseBody> = runCatching {
    NewApiService.create(40)
        .requestDownloadLineSuspend(
            currentSelectedRoutePlanningID,
            if (supportDifferenceAlgorithm) 2 else 0,
            if (routeSupportAuxiliaryPoint) 1 else 0
        )
}.onFailure {
    if (it is CancellationException) throw it
    LogUtils.e("下载线路失败 $it")
    getString(R.string.the_network_condition_is_not_good).toast()
}
