/*
 * Puts a map item back into the downloadable state and clears its progress to zero in one step.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

internal class ResetMapProgressAction(
    private val mapState: MutableState<MapItemState>,
    private val curProgress: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        mapState.value = MapItemState.Downloadable
        curProgress.value = 0
    }
}
