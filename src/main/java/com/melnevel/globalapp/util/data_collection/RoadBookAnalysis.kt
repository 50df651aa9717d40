/*
 * Reports road-book user actions to the backend in the background. Callers set the shared
 * listSource and detailSource fields, then call logEvent with the action type and optional route
 * details. The call builds a RoadBookEventBean and sends it through NewApiService. The bean is
 * built inside the launched coroutine, so it uses the source values current when the coroutine
 * runs, not when logEvent was called.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 路书数据分析
 */
class RoadBookAnalysis {
    /**
     * These fields are process-wide and shared by every caller; a field left null is sent as null.
     */
    companion object {
        // 第一层：来源页面
        var listSource: Int? = null

        // 第二层：来源页面
        var detailSource: Int? = null
        /**
         * 上报路书操作事件，来源取自 listSource / detailSource
         *
         * type:操作类型
         * routeId:路书id
         * routeDistance:路书距离
         * routeCreateTime:路书创建时间
         * routeTotalAscent:爬升
         * routeCity:路书地址
         * routeType:路书类型
         */

        fun logEvent(
            type: Int,
            routeId: Int? = null,
            routeDistance: Int? = null,
            routeCreateTime: Long? = null,
            routeTotalAscent: Int? = null,
            routeCity: String? = null,
            routeType: String? = null
        ) {
            // Each call starts a fresh scope on the IO dispatcher, so logEvent returns at once
            // without waiting for the request.
            MainScope().launch(Dispatchers.IO) {
                // Any exception from the request is caught here, so a failed report is dropped
                // silently and the debug log below is skipped.
                kotlin.runCatching {
                    NewApiService.getInstance().logRoadBookEvent(
                        RoadBookEventBean(
                            source = listSource,
                            type = type,
                            sourceTwo = detailSource,
                            routeId = routeId,
                            routeDistance = routeDistance,
                            routeCreateTime = routeCreateTime,
                            routeTotalAscent = routeTotalAscent,
                            routeCity = routeCity,
                            routeType = routeType
                        )
                    )
                }.onSuccess {
                    // The sources are read again here, so they can differ from the values that
                    // were sent.
                    LogUtils.d("logRoadBookEvent: type = $type , listSource = $listSource， detailSource = $detailSource")
                }
            }
        }
    }
}
