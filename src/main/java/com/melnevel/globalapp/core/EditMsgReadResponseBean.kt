/*
 * Immutable response holding data and msg strings with an integer status rather than a code field.
 */
package com.melnevel.globalapp.core

data class EditMsgReadResponseBean(
    val data: String,
    val msg: String,
    val status: Int
)
