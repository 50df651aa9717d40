/*
 * One device training file, keyed by id and file type, with selection-mode, selected and in-use
 * flags and an optional name.
 */
package com.melnevel.globalapp.devicemodule.data_management.bean

import com.melnevel.blelib.bean.Training

data class DeviceTrainingInfo(
    var fileId: Int,
    var fileType: Training.TRAINING_FILE_TYPE,
    var isSelectedStatus: Boolean = false, //是否选择状态
    var isSelected: Boolean = false, //是否选中
    var isUsing: Boolean = false,//设备正在使用的
    var fileName: String? = null
)
