/*
 * Rescan callback that asks the view model to scan with default arguments.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

class DeviceScanRescanAction(private val activity: DeviceScanActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.scan()
    }
}
