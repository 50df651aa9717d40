/*
 * Wraps one equipment list response: status code, message and one page of data.
 */
package com.melnevel.globalapp.equipment

data class EquipmentListBean(
    val code: Int,
    val message: String,
    val data: PagerDataPair
)
