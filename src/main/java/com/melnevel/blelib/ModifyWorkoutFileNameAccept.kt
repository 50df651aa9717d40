/*
 * Accepts every request/response pair, nulls included, without reading either.
 */
package com.melnevel.blelib

object ModifyWorkoutFileNameAccept: ((ByteArray?, ByteArray?) -> Boolean) {
    override fun invoke(request: ByteArray?, response: ByteArray?): Boolean {
        return true
    }
}
