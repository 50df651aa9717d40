package com.melnevel.globalapp.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON of the server's answers and of what the app keeps. */
object GsonHelper {

    private val gson = Gson()

    /** [json] as a [clazz]; throws JsonSyntaxException when it is not one. */
    @JvmStatic
    fun <T> convertEntity(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    /** [json], an array, as a list of [clazz]. */
    @JvmStatic
    fun <T> convertEntities(json: String?, clazz: Class<T>): List<T>? =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)

    @JvmStatic
    fun toString(any: Any?): String = gson.toJson(any)
}
