/*
 * Ignores the selected item and stores the oneMinute label in the interval state;
 * GroupKeyboardActions turns that label into 60.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

class OneMinuteIntervalSelect(
    private val oneMinute: String,
    private val updateIntervalString: MutableState<String>
) : (SelectableItemBean) -> Unit {
    override fun invoke(it: SelectableItemBean) {
        updateIntervalString.value = oneMinute
    }
}
