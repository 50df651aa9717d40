/*
 * Ignores the selected item and stores the tenSeconds label in the interval state;
 * GroupKeyboardActions turns that label into 10.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

class TenSecondsIntervalSelect(
    private val tenSeconds: String,
    private val updateIntervalString: MutableState<String>
) : (SelectableItemBean) -> Unit {
    override fun invoke(it: SelectableItemBean) {
        updateIntervalString.value = tenSeconds
    }
}
