/*
 * Holds an Id and a Url string pair as one immutable value.
 */
package com.melnevel.globalapp.core

data class GuidInfo(
    val Id: String,
    val Url: String
)
