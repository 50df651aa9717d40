/*
 * Reads the lap list cached for a ride and parses it from JSON back into an array.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.google.gson.Gson
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.common.LogUtils

/**
 * @Description 从缓存中读取记圈数据，缓存为空或解析失败时返回 null
 */
fun SportsDetailViewModel.lapInfoCacheBean(rideId: Int): Array<ActivityLapBean>? {
    LogUtils.d("缓存中 获取记圈数据 ")
    val lapCacheStr = sportsDetailCacheManager.getString("LAP_CACHE_KEY$rideId")
    LogUtils.d("lapCacheStr = $lapCacheStr")
    // A missing or empty cache string returns null without parsing.
    return if (lapCacheStr.isNullOrEmpty()) {
        null
    } else try {
        Gson().fromJson(lapCacheStr, Array<ActivityLapBean>::class.java)
    } catch (_: Exception) {
        null
    }
}
