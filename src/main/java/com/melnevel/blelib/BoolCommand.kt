/*
 * Gives a command whose result is a Boolean, read from the device's confirmation bytes.
 */
package com.melnevel.blelib

import com.melnevel.blelib.pbfactory.ConfirmCommand
import java.util.concurrent.ConcurrentLinkedQueue

class BoolCommand(
    manager: IGPDeviceManager,
    queue:  ConcurrentLinkedQueue<BaseCommand<*>>,
    sendCharacteristicNumber: Int,
    sendData: ByteArray,
    confirmData: ByteArray
) : BaseCommand<Boolean>(
    manager,queue,sendCharacteristicNumber, sendData, confirmData) {
    /**
     * Parses the confirmation with ConfirmCommand and returns true only for status 0. The sent
     * data is ignored, and a null confirmation throws at the !! operator.
     */
    override var translation: ((sendData: ByteArray, checkData: ByteArray?) -> Boolean?)? = { sendData, recCognitionInformation ->
        val cognitionInformation = ConfirmCommand(recCognitionInformation!!)
        cognitionInformation.status == 0.toByte()
    }
}
