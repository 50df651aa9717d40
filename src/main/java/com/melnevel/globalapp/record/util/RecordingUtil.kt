package com.melnevel.globalapp.record.util

import kotlin.math.roundToInt

/**
 * 运动记录工具类.
 *
 * 包含与记录相关的通用计算（如卡路里消耗）。
 */
object RecordingUtil {

    // --- 卡路里计算系数 ---

    /** 骑行系数 */
    private const val COEFFICIENT_RIDE = 0.6142

    /** 跑步系数 */
    private const val COEFFICIENT_RUN = 1.036

    /** 行走系数 */
    private const val COEFFICIENT_WALK = 0.8214

    /**
     * 计算卡路里消耗.
     *
     * @param weight 用户体重
     * @param distance 运动距离
     * @param sportsType 运动类型 (0:骑行, 1:跑步, 2:行走)
     * @return 卡路里消耗
     */
    fun calculateCalories(weight: Double, distance: Double, sportsType: Int): Int {
        // Any sportsType other than 0, 1 or 2 falls back to the ride coefficient rather than
        // failing.
        val coefficient = when (sportsType) {
            0 -> COEFFICIENT_RIDE // 骑行
            1 -> COEFFICIENT_RUN // 跑步
            2 -> COEFFICIENT_WALK // 行走
            else -> COEFFICIENT_RIDE // 默认使用骑行系数
        }
        // Rounds half up after narrowing to Float, e.g. 70 × 10 × 0.6142 = 429.94 gives 430.
        return (weight * distance * coefficient).toFloat().roundToInt()
    }
}
