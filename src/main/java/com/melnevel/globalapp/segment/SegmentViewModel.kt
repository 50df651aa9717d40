/*
 * Lets the user pick a stretch of a recorded track on a map and submit it as a segment.
 * initLocation must run first: it builds fullLocationList with running totals of distance, ascent
 * and climbing distance, keeps the map layer, picks a default start and end index and draws the
 * first segment. Slider changes come in through onValueChange, and refreshSegment then slices the
 * list, places the two markers, redraws and recomputes the figures. The two seek helpers turn a
 * distance offset from an anchor point into an index, and createSegment sends the current slice to
 * the server.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class SegmentViewModel : BaseViewModel() {

    /**
     * startIndex is inclusive and endIndex exclusive, because both go straight into subList in
     * refreshSegment.
     */
    var startIndex by mutableStateOf(0)
    /**
     * Slider bounds for the start and end handles, filled by resetAnchorRange; the literal values
     * only last until initLocation runs.
     */
    var startRangeIndexLow by mutableStateOf<Int>(0)
    var startRangeIndexHigh by mutableStateOf<Int>(10000)
    var endIndex by mutableStateOf<Int>(10)
    var endRangeIndexLow by mutableStateOf<Int>(10)
    var endRangeIndexHigh by mutableStateOf<Int>(10000)
    var maxListIndex by mutableStateOf<Int>(100)
    /**
     * Placeholder figures, replaced by refreshSegment once a segment of at least two index steps
     * exists.
     */
    var distance by mutableStateOf(12345.0)
    var ascent by mutableStateOf(12345.0)
    var ascentPercentage by mutableStateOf(0.1)
    lateinit var startMarkerImage: Bitmap
    lateinit var endMarkerImage: Bitmap
    /**
     * Handles returned by mapInterface.addMarker; while null, refreshSegment adds a marker instead
     * of moving one.
     */
    var startMarker: Any? = null
    var endMarker: Any? = null
    var locationList by mutableStateOf(emptyList<Location>())
    /**
     * Points just before and just after the segment, each roughly a tenth of its length, filled by
     * refreshSegment.
     */
    var preLocationList by mutableStateOf(emptyList<Location>())
    var affixLocationList by mutableStateOf(emptyList<Location>())
    /**
     * Assigned only in initLocation, and every other method reads it, so none of them may run
     * before it.
     */
    lateinit var fullLocationList:List<Location>
    private lateinit var mapInterface:MapViewAbstractLayer

    fun initLocation(
        locations: List<Location>,
        mapInterface: MapViewAbstractLayer,
        context: Context,
    ) {
        maxListIndex = locations.size
        var accumulatedDistance = 0.0
        var accumulatedAscent = 0.0
        var accumulatedAscentDistance = 0.0
        // Rebuilds each point with running totals; the first point starts all three at zero.
        fullLocationList = locations.mapIndexed { index, it ->
            if (index == 0) {
                Location(it.latitude, it.longitude, altitude = it.altitude, accumulatedAscentDistance = 0.0, accumulatedDistance = 0.0, accumulatedAscent = 0.0)
            } else {
                val currentDistance =
                    GpsMath.distance(
                        it.latitude,
                        it.longitude,
                        locations[index - 1].latitude,
                        locations[index - 1].longitude
                        )
                accumulatedDistance += currentDistance
                // Only rises count: a drop adds no ascent and its leg stays out of the climbing
                // distance. Both altitudes must be non-null or the !! throws.
                if (it.altitude!! > locations[index - 1].altitude!!) {
                    accumulatedAscent += it.altitude!! - locations[index - 1].altitude!!
                    accumulatedAscentDistance += currentDistance
                }
                Location(
                    it.latitude,
                    it.longitude,
                    altitude = it.altitude,
                    accumulatedAscentDistance = accumulatedAscentDistance,
                    accumulatedDistance = accumulatedDistance,
                    accumulatedAscent = accumulatedAscent
                )
            }

        }
        this.mapInterface = mapInterface

        // Default slice runs from a quarter to three quarters of the points, e.g. 100 points give
        // 25 to 75.
        startIndex = locations.size / 4
        endIndex = locations.size / 4 * 3
        val distance = fullLocationList[endIndex].accumulatedDistance!! - fullLocationList[startIndex].accumulatedDistance!!
        // A default slice under 1000 or over 500000 is replaced by one centred on the middle
        // point, about 500 or 250000 either side.
        if(distance < 1000) {
            startIndex = seekForwardIndexByDistance(locations.size / 2, 500.0)
            endIndex = seekBackwardIndexByDistance(locations.size / 2, 500.0)
        } else if (distance > 500000) {
            startIndex = seekForwardIndexByDistance(locations.size / 2, 250000.0)
            endIndex = seekBackwardIndexByDistance(locations.size / 2, 250000.0)
        }

        startMarkerImage =
            BitmapFactory.decodeResource(context.resources, R.mipmap.start_green)
        endMarkerImage =
            BitmapFactory.decodeResource(context.resources, R.mipmap.end_mark)
        // The slider bounds depend on the indices just chosen, so they are reset before the first
        // draw.
        resetAnchorRange()
        refreshSegment()
    }

    fun onFocusLocationClick(mapInterface: MapViewAbstractLayer) {

        mapInterface.animateCameraToBound(
            locationList,
            0.0,
            SizeUtils.dp2px(250f).toDouble(),
            0.0,
            0.0
        )
    }

    fun onValueChange(range: ClosedFloatingPointRange<Float>) {
        // Slider floats are truncated, e.g. 24.9 becomes 24; the slider bounds are not recomputed
        // here.
        startIndex = range.start.toInt()
        endIndex = range.endInclusive.toInt()
        refreshSegment()
    }

    private fun refreshSegment() {
        // A slice of fewer than two points is ignored, leaving the previous markers, line and
        // figures in place.
        if (endIndex - startIndex < 2) return
        locationList = fullLocationList.subList(startIndex, endIndex)
        locationList.firstOrNull()?.let {
            if (startMarker == null) {
                startMarker = mapInterface.addMarker(it, startMarkerImage)
            }else{
                mapInterface.moveMarker(startMarker!!, it)
            }
        }
        locationList.lastOrNull()?.let {
            if (endMarker == null) {
                endMarker = mapInterface.addMarker(it, endMarkerImage)
            }else{
                mapInterface.moveMarker(endMarker!!, it)
            }
        }
        mapInterface.drawSegmentLine(locationList)
        //将镜头移动到赛段范围
        mapInterface.animateCameraToBound(
            locationList,
            0.0,
            SizeUtils.dp2px(250f).toDouble(),
            150.0,
            150.0
        )

        //计算赛段距离、爬升及爬升比例
        val segmentDistance =
            locationList.last().accumulatedAscentDistance!! - locationList.first().accumulatedAscentDistance!!
        distance = locationList.last().accumulatedDistance!! - locationList.first().accumulatedDistance!!
        ascent = locationList.last().accumulatedAscent!! - locationList.first().accumulatedAscent!!
        // The slope divides ascent by the distance covered while climbing, not by the whole
        // segment length.
        ascentPercentage = ((ascent) / segmentDistance)
        // Lead-in runs from the point about a tenth of the segment length before the start up to,
        // but not including, the start point.
        preLocationList = fullLocationList.subList(seekForwardIndexByDistance(startIndex,distance/10),startIndex)
        // Lead-out starts at the segment's last point, so it joins the drawn line, and ends at the
        // first point more than a tenth of the length past it.
        affixLocationList = fullLocationList.subList(endIndex - 1,seekBackwardIndexByDistance(endIndex - 1,distance/10))
    }

    /**
     * Returns the highest index whose total distance is below the anchor's minus forwardDistance.
     * With totals 0, 100, 200 … and anchor 500, offset 250 gives index 2 (200). No match or any
     * exception gives 0.
     */
    private fun seekForwardIndexByDistance(anchorIndex: Int, forwardDistance: Double): Int {
        return runCatching {
            // Walking from the end backward, nextIndex after previous is the index of the element
            // just read.
            fullLocationList.listIterator(fullLocationList.size).run {
                var currentIndex = -1
                while (hasPrevious()) {
                    if (previous().accumulatedDistance!! < fullLocationList[anchorIndex].accumulatedDistance!! - forwardDistance) {
                        currentIndex = nextIndex()
                        break
                    }
                }
                currentIndex
            }
        }.getOrNull().takeIf { it != -1 } ?: 0
    }

    /**
     * Returns the first index whose total distance exceeds the anchor's plus backwardDistance.
     * With totals 0, 100, 200 … and anchor 500, offset 250 gives index 8 (800). No match or any
     * exception gives the list size, which is still a valid exclusive end for subList.
     */
    private fun seekBackwardIndexByDistance(anchorIndex: Int, backwardDistance: Double): Int {
        return runCatching {
            var currentIndex = -1
            for ((index, location) in fullLocationList.withIndex()) {
                if (location.accumulatedDistance!! > fullLocationList[anchorIndex].accumulatedDistance!! + backwardDistance) {
                    currentIndex = index
                    break
                }
            }
            currentIndex
        }.getOrNull().takeIf { it != -1 } ?: fullLocationList.size
    }

    fun resetAnchorRange() {
        // The start may lie between about 500000 and 1000 before the segment's last point. The end
        // may lie between 1000 and 500000 past the start.
        startRangeIndexLow = seekForwardIndexByDistance(endIndex - 1, 500000.0)
        startRangeIndexHigh = seekForwardIndexByDistance(endIndex - 1, 1000.0)
        endRangeIndexLow = seekBackwardIndexByDistance(startIndex, 1000.0)
        endRangeIndexHigh = seekBackwardIndexByDistance(startIndex, 500000.0)

        Log.e("startIndex", startIndex.toString())
        Log.e("endIndex", endIndex.toString())
        Log.e("startRangeIndexLow", startRangeIndexLow.toString())
        Log.e("startRangeIndexHigh", startRangeIndexHigh.toString())
        Log.e("endRangeIndexLow", endRangeIndexLow.toString())
        Log.e("endRangeIndexHigh", endRangeIndexHigh.toString())
    }

    fun createSegment(title:String,segmentType:Int,roadSurfaceType:Int, onSuccess:(String)->Unit, onFailure: (List<RepetitionSegmentBean>) -> Unit) {
        // The flag is set before launching so the UI shows the request at once; it is cleared
        // after the request whatever its outcome.
        isRequesting().value = true
        viewModelScope.launch {
            runCatching {
                // Sends the current slice with each point as latitude, longitude and altitude,
                // using 0.0 where altitude is null.
                NewApiService.create(20L, true).createSegment(SegmentBean(
                    avgSlope = ascentPercentage,
                    description = null,
                    distance = distance,
                    endPosLat = locationList.last().latitude,
                    endPosLon = locationList.last().longitude,
                    exerciseType = 0,
                    roadSurfaceStatus = roadSurfaceType,
                    segmentInfo = SegmentInfo(locationList.map { listOf(it.latitude,it.longitude,it.altitude?:0.0) }),
                    segmentsType = segmentType,
                    startPosLat = locationList.first().latitude,
                    startPosLon = locationList.first().longitude,
                    title = title,
                    totalAscent = ascent.toInt(),
                    totalDecline = null
                ))
            }.onSuccess {
                // A response that is not a success carries the existing segments it repeats, which
                // go to onFailure.
                if (it.data.isSucceed){
                    onSuccess.invoke(it.data.id)
                }else{
                    onFailure.invoke(it.data.repetitionSegments)
                }
            }.onFailure {
                // Cancellation of the scope is not reported to the user.
                if (it !is CancellationException) ToastUtils.showShort(R.string.netwo_err)
            }
            // Runs after any outcome. A thrown request, unless cancelled, shows a network error.
            isRequesting().value = false
        }
    }
}
