/*
 * Matcher that accepts every reply and ignores both arguments.
 */
package com.melnevel.blelib

object PhoneCallOperationAlwaysMatch : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(data: ByteArray?, storedData: ByteArray?): Boolean {
        return true
    }

}
