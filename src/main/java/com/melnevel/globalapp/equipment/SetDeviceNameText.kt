/*
 * Stores each edit of the device-name field into shared state without validation, so recomposition
 * shows it.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class SetDeviceNameText(
    private val deviceNameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        deviceNameState.value = text
    }
}
