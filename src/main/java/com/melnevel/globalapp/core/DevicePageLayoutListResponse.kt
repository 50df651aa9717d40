/*
 * Immutable response holding an integer code, a message and a list of PageLayoutInfo entries.
 */
package com.melnevel.globalapp.core

data class DevicePageLayoutListResponse(
    val code: Int,
    val message: String,
    val data: List<PageLayoutInfo>,
)
