package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * Time(时间), Distance(路程), Repetition(循环), HeartRate(心率), PowerOutput(功率), Speed(速度), "Acceleration", "Lap", "Comment", "STHSCoaching", "BackPower", "Offset", Cadence(节奏), None(没有)
 */
data class TrainingPhaseTP(
    var IntensityClass: String? = null,
    var Name: String? = null,
    var Note: String? = null,
    var Length: LengthTP? = null,
    val Type: String,
    var IntensityTarget: IntensityTargetTP? = null,
    val CadenceTarget: CadenceTargetTp? = null,
    val Steps: List<RepetitionStepTP>? = null,
    var OpenDuration: Boolean? = null
) : Serializable
