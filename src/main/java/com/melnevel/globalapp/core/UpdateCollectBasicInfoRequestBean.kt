/*
 * Bundles device identifiers, phone details and an optional location into one immutable value,
 * with every field nullable.
 */
package com.melnevel.globalapp.core

import android.os.Build
import com.blankj.utilcode.util.RomUtils
import com.melnevel.globalapp.MelnevelApp

/**
 * Any phone or app field left unsupplied takes a default read from the running platform at each
 * construction; passing null explicitly overrides it.
 */
data class UpdateCollectBasicInfoRequestBean(
    val deviceName: String? = null,
    val deviceMcu: String? = null,
    val deviceApp: String? = null,
    val deviceBoot: String? = null,
    val platform: String? = "android",

    val appVersion: String? = MelnevelApp.appName,

    val phoneBrand: String? = RomUtils.getRomInfo().name,
    val phoneModel: String? = Build.MODEL,
    val mobileVersion: String? = Build.VERSION.RELEASE,

    val fcmRegistrationId: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
