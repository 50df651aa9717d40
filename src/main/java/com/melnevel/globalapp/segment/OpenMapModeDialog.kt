/*
 * Toolbox action that shows the map-mode dialog by launching it in the supplied coroutine scope.
 */
package com.melnevel.globalapp.segment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenMapModeDialog(
    private val scope: CoroutineScope,
    private val activity: SegmentDetailActivity
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ShowMapModeDialog(activity)()
        }
    }
}
