/*
 * Bundles device and phone details with a file's name, size, fitFile and fixReturnCode, all
 * nullable.
 */
package com.melnevel.globalapp.core

import android.os.Build
import com.blankj.utilcode.util.RomUtils

data class UploadTheErrorFileRequestBean(
    val deviceName: String?,
    val deviceVersion: String?,
    val phoneBrand: String? = RomUtils.getRomInfo().name,
    val phoneModel: String? = Build.MODEL,
    val phoneVersion: String? = Build.VERSION.RELEASE,
    val fitFile: String?,
    val fixReturnCode: String?,
    val fileName: String?,
    val fileSize: String?
)
