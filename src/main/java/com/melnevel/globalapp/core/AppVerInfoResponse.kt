/*
 * Response envelope whose status and msg wrap a non-null AppVerInfo payload.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.api.v2.AppVerInfo

data class AppVerInfoResponse(
    val status: Int,
    val msg: String,
    val data: AppVerInfo
)
