/*
 * Wraps a RideActivity with the delete-mode and selection flags kept alongside it.
 */
package com.melnevel.globalapp.bean

import com.melnevel.globalapp.core.RideActivity

data class RideActivityInfo (

    var isDeleteStatus:Boolean,
    var isSelected:Boolean,//是否选中
    val data:RideActivity
)
