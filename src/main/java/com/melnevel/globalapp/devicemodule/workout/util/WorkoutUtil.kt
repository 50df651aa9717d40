/*
 * Maps a workout target key from WorkoutConstants to its display unit, and returns an empty string
 * for keys that have no unit.
 */
package com.melnevel.globalapp.devicemodule.workout.util

import com.melnevel.globalapp.util.UnitType

object WorkoutUtil {
    /**
     * 获取数据单位
     * @param type [String] 游标类型
     * @param spdUnitType [UnitType] 单位制
     * @return [String] 单位
     */
    fun getDataUnit(type: String, spdUnitType: UnitType? = null): String {
        return when (type) {
            WorkoutConstants.CUSTOM_HR_RANGE -> "bpm"
            WorkoutConstants.CUSTOM_POWER_RANGE -> "W"
            WorkoutConstants.CADENCE -> "rpm"
            WorkoutConstants.SPEED -> {
                // Only Metric gives km/h; a null or any other UnitType yields mile/h.
                if (spdUnitType == UnitType.Metric) "km/h"
                else "mile/h"
            }
            else -> {
                ""
            }
        }
    }
}
