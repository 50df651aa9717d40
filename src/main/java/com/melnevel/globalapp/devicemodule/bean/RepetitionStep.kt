/*
 * Describes one repetition step; only type and cadenceTarget are fixed, while other fields stay
 * mutable and several default to null.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class RepetitionStep(var intensityClass: String, var name: String, var note: String? = null
                          , var length: Length? = null, val type: String, var intensityTarget: IntensityTarget? = null, val cadenceTarget: CadenceTarget? = null
                          , var openDuration: Boolean? = null) : Serializable
