package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody

/**
 * The flags become request values: difference algorithm 2 or 0, auxiliary points 1 or 0. Any
 * failure other than cancellation is logged, toasted and returned as a failed Result;
 * cancellation is rethrown.
 */
suspend fun downloadRouteFile(activity: RoadBookSearchActivity,roadId:Int,supportDifferenceAlgorithm:Boolean,routeSupportAuxiliaryPoint:Boolean): Result<ResponseBody> {
    return kotlin.runCatching {
        val api = NewApiService.create(40L)
        return@runCatching api.requestDownloadLineSuspend(
            roadId,
            if (supportDifferenceAlgorithm) 2 else 0,
            if (routeSupportAuxiliaryPoint) 1 else 0
        )
    }.onFailure {
        if (it is CancellationException) throw it
        LogUtils.e("下载线路失败 $it")
        with(activity) { activity.getString(R.string.the_network_condition_is_not_good).toast() }
    }
}
