/*
 * Response envelope for the best-selling device list: a status code, a message and the
 * BestSellBean entries.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

data class BestSellResponse(
    val code: Int,
    val message: String,
    val data: List<BestSellBean>
)
