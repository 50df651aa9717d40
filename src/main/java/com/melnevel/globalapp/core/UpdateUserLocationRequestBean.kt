/*
 * Carries a member id together with latitude and longitude for a location update.
 */
package com.melnevel.globalapp.core

data class UpdateUserLocationRequestBean(
    val memberId: String,
    val latitude: Double,
    val longitude: Double
)
