package com.melnevel.globalapp.segment

/**
 * 线段位置信息
 *
 * @property Coords 坐标列表
 */
data class SegmentLocations(
    val Coords: List<List<Double>>
)
