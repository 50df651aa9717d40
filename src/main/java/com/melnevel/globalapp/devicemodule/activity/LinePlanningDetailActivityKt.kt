/*
 * Extension helpers that turn a Track's latitude and longitute into the two map libraries' LatLng
 * types, and wrap a string as a plain-text OkHttp request body.
 */
@file:JvmName("LinePlanningDetailActivityKt")

package com.melnevel.globalapp.devicemodule.activity

import com.google.android.gms.maps.model.LatLng
import com.google.maps.model.LatLng as GLatLng
import com.melnevel.globalapp.core.Track

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

// 扩展函数 Track -> LatLng
fun Track.toPosition(): LatLng {
    return LatLng(this.latitude, this.longitute)
}

// 扩展函数 Track -> LatLng
fun Track.toGooglePosition(): GLatLng {
    return GLatLng(this.latitude, this.longitute)
}

// 扩展函数，将字符串转换为 RequestBody
fun String.toRequestBody(): RequestBody {
    val mediaType = "text/plain".toMediaTypeOrNull()
    // Passes the media type first, then the string content; a null type from toMediaTypeOrNull is
    // handed straight to create.
    return RequestBody.create(mediaType, this)
}
