/*
 * One synced device activity with its size, download progress, error details and list selection
 * flags; all fields are mutable so one list item can be updated in place.
 */
package com.melnevel.globalapp.devicemodule.data_management.bean

import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.utils.ErrorCode
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

/**
 * An error can be given as errorType, errorContent text or errorContentResId; each defaults to
 * null.
 */
@Deprecated("无用了 可删了")
data class DeviceActivityInfo(
    var activity: HistoryActivity,    //设备记录数据 同步过来的
    var rideId: Int? = null,
    var size: Int,
    var downloadedSize: Int? = null,
    var percent: Int,
    var showError: Boolean=false,
    var errorType: ErrorCode.CyclingDataError? = null,
    var errorContent: String? = null,
    var errorContentResId: Int? = null,
    var fileStatus: ActivityFileStatus? = null,
    var isSelectedStatus: Boolean = false, //是否选择状态
    var isSelected: Boolean = false, //是否选中
    var isCurrentQueue: Boolean = false//是否当前同步队列
)
