package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 train peaks里的,组成和训练子步骤。
 */
data class RepetitionStepTP(
    var IntensityClass: String,
    var Name: String,
    var Note: String? = null,/*备注*/
    var Length: LengthTP? = null,
    val Type: String,
    var IntensityTarget: IntensityTargetTP? = null,
    val CadenceTarget: CadenceTargetTp? = null,
    var OpenDuration: Boolean? = null,
) : Serializable
