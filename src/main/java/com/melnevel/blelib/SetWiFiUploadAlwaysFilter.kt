/*
 * Accepts every request and response, including nulls, by returning true unconditionally.
 */
package com.melnevel.blelib


object SetWiFiUploadAlwaysFilter : Function2<ByteArray?, ByteArray?, Boolean> {
    override operator fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return true
    }
}
