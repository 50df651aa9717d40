/*
 * Builds the route-planning screen as a composable extension on PlanningRouteActivity: a full-size
 * map view sits under bottom panels and centered overlays, and activity flags read during
 * composition pick which of them appear. The panels are for adding an initial point, showing a
 * temporary start or end point, or editing a focused existing point. Several branches also write
 * back during composition, hiding binding views, clearing currentFocusLocation, setting
 * snapshotLocation and calling resetTempMarker. Each panel that shows an address keeps its own
 * remembered String state, filled by a LaunchedEffect keyed on currentCameraLocation, so the
 * loader restarts whenever the camera location changes.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleCoroutineScope
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.compose.AddStartOrEndPointBottomView
import com.melnevel.globalapp.devicemodule.route_planning.compose.AddWaypointOrDestinationBottomView
import com.melnevel.globalapp.devicemodule.route_planning.compose.ShowDragHintBottomView
import com.melnevel.globalapp.devicemodule.route_planning.compose.ShowStartOrEndPointBottomView
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement

@Composable
internal fun PlanningRouteActivity.PlanningRouteMapContent(scope: LifecycleCoroutineScope) {
    val mContext = this@PlanningRouteMapContent

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // AndroidView calls the factory only when the view is first created, so a new
        // PlanningMapViewFactory on later recompositions does not rebuild the map.
        AndroidView(factory = PlanningMapViewFactory(mContext), modifier = Modifier.fillMaxSize())

        if (mContext.isAddInitialPoint) {
            // This assigns the activity's currentFocusLocation, not the local declared further
            // down, so the focused-point branch below is skipped in the same pass while an initial
            // point is being added.
            binding.llBottomSheet.visibility = View.GONE
            currentFocusLocation = null
            val step = viewModel.currentStep.value
            // A null step or routeStructure counts as false, the same as a missing start or end.
            val hasStartAndEnd = step?.routeStructure?.let { rs ->
                rs.startLocation != null && rs.endLocation != null
            } ?: false
            // When isOneWay is false, or both ends already exist, the next point is a waypoint or
            // the destination; otherwise the user picks a start or end point.
            if (!mContext.isOneWay || hasStartAndEnd) {
                // 初始化状态
                val initDoneState = remember { mutableStateOf<String?>(null) }
                LaunchedEffect(mContext.currentCameraLocation!!) {
                    LoadCameraAddress(mContext, initDoneState).run()
                }
                // The label counts one past the current waypoints: with 2 waypoints it ends in 3,
                // and with no list it ends in 1.
                val text =
                    "${mContext.getString(R.string.waypoint)}${(step?.routeStructure?.waypoints?.size ?: 0) + 1}"
                AddWaypointOrDestinationBottomView(
                    text,mContext.isOneWay,viewModel.lastMarkerType,initDoneState.value) {
                    // A new handler object is built for each selection and invoked right away with
                    // the chosen value.
                    MarkerTypeSelectedHandler(mContext, scope)(it)
                }
            } else {
                // 初始化状态
                val initState = remember { mutableStateOf<String?>(null) }
                LaunchedEffect(mContext.currentCameraLocation) {
                    LoadCameraAddress(mContext, initState).run()
                }
                // This stays null while there is no current location, so the panel gets no
                // distance instead of a figure measured from nothing.
                val distance = run {
                    if (mContext.currentLocationState == null) null
                    else GpsMath.distance(
                        mContext.currentCameraLocation!!.latitude,
                        mContext.currentCameraLocation!!.longitude,
                        mContext.currentLocationState!!.latitude,
                        mContext.currentLocationState!!.longitude
                    )
                }
                AddStartOrEndPointBottomView(
                    distance,{
                        AddStartPointLauncher(scope, mContext)()
                    },{
                        AddEndPointLauncher(scope, mContext)()
                    },initState.value)
            }
        }
        // This check is separate from the initial-point branch above, so both panels can be
        // composed in the same pass.
        if (mContext.tempStartEndLocation != null) {// 更新 UI 显示
            val tempLocation = mContext.tempStartEndLocation!!
            val distance = run {
                if (mContext.currentLocationState == null) null
                else GpsMath.distance(
                    tempLocation.latitude,
                    tempLocation.longitude,
                    mContext.currentLocationState!!.latitude,
                    mContext.currentLocationState!!.longitude
                )
            }
            // The title compares by equality with the start location; any other value, or a
            // missing step, is labelled as the destination.
            val title = if (tempLocation == viewModel.currentStep.value?.routeStructure?.startLocation) {
                mContext.getString(R.string.outset)
            } else {
                mContext.getString(R.string.destination)
            }
            ShowStartOrEndPointBottomView(title,distance){
                PoiInformationProvider(tempLocation)()
            }
        }

        // Copying the property into a local lets the null check smart-cast it for the rest of the
        // block.
        val currentFocusLocation = mContext.currentFocusLocation
        if (currentFocusLocation != null) {
            // This runs on every recomposition of this branch, not once, because it is plain code
            // in the composable body.
            mContext.resetTempMarker()
            binding.llBottomSheet.visibility = View.GONE
            binding.saveButton.visibility = View.GONE

            val dragDoneState = remember { mutableStateOf<String?>(null) }
            LaunchedEffect(mContext.currentCameraLocation) {
                LoadCameraAddress(mContext, dragDoneState).run()
            }
            val title: String
            // The start is checked before the end, so a location equal to both is treated as the
            // start.
            if (currentFocusLocation == viewModel.currentStep.value!!.routeStructure?.startLocation) {
                // The snapshot is taken only while it is null, so the first camera location seen
                // while focused is kept across recompositions and serves as the reference for
                // showHint.
                if (mContext.snapshotLocation == null) {
                    mContext.snapshotLocation = mContext.currentCameraLocation
                }
                // 调整出发点UI逻辑
                title = mContext.getString(R.string.outset)
                // derivedStateOf re-runs its lambda only when Compose state read inside it
                // changes, and remember without keys keeps one instance for this call site.
                val showHint by remember { derivedStateOf { CameraMovedFromSnapshot(mContext)() } }
                ShowDragHintBottomView(title, showHint, {
                    EditStartPointClick(scope, mContext)()
                },  {
                    RemoveStartPointClick(scope, mContext)()
                },  {
                    ResetFocusMarkerClick(mContext)()
                }, dragDoneState.value)
            } else if (currentFocusLocation == viewModel.currentStep.value!!.routeStructure?.endLocation) {
                if (mContext.snapshotLocation == null) {
                    mContext.snapshotLocation = mContext.currentCameraLocation
                }
                // 调整终点UI逻辑
                title = mContext.getString(R.string.destination)
                val showHint by remember { derivedStateOf { CameraMovedFromSnapshotAlt(mContext)() } }
                ShowDragHintBottomView(title, showHint,{
                    EditEndPointLauncher(scope, mContext)()
                }, {
                    RemoveEndPointLauncher(scope, mContext)()
                }, {
                    ResetFocusMarkerTap(mContext)()
                }, dragDoneState.value)
            } else { // 调整途经点坐标
                if (mContext.snapshotLocation == null) {
                    mContext.snapshotLocation = mContext.currentCameraLocation
                }
                // 调整途经点UI逻辑
                title =
                    mContext.getString(R.string.waypoint) + (viewModel.currentStep.value?.routeStructure?.waypoints?.indexOf(
                        currentFocusLocation
                    )?.plus(1))
                val showHint by remember { derivedStateOf { CameraMovedFromSnapshotCheck(mContext)() } }
                ShowDragHintBottomView(title, showHint, {
                    EditWaypointClick(scope, mContext, currentFocusLocation)()
                },  {
                    RemoveWaypointClick(scope, mContext, currentFocusLocation)()
                }, {
                    ResetFocusAndStatusAction(mContext)()
                }, dragDoneState.value)
            }
        }

        // With 80dp of bottom padding, the centered overlays below sit 40dp higher, because
        // Alignment.Center uses the padded box.
        val padding = run {
            if (mContext.isOffsetPoint && (viewModel.mapInterface is MapboxMapImplement)) 80.dp else 0.dp
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = padding),
            contentAlignment = Alignment.TopStart
        ) {
            // The initial and temporary markers are independent checks, so both can be drawn on
            // top of each other at the center.
            if (mContext.isAddInitialPoint) {
                Image(
                    painter = painterResource(R.mipmap.initial_marker),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            if (mContext.isAddTempPoint) {
                Image(
                    painter = painterResource(R.mipmap.select_marker),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            if (mContext.isShowTip) {
                val config = LocalConfiguration.current
                // The width runs from 166dp up to the screen width minus 24dp; on a 360dp-wide
                // screen the maximum is 336dp.
                Box(
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .widthIn(min = 166.dp, max = (config.screenWidthDp - 24).dp)
                        .background(Color.Black, RoundedCornerShape(4.dp))
                        .padding(vertical = 12.dp, horizontal = 16.dp)
                        .align(Alignment.Center),
                    contentAlignment = Alignment.TopStart
                ) {
                    val text = mContext.getString(R.string.long_press_map_add_points)
                    // The 20dp end padding matches the 20dp close icon aligned to CenterEnd, so
                    // longer text does not run under it.
                    Text(
                        text = text,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(end = 20.dp),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                    Image(
                        painter = painterResource(R.mipmap.icon_close_white),
                        contentDescription = "close tip",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable { HideTipAction(mContext)() }
                            .align(Alignment.CenterEnd)
                    )
                }
            }
        }
    }
}
