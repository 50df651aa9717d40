package com.melnevel.globalapp.util.downfile

import okhttp3.ResponseBody
import retrofit2.Response

object DownFileUtil {

    /** The file name a download's Content-Disposition gives, or the last part of its URL. */
    @JvmStatic
    fun getDownloadFileName(response: Response<ResponseBody>): String? {
        val disposition = response.headers()["Content-Disposition"]
        val named = disposition?.let { Regex("filename\\*?=\"?(?:UTF-8'')?([^\";]+)\"?").find(it)?.groupValues?.get(1) }
        return named ?: response.raw().request.url.pathSegments.lastOrNull()?.takeIf { it.isNotEmpty() }
    }
}
