/*
 * Per-activity row state read by ActivityListAdapter. A new bean starts at NotStart, unselected,
 * with progress 0; the adapter shows these fields each time the row binds.
 */
package com.melnevel.globalapp.devicemodule.data_management.bean

import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

data class ActivityListBean(
    var activity: HistoryActivity,
    var rideId: Int? = null,
    var size: Int,
    var fileStatus: ActivityFileStatus = ActivityFileStatus.NotStart,
    var isSelected: Boolean = false,
    var progress: Int = 0,
    var isCurReadData: Boolean = false, //当前是否有被选中的并且读取过数据的item
    var isCanceled: Boolean = false,
    var errorMsg: String? = null
)
