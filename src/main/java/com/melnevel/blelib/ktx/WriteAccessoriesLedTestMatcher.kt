/*
 * Tells whether a transmit-complete frame acknowledges an LED-test write under the factory
 * service. It wraps the first array and requires the factory service, a SET operation and the
 * LED-test-button sub-service; the second array is ignored.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE
import com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE
import com.melnevel.blelib.bean.PeripheralFactory.PERIPHERAL_FACTORY_SERVICE
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand

/**
 * 写入配件 [Factory].[LedTest]
 */
internal object WriteAccessoriesLedTestMatcher : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(srcTransmitCompleteByteArray: ByteArray?, dstErrorCodeByteArray: ByteArray?): Boolean {
        // A null first argument throws NullPointerException through !!.
        val transmitCompleteCommand = TransmitCompleteCommand(srcTransmitCompleteByteArray!!);
        // The evaluation stops at the first of the three byte comparisons that fails.
        return transmitCompleteCommand.mainService == PERIPHERAL_SERVICE_TYPE.PST_FACTORY.number.toByte()
                && transmitCompleteCommand.mainOperation == PERIPHERAL_OPERATE_TYPE.POT_SET.number.toByte()
                && transmitCompleteCommand.secondService == PERIPHERAL_FACTORY_SERVICE.FAS_LED_TEST_BUTTON.number.toByte()
    }
}
