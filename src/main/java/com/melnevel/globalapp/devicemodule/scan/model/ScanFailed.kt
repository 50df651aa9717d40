/*
 * Scan callback outcome that carries the scanner's integer failure code.
 */
package com.melnevel.globalapp.devicemodule.scan.model

internal data class ScanFailed(val errorCode: Int) : ScanCallbackResult
