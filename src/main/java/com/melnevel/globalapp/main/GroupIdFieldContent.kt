/*
 * Builds the row content for entering a group ID and joining with it. The returned lambda draws a
 * single-line numeric field bound to groupID. Pressing a keyboard action runs a
 * GroupKeyboardActions, which sends the ID text and the interval parsed from updateIntervalString
 * to onJoinGroup and then clears focus.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.theme.dinFamily

fun groupIdFieldContent(
    groupID: MutableState<String>,
    fiveSeconds: String,
    tenSeconds: String,
    oneMinute: String,
    onJoinGroup: (String, Int) -> Unit,
    focusManager: FocusManager,
    updateIntervalString: MutableState<String>,
) =
    @Composable { itemScope: RowScope ->
        val keyboardOptions =
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)

        // onJoinGroup fills the onCreateGroup slot and groupID fills the groupNickname slot, so
        // the shared action class joins with the typed ID instead of creating a group.
        val groupKeyboardActions =
            GroupKeyboardActions(
                fiveSeconds,
                tenSeconds,
                oneMinute,
                onJoinGroup,
                focusManager,
                updateIntervalString,
                groupID,
            )
        // Reading groupID.value during composition subscribes this lambda to that state, so the
        // field redraws with each new value.
        var groupStatus = groupID.value
        // The change handler is remembered with groupID and 5 as keys, so one instance survives
        // recompositions and is rebuilt only when a key changes; onAny sends every IME action,
        // here Done, to the join action.
        BasicTextField(
            value = groupStatus,
            onValueChange = remember(groupID, 5) { groupNicknameChangeHandler(5, groupID) },
            modifier =
                Modifier
                    .height(40.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFF2F2F2)),
            textStyle =
                TextStyle(
                    color = Color(0xFF242328),
                    fontSize = 24.sp,
                    fontFamily = dinFamily,
                    letterSpacing = 24.sp,
                    textAlign = TextAlign.Center,
                ),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onAny = groupKeyboardActions),
            singleLine = true,
            decorationBox = { innerTextField -> innerTextField() },
        )
    }
