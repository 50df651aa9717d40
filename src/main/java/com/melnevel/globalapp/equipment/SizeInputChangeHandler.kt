/*
 * Stores each edit of the size text into shared state without validating it.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

private class SizeInputChangeHandler(private val size: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        size.value = it
    }
}
