/*
 * Drives a route-detail screen: intents sent to an unbounded channel are read in order by one
 * coroutine started at construction and routed to loading, like, collect or browse handlers.
 * Details are shown from the disk cache first and then from the server through viewStates. Each
 * successful like or collect action patches the held details, writes them back to the cache and
 * posts a bus event. Copying and deleting a route each return a fresh LiveData for that call, and
 * track points can be turned into elevation-chart vertices with cumulative distances.
 */
package com.melnevel.globalapp.devicemodule.route_planning.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.event.RoadBookCollectEvent
import com.melnevel.globalapp.bus.event.RoadBookLikesEvent
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CopyRoutes
import com.melnevel.globalapp.core.CreateRoutePlanResponse
import com.melnevel.globalapp.core.DeleteRouteRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.RoadBookMemberActionOperationRequestBean
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.core.RouteInformation
import com.melnevel.globalapp.core.SaveRouteRequestBean
import com.melnevel.globalapp.core.Track
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.model.Vertice
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis

import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import retrofit2.HttpException

class PlanningRouteDetailViewModel : BaseViewModel() {

    /**
     * With UNLIMITED capacity, sending never suspends, even before anything collects. Each handler
     * launches its own coroutine, so intents are taken in order, but their network calls can
     * overlap and finish in any order.
     */
    val routeDetailChannel = Channel<RouteDetailIntent>(Channel.UNLIMITED)

    data class RouteDetailUiState(
        val loading: Boolean = false,
        val errorMsg: String? = null,
        var routeDetailV2: RouteDetailsV2? = null
    )

    private val _viewStates = MutableLiveData(RouteDetailUiState())
    val viewStates: LiveData<RouteDetailUiState> = _viewStates
    /**
     * Every action request and cache write uses this field, so callers must set it before sending
     * actions; getRouteDetail takes its id as a parameter and does not assign it.
     */
    var routeID: Int = -1

    val isNetworkError = MutableLiveData(false)
    /**
     * Reassigned on each successful detail load by comparing the route owner's member id with the
     * current user id.
     */
    var isSelf: Boolean = true
    var hasHeightChart: Boolean = false
    /**
     * Compose state kept alongside routeDetailV2.isCollect; it is synced after each successful
     * detail load and each successful collect action.
     */
    private var collectedState = mutableStateOf(false)

    init {
        handleIntent()
    }


    sealed class RouteDetailIntent {
        class GetRouteDetail(val routeID: Int): RouteDetailIntent()
        class LikeAndUnlike(val actionType: Int) : RouteDetailIntent()
        class CollectAndCancelCollection(val isCollected: Boolean) : RouteDetailIntent()

        object BrowseOtherPeopleRoadBooks : RouteDetailIntent()
    }

    private fun handleIntent() {

        viewModelScope.launch {
            routeDetailChannel.consumeAsFlow().collect {
                when (it) {
                    is RouteDetailIntent.GetRouteDetail -> {
                        getRouteDetail(it.routeID)
                    }

                    is RouteDetailIntent.LikeAndUnlike -> {
                        likeAndUnlike(it.actionType)
                    }

                    is RouteDetailIntent.CollectAndCancelCollection -> {
                        collectAndCancelCollection(it.isCollected,isSelf)
                    }

                    is RouteDetailIntent.BrowseOtherPeopleRoadBooks -> {
                        browseOtherPeopleRoadBooks()
                    }

                }
            }
        }


    }


    /**
     * The flow emits the server's boolean on success and false on any failure, so the state
     * changes only when the server reports true. For example, actionType 2 with data true sets
     * isPraise to true, caches the details, posts the event and logs analytics event 13; any other
     * action type clears isPraise.
     */
    internal fun likeAndUnlike(actionType: Int) {
        viewModelScope.launch {
            flow {
                routeUserBehaviorAction(actionType).apply {
                    if (isSuccess) {
                        emit(getOrThrow().data)
                    }
                    if (isFailure) {
                        emit(false)
                    }
                }
            }.flowOn(Dispatchers.Default).collect {
                if (it) {
                    val isPraise = actionType == 2
                    // If no details are loaded yet, routeDetailV2 stays null, so the cache write
                    // below is skipped, but the event is still posted.
                    _viewStates.value = _viewStates.value?.copy(routeDetailV2 = _viewStates.value?.routeDetailV2?.copy(isPraise = isPraise))
                    _viewStates.value?.routeDetailV2?.let { data ->
                        AppCacheDiskManager.getInstance().putRoadBookDetails(
                            data,
                            routeID
                        )
                    }
                    RxBus.getDefault().post(RoadBookLikesEvent(routeID, isPraise))
                    if (isPraise) {
                        RoadBookAnalysis.logEvent(13)
                    }
                }
            }
        }
    }


    /**
     * Follows the same success gate as likeAndUnlike. The Compose collected state is set before
     * the UI state, and analytics event 14 is logged only when collecting.
     */
    internal fun collectAndCancelCollection(isCollected: Boolean, isSelf: Boolean) {
        viewModelScope.launch {
            flow {
                // 1 collects the route, 4 cancels the collection
                routeUserBehaviorAction(if (isCollected) 1 else 4).apply {
                    if (isSuccess) {
                        emit(getOrThrow().data)
                    }
                    if (isFailure) {
                        emit(false)
                    }
                }
            }.flowOn(Dispatchers.Default).collect {
                if (it) {
                    setCollectedState(isCollected)
                    _viewStates.value = _viewStates.value?.copy(routeDetailV2 = _viewStates.value?.routeDetailV2?.copy(isCollect = isCollected))
                    _viewStates.value?.routeDetailV2?.let { data ->
                        AppCacheDiskManager.getInstance().putRoadBookDetails(
                            data,
                            routeID
                        )
                    }
                    RoadBookCollectEvent.post(routeID, isCollected)
                    if (isCollected) {
                        RoadBookAnalysis.logEvent(14)
                    }
                }
            }
        }
    }


    /**
     * The flow emits up to two results: the cached details wrapped as a success, then the server
     * result. A failed server call therefore leaves the cached details on screen and only triggers
     * the error handling below.
     */
    internal fun getRouteDetail(routeID: Int) {
        viewModelScope.launch {
            flow<Result<RouteDetailsV2>> {
                // Emit the cached details first, then the fresh ones from the server
                AppCacheDiskManager.getInstance().getRoadBookDetails(routeID).getOrNull()
                    ?.let { emit(runCatching { it }) }

                val result = runCatching {
                    NewApiService.getInstance().requestRouteDetailsV2(
                        routeID
                    ).data
                }
                emit(result)

                // The fresh details are cached only after they have been emitted, so the screen
                // updates before the disk write.
                result.onSuccess {
                    AppCacheDiskManager.getInstance().putRoadBookDetails(it, routeID)
                }
            }.flowOn(Dispatchers.Default)
                .collect { result ->
                    result.onSuccess {
                        // Here, result.getOrNull() below is the same value as it.
                        isSelf = it.summary.memberId == UserIdentity().getUserId()
                        _viewStates.value = _viewStates.value?.copy(routeDetailV2 = result.getOrNull())
                        setCollectedState(_viewStates.value?.routeDetailV2?.isCollect == true)
                    }
                    // A 403 shows the server's message; other HTTP codes are only printed. A
                    // missing host raises the network-error flag, and any other exception is
                    // ignored.
                    result.exceptionOrNull()?.let { throwable ->
                        (throwable as? HttpException)?.let { httpException ->
                            if (httpException.code() == 403) {
                                // runCatching turns a missing body or unparsable JSON into null,
                                // which falls back to the HTTP status message.
                                val errorMsg = runCatching {
                                    Gson().fromJson(
                                        httpException.response()?.errorBody()?.string(),
                                        NewCommonResponse::class.java
                                    )?.message
                                }.getOrNull() ?: httpException.message()
                                LogUtils.d("errorMsg------ " + errorMsg)
                                _viewStates.value = _viewStates.value?.copy(errorMsg = errorMsg)
                            } else {
                                httpException.printStackTrace()
                            }
                        }

                        if (throwable is UnknownHostException) {
                            // Nothing in this class sets the flag back to false.
                            isNetworkError.postValue(true)
                        }
                    }
                }
        }
    }

    /**
     * Action type 0 is sent and its result is dropped.
     */
    internal fun browseOtherPeopleRoadBooks() {
        viewModelScope.launch {
            routeUserBehaviorAction(0)
        }
    }


    /**
     * Wraps the call so that thrown network or HTTP errors become a failed Result rather than
     * ending the calling coroutine.
     */
    private suspend fun routeUserBehaviorAction(actionType: Int): Result<ResultData<Boolean>> {
        return runCatching {
            NewApiService.getInstance().roadBookMemberActionOperation(
                RoadBookMemberActionOperationRequestBean(
                    actionType = actionType,
                    roadBookId = routeID
                )
            )
        }
    }


    /**
     * Sends the user's encrypted id and maps the flag to 1 for collect or 0 for uncollect;
     * exceptions come back as a failed Result.
     */
    private suspend fun collectOwnLine(isCollect: Boolean): Result<ResultData<Boolean>> {
        return runCatching {
            NewApiService.getInstance().collectRoute(
                SaveRouteRequestBean(
                    memberId = mUserIdentity?.userIdEncrypted,
                    routeId = routeID,
                    isCollect = if (isCollect) 1 else 0

                )
            )
        }
    }


    /**
     * Each call makes a new LiveData, so the caller must observe the one returned. It receives the
     * copied route, or null when the response is unsuccessful or the call throws. isRequesting is
     * reset in finally whatever the outcome.
     */
    fun copyRoute(): MutableLiveData<RouteInformation> {
        val routeResult = MutableLiveData<RouteInformation>()
        viewModelScope.launch {
            isRequesting().postValue(true)
            try {
                val response =
                    newApiService.copyRoutes(
                        CopyRoutes(
                            routeID
                        )
                    )
                if (response.isSuccessful) {
                    val result = response.body()
                    routeResult.postValue(result?.data)
                } else {
                    routeResult.postValue(null)
                }
            } catch (e: Exception) {
                routeResult.postValue(null)
                e.printStackTrace()
            } finally {
                isRequesting().postValue(false)
            }
        }
        return routeResult
    }


    /**
     * Like copyRoute, but posts the response's success flag, or false when the call throws.
     */
    fun deleteRoute(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            isRequesting().postValue(true)
            try {
                val response = NewApiService.create().deleteRoutes(
                    DeleteRouteRequestBean(
                        listOf(routeID)
                    )
                )
                result.postValue(response.isSuccessful)
            } catch (e: Exception) {
                result.postValue(false)
                e.printStackTrace()
            } finally {
                isRequesting().postValue(false)
            }
        }
        return result
    }




    /**
     * Returns false until details have been loaded.
     */
    fun isLiked(): Boolean {
        viewStates.value?.routeDetailV2?.let {
            return it.isPraise
        }
        return false
    }


    /**
     * Reads the Compose state, which can differ from isCollected() until the next load or
     * successful collect syncs them.
     */
    fun isCollectedState(): Boolean = collectedState.value


    fun setCollectedState(state: Boolean) {
        collectedState.value = state
    }


    fun isCollected(): Boolean {
        viewStates.value?.routeDetailV2?.let {
            return it.isCollect
        }
        return false
    }





    /**
     * Builds one cumulative distance per track point, starting at 0, and pairs each with the
     * point's altitude and position. Vertex numbers start at 1. For example, segments of 120.7 m
     * and 80.4 m give distances 0, 120 and 200, because each segment is truncated before it is
     * added. An empty list yields no vertices, and one point yields a single vertex at distance 0.
     */
    fun getHeightChartData(tracksList:List<Track>): List<Vertice> {

        val verticeList = mutableListOf<Vertice>()
        val distanceList = mutableListOf<Long>().apply {
            add(0)
            tracksList.forEachIndexed { index, _ ->
                //  Check array crossing boundary
                if (index < tracksList.size - 1) {
                    val currentPoint = tracksList[index]
                    val nextPoint = tracksList[index + 1]
                    val  distanceMeter = GpsMath.distance(
                        currentPoint.latitude,
                        currentPoint.longitute,
                        nextPoint.latitude,
                        nextPoint.longitute
                    )
                    // last() holds the running total up to the current point.
                    val lastDistance = last()
                    add(distanceMeter.toLong() + lastDistance)
                }
            }
        }
        // zip pairs the n cumulative distances with the n points in order.
        distanceList.zip(tracksList).forEachIndexed { index, it ->
            val vertice = Vertice(
                index + 1,
                it.first,
                it.second.alt,
                it.second.latitude,
                it.second.longitute
            )
            verticeList.add(vertice)
        }
       LogUtils.e("Elevation list size = ${verticeList.size} , data = $verticeList")
        return verticeList
    }

    var isFullScreen: Boolean = false

}
