/*
 * Renders the header of the route-planning bottom sheet as a Compose column, reading all of its
 * state from the PlanningRouteActivity it wraps. It shows activity.distance, then a tappable row
 * with the route's start and end labels and an arrow icon. Tapping the row asks the activity to
 * expand or collapse the sheet.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.compose.DistanceAscendDescendView
import com.melnevel.globalapp.devicemodule.route_planning.compose.StartAndEndAddresses

class BottomSheetHeaderContent(
    private val activity: PlanningRouteActivity,
) {
    @Composable
    operator fun invoke() = Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Only the distance is supplied; the other two arguments are passed as null.
        DistanceAscendDescendView(activity.distance, null, null)
        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp)
                .clickable {
                    // Toggle the bottom sheet between collapsed and expanded
                    if (activity.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        activity.expandedBottomSheet()
                    } else {
                        // Reached for every state other than STATE_COLLAPSED, including when
                        // bottomSheetBehavior is null, because the safe call then yields null.
                        activity.collapsedBottomSheet()
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The label joins two poiInformation values with an arrow. A one-way route shows start
            // ➞ end; otherwise the start location's poiInformation appears on both sides. Both
            // values are read from the view model's current step when the header composes.
            StartAndEndAddresses(
                if (activity.isOneWay) "${activity.viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation} ➞ ${activity.viewModel.currentStep.value?.routeStructure?.endLocation?.poiInformation}"
                else "${activity.viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation} ➞ ${activity.viewModel.currentStep.value?.routeStructure?.startLocation?.poiInformation}",
                13.sp,
                FontWeight.Medium,
            )
            // The icon follows viewModel.isExpandState rather than the sheet behavior's state: a
            // down arrow when it is true, an up arrow when it is false.
            Image(
                painter = painterResource(
                    id = if (activity.viewModel.isExpandState) R.mipmap.ic_down_arrow_black
                    else R.mipmap.ic_up_arrow_black
                ),
                contentDescription = ""
            )
        }
    }
}
