/*
 * Reads the cached summary for a ride from sportsDetailCacheManager under SUMMARY_CACHE_KEY plus
 * the ride id and parses it with Gson, returning null when no entry exists.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.google.gson.Gson
import com.melnevel.globalapp.bean.RideActivityDescriptionBean

/**
 * 缓存中读取总况数据
 */
internal suspend fun SportsDetailViewModel.summaryCacheContent(rideId: Int): RideActivityDescriptionBean? {
    return sportsDetailCacheManager.getString(
        "SUMMARY_CACHE_KEY" + rideId
    )?.let { cacheJsonString ->
        Gson().fromJson(cacheJsonString, RideActivityDescriptionBean::class.java)
    }
}
