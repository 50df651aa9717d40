/*
 * Holds shared string keys for workout step intensities, units and target types, plus maps from
 * those keys to Android color, drawable and string resources and to display labels. The four
 * intensity keys WarmUp, Active, Rest and CoolDown index all four step maps, so a new step type
 * needs an entry in each map or its lookup returns null.
 */
package com.melnevel.globalapp.devicemodule.workout.util

import com.melnevel.globalapp.R

/**
 * 训练常量值
 */
object WorkoutConstants {
    //region String Param
    const val WARM_UP = "WarmUp"
    const val ACTIVE = "Active"
    /**
     * The value is "Rest" although the constant is named RESET, and map lookups go by the value,
     * so step data must carry "Rest".
     */
    const val RESET = "Rest"
    const val COOL_DOWN = "CoolDown"

    const val KCAL = "Kcal"
    const val SECOND = "Second"
    const val METER = "Meter"

    const val HEART_RATE = "HeartRate"
    /**
     * HeartRateCustom and PowerCustom are keys separate from HeartRate and Power, and WorkoutUtil
     * gives a unit only for the custom ones.
     */
    const val CUSTOM_HR_RANGE = "HeartRateCustom"

    const val POWER = "Power"
    const val CUSTOM_POWER_RANGE = "PowerCustom"

    const val CADENCE = "Cadence"

    const val SPEED = "Speed"
    //endregion

    //region Interval Chart Left Color Map
    val stepViewBgColorMap = mapOf(
        ACTIVE to R.color.color_active_light,
        WARM_UP to R.color.color_warm_up_light,
        COOL_DOWN to R.color.color_cool_down_light,
        RESET to R.color.color_reset_light
    )
    //endregion

    //region Control Block Bg Color Map
    val chartStepBgMap = mapOf(
        ACTIVE to R.drawable.bg_active,
        WARM_UP to R.drawable.bg_warm_up,
        COOL_DOWN to R.drawable.bg_cool_down,
        RESET to R.drawable.bg_reset
    )
    //endregion

    //region Interval Chart Left Text Color Map
    val stepNumColorMap = mapOf(
        ACTIVE to R.color.color_active,
        WARM_UP to R.color.color_warm_up,
        COOL_DOWN to R.color.color_cool_down,
        RESET to R.color.color_reset
    )
    //endregion

    //region Intensity Type Map
    val intensityTypeMap = mapOf(
        ACTIVE to R.string.active,
        WARM_UP to R.string.warm_up_name,
        COOL_DOWN to R.string.cool_down,
        RESET to R.string.reset
    )
    //endregion

    //region Target Type Map
    val targetTypeMap = mapOf(
        "PercentOfFtp" to "FTP：",
        "PercentOfMaxHr" to "MHR：",
        "PercentOfThresholdHr" to "FTHR：",
        "PercentOfThresholdSpeed" to "Threshold Speed：",
        "Rpe" to "Rpe：",
        HEART_RATE to "HR Zone：",
        POWER to "Power Zone：",
        CUSTOM_HR_RANGE to "HR Range：",
        CUSTOM_POWER_RANGE to "Power Range：",
        SPEED to "Speed：",
        CADENCE to "Cadence："
    )
    //endregion

    //region Constant Params
    val STEP_UPPER_LIMIT = 60
    /**
     * Default ranges are text in the form "low - high", for example cadence from 80 to 100.
     */
    const val CAD_DEFAULT_RANGE = "80 - 100"
    const val POWER_DEFAULT_RANGE = "195 - 215"
    const val HEART_RATE_DEFAULT_RANGE = "120 - 130"
    const val SPEED_DEFAULT_MAXIMUM = 25.0
    const val SPEED_DEFAULT_MINIMUM = 18.0
    /**
     * The range is inclusive, so both 2 and 40 are accepted repeat counts.
     */
    val WORKOUT_REPEAT_TIMES_RANGE = 2..40
    //endregion
}
