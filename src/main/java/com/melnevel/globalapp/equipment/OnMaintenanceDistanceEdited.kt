/*
 * Text-change callback that stores each edited maintenance distance string, unparsed, in the
 * shared state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

class OnMaintenanceDistanceEdited(
    private val distance: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        distance.value = it
    }
}
