/*
 * Holds a status, a msg and a CreateRoute value as data.
 */
package com.melnevel.globalapp.core

data class CreateRouteResponse(
    val status: Int,
    val msg: String,
    val data: CreateRoute
)
