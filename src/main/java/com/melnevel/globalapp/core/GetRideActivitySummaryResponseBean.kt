/*
 * Holds a reply's numeric code, message text and ride activity description.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.RideActivityDescriptionBean

data class GetRideActivitySummaryResponseBean(
    val code:Int,
    val message:String,
    val data: RideActivityDescriptionBean
)
