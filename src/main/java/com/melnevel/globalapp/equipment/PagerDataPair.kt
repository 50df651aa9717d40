/*
 * Holds one page of equipment beans together with a total count.
 */
package com.melnevel.globalapp.equipment

data class PagerDataPair(
    val total:Int,
    val items: List<EquipmentBean>
)
