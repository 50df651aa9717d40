/*
 * Wraps camera fitting as a no-argument callback. Each call launches a coroutine in the given
 * scope that fits the map camera to the segment's locations, with padding chosen by the zoom flag.
 */
package com.melnevel.globalapp.segment

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

import com.blankj.utilcode.util.SizeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraFitAction(
    private val scope: CoroutineScope,
    private val activity: SegmentDetailActivity,
    private val scaffoldState: BottomSheetScaffoldState,
    private val isZoom: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // A null location list ends the coroutine before the map is touched.
            val list = activity.segmentLocations ?: return@launch
            if (isZoom.value) {
                activity.mapInterface.animateCameraToBound(list, 0.0, 0.0, 0.0, 0.0, 300)
                // collapse() suspends, so this must run inside the launched coroutine.
                if (scaffoldState.bottomSheetState.isExpanded) scaffoldState.bottomSheetState.collapse()
            } else {
                activity.mapInterface.animateCameraToBound(
                    list,
                    0.0,
                    SizeUtils.dp2px(400F).toDouble(),
                    0.0,
                    0.0,
                    300
                )
            }
        }
    }
}
