/*
 * Holds a user's body values and range lists, and defines both nested types it uses.
 */
package com.melnevel.globalapp.core

/**
 * Only the cad list may be null.
 */
data class UserConfigInfoBean(
    val member: BaseInfo,
    val heartRate: List<Range>,
    val power: List<Range>,
    val cad: List<Range>?
) {
    data class BaseInfo(
        val gender: Int,
        val height: Int,
        val weight: Double,
        val age: Int,
        val ftp: Int
    )

    data class Range(
        val start: Int,
        val end: Int
    )
}
