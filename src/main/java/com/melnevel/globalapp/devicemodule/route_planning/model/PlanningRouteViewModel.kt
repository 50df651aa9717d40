/*
 * Keeps an editable route of a start, ordered waypoints and an end as a history of steps, with
 * undo and redo handled by RouteStepUtil. Each public edit calls modifyStep, which copies the
 * current step's points, applies the change, and labels new or moved points through
 * addInformation. It then asks mapInterface for routing one segment at a time and pushes the
 * result as a new step into currentStep. mapInterface must be assigned before any edit that adds,
 * edits or exchanges points. Starting a new edit cancels the routing request still running, so
 * only the latest edit is committed.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

class PlanningRouteViewModel : BaseViewModel() {
    /**
     * Holds the routing request of the edit now in progress; modifyStep cancels it when a newer
     * edit starts.
     */
    var requestJob: Job? = null

    lateinit var mapInterface: MapViewAbstractLayer
    lateinit var placeSearchInterface: PlaceSearchLayer

    var lastMarkerType by mutableStateOf(MarkerType.EndPoint)

    // Undo/Redo
    var isShowRedo by mutableStateOf(false)

    var isExpandState by mutableStateOf(false)

    private val routeStepUtil = RouteStepUtil()

    /**
     * Observers receive each new step, and undo and redo also replace it.
     */
    var currentStep = MutableLiveData<RouteStep>()

    /**
     * Forms part of each cache key and is sent with every segment request, so a change applies
     * from the next edit on.
     */
    var routeMethod by mutableStateOf("BICYCLE")

    /**
     * The cache lives as long as the view model and is never cleared. Each segment is kept under
     * its travel method, so a segment of another method is fetched anew.
     */
    private val directionCacheMap = mutableMapOf<Triple<Location, Location, String>, DirectionInformation>()

    /*
    <------------------------------------- Factors Setting ---------------------------------------
     */

    fun initByRouteStructure(routeStructure: RouteStructure) {
        routeStepUtil.isInitial = true
        // For a two-way route the given end location is dropped, not moved into the waypoints.
        if (routeStructure.wayType == WayType.TwoWay) {
            currentStep.value = routeStepUtil.addStep(
                RouteStructure(
                    startLocation = routeStructure.startLocation,
                    wayType = routeStructure.wayType,
                    waypoints = routeStructure.waypoints,
                    endLocation = null,
                    directionInformation = routeStructure.directionInformation,
                )
            )
        } else {
            currentStep.value = routeStepUtil.addStep(routeStructure)
        }
    }

    /*
    <------------------------------------- Factors Setting ---------------------------------------
     */

    /*
    <------------------------------------- State Machine -----------------------------------------
     */

    suspend fun addStartPoint(location: Location) {
        modifyStep(modify = ModifyType.Add, start = location)
    }

    suspend fun addWaypoint(location: Location) {
        modifyStep(modify = ModifyType.Add, waypoint = location)
    }

    /**
     * userLocation becomes the start only when the route has neither a start nor a previous end.
     */
    suspend fun addEndPoint(location: Location, userLocation: Location? = null) {
        modifyStep(modify = ModifyType.Add, end = location, userLocation = userLocation)
    }

    suspend fun removeStartPoint() {
        // The current start is passed only to mark which end to delete, because the Delete branch
        // ignores its value; if there is no start, nothing is removed.
        modifyStep(
            modify = ModifyType.Delete,
            start = this.currentStep.value?.routeStructure?.startLocation
        )
    }

    suspend fun removeWaypoint(location: Location) {
        modifyStep(
            modify = ModifyType.Delete,
            waypoint = location
        )
    }

    suspend fun removeEndPoint() {
        modifyStep(
            modify = ModifyType.Delete,
            end = this.currentStep.value?.routeStructure?.endLocation
        )
    }

    suspend fun editStartPoint(location: Location) {
        modifyStep(modify = ModifyType.Edit, start = location)
    }

    suspend fun editWaypoint(originalWaypoint: Location, location: Location) {
        modifyStep(modify = ModifyType.Edit, waypoint = location, originalWaypoint = originalWaypoint)
    }

    suspend fun editEndPoint(location: Location) {
        modifyStep(modify = ModifyType.Edit, end = location)
    }


    /**
     * Both indices count over the combined list of start, waypoints and end.
     */
    suspend fun exchangePoints(pointIndex: Int, to: Int) {
        modifyStep(modify = ModifyType.Exchange, pointIndex = pointIndex, to = to)
    }

    suspend fun reversPoint() {
        modifyStep(modify = ModifyType.Reverse)
    }

    suspend fun changeWayType(wayType: WayType) {
        modifyStep(modify = ModifyType.ChangeWayType, wayType = wayType)
    }

    /*
    <------------------------------------- State Machine -----------------------------------------
     */

    private suspend fun modifyStep(
        modify: ModifyType,
        start: Location? = null,
        end: Location? = null,
        waypoint: Location? = null,
        originalWaypoint: Location? = null,

        pointIndex: Int? = null,
        to: Int? = null,

        wayType: WayType? = null,

        userLocation: Location? = null,
    ) {
        this.isRequesting().value = true

        // The waypoints are copied into a new list, so the stored step is not changed while the
        // edit is built.
        var tempStartLocation: Location? = this.currentStep.value?.routeStructure?.startLocation
        var tempWaypoints: MutableList<Location> =
            this.currentStep.value?.routeStructure?.waypoints?.toMutableList() ?: mutableListOf()
        var tempEndLocation: Location? = this.currentStep.value?.routeStructure?.endLocation
        var tempWayType: WayType =
            this.currentStep.value?.routeStructure?.wayType ?: WayType.OneWay
        var tempRouteLine: DirectionInformation? = null

        when (modify) {
            ModifyType.Add -> {
                start?.let { tempStartLocation = this.addInformation(it) }
                waypoint?.let { tempWaypoints.add(this.addInformation(it)) }
                end?.let {
                    // The previous end point becomes a waypoint, or the start if there is none
                    tempEndLocation?.let { previousEnd ->
                        if (tempStartLocation != null) {
                            tempWaypoints.add(this.addInformation(previousEnd))
                        } else {
                            tempStartLocation = this.addInformation(previousEnd)
                        }
                    }

                    // Example: on an empty route, addEndPoint(B, U) gives start U and end B; with
                    // start A and end B, addEndPoint(C) gives waypoints ending in B and end C.
                    if (tempStartLocation == null && userLocation != null) {
                        tempStartLocation = this.addInformation(userLocation)
                    }

                    tempEndLocation = this.addInformation(it)
                }
            }

            ModifyType.Delete -> {
                // The first waypoint takes the start's place; for start A and waypoints [W1, W2]
                // the result is start W1 and waypoints [W2], and with no waypoints the start
                // becomes null.
                if (start != null) {
                    tempStartLocation = tempWaypoints.firstOrNull()
                    if (tempStartLocation != null) {
                        tempWaypoints.removeFirst()
                    }
                }
                if (waypoint != null) {
                    // Matching uses Location equality, removes only the first match and does
                    // nothing if there is none.
                    tempWaypoints.remove(waypoint)
                }
                if (end != null) {
                    // The last waypoint becomes the end, or the end becomes null when there are no
                    // waypoints.
                    tempEndLocation = tempWaypoints.lastOrNull()
                    if (tempEndLocation != null) {
                        tempWaypoints.removeLast()
                    }
                }
            }

            ModifyType.Edit -> {
                start?.let { tempStartLocation = addInformation(it) }

                if (originalWaypoint != null) {
                    // The edited waypoint keeps its position in the list. editWaypoint always
                    // passes both waypoint and originalWaypoint.
                    val index = tempWaypoints.indexOf(originalWaypoint)
                    tempWaypoints.removeAt(index)
                    tempWaypoints.add(index, this.addInformation(waypoint!!))
                }

                end?.let { tempEndLocation = addInformation(it) }
            }

            ModifyType.ChangeWayType -> {
                if (wayType != null) {
                    // Switching to one-way turns the last waypoint into the end. Switching to
                    // two-way appends the end to the waypoints. Choosing the type the route
                    // already has leaves the points as they are.
                    if (tempWayType != wayType) {
                        when (wayType) {
                            WayType.OneWay -> {
                                tempEndLocation = tempWaypoints.removeLastOrNull()
                            }

                            WayType.TwoWay -> {
                                tempEndLocation?.let { tempWaypoints.add(it) }
                                tempEndLocation = null
                            }
                        }
                    }
                    tempWayType = wayType
                }
            }

            ModifyType.Exchange -> {
                val points = mutableListOf<Location>()

                // Example: start A, waypoints [B], end C, pointIndex 0, to 2: [A, B, C] becomes
                // [B, C, A], giving start B, waypoints [C] and end A. Only the start and end get
                // fresh information.
                tempStartLocation?.let { points.add(this.addInformation(it)) }
                points.addAll(tempWaypoints)
                tempEndLocation?.let { points.add(this.addInformation(it)) }

                points.add(to!!, points.removeAt(pointIndex!!))

                tempStartLocation = points.removeFirst()
                // A two-way route has no end, so every point after the start stays a waypoint.
                if (tempWayType == WayType.OneWay) {
                    tempEndLocation = points.removeLast()
                }

                tempWaypoints = points
            }

            ModifyType.Reverse -> {
                if (tempWayType == WayType.OneWay) {
                    // The receiver of apply is the old end; inside, the end is set to the old
                    // start, and then the old end is assigned to the start.
                    tempStartLocation = tempEndLocation.apply { tempEndLocation = tempStartLocation }
                    tempWaypoints = tempWaypoints.reversed().toMutableList()
                } else {
                    // On a two-way route the points stay as they are and only the stored line is
                    // reversed, so no request is needed.
                    val routeLine = this.currentStep.value?.routeStructure?.directionInformation
                    if (routeLine != null) {
                        tempRouteLine = DirectionInformation(
                            routeLine.lineLocations?.reversed(), routeLine.distance
                        )
                    }
                }
            }
        }

        // Pushes the reversed two-way line at once, without going to the network.
        if (modify == ModifyType.Reverse && tempWayType == WayType.TwoWay) {
            this.isRequesting().value = false
            this.currentStep.value =
                this.routeStepUtil.addStep(
                    RouteStructure(
                        startLocation = tempStartLocation,
                        waypoints = tempWaypoints,
                        endLocation = tempEndLocation,
                        directionInformation = tempRouteLine,
                        wayType = tempWayType
                    )
                )

            // A new step ends the redo chain.
            this.isShowRedo = false
            return
        }

        // Orders the points as start, waypoints, end for the segment requests.
        val points = mutableListOf<Location>()

        tempStartLocation?.let { points.add(it) }
        points.addAll(tempWaypoints)
        tempEndLocation?.let { points.add(it) }

        // Cancelling the previous job makes that caller's join return with isCancelled true, so
        // its edit is never committed.
        this.requestJob?.cancel()
        val job = viewModelScope.launch {
            if (tempWayType == WayType.OneWay) {
                // A one-way route is routed only when it has both a start and an end; otherwise
                // the new step has no line.
                if (tempStartLocation != null && tempEndLocation != null) {
                    val temp = requestCalculateDirectionBySegment(points)
                    if (temp != null) {
                        tempRouteLine = temp
                    }
                    // Snap start and end to the calculated route line
                    tempRouteLine?.let { routeLine ->
                        routeLine.lineLocations?.firstOrNull()
                            ?.let { tempStartLocation = this@PlanningRouteViewModel.addInformation(it) }
                        // The start and end are moved onto the first and last points of the
                        // computed line and relabelled.
                        routeLine.lineLocations?.lastOrNull()
                            ?.let { tempEndLocation = this@PlanningRouteViewModel.addInformation(it) }
                    }
                }
            } else {
                // A two-way route is requested forward and then backward over all points, and the
                // two lines are joined. For [A, B] the line runs A to B and back to A, and its
                // distance is the sum, or null if either part has no distance.
                if (points.size > 1) {
                    val point1 = requestCalculateDirectionBySegment(points)
                    val point2 = requestCalculateDirectionBySegment(points.reversed())
                    if (point1 != null && point2 != null) {
                        tempRouteLine = DirectionInformation(
                            lineLocations = listOf(
                                *point1.lineLocations!!.toTypedArray(),
                                *point2.lineLocations!!.toTypedArray()
                            ),
                            distance = point1.distance?.let { it1 -> point2.distance?.let { it2 -> it1 + it2 } }
                        )
                    }
                }
            }
            // The flag is cleared only when the whole block has run.
            this@PlanningRouteViewModel.isRequesting().value = false
        }.also {
            this.requestJob = it
        }
        // Suspends the caller until routing ends, so each edit returns only after its step is
        // pushed or dropped.
        job.join()

        // A superseded edit is dropped. The newer edit was built from the step that existed before
        // it, so the dropped change does not reappear.
        if (!job.isCancelled) {
            this.currentStep.value =
                this.routeStepUtil.addStep(
                    RouteStructure(
                        startLocation = tempStartLocation,
                        waypoints = tempWaypoints,
                        endLocation = tempEndLocation,
                        directionInformation = tempRouteLine,
                        wayType = tempWayType
                    )
                )

            this.isShowRedo = false
        }

        // The field is cleared only if no newer edit has replaced it.
        if (this.requestJob === job) this.requestJob = null
    }

    fun redo() {
        this.currentStep.value = this.routeStepUtil.redoStep()
    }

    fun undo() {
        this.currentStep.value = this.routeStepUtil.undoStep()

        // Any edit that pushes a new step sets this back to false.
        this.isShowRedo = true
    }

    fun reverse() {
        // Lets callers that do not suspend start a reversal in viewModelScope.
        viewModelScope.launch {
            this@PlanningRouteViewModel.reversPoint()
        }
    }

    suspend private fun addInformation(loc: Location): Location {
        // Only the coordinates are kept from loc. The label comes from mapInterface, and "Unknown"
        // is used when it returns null.
        val generatedInformation = mapInterface.requestLocationInformation(loc)

        return Location(
            latitude = loc.latitude,
            longitude = loc.longitude,
            poiInformation = generatedInformation ?: "Unknown"
        )
    }

    /**
     * Selects which branch of modifyStep changes the copied points.
     */
    private enum class ModifyType {
        Add, Delete, Edit, Exchange, ChangeWayType, Reverse;
    }

    /*
    <------------------------------------- Segment Request --------------------------------------
    */

    suspend private fun requestCalculateDirectionBySegment(points: List<Location>): DirectionInformation? {
        val lineLocations = mutableListOf<Location>()
        var distance = 0.0

        for (i in points.indices) {
            // Checks before each segment whether the job is still active and returns null once it
            // is cancelled.
            if (currentCoroutineContext()[Job]?.isActive == false) {
                return null
            }

            if (i < points.size - 1) {
                val currentPair = Triple(points[i], points[i + 1], routeMethod)

                // Any exception from the lookup or the request ends the whole computation with
                // null.
                val result = runCatching {
                    // Segments are cached by their ordered pair of locations and the travel method,
                    // so A to B and B to A are fetched and stored separately.
                    return@runCatching directionCacheMap[currentPair] ?: run {
                        mapInterface.requestCalculateDirection(
                            listOf(
                                points[i], points[i + 1]
                            ), routeMethod = this@PlanningRouteViewModel.routeMethod

                        )
                    }
                }.getOrElse { return null }

                // A segment without a result makes the whole route null, not partial.
                if (result == null) {
                    return null
                }
                // Results are also written back when they came from the cache, which leaves the
                // same entry in place.
                directionCacheMap[currentPair] = result

                result.lineLocations?.let { lineLocations.addAll(it) }
                result.distance?.let { distance += it }
            }
        }

        return DirectionInformation(lineLocations, distance)
    }
}
