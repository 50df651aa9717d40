/*
 * Builds a route-creation request from a Route, sends it, and then either finishes the activity or
 * shows an error toast. Vertices become tracks, and instructions are mapped to maneuver codes
 * through RouteUtil's flavor-specific map. The network call runs in the caller's coroutine
 * context, while each toast switches to Dispatchers.Main. The activity's loading dialog is
 * dismissed in every outcome through the outer finally block.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.widget.Toast
import com.google.gson.Gson
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.CreateRouteRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RouteNav
import com.melnevel.globalapp.core.RoutePoint
import com.melnevel.globalapp.core.RouteTrack
import com.melnevel.globalapp.devicemodule.bean.bbmodel.RouteUtil
import com.melnevel.globalapp.devicemodule.bean.model.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CreateRouteCoroutine(private val finalRoadBean:Route,private val activity:CreateRoadActivityGlobal,private val title:String,private val description:String) {
    suspend operator fun invoke() {
        try {
            // Tracks match the route's vertices one to one, in the same order, and each keeps its
            // latitude, longitude and altitude.
            val routeTracks = mutableListOf<RouteTrack>().apply {
                finalRoadBean.Vertice.forEach {
                    add(RouteTrack(it.Lat,it.Lng,it.Alt))
                }
            }
            val routePointS = mutableListOf<RoutePoint>().apply {
                finalRoadBean.Point.forEach {
                    add(RoutePoint(if(BuildConfig.FLAVOR=="cn") "途经点" else "Waypoint",it.Lat,it.Lng))
                }
            }
            val routeNavMap = RouteUtil.getManeuverMapByFlavor()
            // A Direction missing from the maneuver map falls back to code 0, and a null
            // DirectionInfo becomes an empty string; otherwise its double quotes are stripped.
            val routeNavS = mutableListOf<RouteNav>().apply {
                finalRoadBean.Instruction.forEach {
                    add(
                            RouteNav(
                                    it.Lat,
                                    it.Lng,
                                    routeNavMap[it.Direction]?:0,
                                    it.DirectionInfo?.replace("\"","") ?: ""
                            )
                    )
                }
            }
            // 创建路线请求实体
            val createRouteRequestBean =
                    CreateRouteRequestBean(
                            activity.uidEncrypted,
                            title,
                            description,
                            finalRoadBean.Distance,
                            finalRoadBean.Duration,
                            finalRoadBean.Ascent,
                            finalRoadBean.Descent,
                            finalRoadBean.Lang,
                            routeTracks,
                            routeNavS
                    )

            try {
                val apiService = NewApiService.create(600, true)
                val result = apiService.createRoutes(createRouteRequestBean)
                result.data.routeId
                activity.apply {
                    withContext(Dispatchers.Main) {
                    }
                }
                // Reached only when createRoutes returns without throwing; any exception skips
                // this, so the activity stays open and the user can retry.
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
                // A 403 response carries its own message in the error body, parsed as
                // NewCommonResponse; if the body or its message is absent, the generic network
                // error string is shown instead.
                if (e is HttpException && e.code() == 403) {
                    // 权限限制
                    val errorBodyMsg = Gson().fromJson(e.response()?.errorBody()?.string(), NewCommonResponse::class.java)?.message
                            ?: activity.getString(R.string.netwo_err)
                    withContext(Dispatchers.Main){
                        Toast.makeText(activity,errorBodyMsg, Toast.LENGTH_SHORT).show()
                    }
                }
                else {
                    // Any other exception, including HTTP errors with codes other than 403, gets
                    // the generic network error toast.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, activity.getString(R.string.netwo_err), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } finally {
            // This runs after success, after a handled failure, and when an exception escapes the
            // catch block, so the loading dialog is not left showing.
            activity.mLoadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }
}
