/*
 * Click handler that collapses a shared expand state by setting it false.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

class ExpandFalseAction(private val expand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expand.value = false
    }
}
