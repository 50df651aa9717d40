/*
 * Carries one recorded activity's summary, with figures held as ready-made strings and their units
 * kept in separate fields.
 */
package com.melnevel.globalapp.share.bean

import java.io.Serializable

/**
 * Serializable, so it can be put in a Bundle or an Intent extra.
 */
data class SportsBaseBean(
    var rideId: Int,
    val avatar: String,
    val nickName: String,
    val title: String,
    val exerciseType: Int,
    val startTime: String,
    val distance: String,
    val distanceUnit: String,
    val movingTime: String,
    val speed: String,
    val spdUnit: String,
    val ascent: String,
    val ascentUnit: String,
    val cal: String,
    val thumbnail: String? = null,
    val deviceModel: String? = null,
) : Serializable
