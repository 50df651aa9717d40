package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState

// Keeps at most limitLength characters of the typed nickname
internal fun groupNicknameChangeHandler(
    limitLength: Int,
    groupNicknameState: MutableState<String>
): (String) -> Unit {
    // Longer input is truncated, not rejected: limit 3 turns "abcd" into "abc".
    return { value ->
        groupNicknameState.value = value.take(limitLength)
    }
}
