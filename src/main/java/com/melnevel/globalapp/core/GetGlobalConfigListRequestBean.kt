/*
 * Holds the config types; versionCode defaults to Util.getVersionName's result with dots removed,
 * so 1.2.3 gives 123.
 */
package com.melnevel.globalapp.core

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.Util

data class GetGlobalConfigListRequestBean(
    val types: List<String>,
    val platform: String = "android",
    val versionCode: String = Util.getVersionName(Utils.getApp()).replace(".", "")
)
