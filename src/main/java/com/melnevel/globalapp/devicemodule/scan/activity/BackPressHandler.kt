/*
 * Wraps the scan activity's onBackPressed as a no-argument function, forwarding each call.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

class BackPressHandler(private val activity: DeviceScanActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }

}
