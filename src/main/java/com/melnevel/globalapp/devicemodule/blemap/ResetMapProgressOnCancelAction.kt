/*
 * When a download is cancelled, returns the item to downloadable and zero progress, just as
 * ResetMapProgressAction does.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

internal class ResetMapProgressOnCancelAction(
    private val mapState: MutableState<MapItemState>,
    private val curProgress: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        mapState.value = MapItemState.Downloadable
        curProgress.value = 0
    }
}
