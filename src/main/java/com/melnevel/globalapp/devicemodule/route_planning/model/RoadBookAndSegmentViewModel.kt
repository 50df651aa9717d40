/*
 * Holds the state behind the route (road book) and segment lists and runs their network work.
 * Paging flows from DataRepository are cached in viewModelScope. One-off actions such as upload,
 * delete, like, collect and existence checks run in coroutines and report back through callbacks,
 * returned LiveData or Result. The recommended-route list keeps its own cursor in pageIndex and
 * writes each page straight into recommendedRoadBookAdapter, emitting a numeric load status.
 * Several calls set the shared isRequesting() LiveData from BaseViewModel around their work, so
 * one loading indicator follows them all.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.DeleteRouteRequestBean
import com.melnevel.globalapp.core.DeleteSegmentRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.main.adapter.RecommendedRoadBookAdapter
import com.melnevel.globalapp.util.OssUtil
import java.io.InputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoadBookAndSegmentViewModel : BaseViewModel() {

    private val dataRepository by lazy { DataRepository() }
    var currentTab = MutableLiveData(0)

    val isRefreshing = MutableLiveData(false)

    // 我的路线
    val isRefreshingMyRoute = MutableLiveData(false)

    // 收藏路线
    val isRefreshingCollectedRoute = MutableLiveData(false)

    // 分段
    val isRefreshingMySegment = MutableLiveData(false)
    val isRefreshingCollectedSegment = MutableLiveData(false)

    val isJumpToMyRoutePage = MutableLiveData(false)

    val isDeleteSuccess = MutableLiveData(false)

    var gpxFileUri = MutableLiveData<Uri>(null)

    val isRoadBookScrollToTop = MutableLiveData(false)

    val isSegmentScrollToTop = MutableLiveData(false)

    // 是否需要 使 筛选项 失效
    var isNeedInvalid by mutableStateOf(false)

    var isShowLoadingDialog by mutableStateOf(false)

    var isSavingFile = false

    /**
     * Resolved on first access and reused afterwards; the value may be null, which
     * refreshTheItemAfterLikeOrUnlike tolerates by skipping the avatar update.
     */
    val localUserInformation by lazy(LocalUserInformationProvider)

    var currentFilterCheckStatus = MutableLiveData(false)

    val recommendedRoadBookAdapter by lazy { RecommendedRoadBookAdapter() }


    /**
     * The recommended list's page cursor starts at 1. The flow replaces the adapter data only when
     * it is 1, so a refresh must reset it to 1 first.
     */
    var pageIndex = 1
    /**
     * A page shorter than this is treated as the last one, and the cursor is not advanced past it.
     */
    val pageSize = 10


    /**
     * Reads the whole stream into memory and uploads it through OssUtil. On success, the returned
     * object name goes to uploadRouteFileOnSuccess together with the file name, title, description
     * and both result callbacks. A failure reported by OssUtil becomes a localized generic message
     * for onFailure. An exception thrown before uploadFile returns goes to onNetworkError instead.
     */
    fun uploadRouteFile(
        inputStream: InputStream,
        fileName: String,
        title: String,
        description: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit,
        onNetworkError: () -> Unit
    ) {
        try {
            OssUtil.uploadFile(
                uploadData = inputStream.readBytes(),
                callback = object : OssUtil.OnUploadListener {

                    override fun onUploadSuccess(objectName: String) {
                        // uploadRouteFileOnSuccess is called from a coroutine in viewModelScope,
                        // so it can suspend and is cancelled when the view model is cleared.
                        viewModelScope.launch {
                            uploadRouteFileOnSuccess(
                                objectName,
                                fileName,
                                title,
                                description,
                                onSuccess,
                                onFailure
                            )
                        }
                    }

                    override fun onUploadFailure(
                        errorType: OssUtil.ErrorType,
                        errorCode: Int,
                        errorMsg: String,
                        objectName: String
                    ) {
                        // The raw error type, code and message are only logged; the user sees the
                        // generic network text.
                        LogUtils.e("ErrorType = ${errorType.name} , errorCode = $errorCode , errorMsg = $errorMsg")
                        val tips = Utils.getApp()
                            .getString(R.string.network_anomalies_please_try_again_later)
                        onFailure(tips)
                    }
                })
        } catch (e: Exception) {
            // This catch covers only exceptions thrown while reading the stream or starting the
            // upload, not failures delivered later through the listener.
            LogUtils.d("uploadRouteFile  网络错误 ${e.message}")
            onNetworkError()
        }
    }

    /**
     * Loads one page of recommended routes and emits a single status code. For example, with
     * pageIndex 1, ten items replace the adapter data, pageIndex becomes 2 and 1 is emitted. If
     * the next call then returns four items, they are appended, 4 is emitted and pageIndex stays
     * 2. A first page of zero items emits 5, and one of seven items emits 2.
     */
    suspend fun getRoutePageRecommendList(): Flow<Int> = flow {

        // Coordinates are read outside runCatching, so an exception here reaches the collector
        // instead of producing status 6.
        val lat = LocalCacheManager.getInstance().getUserLat().toDouble()
        val lng = LocalCacheManager.getInstance().getUserLng().toDouble()
        // 加载 状态 ，0 无数据 ，1 有数据 ，2 无更多 ，3 加载更多 ， 4 加载更多无数据 ， 5 无数据 ， 6 网络错误
        kotlin.runCatching {
            val isNotObtainedUserLocation =
                LocalCacheManager.getInstance().isNotObtainedUserLocation()
            LogUtils.d("isNotObtainedUserLocation = $isNotObtainedUserLocation")

            // The loader runs on the IO dispatcher, and its list becomes `it` in onSuccess.
            withContext(Dispatchers.IO) {
                RouteRecommendListLoader(
                    isNotObtainedUserLocation,
                    lat,
                    lng,
                    this@RoadBookAndSegmentViewModel
                ).invoke()
            }
        }.onSuccess {
            if (pageIndex == 1) {
                recommendedRoadBookAdapter.setNewData(it)
                if (it.isEmpty()) {
                    emit(5)
                } else if (it.size < pageSize) {
                    emit(2)
                } else {
                    pageIndex++
                    emit(1)
                }
            } else {
                // Later pages are appended; an empty later page also emits 4.
                recommendedRoadBookAdapter.addData(it)
                if (it.size < pageSize) {
                    emit(4)
                } else {
                    pageIndex++
                    emit(3)
                }
            }
        }.onFailure {
            // Any failure from the location check or the loader emits 6 and leaves both pageIndex
            // and the adapter unchanged.
            LogUtils.e("路线推荐 获取失败 pageIndex = $pageIndex , e= ${it.message}")
            emit(6)
        }
    }

    /**
     * Status codes come from RouteRecommendFilterFlow, which receives the keyword, range, type and
     * sort values plus this view model. They are passed through unchanged by collecting it into
     * this flow's collector.
     */
    suspend fun getRouteRecommendFilterList(
        isAll: Boolean,
        key: String? = null, // 关键词
        minDistance: Int? = null, // 最小 路线 长度
        maxDistance: Int? = null, // 最大 路线 长度
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null, // 活动类型
        roadBookType: Int? = null, // 路面类型
        isFriendPriority: Boolean? = null,
        isCollectPriority: Boolean? = null,
        sortType: Int? = null,
    ): Flow<Int> = flow {
        RouteRecommendFilterFlow(
            key,
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            exerciseType,
            roadBookType,
            this@RoadBookAndSegmentViewModel,
            sortType
        ).collect(this)
    }


    /**
     * Runs the route action on the IO dispatcher and wraps the outcome in a Result instead of
     * throwing. The loading indicator is shown by default.
     */
    suspend fun routeUserBehaviorAction(
        actionType: Int,
        routeID: Int,
        isShowLoading: Boolean = true
    ): Result<Unit> {
        return kotlin.runCatching<Unit> {
            if (isShowLoading) {
                isRequesting().postValue(true)
            }
            withContext(Dispatchers.IO) {
                RouteUserBehaviorActionLoader(actionType, routeID).invoke()
            }
        }.also {
            // Runs after both success and failure, so an indicator turned on above is always
            // turned off; postValue allows this from any thread.
            if (isShowLoading) {
                isRequesting().postValue(false)
            }
        }
    }

    /**
     * Toggles the like state locally, without a request. For example, isPraise 1, totalPraise 5
     * and avatars [a, b] become 0, 4 and [b]. Liking increments the count and puts the current
     * user's avatar first when one is known, which is the slot an unlike removes.
     */
    fun refreshTheItemAfterLikeOrUnlike(item: RouteInfo, position: Int) {
        val avatar = localUserInformation?.avatar
        if (item.isPraise == 1) {
            item.isPraise = 0
            item.totalPraise = item.totalPraise - 1
            if (item.newMemberAvatar?.isNotEmpty() == true) {
                item.newMemberAvatar?.removeFirst()
            }
        } else {
            item.isPraise = 1
            item.totalPraise = item.totalPraise + 1
            avatar?.let { item.newMemberAvatar?.add(0, it) }
        }
        // position must be the item's index in recommendedRoadBookAdapter, or the wrong row is
        // redrawn.
        recommendedRoadBookAdapter.notifyItemChanged(position)
    }

    /**
     * Any value other than 1 becomes 1, and 1 becomes 0.
     */
    fun refreshItemCollectStatus(item: RouteInfo, position: Int) {
        if (item.isCollect == 1) {
            item.isCollect = 0
        } else {
            item.isCollect = 1
        }
        recommendedRoadBookAdapter.notifyItemChanged(position)
    }

    /**
     * ========================================== 获取 路线 ， 我的分段
     */

    fun getFindRouteList(
        isAll: Boolean,
        latitude: Double? = null, //纬度
        longitude: Double? = null, // 经度
        key: String? = null,// 关键词
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null, // 活动类型
        roadBookType: Int? = null,// 路面类型
        isFriendPriority: Boolean? = null,
        isCollectPriority: Boolean? = null,
        sortType: Int? = null,
    ): Flow<PagingData<RouteInfo>> {

        // cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them. Each call
        // builds a new flow and restarts paging, so callers should keep the returned flow rather
        // than call this again.
        return dataRepository.getFindRouteList(
            isAll,
            latitude,
            longitude,
            key,
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            exerciseType,
            roadBookType,
            isFriendPriority,
            isCollectPriority,
            sortType
        ).cachedIn(viewModelScope)
    }


    // 我的收藏夹路线
    fun getCollectedRoutes(
        key: String? = null,// 关键词
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null, // 活动类型
        roadBookType: Int? = null,// 路面类型
        sortType: Int? = null,
    ): Flow<PagingData<RouteInfo>> {
        // Cached the same way as getFindRouteList; calling again starts a fresh paging stream.
        return dataRepository.getCollectedRoutes(
            key,
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            exerciseType,
            roadBookType,
            sortType
        ).cachedIn(viewModelScope)
    }

    /**
     * Returns a new LiveData for each call, so callers must observe the returned instance. It
     * receives true only for a successful HTTP response, and false for an error response or any
     * exception. The finally block clears isRequesting even when the request throws.
     */
    fun deleteRoute(id: Int): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            try {
                isRequesting().postValue(true)
                val apiService = NewApiService.create()
                // The request takes a list of ids; a single id is wrapped in it.
                val requestBean = DeleteRouteRequestBean(listOf(id))
                val response = apiService.deleteRoutes(requestBean)
                liveData.postValue(response.isSuccessful())
            } catch (e: Exception) {
                liveData.postValue(false)
                e.printStackTrace()
            } finally {
                isRequesting().postValue(false)
            }
        }
        return liveData
    }


    fun getRecommendSegmentList(
        latitude: Double? = null,
        longitude: Double? = null
    ): Flow<PagingData<SegmentInfo>> {
        return dataRepository.getRecommendSegmentList(latitude, longitude).cachedIn(viewModelScope)
    }

    fun getSegmentFindList(
        findType: Int,
        key: String? = null,
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        segmentsType: Int? = null,
        roadSurfaceStatus: Int? = null,
        sortType: Int? = null
    ): Flow<PagingData<SegmentInfo>> {

        return dataRepository.getSegmentFindList(
            findType,
            key,
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            segmentsType,
            roadSurfaceStatus,
            sortType
        ).cachedIn(viewModelScope)
    }


    /**
     * Works like routeUserBehaviorAction, but the loading indicator is off by default.
     */
    suspend fun segmentUserBehaviorAction(
        bean: SegmentMemberActionOperationRequestBean,
        isShowLoading: Boolean = false
    ): Result<Unit> {
        return kotlin.runCatching<Unit> {
            if (isShowLoading) {
                isRequesting().postValue(true)
            }
            withContext(Dispatchers.IO) {
                // The name is fully qualified so the call reaches the package-level function and
                // not this member of the same name, which would recurse.
                com.melnevel.globalapp.devicemodule.route_planning.model.segmentUserBehaviorAction(bean)
            }
        }.also {
            if (isShowLoading) {
                isRequesting().postValue(false)
            }
        }
    }


    /**
     * Same flow as deleteRoute, except that the segment id is a String sent on its own, not in a
     * list.
     */
    fun deleteSegment(id: String): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            try {
                isRequesting().postValue(true)
                val apiService = NewApiService.create()
                val requestBean = DeleteSegmentRequestBean(id)
                val response = apiService.deleteSegment(requestBean)
                liveData.postValue(response.isSuccessful())
            } catch (e: Exception) {
                liveData.postValue(false)
                e.printStackTrace()
            } finally {
                isRequesting().postValue(false)
            }
        }
        return liveData
    }

    // 分享路线时用到   合集路线
    suspend fun checkExistRoutes(
        routeId: Int,
        type: Int,
        fail: (String) -> Unit
    ): Boolean? {
        // Returns the body's data on success, or null when the body is missing. On a 403 it calls
        // fail with the server's message and returns null; on any other error it calls fail with
        // the generic network text. The inner catch returns null without calling fail, for example
        // when the error body cannot be parsed.
        return try {
            val response = newApiService.checkExistRoutes(routeId, type)
            try {
                if (response.isSuccessful()) {
                    return response.body()?.data
                } else {
                    if (response.code() == 403) {
                        // The 403 error body is parsed as NewCommonResponse so that its message
                        // can be shown to the user.
                        val bean = Gson().fromJson(
                            response.errorBody()?.string(),
                            NewCommonResponse::class.java
                        )
                        fail(bean.message)
                        return null
                    } else {
                        val tips = Utils.getApp()
                            .getString(R.string.network_anomalies_please_try_again_later)
                        fail(tips)
                        return null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the broader Exception catch below does not swallow
            // coroutine cancellation.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Any exception yields false, so callers cannot tell a failed request from a false answer.
     */
    suspend fun isGaoDeMapAvailable(): Boolean {
        return try {
            val response = newApiService.isGaoDeMapAvailable()
            response.data
        } catch (e: Exception) {
            false
        }
    }
}
