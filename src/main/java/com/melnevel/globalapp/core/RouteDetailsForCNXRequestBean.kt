/*
 * Holds a route ID and a Boolean flag for difference-algorithm support.
 */
package com.melnevel.globalapp.core

data class  RouteDetailsForCNXRequestBean(
    val RouteId: Int,
    val SupportDifferenceAlgorithm: Boolean
)
