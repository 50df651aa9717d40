/*
 * Parses the second argument as a ConfirmCommand and returns its status byte; the first argument
 * is ignored, and a null second throws.
 */
package com.melnevel.blelib

import com.melnevel.blelib.pbfactory.ConfirmCommand

internal object MapUpdateStatusReader : (ByteArray?, ByteArray?) -> Byte {
    override fun invoke(content: ByteArray?, response: ByteArray?): Byte {
        return ConfirmCommand(response!!).status
    }
}
