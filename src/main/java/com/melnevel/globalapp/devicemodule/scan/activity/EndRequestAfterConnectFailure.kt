/*
 * Sets isRequesting to false through postValue, so observers are updated on the main thread, not
 * immediately.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

internal class EndRequestAfterConnectFailure(
    private val activity: DeviceScanActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.viewModel.isRequesting.postValue(false)
    }
}
