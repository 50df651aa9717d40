/*
 * Holds the member, road book and route figures of one interaction. totalAscent may be null.
 */
package com.melnevel.globalapp.message

data class InteractionData(
    val distance: Double,
    val totalAscent: Int?,
    val memberId: Int,
    val nickName: String,
    val roadBookId: Int,
    val roadBookTitle: String,
    val thumbnail: String
)
