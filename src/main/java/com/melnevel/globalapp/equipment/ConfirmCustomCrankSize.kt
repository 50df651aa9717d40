/*
 * Confirm action for the custom crank size entry. It parses the typed text into the editing bean's
 * crank length, mirrors that into shared state, and closes the entry only on success.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R

internal class ConfirmCustomCrankSize(
    private val activity: EquipmentManagementActivity,
    private val size: MutableState<String>,
    private val crankSize: MutableState<Double>,
    private val isShowCustomCrankSize: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A non-numeric or empty entry, or a null editing bean, becomes a failure here rather than
        // a crash. For example, "abc" keeps the entry open and shows a toast.
        val result =
            runCatching {
                activity.viewModel.editingEquipmentBean!!.crankLength = with(activity) { size.value.toDouble().twoDecimals() }.toDouble()
                crankSize.value = activity.viewModel.editingEquipmentBean!!.crankLength
            }
        if (result.isSuccess) {
            isShowCustomCrankSize.value = false
        }
        if (result.exceptionOrNull() != null) {
            val message = activity.getString(R.string.data_error)
            activity.toast(message)
        }
    }
}
