/*
 * Request body carrying a fitId and a manufacturerId, both non-null Strings.
 */
package com.melnevel.globalapp.devicemodule.bean

data class GetShareUrlRequestBean(
    val fitId: String,
    val manufacturerId: String
)
