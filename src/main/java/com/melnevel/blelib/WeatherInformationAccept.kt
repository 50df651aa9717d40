/*
 * Accepts unconditionally, returning true whatever both arguments hold, including null.
 */
package com.melnevel.blelib

internal object WeatherInformationAccept : (ByteArray?, ByteArray?) -> Boolean {
    override fun invoke(content: ByteArray?, response: ByteArray?) = true
}
