package com.melnevel.globalapp.devicemodule.route_planning.ui

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Wraps the string as a request body with a text/plain media type.
 */
fun String.toRequestBody(): RequestBody {
    return RequestBody.create("text/plain".toMediaTypeOrNull(), this)
}
