/*
 * Reads a ride's cached track JSON and parses it with Gson into a track data bean.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.google.gson.Gson
import com.melnevel.globalapp.bean.RideActivityTrackDataBean

internal suspend fun SportsDetailViewModel.trackCacheContent(rideId: Int): RideActivityTrackDataBean? {
    // The key is per ride; a missing entry returns null without parsing.
    val trackCacheJson = sportsDetailCacheManager.getString("TRACK_CACHE_KEY$rideId") ?: return null
    return Gson().fromJson(trackCacheJson, RideActivityTrackDataBean::class.java)
}
