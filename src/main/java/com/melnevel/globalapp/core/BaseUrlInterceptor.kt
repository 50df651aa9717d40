/*
 * OkHttp interceptor, shared through one lazily created instance, that redirects requests carrying
 * a header_extend header. Requests without it pass through unchanged. Otherwise the header is
 * removed and the URL's scheme, host and port are replaced, while the path and query are kept.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.common.Constants

import java.io.IOException

import kotlin.LazyThreadSafetyMode

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor private constructor() : Interceptor {
    companion object {
        /**
         * Created on first access, with synchronized initialization across threads.
         */
        val INSTANCE: BaseUrlInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseUrlInterceptor()
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val urlKey = "header_extend"
        val url = request.url
        // 获取此次请求里的"header_extend"的Header列表
        val headerValues = request.headers(urlKey)
        if (headerValues.isNullOrEmpty()) {
            // No header, it means the original base url have never been replace, just continue
            return chain.proceed(request)
        }
        // 移除头部这个没用的“header_extend”，以免影响服务器的HTTP头部
        requestBuilder.removeHeader(urlKey)
        var newBaseUrl: HttpUrl? = null
        // Only the first header value is read, and only "new" selects Constants.NEW_API_HOST; any
        // other value leaves newBaseUrl null.
        if (headerValues[0] == "new") {
            newBaseUrl = Constants.NEW_API_HOST.toHttpUrlOrNull()
        }
        val newFullUrl = url
            .newBuilder()
            .scheme(newBaseUrl?.scheme ?: "")
            .host(newBaseUrl?.host ?: "")
            .port(newBaseUrl?.port ?: 0)
            .build()
        return chain.proceed(requestBuilder.url(newFullUrl).build())
    }
}
