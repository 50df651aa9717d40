/*
 * Caps a group nickname typed into a Compose text field at a fixed length. The field reads its
 * text from a shared MutableState and passes each edit to the change handler. The handler writes
 * the cut text back into that same state, so the next recomposition shows only the kept
 * characters. The handler is remembered per state and limit, so a new one is built only when
 * either of them changes.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.MutableState

// Keeps at most limitLength characters of the typed nickname
internal fun groupNicknameChangeHandler(
    limitLength: Int,
    groupNicknameState: MutableState<String>
): (String) -> Unit {
    // The cut runs on every edit, pastes included. With limitLength 8, pasting "abcdefghij" stores
    // "abcdefgh", and shorter text is stored unchanged. A limitLength of 0 stores an empty string
    // every time, and a negative one makes take throw.
    return { value ->
        groupNicknameState.value = value.take(limitLength)
    }
}

// The nickname entry of the create page: one line, cut to limitLength by the change handler
internal fun groupNicknameField(
    groupNickname: MutableState<String>,
    limitLength: Int,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
): @Composable RowScope.() -> Unit = {
    BasicTextField(
        value = groupNickname.value,
        onValueChange = remember(groupNickname, limitLength) { groupNicknameChangeHandler(limitLength, groupNickname) },
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .background(Color(0xFFF2F2F2)),
        textStyle = TextStyle(color = Color(0xFF242328), fontSize = 16.sp),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
