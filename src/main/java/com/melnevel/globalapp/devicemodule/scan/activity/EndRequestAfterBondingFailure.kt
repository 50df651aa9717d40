/*
 * Ends the in-progress request state by posting false to isRequesting, which is safe from any
 * thread.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

internal class EndRequestAfterBondingFailure(
    private val activity: DeviceScanActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.viewModel.isRequesting.postValue(false)
    }
}
