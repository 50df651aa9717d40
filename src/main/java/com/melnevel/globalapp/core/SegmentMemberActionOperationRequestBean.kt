package com.melnevel.globalapp.core

/**
 * Request to star or cancel the star on one segment, named by its String id.
 */
data class SegmentMemberActionOperationRequestBean(
    val actionType : Int,//1 Star 0 cancel
    val id: String,
    val segmentsNum : Int//The number of optional objects
)
