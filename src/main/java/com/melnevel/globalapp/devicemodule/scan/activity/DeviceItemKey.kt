package com.melnevel.globalapp.devicemodule.scan.activity

import no.nordicsemi.android.support.v18.scanner.ScanResult

class DeviceItemKey(private val key:(p1: Any) -> Any,private val items: List<ScanResult>) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        // The index must lie within items, otherwise this throws.
        return key(items[p1])
    }
}
