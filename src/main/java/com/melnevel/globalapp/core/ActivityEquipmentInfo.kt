/*
 * Holds one equipment entry whose isSelected flag alone can change after construction.
 */
package com.melnevel.globalapp.core

data class ActivityEquipmentInfo(
    val id: String,
    val equipmentName: String? = null,//装备名称
    val equipmentMileage: Int? = null,//装备里程
    var isSelected: Boolean = false, //是否选中
    val imageUrl: String?,
)
