package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * Time(时间), Distance(路程), Repetition(循环), HeartRate(心率), PowerOutput(功率), Speed(速度),
 * None(没有)
 */

data class TrainingPhase(
    var intensityClass: String? = null,
    var name: String? = null,
    var note: String? = null,
    var length: Length? = null,
    val type: String,
    var intensityTarget: IntensityTarget? = null,
    val cadenceTarget: CadenceTarget? = null,
    var steps: MutableList<RepetitionStep>? = null,
    var openDuration: Boolean? = null
) :
    Serializable
