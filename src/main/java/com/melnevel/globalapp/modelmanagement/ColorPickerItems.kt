/*
 * Renders one color swatch per grid index and, on click, writes that color into the model being
 * edited. The write happens in a coroutine on the given scope, through the view model's BLE
 * handler.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ColorPickerItems(
    private val items: List<Any?>,
    private val activity: ModelManagementActivity,
    private val scope: CoroutineScope
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scopeArg: LazyItemScope, index: Int) {
        // Each item must be a Number or this cast throws; toInt truncates wider values.
        val colorValue = (items[index] as Number).toInt()
        activity.ColorItem(color = colorValue) {
            val current = activity.viewModel.currentEditColorItem
            // With no model under edit, the click does nothing.
            if (current != null) {
                val msg = current.toBuilder()
                msg.modeColor = colorValue
                // The message is built before launch, so later changes to currentEditColorItem
                // don't alter what is sent.
                val msgArg = msg.build()
                scope.launch {
                    activity.viewModel.currBleManagerHandler?.modifyRideModel(msgArg)
                    // Runs after the modify call, and also when the handler is null, so the edit
                    // target is cleared either way.
                    activity.viewModel.currentEditColorItem = null
                }
            }
        }
    }
}
