/*
 * Reads the response as a confirm command and returns its status byte; the request is ignored.
 */
package com.melnevel.blelib

import com.melnevel.blelib.pbfactory.ConfirmCommand

object RoutePlanFileDeleteConfirmStatus: ((ByteArray?, ByteArray?) -> Byte) {
    override fun invoke(request: ByteArray?, response: ByteArray?): Byte {
        // A null response throws a NullPointerException.
        val deviceConfirmCommand = ConfirmCommand(response!!)
        return deviceConfirmCommand.status
    }
}
