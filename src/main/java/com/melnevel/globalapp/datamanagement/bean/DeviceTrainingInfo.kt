/*
 * Mutable record of one training file on the device, keyed by fileId and its Training file type,
 * plus selection and in-use flags.
 */
package com.melnevel.globalapp.datamanagement.bean

import com.melnevel.blelib.bean.Training

data class DeviceTrainingInfo(
    var fileId: Int,
    var fileType: Training.TRAINING_FILE_TYPE,
    var isSelectedStatus: Boolean = false,
    var isSelected: Boolean = false,
    var isUsing: Boolean = false
)
