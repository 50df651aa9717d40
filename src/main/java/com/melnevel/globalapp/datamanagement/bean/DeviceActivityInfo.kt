/*
 * Mutable record pairing one device HistoryActivity with its size, download progress, optional
 * error details, file status and selection flags.
 */
package com.melnevel.globalapp.datamanagement.bean

import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.utils.ErrorCode
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

/**
 * All fields are constructor vars, so equals and hashCode cover every one and change whenever
 * progress or a flag is updated.
 */
data class DeviceActivityInfo(
    var activity: HistoryActivity,
    var rideId: Int? = null,
    var size: Int,
    var downloadedSize: Int? = null,
    var percent: Int,
    var showError: Boolean = false,
    var errorType: ErrorCode.CyclingDataError? = null,
    var errorContent: String? = null,
    var errorContentResId: Int? = null,
    var fileStatus: ActivityFileStatus? = null,
    var isSelectedStatus: Boolean = false,
    var isSelected: Boolean = false,
    var isCurrentQueue: Boolean = false
)
