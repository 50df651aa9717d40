/*
 * Posts false to isRequesting; postValue accepts background-thread callers and delivers the change
 * on the main thread.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

internal class EndFirstGenRequestAfterDetailsFailure(
    private val activity: DeviceScanActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.viewModel.isRequesting.postValue(false)
    }
}
