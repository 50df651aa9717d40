/*
 * Serializable workout with thresholds (Ftp, MaxHr, ThresholdHr, ThresholdSpeed) and an optional
 * TrainingPhaseTP list, null when absent.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class TPWorkoutDetail(
    var Id: Long,
    var Title: String,
    var Type: String,
    var Ftp: Double,
    var MaxHr: Int,//最大心率
    var ThresholdHr: Int,//阈值心率(LTHR)
    var ThresholdSpeed: Double,//阈值配速
    var Structure: List<TrainingPhaseTP>? = null
) : Serializable
