/*
 * Parsed search reply carrying counts, version strings, the keyword, and lists of Poi and Prompt
 * results.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

data class TdtSearchResponse(
    val count: String,
    val dataversion: String,
    val engineversion: String,
    val keyWord: String,
    val landmarkcount: Int,
    val mclayer: String,
    val pois: List<Poi>,
    val prompt: List<Prompt>,
    val resultType: Int,
    val searchversion: String
)
