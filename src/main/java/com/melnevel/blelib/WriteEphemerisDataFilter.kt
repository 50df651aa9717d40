/*
 * Writes ephemeris data and keeps sending the next packet: for each back-service ephemeris request
 * with status 0, the filter either reports completion on the last packet or asks the shared
 * FileCommand to send the next one.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 写入星历数据, 不断发送下一包
 */
class WriteEphemerisDataFilter(private val fileCommand: FileCommand<Boolean>) :
    Function2<ByteArray?, ByteArray?, Boolean> {
    override operator fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return TransmitCompleteCommand(request!!).run {
            var result = false
            if (mainService == Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK.number.toByte() &&
                mainOperation == Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_EPHEMERIS.number.toByte()
            ) {
                if (ConfirmCommand(request).status == 0.toByte()) { // status为0
                    if (fileCommand.writeEphemerisDataBean.isLastPack) { // 判断是否最后一包
                        result = true
                    } else {
                        // Returns false after queuing the next packet, so the transfer is not
                        // reported complete until the packet flagged as last is confirmed.
                        fileCommand.runNextCommand()
                    }
                }
            }
            result
        }
    }

}
