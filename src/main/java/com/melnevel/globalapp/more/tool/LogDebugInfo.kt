/*
 * Carries the app version, phone model and type, network and screen resolution for a debug log,
 * with a mutable message and file-name lists.
 */
package com.melnevel.globalapp.more.tool

data class LogDebugInfo constructor(
    val appVer: String,

    val mobileVer: String,

    val mobileType: String? = "Android",

    val mobile: String,

    val network: String,

    val resolution: String,

    var message: String? = null,

    val deviceName: String? = null,

    var fileNames: List<String>? = null,

    var originalFileNames: List<String>? = null
)
