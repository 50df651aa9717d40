/*
 * Builds the map toolbox. Its fit-camera and map-mode actions run in the given scope against the
 * activity, and its zoom display reads and writes the shared isZoom state.
 */
package com.melnevel.globalapp.segment

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun MapToolBoxContent(
    isZoom: MutableState<Boolean>,
    scope: CoroutineScope,
    activity: SegmentDetailActivity,
    scaffoldState: BottomSheetScaffoldState
) {
    MapToolBox(
        CameraFitAction(scope, activity, scaffoldState, isZoom),
        OpenMapModeDialog(scope, activity),
        isZoom.value,
        remember(isZoom) {
            ZoomToggle(isZoom)
        }
    )
}
