/*
 * Carries the fields of one exception log entry; platform defaults to "Android" unless given.
 */
package com.melnevel.globalapp.core

data class AddExceptionLogRequestBean(
    val memberId: String,
    val platform: String = "Android",
    val appVer: String,
    val device: String,
    val type: String,
    val fixFit: String,
    val fileName: String,
    val descr: String,
)
