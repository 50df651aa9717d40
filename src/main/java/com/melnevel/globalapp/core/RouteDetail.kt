package com.melnevel.globalapp.core

import java.io.Serializable

// 路线详情(废弃)
@Deprecated("废弃")
data class RouteDetail(
    val summary: Summary,
    val tracks: List<Track>,
    val points: List<PointsBean>? = null,
    val roadBookAuxiliaryPoint: List<AuxiliaryPoint>,
    var isPraise: Boolean = false,
    var isCollect: Boolean = false
) : Serializable
