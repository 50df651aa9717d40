/*
 * Turns a keyboard action into a create-or-join call. When the key is pressed, it reads the
 * interval label, converts it to seconds, passes it with the current name text, and then drops
 * focus.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

// Submits with the selected interval in seconds; an unknown label falls back to 5.
class GroupKeyboardActions(
    private val fiveSeconds: String,
    private val tenSeconds: String,
    private val oneMinute: String,
    private val onCreateGroup: (name: String, interval: Int) -> Unit,
    private val focusManager: FocusManager,
    private val updateIntervalString: MutableState<String>,
    private val groupNickname: MutableState<String>,

) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        val updateIntervalStringValue = updateIntervalString.value
        // Labels are compared in order, so if two labels were equal the earlier branch would win;
        // for example, a state holding tenSeconds gives 10.
        val updateIntervalInt =
            when (updateIntervalStringValue) {
                fiveSeconds -> 5
                tenSeconds -> 10
                oneMinute -> 60
                else -> 5
            }
        onCreateGroup(groupNickname.value, updateIntervalInt)
        focusManager.clearFocus()
    }
}
