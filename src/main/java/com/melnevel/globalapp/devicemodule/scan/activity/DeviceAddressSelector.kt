/*
 * Maps a scan result to its device's Bluetooth address, for use wherever a selector function is
 * expected.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import no.nordicsemi.android.support.v18.scanner.ScanResult

object DeviceAddressSelector : (ScanResult) -> String {
    override fun invoke(scanResult: ScanResult): String {
        return scanResult.device.address
    }
}
