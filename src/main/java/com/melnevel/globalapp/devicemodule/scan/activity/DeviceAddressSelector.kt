package com.melnevel.globalapp.devicemodule.scan.activity

import no.nordicsemi.android.support.v18.scanner.ScanResult

object DeviceAddressSelector : (ScanResult) -> String {
    override fun invoke(p1: ScanResult): String {
        // Reduces a scan result to its device address, one string per device.
        return p1.device.address
    }
}
