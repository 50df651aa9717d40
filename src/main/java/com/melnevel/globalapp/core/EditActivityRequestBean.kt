/*
 * Immutable request carrying an integer rideid with title, descr text and an integer status.
 */
package com.melnevel.globalapp.core

data class EditActivityRequestBean(
    val rideid: Int,
    val title: String,
    val descr: String,
    val status: Int,
)
