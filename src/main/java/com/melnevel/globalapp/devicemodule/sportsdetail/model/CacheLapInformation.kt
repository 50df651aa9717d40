package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.google.gson.Gson
import com.melnevel.globalapp.bean.ActivityLapBean

/**
 * @Description 缓存记圈数据到本地缓存
 */
fun SportsDetailViewModel.cacheLapInformation(rideId: Int, lapBeans: List<ActivityLapBean>) {
    val json = Gson().toJson(lapBeans)
    // Key must match the one getCachedLapBeans reads for the same rideId.
    sportsDetailCacheManager.put("LAP_CACHE_KEY$rideId", json)
}
