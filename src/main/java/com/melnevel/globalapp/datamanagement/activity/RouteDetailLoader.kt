/*
 * Suspending loader that fetches a route's details by id and opens a route planning detail screen
 * with them. While the request runs, it keeps the view model's requesting flag set. The flag
 * updates and the screen launch switch to Dispatchers.Main, while the fetch runs in the caller's
 * context. Any exception shows a toast instead of a screen.
 */
package com.melnevel.globalapp.datamanagement.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.activity.LinePlanningDetailActivity
import com.melnevel.globalapp.devicemodule.activity.LinePlanningDetailActivityCn
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求路线详情，并打开对应的路线规划详情页
 */
 suspend fun loadRouteDetail(activity: DataManagementActivity, roadId: Int) {
    try {
        // The flag is raised before the fetch so the UI can show a loading state. The finally
        // block lowers it again even after a failure.
        withContext(Dispatchers.Main) {
            activity.viewModel.isRequesting().postValue(true)
        }
        // Any exception from the request or from reading summary fields below ends in the catch
        // block.
        val routeDetails = NewApiService.create()
            .requestRouteDetails(roadId).data
        withContext(Dispatchers.Main) {
            activity.viewModel.isRequesting().postValue(false)
            if ("global" != "cn") {
                // If the maps app package is not installed, a toast replaces the detail screen.
                if (!Utils.isAppInstalled(activity, "com.google.android.apps.maps")) {
                    ToastUtil.show(activity, R.string.not_support_google_map)
                } else {
                    // A null description becomes an empty string. isCollect equal to 1 maps to
                    // true, and any other value maps to false.
                    LinePlanningDetailActivity.show(
                        activity,
                        roadId,
                        true,
                        routeDetails.summary.title,
                        routeDetails.summary.descr ?: "",
                        routeDetails,
                        routeDetails.summary.isCollect == 1,
                        routeDetails.summary.createTime,
                        "cnx",
                        false
                    )
                }
            } else {
                LinePlanningDetailActivityCn.show(
                    activity,
                    roadId,
                    true,
                    routeDetails.summary.title,
                    routeDetails.summary.descr ?: "",
                    routeDetails,
                    routeDetails.summary.isCollect == 1,
                    routeDetails.summary.createTime,
                    "cnx",
                    false
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // This reuses the same missing-file text as the training click flow.
        var str = activity.getString(R.string.no_this_file_in_web)
        activity.toast(str)
    } finally {
        withContext(Dispatchers.Main) {
            activity.viewModel.isRequesting().postValue(false)
        }
    }
}
