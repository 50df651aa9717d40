package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.google.gson.Gson
import com.melnevel.globalapp.bean.ActivityLapBean

/**
 * @Description 缓存记圈数据到本地缓存
 */
fun SportsDetailViewModel.saveLapInformationCache(rideId: Int, lapBeans: List<ActivityLapBean>?) {
    val json = Gson().toJson(lapBeans)
    // Key must match the one lapInfoCacheBean reads for the same rideId.
    sportsDetailCacheManager.put("LAP_CACHE_KEY$rideId", json)
}
