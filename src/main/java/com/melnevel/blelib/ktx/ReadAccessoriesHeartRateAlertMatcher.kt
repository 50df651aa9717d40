/*
 * Tests whether a frame is the heart-rate-service get reply for heart rate alert info, comparing
 * three header fields with protobuf enum numbers; secondOperation and cookies are ignored.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralHr.PERIPHERAL_HR_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 读取配件--心率报警信息
 * 类型匹配器
 */
object ReadAccessoriesHeartRateAlertMatcher :
    (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, cookies: ByteArray?): Boolean {
        // A null data argument throws NullPointerException here rather than returning false.
        val transmit = TransmitCompleteCommand(data!!)
        return transmit.mainService == PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() &&
                transmit.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_GET.number.toByte() &&
                transmit.secondService == PERIPHERAL_HR_SERVICE.PHS_HRM_WARN.number.toByte()
    }

}
