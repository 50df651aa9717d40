/*
 * Maps a list index to a key by applying the key function to the scan result at that index.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import no.nordicsemi.android.support.v18.scanner.ScanResult

class DeviceItemKey(private val key:(item: Any) -> Any,private val items: List<ScanResult>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
