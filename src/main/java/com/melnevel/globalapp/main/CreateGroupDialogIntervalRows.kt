/*
 * Lays out three selectable rows for the update interval inside a row scope. They all share one
 * MutableState: each row reads it as its current text and writes its own label into it when
 * chosen. The confirm action later maps that stored label to 5, 10 or 60 seconds.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.uic.compose.SelectableRowItem

internal class CreateGroupDialogIntervalRows(
    private val fiveSeconds: String,
    private val updateIntervalString: MutableState<String>,
    private val tenSeconds: String,
    private val oneMinute: String,
) {
    @Composable
    operator fun RowScope.invoke() {
        // remember is keyed on the state object and the label, so each click lambda is rebuilt
        // only when one of those changes, not on every recomposition.
        SelectableRowItem(
            text = updateIntervalString.value,
            item = SelectableItemBean(fiveSeconds),
            onChooseItem = remember(updateIntervalString, fiveSeconds) {
                { updateIntervalString.value = fiveSeconds }
            }
        )
        SelectableRowItem(
            text = updateIntervalString.value,
            item = SelectableItemBean(tenSeconds),
            onChooseItem = remember(updateIntervalString, tenSeconds) {
                { updateIntervalString.value = tenSeconds }
            }
        )
        // Choosing this row stores the oneMinute label, which the confirm action turns into 60
        // seconds.
        SelectableRowItem(
            text = updateIntervalString.value,
            item = SelectableItemBean(oneMinute),
            onChooseItem = remember(updateIntervalString, oneMinute) {
                { updateIntervalString.value = oneMinute }
            }
        )
    }
}
