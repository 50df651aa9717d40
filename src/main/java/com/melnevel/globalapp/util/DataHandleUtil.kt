package com.melnevel.globalapp.util

object DataHandleUtil {

    /**
     * At most [maxCount] of [points], evenly spread over the track; the first and the last are
     * always kept. A track that is short enough is returned whole.
     */
    @JvmStatic
    fun <T> compressLatAndLonPoints(points: Sequence<T>, maxCount: Int): List<T> {
        val list = points.toList()
        if (list.size <= maxCount || maxCount < 2) return list
        val step = (list.size - 1).toDouble() / (maxCount - 1)
        return List(maxCount) { list[Math.round(it * step).toInt()] }
    }
}
