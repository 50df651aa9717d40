/*
 * Scan callback outcome that wraps one batch of scanner results.
 */
package com.melnevel.globalapp.devicemodule.scan.model

import no.nordicsemi.android.support.v18.scanner.ScanResult

internal data class ScanBatch(val results: List<ScanResult>) : ScanCallbackResult
