/*
 * Clears isRequesting with postValue, which may be called off the main thread; observers see false
 * afterwards.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

internal class EndFirstGenRequestAfterConnectFailure(
    private val activity: DeviceScanActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.viewModel.isRequesting.postValue(false)
    }
}
