/*
 * Returns the app-wide BLE device manager, or null when any link in the lookup chain is null.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.globalapp.MelnevelApp

object IgpDeviceLookup : () -> IGPDeviceManager? {
    override fun invoke(): IGPDeviceManager? {
        return MelnevelApp.igpDeviceService?.bleManagerHandler?.manager
    }
}
