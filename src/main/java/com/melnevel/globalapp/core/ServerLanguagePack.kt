/*
 * Holds a language pack's url together with an integer versions number.
 */
package com.melnevel.globalapp.core

data class ServerLanguagePack(
    val url: String,
    val versions:Int
)
