/*
 * Handles the road book dialog's confirm action by building a route request from the activity's
 * current route step and sending it to the server. The coroutine runs in the dialog's lifecycle
 * scope and is stored in the activity's saveJob. Building the request and the network call run on
 * IO, while navigation, error display and the flag reset switch to Main. roadId picks the call:
 * null creates a new route, and any other value edits that route. The requesting flag set at the
 * start is reset in a finally block under NonCancellable, so the reset still runs after an error
 * or a cancellation.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.core.CreateRouteRequestBeanV2
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInformationV2
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoadBookConfirmListener(private val activity: PlanningRouteActivity, private val dialog: EditRoadBookBottomDialog) : EditRoadBookBottomDialog.Listener {
    /**
     * sportType fills both exerciseType and roadSurfaceStatusType, and whoCanWatch becomes status.
     */
    override fun onClickConfirm(title: String, remark: String, whoCanWatch: Int, sportType: Int) {
        // Tied to the dialog's lifecycle, so destroying the dialog cancels the save.
        activity.saveJob = dialog.lifecycleScope.launch {
            activity.viewModel.isRequesting().value = true
            withContext(Dispatchers.IO) {
                try {
                    // Distance falls back to 0 when any link in the chain is null. Start and end
                    // locations are force-unwrapped, so a missing step throws out of the try, and
                    // only the finally runs. A round trip (isOneWay false) gets roadBookType 1 and
                    // ends at its start location.
                    val roadBookCreatRequest = with(activity) { CreateRouteRequestBeanV2(
                        id = activity.roadId,
                        title = title,
                        descr = remark,
                        distance = activity.viewModel.currentStep.value?.routeStructure?.directionInformation?.distance?.toLong() ?: 0L,
                        status = whoCanWatch,
                        exerciseType = sportType,
                        roadBookType = if (activity.isOneWay) 0 else 1,
                        roadSurfaceStatusType = sportType,
                        routeInfo = RouteInformationV2(
                            startPoint = activity.viewModel.currentStep.value?.routeStructure?.startLocation!!.toRoutePoint(),
                            endPoint = (if (activity.isOneWay) activity.viewModel.currentStep.value?.routeStructure?.endLocation else activity.viewModel.currentStep.value?.routeStructure?.startLocation)!!.toRoutePoint(),
                            points = activity.viewModel.currentStep.value?.routeStructure?.waypoints?.map {
                                it.toRoutePoint()
                            },
                            tracks = activity.viewModel.currentStep.value?.routeStructure?.directionInformation?.lineLocations?.map {
                                it.toRoutePoint()
                            }
                        )
                    ) }
                    if (activity.roadId == null) {
                        runCatching {
                            // runCatching turns request failures into the onFailure path instead
                            // of letting them escape.
                            NewApiService.create(10L, true).createRouteV2(roadBookCreatRequest)
                        }.onSuccess {
                            // Picks the analytics event by whether roadId is set at this point.
                            if (activity.roadId == null) {
                                RoadBookAnalysis.logEvent(7)
                            } else {
                                RoadBookAnalysis.logEvent(22)
                            }
                            // Navigation touches the UI, so it runs on Main with the created route
                            // returned by the server.
                            withContext(Dispatchers.Main) {
                                activity.navigateToRouteDetail(it)
                            }
                        }.onFailure {
                            if (activity.roadId == null) {
                                RoadBookAnalysis.logEvent(8)
                            } else {
                                RoadBookAnalysis.logEvent(23)
                            }
                            withContext(Dispatchers.Main) {
                                showSaveErrorAndDismiss(activity, dialog)
                            }
                        }
                    } else {
                        runCatching {
                            // Unlike the create branch, neither outcome here logs an analytics
                            // event.
                            NewApiService.create(10L, true).editRouteV2(roadBookCreatRequest)
                        }.onSuccess {
                            withContext(Dispatchers.Main) {
                                openRoadBookDetailAndFinish(activity)
                            }
                        }.onFailure {
                            withContext(Dispatchers.Main) {
                                showSaveErrorAndDismissAgain(activity, dialog)
                            }
                        }
                    }
                } finally {
                    // NonCancellable lets this switch to Main run in a cancelled job. Without it,
                    // withContext would throw right away and the flag would stay set.
                    withContext(NonCancellable + Dispatchers.Main) {
                        resetRequestingFlag(activity)

                    }
                }
            }
        }
    }
}
