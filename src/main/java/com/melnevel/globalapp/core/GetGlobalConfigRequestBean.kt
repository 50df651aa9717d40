/*
 * Holds one type; platform defaults to "android_" followed by the app version name.
 */
package com.melnevel.globalapp.core

import com.blankj.utilcode.util.AppUtils

data class GetGlobalConfigRequestBean(val type: String, val platform: String = "android_" + AppUtils.getAppVersionName())
