/*
 * Retry callback that restarts the view model's scan with default arguments.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

class DeviceScanRetryAction(private val activity: DeviceScanActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.scan()
    }
}
