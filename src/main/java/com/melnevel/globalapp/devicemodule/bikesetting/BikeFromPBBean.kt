package com.melnevel.globalapp.devicemodule.bikesetting

import java.io.Serializable

/**
 * 车辆信息，其中autocal为自动匹配轮径，若为true，则不需要填写轮径
 */
data class BikeFromPBBean(
    var index: Int
    , var name: String
    , var weight: Double
    , var wheelSize: Int
    , var totalDistance: Long
    , var autoCal: Boolean
    , var isUsing: Boolean // 记录是否处于使用中
) : Serializable
