/*
 * Immutable request carrying a RouteId string and a SupportDifferenceAlgorithm integer.
 */
package com.melnevel.globalapp.core

data class DownloadLineRequestBean(
    val RouteId: String,
    val SupportDifferenceAlgorithm: Int
)
