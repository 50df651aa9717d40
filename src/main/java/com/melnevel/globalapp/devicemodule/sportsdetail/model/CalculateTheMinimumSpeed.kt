/*
 * Finds the smallest nonzero speed in a list and posts it to minSpeedLiveData.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.common.LogUtils

/**
 * @Description 计算出最小速度
 */
fun SportsDetailViewModel.calculateMinimumSpeedInBackground(speedList: List<Double>) {
    val filterSpeedMap = speedList.filter { it != 0.0 }
    // Empty or all-zero input yields 0.0, and [0.0, 3.5, 2.1] yields 2.1.
    val minSpeed = filterSpeedMap.minOrNull() ?: 0.0
    LogUtils.d("minSpeed------------  $minSpeed")
    minSpeedLiveData.postValue(minSpeed)
}
