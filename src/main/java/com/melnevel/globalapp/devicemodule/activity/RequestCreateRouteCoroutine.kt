/*
 * Runs CreateRouteCoroutine for the given route, title and description from a suspend call. Any
 * exception it throws propagates out of withContext to the caller of run.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.devicemodule.bean.model.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestCreateRouteCoroutine(
    private val finalRoadBean: Route,
    private val global:CreateRoadActivityGlobal,
    private val title:String,
    private val description:String
) {
    suspend fun run() {
        // Moves CreateRouteCoroutine onto the IO dispatcher; run suspends until it returns.
        withContext(Dispatchers.IO) {
            CreateRouteCoroutine(finalRoadBean,global,title,description)()
        }
    }
}
