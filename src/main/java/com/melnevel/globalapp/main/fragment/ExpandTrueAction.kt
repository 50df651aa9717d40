/*
 * Click handler that opens a shared expand state by setting it true.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.runtime.MutableState

class ExpandTrueAction(private val expand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expand.value = true
    }
}
