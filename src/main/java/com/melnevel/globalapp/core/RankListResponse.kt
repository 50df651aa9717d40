/*
 * Response wrapper pairing a TopFiveBean list in data with msg and status.
 */
package com.melnevel.globalapp.core

data class RankListResponse(val data : List<TopFiveBean>, val msg : String, val status : Int)
