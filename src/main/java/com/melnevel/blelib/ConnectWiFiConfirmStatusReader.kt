/*
 * Returns the status byte of the second array read as a ConfirmCommand; the first array is
 * ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.pbfactory.ConfirmCommand

internal object ConnectWiFiConfirmStatusReader : (ByteArray?, ByteArray?) -> Byte {

    override fun invoke(p1: ByteArray?, p2: ByteArray?): Byte {
        // A null second array throws NullPointerException.
        val command = ConfirmCommand(p2!!)
        return command.status
    }
}
