package com.melnevel.globalapp.core

import androidx.compose.runtime.Immutable

/**
 * 请求Bean：活动关联设备
 */
@Immutable
data class ActivityAssociateEquipmentRequestBean(
    val rideId: Int,
    val oldId: String?,
    val id: String?,
    val rideDistance: Int
)
