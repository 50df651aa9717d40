/*
 * Runs a single delayed check of the view model's scan state and stops an empty batch scan.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.model.ScanBatch

import kotlinx.coroutines.delay

// Stops the scan if nothing has been found after 10 seconds.
suspend fun checkScanTimeout(activity: DeviceScanActivity) {
    // 10000 ms; if the calling coroutine is cancelled during this delay, the check never runs.
    delay(10000)
    activity.viewModel.run {
        if (isScanning) {
            val scanResult = scanResult
            // Only a ScanBatch result is checked; any other result type leaves the scan running.
            if (scanResult is ScanBatch) {
                val size = scanResult.results.size
                if (size == 0) {
                    stopScan()
                }
                // Logged after any stopScan call, so isScanning shows the state after the stop.
                LogUtils.d("扫描结果size = $size    isScanning= $isScanning")
            }
        }
    }
}
