/*
 * Writes each edited nickname into shared state, replacing the previous value without validation
 * or trimming.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

internal class UpdateTempNickName(private val showTempNickName: MutableState<String>) : (String) -> Unit {
    override fun invoke(nickName: String) {
        showTempNickName.value = nickName
    }
}
