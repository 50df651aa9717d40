/*
 * Carries a code, a message and a RouteInformation value as data.
 */
package com.melnevel.globalapp.core

data class CreateRoutePlanResponse(
    val code: Int,
    val data: RouteInformation,
    val message: String
)
