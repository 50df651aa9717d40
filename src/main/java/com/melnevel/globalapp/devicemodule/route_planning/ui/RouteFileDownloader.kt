/*
 * Downloads one road's route file through the API service and returns the outcome as a Result. The
 * two feature flags become numeric request arguments. A failure other than cancellation is logged
 * and shown as a poor-network toast, and the failed Result is still returned so the caller can
 * check it.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import kotlin.coroutines.cancellation.CancellationException

import okhttp3.ResponseBody

/**
 * 下载线路文件，失败时记录日志并提示网络不佳。
 */
class RouteFileDownloader(
    private val activity: PlanningRouteDetailActivity,
    private val roadId: Int,
    private val supportDifferenceAlgorithm: Boolean,
    private val routeSupportAuxiliaryPoint: Boolean,
) {
    suspend fun download(): Result<ResponseBody> {
        // runCatching also catches cancellation; it is rethrown below, not logged or toasted.
        val result = runCatching {
            // A true flag gives 2 and a false flag gives 0. The menu value below works the same
            // way with 1 or 0.
            val up = if (supportDifferenceAlgorithm) 2 else 0
            val menu = if (routeSupportAuxiliaryPoint) 1 else 0
            NewApiService.create(40L).requestDownloadLineSuspend(roadId, up, menu)
        }
        result.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            LogUtils.e("下载线路失败 $it")
            with(activity) { activity.getString(R.string.the_network_condition_is_not_good).toast() }
        }
        return result
    }
}
