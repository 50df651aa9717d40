/*
 * Creates a route on the server, polls for its details, then on the cn flavor opens the detail
 * screen and finishes this activity. Any failure shows a network-error toast, and the loading
 * dialog is dismissed in every case.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.widget.Toast
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.CreateRouteRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteDetailsRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CreateRoadActivityCn.sendCreateRouteRequest(requestBean: CreateRouteRequestBean) {
    try {
        val service = NewApiService.create()
        val createRsp = service.createRoutes(requestBean)
        val routeId = createRsp.data.routeId
        var detailsRsp: RouteDetailsRes? = null
        var count = 0
        // Fetch the new route's details, retrying up to five times
        while (detailsRsp == null && count < 5) {
            if (count > 0) {
                // The wait grows with each retry: 1, 2, 3 and 4 seconds come before attempts two
                // to five, so at most 10 seconds are spent waiting.
                delay(1000L * count)
            }
            count++
            try {
                detailsRsp = service.requestRouteDetails(routeId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If all five attempts failed, the !! throws here, so the outer catch shows the error
        // toast instead of opening the details.
        detailsRsp!!.data
        withContext(Dispatchers.Main) {
            if (BuildConfig.FLAVOR != "cn") {
                return@withContext
            }
            LinePlanningDetailActivityCn.show(this@sendCreateRouteRequest, routeId, true, false)
        }
        finish()
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            Toast.makeText(this@sendCreateRouteRequest, getString(R.string.netwo_err), Toast.LENGTH_SHORT).show()
        }
    } finally {
        // Runs after both success and failure, so the loading dialog is closed either way.
        mLoadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
