/*
 * Collects best and fastest lists, distance counts keyed by string, and year strings.
 */
package com.melnevel.globalapp.bean

data class  PersonalRecordsBean(
    val personalBestList: List<PersonalBestListBean>,
    val distanceCountList: Map<String,String>,
    val fastestTimeList:List<FastestTimeListBean>,
    val yearList: List<String>,
)
