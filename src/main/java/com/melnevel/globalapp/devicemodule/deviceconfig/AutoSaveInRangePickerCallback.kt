/*
 * Hands a picked IntRange to onConfirm, then calls the view model's writeData.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import kotlin.ranges.IntRange

internal class AutoSaveInRangePickerCallback(
    private val onConfirm: (IntRange) -> Unit,
    private val activity: WarningConfigActivity
) : Function1<IntRange, Unit> {

    override fun invoke(it: IntRange) {

        // onConfirm runs first, so writeData sees the new range.
        onConfirm(it)
        activity.viewModel.writeData()
    }
}
