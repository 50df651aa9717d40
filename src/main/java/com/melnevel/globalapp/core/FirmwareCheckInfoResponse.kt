/*
 * Wraps one FirmwareCheckInfo with an integer status and a message.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.FirmwareCheckInfo

data class FirmwareCheckInfoResponse(
    val status: Int,
    val msg: String,
    val data: FirmwareCheckInfo

)
