/*
 * Returns the status byte parsed from the response as a ConfirmCommand; the request is unused.
 */
package com.melnevel.blelib

import com.melnevel.blelib.pbfactory.ConfirmCommand

object UpdateFirmwareStatusReader : Function2<ByteArray?, ByteArray?, Byte> {
    override operator fun invoke(request: ByteArray?, response: ByteArray?): Byte {
        return ConfirmCommand(response!!).status
    }
}
