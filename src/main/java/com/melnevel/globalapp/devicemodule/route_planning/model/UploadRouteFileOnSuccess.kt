package com.melnevel.globalapp.devicemodule.route_planning.model

import com.google.gson.Gson
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UploadOssGenerateRoutesRequestBean

/**
 * 功能： 上传路书文件
 */
suspend fun uploadRouteFileOnSuccess(
    objectName: String,
    fileName: String,
    title: String,
    description: String,
    onSuccess: () -> Unit,
    onFailure: (String) -> Unit
) {
    val service = NewApiService.create(120)
    val bean = UploadOssGenerateRoutesRequestBean(objectName, fileName, title, description)
    val response = service.uploadOssGenerateRoutes(bean)
    // A non-2xx reply reaches onFailure with the message parsed from the JSON error body,
    // or with the HTTP status message when that body is empty or cannot be parsed.
    if (response.isSuccessful) {
        onSuccess()
    } else {
        val r = runCatching {
            Gson().fromJson(
                response.errorBody()?.string(),
                NewCommonResponse::class.java
            )
        }.getOrNull()
        onFailure(r?.message ?: response.message())
    }
}
