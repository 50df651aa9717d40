/*
 * Failure callback that posts false to isRequesting; the value reaches observers on a later
 * main-thread pass.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

internal class EndRequestAfterDetailsFailure(
    private val activity: DeviceScanActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.viewModel.isRequesting.postValue(false)
    }
}
