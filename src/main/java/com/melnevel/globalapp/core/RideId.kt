/*
 * Wraps a single ride identifier under the field name rideid.
 */
package com.melnevel.globalapp.core

data class RideId(
    val rideid: Int
)
