/*
 * Caches a ride summary's data field as JSON under a key built from the ride id.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.google.gson.Gson
import com.melnevel.globalapp.core.GetRideActivitySummaryResponseBean

/**
 * @Description 缓存概览数据
 */
fun SportsDetailViewModel.saveSummaryCache(
    rideId: Int,
    summaryData: GetRideActivitySummaryResponseBean
) {
    val json = Gson().toJson(summaryData.data)
    // Ride 42 is stored under SUMMARY_CACHE_KEY42.
    sportsDetailCacheManager.put("SUMMARY_CACHE_KEY$rideId", json)
}
