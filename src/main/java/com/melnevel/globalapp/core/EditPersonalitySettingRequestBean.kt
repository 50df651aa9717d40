/*
 * Immutable request holding seven integer settings; all must be supplied, since none has a
 * default.
 */
package com.melnevel.globalapp.core

data class EditPersonalitySettingRequestBean(
    val map: Int,
    val notice: Int,
    val track: Int,
    val email: Int,
    val friend: Int,
    val upload: Int,
    val wifi: Int
)
