/*
 * Backs the main page. It loads the monthly cycling target, recent activities and trainings, the
 * banner, annual mileage and the activity summary with its month list, and exposes them through
 * LiveData, Compose state and cold flows. Most flows emit a disk-cached value first, then the
 * network result, and write a successful result back to the disk cache. refreshData instead
 * round-trips JSON strings through the per-user SharedPreferences in MainPageCacheData and fetches
 * on three plain threads. The class also reads and writes a BLE heart-rate peripheral's sport
 * mode, creates or joins group live tracks and merges accounts.
 */
package com.melnevel.globalapp.main

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.cachedIn
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.ktx.readAccessoriesSportMode
import com.melnevel.blelib.ktx.writeAccessoriesSportMode
import com.melnevel.globalapp.R
import com.melnevel.globalapp.base.BasePagingFactory2
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.AccountInfo
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfo
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfoResponse
import com.melnevel.globalapp.core.CreateGroupTrackBean
import com.melnevel.globalapp.core.EditAimsRequestBean
import com.melnevel.globalapp.core.JoinGroupTrackBean
import com.melnevel.globalapp.core.MergeAccountRequestBean
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.core.MonthlyCyclingTargetRequestBean
import com.melnevel.globalapp.core.MyActivityInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SetOrGetNewFollowerRequestBean
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.NewFollowerBean
import com.melnevel.globalapp.core.RecentActivityBean
import com.melnevel.globalapp.core.RecentTrainingBean
import com.melnevel.globalapp.core.UnReadMsgNum
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceActivityInfo
import com.melnevel.globalapp.main.fragment.SensorModel
import com.melnevel.globalapp.util.ACache
import com.melnevel.globalapp.util.UnitType
import java.net.UnknownHostException
import java.text.DecimalFormat
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * Fields marked with mutableStateOf are Compose state and are read by composables. The
 * MutableLiveData fields are filled with postValue, so they can be written from the IO dispatcher
 * or from plain threads.
 */
class MainPageViewModel : BaseViewModel() {
    /**
     * Holds the last month list the summary flow produced, from the cache or the network.
     * getActivitySummaryAndMonth uses it to find where the previously selected month sat.
     */
    private var activitySummaryAndMonthInfo: ActivitySummaryAndMonthInfo? = null
    /**
     * Passed to BasePagingFactory2 in getActivityMonthList under the "MyActivityList" name.
     */
    private val aCache = ACache.get(Utils.getApp())
    var activities = MutableLiveData<List<DeviceActivityInfo>>()
    private val dataRepository by lazy { DataRepository() }
    /**
     * A scope separate from viewModelScope, used only by getAdData. It is cancelled in onCleared,
     * so a pending ad request ends with the ViewModel.
     */
    private val coroutineScope = MainScope()

    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
    }

    /**
     * Sent as the member id by the monthly target request and by editAims. Callers must set it
     * before those calls, because the empty default is sent as is.
     */
    var loadDataUidEncrypted: String = ""
    val messageUnreadNumber = MutableLiveData(0)
    /**
     * Bound to the encrypted user id read at construction time. If the user changes later, this
     * object still reads and writes the old user's keys.
     */
    val constantConfigData =
        MainPageCacheData(Utils.getApp(), UserIdentity().getUserIdEncrypted())
    /**
     * Starts as null when nothing has been saved yet, because loadSharePreferenceCache returns
     * null for a missing key.
     */
    val isAddFriendClicked = MutableLiveData<Boolean?>(constantConfigData.isClicked)

    val bleStatus = MutableLiveData(0)
    val currBleStatus: Int?
        get() = bleStatus.value

    val isRefreshing = MutableLiveData(false)

    val monthlyCyclingTargetInfo = MutableLiveData<MonthlyCyclingTargetInfo>()
    val recentActivity: MutableLiveData<List<RecentActivityBean>?> =
        MutableLiveData(emptyList())
    val recentTrainings: MutableLiveData<List<RecentTrainingBean>?> =
        MutableLiveData(emptyList())
    //region 实时轨迹
    var isShowCancelLiveTrack by mutableStateOf(false)

    /**
     * 我们现在已经加入了另一个小组
     */
    var isAnotherGroupTracking by mutableStateOf(false)

    /**
     * 现在正在直播的另一个组
     */
    var isShowAnotherGroupTrackingDialog by mutableStateOf(false)

    /**
     * 显示组创建弹出窗口
     */
    var isShowCreateGroupTrackDialog by mutableStateOf(false)

    var isShowCantFindGroupDialog by mutableStateOf(false)

    //endregion
    var adData: AdData? by mutableStateOf(null)

    var toastErrorString: String? by mutableStateOf(null)

    //region 传感器
    var sensorModel: SensorModel by mutableStateOf(SensorModel.Common)
    /**
     * Remembered from the last read so that changeSensorModel writes the same key-switch setting
     * back with the new mode.
     */
    var keySwitch: Boolean = false

    /**
     * If the handler, manager or reply is null, the `!!` throws inside runCatching, and
     * sensorModel and keySwitch stay unchanged. Any mode the when does not list maps to Common.
     */
    suspend fun initAdvancedHeartRateData() {
        runCatching {
            currBleManagerHandler
                ?.manager
                ?.readAccessoriesSportMode()
                ?.await()!!
                .message
        }.onSuccess {
            sensorModel = when (it.sportMode.mode) {
                PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_DEFAULT -> SensorModel.Common
                PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_RUN -> SensorModel.Running
                PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_BIKE -> SensorModel.Cycling
                PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_FITNESS -> SensorModel.Workout
                else -> SensorModel.Common
            }

            keySwitch = it.sportMode.keySwitch
        }
    }


    /**
     * Builds a sport-mode message from the chosen model and the remembered keySwitch. sensorModel
     * changes only in onSuccess. A null handler or manager ends the safe-call chain with null
     * rather than throwing, so onSuccess still runs in that case.
     */
    suspend fun changeSensorModel(model: SensorModel) {
        val type = when (model) {
            SensorModel.Common -> PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_DEFAULT
            SensorModel.Running -> PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_RUN
            SensorModel.Cycling -> PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_BIKE
            SensorModel.Workout -> PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_FITNESS
        }
        val sportConfig = PeripheralHr.peripheral_hr_data_sport_mode.newBuilder().run {
            keySwitch = this@MainPageViewModel.keySwitch
            mode = type
            build()
        }
        runCatching {
            currBleManagerHandler
                ?.manager
                ?.writeAccessoriesSportMode(sportConfig)
                ?.await()
        }.onSuccess {
            sensorModel = model
        }
    }

    //endregion

    suspend fun getTheNumberOfUnreadMessages(): Result<UnReadMsgNum> {
        // Runs the call on the IO dispatcher and turns any throwable, including cancellation, into
        // Result.failure instead of throwing it to the caller.
        return try {
            Result.success(withContext(Dispatchers.IO) {
                NewApiService.instance.getMsgNum().data
            })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Emits the cached progress first, if there is one. If the request throws, the flow completes
     * after that cached value without an error.
     */
    fun getHomeMonthlyCyclingTarget(monthTime: String) =
        flow<MonthlyCyclingTargetInfo> {
            val cacheData =
                AppCacheDiskManager.instance.getMainHomeMonthlyCyclingProgress().getOrNull()
            if (cacheData != null) {
                LogUtils.d("---cacheData = $cacheData")
                emit(cacheData)
            }
            val data = try {
                NewApiService.instance
                    .getMonthlyCyclingTargetSuspend(
                        MonthlyCyclingTargetRequestBean(loadDataUidEncrypted, monthTime)
                    )
            } catch (e: Throwable) {
                return@flow
            }
            val info = data.data
            // A target of zero or less is replaced by default. For example, targetDistance 0 leads
            // to an aim of 500.0 being sent, while the emitted and cached info carries 500000.0, a
            // thousand times the sent value.
            if (info.targetDistance <= 0f) {
                editAims(loadDataUidEncrypted, monthTime, 500.0)
                try {
                    NewApiService.instance.editAimsSuspend(
                        EditAimsRequestBean(
                            loadDataUidEncrypted,
                            monthTime,
                            500.0
                        )
                    )
                } catch (e: Throwable) {
                }
                info.targetDistance = 500000.0
            }
            emit(info)
            // Runs after emit, so the collector sees the fresh value before it is written to disk.
            AppCacheDiskManager.instance
                .putMainHomeMonthlyCyclingProgress(info)
        }.flowOn(Dispatchers.IO)

    /**
     * A null body makes `!!` throw inside runCatching, so the collector gets a failure rather than
     * an exception.
     */
    fun getHomeRecentActivities(): Flow<Result<List<RecentActivityBean>>> =
        flow {
            emit(runCatching {
                NewApiService.instance.getRecentActivity().execute().body()!!.data
            })
        }.flowOn(Dispatchers.IO)

    fun getHomeRecentTraining(): Flow<Result<List<RecentTrainingBean>>> =
        flow {
            emit(runCatching {
                NewApiService.instance.getRecentTraining().execute().body()!!.data
            })
        }.flowOn(Dispatchers.IO)

    /**
     * Emits the cached banner as a success, then the network result, success or failure. Only a
     * success replaces the cache.
     */
    fun getHomeBanner() = flow {
        val cacheData = AppCacheDiskManager.instance.getMainHomeBanner().getOrNull()
        if (cacheData != null) {
            emit(Result.success(cacheData))
        }

        // The user's stored coordinates are read before the request and are not wrapped in
        // runCatching.
        val latitude = LocalCacheManager.instance.getUserLat().toDouble()
        val longitude = LocalCacheManager.instance.getUserLng().toDouble()
        val result = runCatching {
            val data = newApiService.getHomeBanner(latitude, longitude)
            data.data
        }
        emit(result)
        result.onSuccess {
            AppCacheDiskManager.instance.putMainHomeBanner(it)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * cachedIn shares the paged data within viewModelScope, so collectors that re-collect this
     * flow do not restart paging while the ViewModel lives.
     */
    fun getHomeRoutesRecommendList(latitude: Double? = null, longitude: Double? = null) =
        dataRepository.getRoutesRecommendList(latitude, longitude)
            .cachedIn(viewModelScope)

    /**
     * Does nothing when the device service or its main handler is null.
     */
    fun syncActivity(needSyncActivityList: List<ActivityListBean>) {
        igpDeviceService?.mainBleManagerHandler?.syncNotUploadedActivityFitFile(
            needSyncActivityList
        )
    }

    /**
     * The badge count is the sum of notices and messages. For example, 2 notices and 3 messages
     * post 5. Failures are only logged, and the last count stays.
     */
    fun fetchMessage() {
        viewModelScope.launch {
            try {
                val resultData = NewApiService.create().getMsgNum()
                val data = resultData.data
                this@MainPageViewModel.messageUnreadNumber.postValue(data.notice + data.message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Blocks the calling thread until all three requests finish, because of the join calls at the
     * end. Before that, it posts the values last saved in SharedPreferences so the page has data
     * while the requests run.
     */
    @Throws(InterruptedException::class)
    fun refreshData(monthTime: String, languageId: Int) {
        try {
            // Gson returns null for a null or empty string, such as after clearCache, so nothing
            // is posted in that case. Malformed JSON is caught and logged.
            val monthlyCyclingTargetInfo =
                Gson().fromJson(
                    constantConfigData.monthlyCyclingTargetDataString,
                    MonthlyCyclingTargetInfo::class.java
                )
            if (monthlyCyclingTargetInfo != null) {
                this.monthlyCyclingTargetInfo.postValue(monthlyCyclingTargetInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val recentActivityBeanList = Gson().fromJson<List<RecentActivityBean>>(
                constantConfigData.recentActivityString,
                object : TypeToken<List<RecentActivityBean>>() {}.type
            )
            if (recentActivityBeanList != null) {
                recentActivity.postValue(recentActivityBeanList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val recentTrainingBeanList = Gson().fromJson<List<RecentTrainingBean>>(
                constantConfigData.recentTrainingString,
                object : TypeToken<List<RecentTrainingBean>>() {}.type
            )
            if (recentTrainingBeanList != null) {
                recentTrainings.postValue(recentTrainingBeanList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set only after the cached values are posted and before the threads start, so observers
        // see the refresh begin with stale data already shown.
        isRefreshing.postValue(true)
        // Each of the three threads handles one request, saves the JSON to SharedPreferences and
        // posts the value. An exception in one thread does not affect the others.
        val firstThread = thread {
            try {
                val data = newApiService.getMonthlyCyclingTarget(
                    MonthlyCyclingTargetRequestBean(
                        loadDataUidEncrypted,
                        monthTime
                    )
                ).execute().body()!!.data

                // Same default as in getHomeMonthlyCyclingTarget: send an aim of 500.0 through
                // editAims and show 500000.0 locally.
                if (data.targetDistance <= 0f) {
                    editAims(loadDataUidEncrypted, monthTime, 500.0)
                    data.targetDistance = 500000.0
                }
                constantConfigData.monthlyCyclingTargetDataString = Gson().toJson(data)
                monthlyCyclingTargetInfo.postValue(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val secondThread = thread {
            try {
                val recentActivity = newApiService.getRecentActivity().execute().body()!!.data
                constantConfigData.recentActivityString = Gson().toJson(recentActivity)
                this@MainPageViewModel.recentActivity.postValue(recentActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val thirdThread = thread {
            try {
                val data = newApiService.getRecentTraining().execute().body()!!.data
                constantConfigData.recentTrainingString = Gson().toJson(data)
                recentTrainings.postValue(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The join order does not matter. isRefreshing turns false only after the slowest thread
        // ends, even if some requests failed.
        firstThread.join()
        secondThread.join()
        thirdThread.join()
        isRefreshing.postValue(false)
    }

    /**
     * Fire-and-forget: starts its own thread and returns at once. Errors are only logged, and the
     * caller never learns whether the aim was saved.
     */
    private fun editAims(memberId: String, date: String, aims: Double) {
        thread {
            try {
                newApiService.editAims(
                    EditAimsRequestBean(memberId, date, aims)
                ).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null body or a failed call becomes a failure Result, and the call runs on the IO
     * dispatcher through flowOn.
     */
    fun getUserInformation(): Flow<Result<UserInformation>> =
        flow {
            emit(runCatching {
                NewApiService.instance.getUserInformation().body()!!.data
            })
        }.flowOn(Dispatchers.IO)

    //获取好友新请求数量
    fun getIsHaveNewFollower(memberId: String, isClear: Boolean = false): LiveData<NewFollowerBean?> {
        // Returns a LiveData that starts at null and is posted once the background request
        // finishes. A failed request leaves it at null. isClear sends 1, otherwise 0.
        val newFollowerData = MutableLiveData<NewFollowerBean?>(null)
        thread {
            try {
                val data = newApiService.setOrGetNewFollower(SetOrGetNewFollowerRequestBean(memberId, if (isClear) 1 else 0))
                    .execute().body()?.data
                newFollowerData.postValue(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return newFollowerData
    }

    fun getAnnualMileage() = flow {
        val cacheData = AppCacheDiskManager.instance.getAnnualMileage().getOrNull()
        if (cacheData != null) {
            emit(runCatching { cacheData.toDouble() })
        }
        val result = runCatching {
            // The date argument is today padded to two digits, so month 3 and day 7 become "03"
            // and "07". The last argument is 0 for metric lengths and 1 otherwise.
            val response = NewApiService.instance
                .requestMemberDataStatistics(
                    "${DateUtils.getYear()}-${DecimalFormat("00").format(DateUtils.getMonth())}-${
                        DecimalFormat("00").format(
                            DateUtils.getDay()
                        )
                    }",
                    2,
                    if (mUnitTypeLength == UnitType.Metric) 0 else 1
                ).execute().body()

            // Any null along this chain gives a successful Result holding null. It is emitted, but
            // not cached.
            response?.data?.totalMember?.totalRideDistance
        }
        emit(result)
        result.onSuccess {
            if (it != null) {
                AppCacheDiskManager.instance.putAnnualMileage(it.toString())
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the cached summary, then the network result. It keeps the user's month selection
     * across refreshes through selectedDate ("year.month") and the month list last produced.
     */
    fun getActivitySummaryAndMonth() = flow {
        val cacheData = AppCacheDiskManager.instance.getMainRecordStatistics().getOrNull()
        if (cacheData != null) {
            // Until a fetch succeeds, a month picked is one of the cached list's, so it is looked
            // up there.
            if (activitySummaryAndMonthInfo == null) activitySummaryAndMonthInfo = cacheData
            emit(Result.success(cacheData))
        }

        val result: Result<ActivitySummaryAndMonthInfo> = runCatching {
            val resultData: ActivitySummaryAndMonthInfoResponse = NewApiService.instance
                .getActivitySummaryAndMonth()
            val data = resultData.data
            // With no selection yet, the first month is marked selected.
            if (selectedDate == null) {
                data.month?.forEachIndexed { index, month ->
                    month.isSelected = index == 0
                }
            } else {
                // An empty or missing month list clears the selection, and the server's flags are
                // left as they are.
                if (data.month.isNullOrEmpty()) {
                    selectedDate = null
                } else {
                    // previousIndex is looked up in the list from the last successful call, which
                    // is stored in activitySummaryAndMonthInfo only after this block returns, or
                    // before any such call in the cached list emitted earlier.
                    val previousIndex = activitySummaryAndMonthInfo?.month
                        ?.map { "${it.year}.${it.month}" }
                        ?.indexOf(selectedDate)

                    LogUtils.e(
                        "LastSummaryInfo = ${activitySummaryAndMonthInfo?.toString()}" +
                                "----selectedDate = ${selectedDate}" +
                                "----previousIndex = $previousIndex"
                    )

                    // 上次选中的月份不在上次列表中时保持不变
                    if (previousIndex != -1) {
                        // If the selected month still exists in the new list, exactly that month
                        // is marked, and selectedDate stays the same.
                        if (data.month!!.map { "${it.year}.${it.month}" }
                                .contains(selectedDate)) {
                            val list = data.month!!
                            list.forEach {
                                it.isSelected = selectedDate == "${it.year}.${it.month}"
                            }
                        } else {
                            // Otherwise the selection keeps its position, clamped to the end of
                            // the list. For example, with a previous index of 2 and a new list of
                            // 2 items, 2 >= 1, so the last item is selected and selectedDate
                            // becomes that month.
                            if (data.month!!.size - 1 <= previousIndex!!) {
                                val list = data.month!!
                                list.forEachIndexed { index, month ->
                                    month.isSelected = index == list.size - 1
                                }
                                val month = list.last()
                                selectedDate = "${month.year}.${month.month}"
                            } else {
                                data.month!!.forEachIndexed { index, month ->
                                    month.isSelected = index == previousIndex
                                }
                                val month = data.month!![previousIndex]
                                selectedDate = "${month.year}.${month.month}"
                            }
                        }
                    }
                }
            }
            data
        }

        emit(result)

        // The new list becomes the reference for the next call's previousIndex only after it has
        // been emitted.
        result.onSuccess {
            this@MainPageViewModel.activitySummaryAndMonthInfo = it
            AppCacheDiskManager.instance
                .putMainRecordStatistics(it)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Written by the page when the user picks a month, and rewritten here when the selection has
     * to move.
     */
    var selectedDate: String? = null

    /**
     * Each call builds a new paging source keyed by anchor. The factory gets the API method, the
     * arguments 0 and [anchor, -1], and two placeholder items with ids -1 and -2.
     */
    fun getActivityMonthList(anchor: String): LiveData<PagedList<MyActivityInfo>> {
        LogUtils.e("getActivityMonthList---anchor = $anchor")
        val factory = BasePagingFactory2(
            newApiService::getActivityMonthList,
            0,
            listOf(anchor, -1),
            Pair(
                MyActivityInfo(
                    -1,
                    "",
                    0,
                    0,
                    0,
                    "",
                    "",
                    0,
                    0,
                    0,
                    "",
                    0.0,
                    0,
                    0.0,
                    0.0,
                    "",
                    0
                ), MyActivityInfo(
                    -2,
                    "",
                    0,
                    0,
                    0,
                    "",
                    "",
                    0,
                    0,
                    0,
                    "",
                    0.0,
                    0,
                    0.0,
                    0.0,
                    "",
                    0
                )
            ),
            null,
            "MyActivityList",
            aCache
        )
        // Loads 30 items per page. Other settings keep the PagedList.Config defaults.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(30)
            .build()
        return LivePagedListBuilder(factory, pagedListConfig)
            .build()
    }


    /**
     * Returns null both when the call throws and when the body or its data is null, so callers
     * cannot tell the two apart.
     */
    suspend fun getIGSAccountList(): List<AccountInfo>? {
        return try {
            val resultData = newApiService.getAccountList()
            resultData.body()?.data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the server's data on success and null on any failure. fail receives the message to
     * show.
     */
    suspend fun mergeAccount(mainMemberId: Int, subMemberIds: List<Int>, fail: (String) -> Unit): Boolean? {
        return try {
            // The finally block resets isRequesting even on the early returns inside the when.
            isRequesting.postValue(true)
            val resultData = NewApiService.create().mergeAccount(
                MergeAccountRequestBean(mainMemberId, subMemberIds)
            )
            if (resultData.isSuccessful) {
                resultData.body()?.data
            } else {
                when (resultData.code()) {
                    403 -> {
                        // For 403, the error body is parsed for its message. If that parse throws,
                        // the outer catch returns null, and fail is not invoked.
                        fail.invoke(Gson().fromJson<NewCommonResponse>(resultData.errorBody()?.string(), NewCommonResponse::class.java).message)
                        return null
                    }

                    else -> {
                        fail.invoke(
                            Utils.getApp()
                                .getString(R.string.network_anomalies_please_try_again_later)
                        )
                        return null
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * On failure, adData keeps its previous value, and nothing is reported.
     */
    fun getAdData(lat: Double, long: Double) {
        coroutineScope.launch {
            runCatching {
                newApiService.getAdData(lat, long).data
            }.onSuccess {
                adData = it
            }
        }
    }

    /**
     * 创建组
     */
    fun createGroup(
        nickName: String,
        latitude: Double,
        longitude: Double,
        direction: Int,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit,
    ) {
        // On success, the group id string from the response goes to onSuccess. A host-lookup
        // failure and HTTP codes other than 403 call onFailure. A 403 sets toastErrorString from
        // the error body instead, and it is null if the body can't be parsed. Any other exception
        // leads to no callback.
        viewModelScope.launch {
            kotlin.runCatching {
                newApiService.createGroupTrack(
                    CreateGroupTrackBean(
                        direction,
                        latitude,
                        longitude,
                        nickName,
                    )
                )
            }.onSuccess {
                onSuccess(it.data)
            }.onFailure {
                if (it is UnknownHostException) onFailure()
                if (it is HttpException) {
                    if (it.code() == 403) {
                        it.response()?.let {
                            val message = try {
                                GsonUtils.fromJson(it.errorBody()?.string(), NewCommonResponse::class.java).message
                            } catch (e: Exception) {
                                null
                            }
                            toastErrorString = message
                        }
                    } else {
                        onFailure()
                    }
                }
            }
        }
    }

    /**
     * 加入组
     */
    fun joinGroup(
        groupID: String,
        latitude: Double,
        longitude: Double,
        direction: Int,
        onSuccess: () -> Unit,
        onFailure: (code: Int, message: String) -> Unit,
    ) {
        // Network and non-403 HTTP failures report code -1 with an empty message. A 403 reports
        // the server's code and message, or 0 and "" when the body can't be parsed. Any other
        // exception leads to no callback.
        viewModelScope.launch {
            runCatching {
                newApiService.updateGroupTrack(
                    JoinGroupTrackBean(direction, latitude, longitude, groupID)
                )
            }.onSuccess {
                onSuccess()
            }.onFailure {
                if (it is UnknownHostException) {
                    onFailure(-1, "")
                }
                if (it is HttpException) {
                    if (it.code() == 403) {
                        it.response()?.let {
                            val body = try {
                                GsonUtils.fromJson(
                                    it.errorBody()?.string(),
                                    NewCommonResponse::class.java
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            var message: String? = body?.message
                            onFailure(body?.code ?: 0, message ?: "")
                        }
                    } else {
                        onFailure(-1, "")
                    }
                }
            }
        }
    }



    @Deprecated("废弃")
    data class AdDataResponse(
        val code: Int,
        val message: String,
        val data: AdData
    )

    data class AdUrl(
            val url: String,
            val image: String
    )

    /**
     * Held in adData as Compose state. isShow and the slideshow list come straight from the ad
     * response.
     */
    data class AdData(
        val isShow: Boolean,
        val slideshow: List<AdUrl>
    )

    /**
     * Each property is stored in the "MainPageCacheData" preferences file under its name plus
     * userID. A null userID is concatenated as the text "null", so the key becomes
     * "isClickednull".
     */
    class MainPageCacheData(val context: Context, val userID: String? = "") {
        var isClicked: Boolean?
            get() {
                return loadSharePreferenceCache(context, "isClicked" + userID)
            }
            set(value) {
                value.saveSharePreferenceCache(context, "isClicked" + userID)
            }

        var recentActivityString: String?
            get() {
                return loadSharePreferenceCache(context, "recentActivityString" + userID)
            }
            set(value) {
                value.saveSharePreferenceCache(context, "recentActivityString" + userID)
            }

        var recentTrainingString: String?
            get() {
                return loadSharePreferenceCache(context, "recentTrainingString" + userID)
            }
            set(value) {
                value.saveSharePreferenceCache(context, "recentTrainingString" + userID)
            }

        var monthlyCyclingTargetDataString: String?
            get() {
                return loadSharePreferenceCache(context, "monthlyCyclingTargetDataString" + userID)
            }
            set(value) {
                value.saveSharePreferenceCache(context, "monthlyCyclingTargetDataString" + userID)
            }

        /**
         * Writes empty strings instead of removing the keys. refreshData parses "" as null and so
         * shows nothing cached.
         */
        fun clearCache() {
            isClicked = false
            recentActivityString = ""
            recentTrainingString = ""
            monthlyCyclingTargetDataString = ""
        }

        /**
         * Only String, Int, Long, Boolean and Float are written. Any other value, including null,
         * writes nothing but still applies the edit, so assigning null leaves the old value in
         * place.
         */
        private fun <T> T.saveSharePreferenceCache(
            context: Context?, spName: String
        ) {
            val value = this
            context?.getSharedPreferences(
                "MainPageCacheData", Context.MODE_PRIVATE
            )?.apply {
                edit().apply {
                    when (value) {
                        is String -> putString(spName, value)
                        is Int -> putInt(spName, value)
                        is Long -> putLong(spName, value)
                        is Boolean -> putBoolean(spName, value)
                        is Float -> putFloat(spName, value)
                        else -> {}
                    }
                }.apply()
            }
        }

        /**
         * Returns null when the context is null or the key is missing. Because T is reified, a
         * stored value of another type makes the cast throw ClassCastException here.
         */
        private inline fun <reified T> loadSharePreferenceCache(
            context: Context?, spName: String
        ): T? {
            context?.getSharedPreferences("MainPageCacheData", Context.MODE_PRIVATE)
                ?.run {
                    return all[spName] as T?
                }
            return null
        }
    }

    data class RequestBean(
        val manufactureData: String,
        val nickName: String,
    )
}
