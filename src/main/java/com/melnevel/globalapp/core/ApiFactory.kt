/*
 * Retrofit converter factory around one shared Gson: request bodies go to Gson's stock converter
 * built on that instance, and each response type gets a GsonResponseBodyConverter with that type's
 * Gson adapter.
 */
package com.melnevel.globalapp.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The services' converter: bodies are sent as Gson JSON; responses are read by
 * GsonResponseBodyConverter, which turns the server's error payloads into ApiException.
 */
class ApiFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        /**
         * The constructor is private, so instances come from here, each with its own default Gson.
         */
        fun create(): ApiFactory = ApiFactory(Gson())
    }

    private val requestFactory = GsonConverterFactory.create(gson)

    /**
     * Returns a converter for any type and ignores annotations, so Retrofit stops at this factory
     * for every response.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        GsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
