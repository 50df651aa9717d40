/*
 * OkHttp interceptor that wraps the outgoing body in a gzip body written as it streams, then sends
 * the rebuilt request down the chain.
 */
package com.melnevel.globalapp.core

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Sends each request body gzip-compressed with "Content-Encoding: gzip". Requests without a body,
 * or already encoded, pass unchanged.
 */
class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // The header check keeps a body that already has an encoding from being compressed twice.
        if (body == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request)
        }
        val gzipped = object : RequestBody() {
            override fun contentType(): MediaType? = body.contentType()

            // -1 marks the length as unknown, since it is only known after compressing; OkHttp
            // then sends the body chunked.
            override fun contentLength(): Long = -1

            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body.writeTo(gzipSink)
                // Closing writes the gzip trailer; without it the server receives a truncated
                // stream.
                gzipSink.close()
            }
        }
        return chain.proceed(
            request.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(request.method, gzipped)
                .build()
        )
    }
}
