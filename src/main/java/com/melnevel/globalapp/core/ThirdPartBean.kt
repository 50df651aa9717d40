/*
 * Immutable value with an image string, name, status code, type code and URL.
 */
package com.melnevel.globalapp.core

data class ThirdPartBean(
    val img: String,
    val name: String,
    val status: Int,
    val type: Int,
    val url: String
)
