/*
 * Applies the typed custom wheel size to the equipment being edited, hiding the custom input on
 * success and toasting a data error on failure.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import kotlin.math.roundToInt

private class ConfirmCustomWheelSizeAction(
    private val activity: EquipmentManagementActivity,
    private val size: MutableState<String>,
    private val wheelSize: MutableState<Int>,
    private val isShowCustomWheelSize: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val runCatching =
            kotlin.runCatching {
                // "622.6" becomes 623. Non-numeric text or a null editing bean throws here, and
                // runCatching turns that into a failure.
                checkNotNull(activity.viewModel.editingEquipmentBean).wheelSize = size.value.toDouble().roundToInt()
                // This line runs only if the bean was updated, so the UI state never shows a value
                // the bean lacks.
                wheelSize.value = checkNotNull(activity.viewModel.editingEquipmentBean).wheelSize
            }
        if (runCatching.isSuccess) {
            isShowCustomWheelSize.value = false
        }
        runCatching.exceptionOrNull()?.let {
            activity.toast(activity.getString(R.string.data_error))
        }
    }
}
