/*
 * Start callback that begins a view model scan, passing true as its argument.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

class DeviceScanStartAction(private val activity: DeviceScanActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.scan(true)
    }
}
