/*
 * Returns the generation from the handler's current device info, or null when no device info is
 * set.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class GenerationLookup(
    private val indexedBleManagerHandler: DeviceBleManagerHandler
) : () -> Int? {
    override fun invoke(): Int? {
        return indexedBleManagerHandler.deviceInfo?.generation
    }
}
