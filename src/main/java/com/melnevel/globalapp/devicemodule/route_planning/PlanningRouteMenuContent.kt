/*
 * Builds the route-planning screen's map controls: a floating action menu and a dropdown menu
 * stacked in one top-start Box. Each MapActionMenu callback forwards to the activity or its view
 * model, and enabled or visible flags are read from their state on every recomposition. The caller
 * owns the expanded state, which the dropdown reads and clears on dismiss.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.SizeUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.compose.MapActionMenu
import com.melnevel.globalapp.devicemodule.route_planning.search.MapSearchActivity

@Composable
fun PlanningRouteMenuContent(
    activity: PlanningRouteActivity,
    expanded: MutableState<Boolean>,
    items: List<String>,
    itemsImg: List<Int>
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Any unrecognised route method falls back to the bicycle icon, so "WALK" would show
        // method_bicycle.
        MapActionMenu(
            icBurst = when (activity.viewModel.getRouteMethod()) {
                "CUSTOM" -> painterResource(id = R.mipmap.method_custom)
                "BICYCLE" -> painterResource(id = R.mipmap.method_bicycle)
                "FAST" -> painterResource(id = R.mipmap.method_fast)
                else -> painterResource(id = R.mipmap.method_bicycle)
            },
            onBurstClick = activity::showRouteMethodDialog,
            onSearchClick = activity::startSearchWord,
            showLoop = activity.isShowMore,
            isLoop = activity.isOneWay,
            onLoopChange = activity::setLoop,
            showReverse = activity.isShowReverse,
            onReverse = activity.viewModel::onCallRevere,
            enableReverse = activity.viewModel.currentStep.value?.routeStructure != null,
            enableUp = activity.canUndo,
            onUp = activity.viewModel::onStepBack,
            showDown = activity.viewModel.isShowRedo,
            enableDown = activity.canRedo,
            onDown = activity.viewModel::onStepForward,
            onGps = {
                if (PlanningRouteActivity.isLocServiceEnable(activity)) {
                    // Location permissions are requested only when the system location service is
                    // on, and the camera moves only from the grant callback.
                    XXPermissions.with(activity)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .request(object : OnPermissionCallback {
                            // The all flag is not checked, so the camera moves whenever this
                            // callback fires.
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                activity.moveToCurrentLocation()
                            }
                        })
                } else {
                    // Location service is off: offer to open the system location settings
                    MaterialDialog(activity).show {
                        message(R.string.need_to_turn_on_location_permission)
                        positiveButton(R.string.setting) {
                            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                        negativeButton(R.string.cancel) { dialog -> dialog.dismiss() }
                    }
                }
            },
            enableZoom = activity.viewModel.currentStep.observeAsState().value
                ?.routeStructure?.directionInformation != null,
            onZoom = {
                activity.viewModel.currentStep.value?.routeStructure?.directionInformation?.lineLocations?.let {
                    // Fits the camera to the route's line points, with the two paddings converted
                    // from dp to pixels for the device density.
                    activity.viewModel.mapInterface.animateCameraToBound(
                        it, SizeUtils.dp2px(100f), SizeUtils.dp2px(180f), 200.0, 200.0
                    )
                }
            },
            onSearch = {
                activity.resetTempMarker()
                activity.resetCurrentFocusMarker()
                activity.activityResultLauncher.launch(
                    activity.getCurrentCameraLocation()?.let {
                        // Without a map layer type, the search screen is opened with "TDT"; the
                        // intent is built only when a camera location is available.
                        MapSearchActivity.getIntent(activity, false, it, activity.mapLayerType ?: "TDT")
                    }
                )
            }
        )
        // The offset puts the menu 44dp right of and 240dp above the Box's top-start corner.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            offset = DpOffset(44.dp, (-240).dp)
        ) {
            // The items get the same expanded state as this menu.
            PlanningRouteMenuItems(activity, items, itemsImg, expanded)
        }
    }
}
