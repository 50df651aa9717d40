/*
 * Holds a user's profile and settings in one data class; var properties can be changed in place
 * after construction, while val properties stay fixed.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Every property is a primitive, String or Boolean, all of which Java serialization writes
 * directly, so Serializable needs nothing more.
 */
data class UserInformation  (
    var birthDate: String ,
    var sex: Int ,
    var email: String?,
    var phone: String?,
    var weight: Double,
    var height: Int,
    val cityName: String?,
    val provinceName: String?,
    var bikeWeight: Float,
    var bikeWheelSize:Float,
    var timeZone: Int ,
    var nickName: String?,
    val memberId: Int,
    val strMemberId: String?,
    val attention: Int,
    val fans: Int,
    val rideDistance: Int,
    var unitMetric:Int,
    var unitTemperature:Int,
    var unitWeight:Int,
    var unitHeight:Int,
    var unitLength:Int,
    var avatar: String?,
    val deviceName: String?,
    val hasPassword:Boolean?
):Serializable
