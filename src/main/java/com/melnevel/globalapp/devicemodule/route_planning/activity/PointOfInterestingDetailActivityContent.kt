/*
 * Builds the point-of-interest detail screen as a Material bottom-sheet scaffold. The sheet and
 * the main body each come from their own invokable class, and both are given the activity. The
 * selected coordinate and the save-dialog flag are remembered here and handed to the body as
 * MutableState, so the body can read and change them. A 24 dp height converted to pixels goes to
 * both parts. The collapsed peek height is worked out again on every composition from the view
 * model's marker count and focus index.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.mapbox.mapboxsdk.geometry.LatLng

internal class PointOfInterestingDetailActivityContent(
    private val activity: PointOfInterestingDetailActivity
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {


        // The height uses the current screen density, so it is a Float in pixels. At density 3.0,
        // for example, it comes to 72f.
        val peekHeightLayer1 = with(LocalDensity.current) {
            24.dp.toPx()
        }

        // It starts at (0.0, 0.0). Because it is remembered, it keeps the body's last selection
        // across recompositions.
        val selectedLatLng = remember {
            mutableStateOf(LatLng(0.0, 0.0))
        }
        val isShowSaveDialog = remember { mutableStateOf(false) }

        // The sheet starts fully expanded, so the peek height below only matters once the sheet is
        // collapsed.
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(
                initialValue = BottomSheetValue.Expanded
            )
        )

        // The sheet peeks further the more markers there are, fully when one is focused
        val peekHeight = if (activity.viewModel.focusModel != -1 && activity.viewModel.markers.size != 0) {
            // With no markers this branch is never taken, even if a focus index is set, so the
            // sheet falls through to 0 dp.
            116.dp
        } else {
            // For example, two markers with focusModel at -1 give 96 dp, and five markers give 116
            // dp.
            when (activity.viewModel.markers.size) {
                0 -> 0.dp
                1 -> 48.dp
                2 -> 96.dp
                else -> 116.dp
            }
        }

        val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        val sheetBackgroundColor = Color(0xFFF2F2F2)


        // The sheet builder gets the sheet's column scope as `this`. The body builder gets the
        // scaffold's content padding as `it`.
        BottomSheetScaffold(
            sheetContent = {
                PointOfInterestingDetailSheet(activity, peekHeightLayer1)(this)
            },
            scaffoldState = bottomSheetScaffoldState,
            sheetPeekHeight = peekHeight,
            sheetShape = shape,
            sheetBackgroundColor = sheetBackgroundColor,
        ) {
            PointOfInterestingDetailBody(activity, isShowSaveDialog, peekHeightLayer1, selectedLatLng)(it)

        }
    }
}
