/*
 * Hands a picked value to onConfirm, then calls the view model's writeData, saving each pick.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class AutoSaveBaseNumberPickerCallback<T>(
    private val onConfirm: (T) -> Unit,
    private val activity: WarningConfigActivity
) : Function1<T, Unit> {

    override fun invoke(number: T) {

        onConfirm(number)
        activity.viewModel.writeData()
    }
}
