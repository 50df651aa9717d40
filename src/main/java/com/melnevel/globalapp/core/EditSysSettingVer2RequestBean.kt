/*
 * Groups eight integer settings, language and unit choices among them, into one immutable value.
 */
package com.melnevel.globalapp.core

data class EditSysSettingVer2RequestBean(
    val activeyStatus: Int,
    val language: Int,
    val unitMetric: Int,
    val unitTemperature: Int,
    val unitWeight: Int,
    val unitHeight: Int,
    val unitLength: Int,
    val preferredLanguage: Int
)
