/*
 * Writes each edited text value into the shared brand-name state, so anything reading that state
 * recomposes with it.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class BrandNameChangedAction(
    private val brandName: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        brandName.value = s
    }
}
