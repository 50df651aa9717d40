/*
 * Fits the map camera to the segment's locations from a suspend function, so the caller supplies
 * the coroutine. With zoom on, every padding is zero and an expanded bottom sheet is collapsed.
 * Otherwise 400 dp, converted to pixels, goes in as the second padding argument.
 */
package com.melnevel.globalapp.segment

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

import com.blankj.utilcode.util.SizeUtils

class SegmentCameraFitter(
    private val activity: SegmentDetailActivity,
    private val scaffoldState: BottomSheetScaffoldState,
    private val isZoom: MutableState<Boolean>,
) {
    suspend fun fit() {
        val list = activity.segmentLocations ?: return
        // Any exception from the camera animation or the sheet collapse is caught and dropped, so
        // fit() returns without rethrowing.
        runCatching {
            if (isZoom.value) {
                activity.mapInterface.animateCameraToBound(
                    list,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    300
                )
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
