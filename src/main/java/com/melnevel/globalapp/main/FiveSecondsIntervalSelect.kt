/*
 * Ignores the selected item and stores the fiveSeconds label in the interval state;
 * GroupKeyboardActions turns that label into 5.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

class FiveSecondsIntervalSelect(
    private val fiveSeconds: String,
    private val updateIntervalString: MutableState<String>
) : (SelectableItemBean) -> Unit {
    override fun invoke(it: SelectableItemBean) {
        updateIntervalString.value = fiveSeconds
    }
}
