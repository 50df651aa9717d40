package com.melnevel.globalapp.core

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import kotlin.io.use
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads the body once and yields T, or throws ApiException when the body is an error payload with
 * a non-zero code.
 */
class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        value.use {
            // The body can be read only once, so the string is kept and reused for every parse
            // attempt.
            val responseString = value.string()
            try {
                // Try to parse as expected successful response T
                return adapter.fromJson(responseString)
            } catch (e: Exception) {
                // If parsing fails, try to parse as Common ErrorBean
                var errorBean: ErrorBean? = null
                var errorBeanOld: ErrorBeanOld? = null
                try {
                    errorBean = gson.fromJson(responseString, ErrorBean::class.java)
                    if (errorBean == null || errorBean.status == 0) {
                        // The body may still be an old-format error
                        errorBeanOld = runCatching { gson.fromJson(responseString, ErrorBeanOld::class.java) }.getOrNull()
                    }
                } catch (e2: Exception) {
                    // Fall back to the old error format
                    errorBeanOld = gson.fromJson(responseString, ErrorBeanOld::class.java)
                } finally {
                    // A status of 0 is not an error, so parsing falls through to the final
                    // attempt.
                    if (errorBean != null && errorBean.status != 0) {
                        // It's a standard error
                        throw ApiException(errorBean)
                    }

                    // If the old-format parse threw, errorBeanOld stays null and that exception
                    // propagates.
                    if (errorBeanOld != null && errorBeanOld.errcode != 0) {
                        // It's an old style error
                        // Map to ErrorBean
                        val mappedError = ErrorBean(errorBeanOld.errcode, "", "")
                        throw ApiException(mappedError)
                    }
                }

                // Not an error response either: parse as success again to propagate the original error
                return adapter.fromJson(responseString)
            }
        }
    }
}
