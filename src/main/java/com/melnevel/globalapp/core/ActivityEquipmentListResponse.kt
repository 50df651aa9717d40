/*
 * Carries a status code, a message and an equipment list that may be null.
 */
package com.melnevel.globalapp.core

data class ActivityEquipmentListResponse(
    val code: Int,
    val message: String,
    val data: List<ActivityEquipmentInfo>?
)
