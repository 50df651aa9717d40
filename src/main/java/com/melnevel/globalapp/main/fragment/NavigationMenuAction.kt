/*
 * Opens the navigation map screen when invoked. On firmware code 117 or higher it first checks the
 * device status and lets NavigationDeviceStatusListener decide.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.devicemodule.navigation.NavigationMapActivity

class NavigationMenuAction(private val fragment: EquipmentManagementFragment) : () -> Unit {

    override fun invoke() {
        // Nothing happens while the app holds no device service.
        MelnevelApp.igpDeviceService?.also { service ->
            if (service.firmwareCode < 117) {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        NavigationMapActivity::class.java
                    )
                )
            } else {
                // The listener is set before the read is requested so the reply has a handler, and
                // the loading dialog stays up until that listener dismisses it.
                service.manager?.setDeviceStatusListener(
                    NavigationDeviceStatusListener(
                    fragment,
                    service
                ))
                MelnevelApp.igpDeviceService?.manager?.readDeviceStatus()
                fragment.activity?.runOnUiThread { fragment.loadingDialog.show() }
            }
        }
    }

}
