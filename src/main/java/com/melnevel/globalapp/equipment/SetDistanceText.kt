/*
 * Copies each edit of the distance field into shared state as raw text, which the confirm actions
 * parse later.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class SetDistanceText(
    private val distanceState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        distanceState.value = text
    }
}
