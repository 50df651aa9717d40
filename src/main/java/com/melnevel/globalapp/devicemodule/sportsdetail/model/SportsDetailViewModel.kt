/*
 * Backs a ride-activity detail screen by loading an activity's summary, track and lap data and
 * publishing each result through MutableLiveData fields that the screen observes.
 * fetchSummaryAndTrackData and fetchLapInformation share one pattern: read the per-ride cache on
 * Dispatchers.IO, post whatever was found, then call the server and write the fresh response back
 * to the cache. unbind, editActivity, saveAsMyRoutes and fetchSummaryAndTrackData raise
 * isRequesting() before their request and clear it once it completes. Plain getter/setter pairs
 * hold the identifiers used by later calls and the timing figures that logPerformance reports.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.cache.SportsDetailCacheManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.EditActivityRequestBean
import com.melnevel.globalapp.core.GetRideActivityLapsRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.RouteInformation
import com.melnevel.globalapp.core.UnbindRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import kotlin.concurrent.thread
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportsDetailViewModel : BaseViewModel() {
    /**
     * Starts as an empty list, so observers receive an empty lap list before any fetch completes;
     * gpsCoordinatePoints below starts the same way.
     */
    val lapInformation: MutableLiveData<List<ActivityLapBean>> = MutableLiveData(emptyList())
    val rideActivitySummary = MutableLiveData<RideActivityDescriptionBean>()
    val gpsCoordinatePoints = MutableLiveData<List<Array<Double>>>(emptyList())
    val trackDataBean = MutableLiveData<RideActivityTrackDataBean>()
    val editActivityResult = MutableLiveData<Boolean>()
    /**
     * Receives the data field of the isAttention response, and only when that response's status is
     * 200.
     */
    val followStatus = MutableLiveData<Int>()
    /**
     * Carries display text: the server's message on a 403, or a generic network error string when
     * nothing was cached.
     */
    val getActivitySummaryFail = MutableLiveData<String>()

    /**
     * Sent together with otherMemberID to isAttention in getFollowStatus.
     */
    private var loadDataUidEncrypted = ""
    fun getLoadDataUidEncrypted(): String = loadDataUidEncrypted
    fun setLoadDataUidEncrypted(loadDataUidEncrypted: String) {
        this.loadDataUidEncrypted = loadDataUidEncrypted
    }

    private var otherMemberID = 0
    fun getOtherMemberID(): Int = otherMemberID
    fun setOtherMemberID(otherMemberID: Int) {
        this.otherMemberID = otherMemberID
    }

    /**
     * Null until the screen sets it; saveAsMyRoutes then sends 0, and logPerformance prints
     * "null".
     */
    private var rideId : Int? = null
    fun getRideId(): Int? = rideId
    fun setRideId(rideId: Int?) {
        this.rideId = rideId
    }

    private var currPageIndex = 0
    fun getCurrPageIndex(): Int = currPageIndex
    fun setCurrPageIndex(currPageIndex: Int) {
        this.currPageIndex = currPageIndex
    }

    private var uiLoadFinishTime = 0L
    fun getUiLoadFinishTime(): Long = uiLoadFinishTime
    fun setUiLoadFinishTime(uiLoadFinishTime: Long) {
        this.uiLoadFinishTime = uiLoadFinishTime
    }

    private var summaryDrawTime = 0L
    fun getSummaryDrawTime(): Long = summaryDrawTime
    fun setSummaryDrawTime(summaryDrawTime: Long) {
        this.summaryDrawTime = summaryDrawTime
    }

    /**
     * Set by fetchLapInformation as the milliseconds between its start and the end of its lap
     * request.
     */
    private var lapsFinishTime = 0L
    fun getLapsFinishTime(): Long = lapsFinishTime
    fun setLapsFinishTime(lapsFinishTime: Long) {
        this.lapsFinishTime = lapsFinishTime
    }

    private var lapsDrawTime = 0L
    fun getLapsDrawTime(): Long = lapsDrawTime
    fun setLapsDrawTime(lapsDrawTime: Long) {
        this.lapsDrawTime = lapsDrawTime
    }

    private var trackDrawTime = 0L
    fun getTrackDrawTime(): Long = trackDrawTime
    fun setTrackDrawTime(trackDrawTime: Long) {
        this.trackDrawTime = trackDrawTime
    }

    private var chartDrawTime = 0L
    fun getChartDrawTime(): Long = chartDrawTime
    fun setChartDrawTime(chartDrawTime: Long) {
        this.chartDrawTime = chartDrawTime
    }

    // 解绑
    suspend fun unbind(type: Int, code: String? = null, fail: (String) -> Unit): Boolean? {
        // Stays null on every failure path, so a caller cannot tell a failed request from a
        // successful one whose body or data is null.
        var bean: Boolean? = null
        try {
            isRequesting().postValue(true)
            val service = NewApiService.create()
            val result = service.unbind(UnbindRequestBean(type, code))
            if (result.isSuccessful) {
                bean = result.body()?.data
            } else {
                // Only a 403 error body is parsed for the server's own message; any other
                // non-success code reports a generic localized string.
                if (result.code() == 403) {
                    val gson = Gson()
                    val response =
                        gson.fromJson(result.errorBody()?.string(), NewCommonResponse::class.java)
                    fail.invoke(response.message)
                } else {
                    fail.invoke(
                        with(Utils.getApp()) {
                            getString(R.string.network_anomalies_please_try_again_later)
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Network and parse exceptions land here without calling fail, so the caller sees only
            // the null result.
            e.printStackTrace()
        } finally {
            // Runs on every path, including exceptions, so the busy indicator cannot stay on after
            // this call.
            isRequesting().postValue(false)
        }
        return bean
    }

    companion object {
        /**
         * Each key is combined with the ride id, for example rideId 42 gives
         * "SUMMARY_CACHE_KEY42", so every ride has its own three entries.
         */
        private const val SUMMARY_CACHE_KEY = "SUMMARY_CACHE_KEY"
        private const val TRACK_CACHE_KEY = "TRACK_CACHE_KEY"
        private const val LAP_CACHE_KEY = "LAP_CACHE_KEY"
    }

    private val _dataLoadingFinishedLivaData = MutableLiveData<Boolean>()
    val dataLoadingFinishedLivaData: LiveData<Boolean> = _dataLoadingFinishedLivaData

    val sportsDetailCacheManager: SportsDetailCacheManager by lazy {
        SportsDetailCacheManager()
    }

    /**
     * Removes the summary, track and lap entries for one ride, so the next fetch for that ride
     * starts without cached data.
     */
    fun deleteActivityCache(rideId: Int) {
        sportsDetailCacheManager.remove("$SUMMARY_CACHE_KEY$rideId")
        sportsDetailCacheManager.remove("$TRACK_CACHE_KEY$rideId")
        sportsDetailCacheManager.remove("$LAP_CACHE_KEY$rideId")
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun fetchSummaryAndTrackData(rideId: Int, fetchSummaryOnly: Boolean? = false) {
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            // The two cache reads run one after the other, each on the IO dispatcher, before
            // anything is posted.
            val summaryCacheBean = withContext(Dispatchers.IO) {
                summaryCacheContent(rideId)
            }
            val cacheBean = withContext(context = Dispatchers.IO) {
                trackCacheContent(rideId)
            }
            // The cache counts only when both parts exist. For example, a cached summary with no
            // cached track gives false, which shows the loading indicator and later downloads the
            // FIT file.
            val isCacheExists = summaryCacheBean != null && cacheBean != null
            if (isCacheExists) {
                viewModelScope.launch { }
                rideActivitySummary.postValue(summaryCacheBean)
                trackDataBean.postValue(cacheBean)
                // The cached track supplies the map points, and its speed list, when present,
                // starts the minimum-speed computation.
                gpsCoordinatePoints.postValue(cacheBean?.coords)
                cacheBean?.speed?.let { calculateTheMinimumSpeed(it) }
            } else {
                isRequesting().postValue(true)
            }
            try {
                //发接口
                val summaryResponse = NewApiService.create().getActivitySummarySuspendV2(rideId)
                LogUtils.d("launch getActivitySummary--   " + summaryResponse.code() + "   " + summaryResponse.body()?.code)
                // A 403 posts the parsed server message without throwing, so data already posted
                // from the cache stays on screen.
                if (summaryResponse.code() == 403) {
                    val gson = Gson()
                    val errorBean =
                        gson.fromJson(summaryResponse.errorBody()?.string(), ResultData::class.java)
                    LogUtils.d("getActivitySummary--   " + summaryResponse.code() + ",   response=${summaryResponse.errorBody()?.string()},errorBean=${errorBean}")
                    getActivitySummaryFail.postValue(errorBean.message)
                    isRequesting().postValue(false)
                } else {
                    // Success needs both HTTP 200 and a body code of 0; any other combination
                    // throws into the catch below.
                    if (summaryResponse.code() == 200 && summaryResponse.body()?.code == 0) {
                        val body = summaryResponse.body()!!
                        //launch task
                        GlobalScope.launch(Dispatchers.IO) {
                            saveSummaryCache(rideId, body)
                        }
                        // On the summary-only path the return still passes through the finally
                        // block, so the loading-finished signal is set here as well.
                        if (fetchSummaryOnly!!) {
                            //只获取摘要的时候，直接返回数据
                            rideActivitySummary.postValue(body.data)
                            isRequesting().postValue(false)
                            return@launch
                        }
                        LogUtils.d("test--isCacheExists = $isCacheExists")
                        rideActivitySummary.postValue(body.data)

                        if (!isCacheExists) {
                            viewModelScope.launch { }
                        }
                        val fitUrl = body.data.fitUrl
                        // The FIT file is downloaded only when there was no full cache and the URL
                        // is non-empty; with a cache, the track stays the cached one while the
                        // summary is refreshed.
                        if (fitUrl.isNotEmpty() && !isCacheExists) {
                            withContext(Dispatchers.IO) {
                                downloadFitFile(fitUrl, rideId, isCacheExists)
                            }
                        }
                    } else {
                        throw Exception("获取摘要信息失败 code= ${summaryResponse.code()},message= ${summaryResponse.message()}")
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("运动详情 失败 Throwable:$e")
                // The error text is shown only when nothing was served from cache, so a cached
                // screen stays quiet when the refresh fails.
                if (!isCacheExists) {
                    getActivitySummaryFail.postValue(Utils.getApp().getString(R.string.error_network_wait))
                }
            } finally {
                // Runs after every outcome; setValue is allowed here because viewModelScope
                // launches on the main dispatcher.
                isRequesting().postValue(false)
                //全部请求完成
                _dataLoadingFinishedLivaData.setValue(true)
            }
        }
    }

    fun calculateTheMinimumSpeed(speedList: List<Double>) {
        // Runs on Dispatchers.Default so that work over the whole speed list stays off the main
        // thread.
        viewModelScope.launch(Dispatchers.Default) {
            calculateMinimumSpeedInBackground(speedList)
        }
    }

    fun getFollowStatus() {
        // Uses a raw thread with a blocking execute(); non-200 statuses and exceptions leave
        // followStatus unchanged.
        thread {
            try {
                val result = newApiService.isAttention(
                    otherMemberID, loadDataUidEncrypted
                ).execute()
                result.body()?.let {
                    if (it.status == 200) {
                        followStatus.postValue(it.data)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchLapInformation(rideId: Int) {
        viewModelScope.launch {
            try {
                val startTime = System.currentTimeMillis()
                val lapInfoCacheBean = withContext(Dispatchers.IO) {
                    lapInfoCacheBean(rideId)
                }
                val isCacheExists = lapInfoCacheBean != null
                if (lapInfoCacheBean != null) {
                    // Cached laps are posted first, as a copy, so the list appears before the
                    // network call returns.
                    lapInformation.postValue(lapInfoCacheBean.toList())
                }
                //发接口
                val response = withContext(context = Dispatchers.IO) {
                    fetchLapsResponse(rideId)
                }
                LogUtils.d("记圈数据 " + response.code() + "   " + response.isSuccessful)
                // A successful response is always written to the cache, but it is posted only when
                // nothing was cached, so with a cache present the fresh laps appear on the next
                // load.
                if (response.isSuccessful) {
                    val lapBeans = response.body()?.data
                    viewModelScope.launch(Dispatchers.IO) {
                        saveLapInformationCache(rideId, lapBeans)
                    }
                    if (!isCacheExists) {
                        // The body or its data may be null, in which case null is posted to
                        // observers.
                        lapInformation.postValue(lapBeans)
                    }
                }
                // Skipped if an exception is thrown, so lapsFinishTime keeps its earlier value.
                setLapsFinishTime(System.currentTimeMillis() - startTime)
            } catch (e: Exception) {
                LogUtils.e("记圈信息 Exception :$e")
            }
        }
    }
    fun editActivity(rideId: Int, title: String, description: String, status: Int) {
        viewModelScope.launch {
            isRequesting().postValue(true)
            // runCatching turns a thrown request into a failure result, so editActivityResult
            // receives only true and is left untouched on failure.
            val result = kotlin.runCatching {
                NewApiService.instance.editActivity(
                    EditActivityRequestBean(
                        rideId, title, description, status
                    )
                )
            }
            if (result.isSuccess) {
                editActivityResult.postValue(true)
            }
            // Cleared on both outcomes, since runCatching keeps exceptions from skipping this
            // line.
            isRequesting().postValue(false)
        }
    }

    fun recordUserOperation(operationType: Int) {
        // Launched in viewModelScope, so the report is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            sendUserOperation(operationType)
        }
    }
    val minSpeedLiveData = MutableLiveData<Double>()

    /**
     * Returns a new LiveData on each call; it receives the response data on success, or null when
     * the request throws.
     */
    fun saveAsMyRoutes(): MutableLiveData<RouteInformation?> {
        val result: MutableLiveData<RouteInformation?> = MutableLiveData()
        viewModelScope.launch {
            isRequesting().postValue(true)
            val kotlinxCatching = kotlin.runCatching {
                NewApiService.instance.saveAsMyRoutes(GetRideActivityLapsRequestBean(rideid = rideId ?: 0))
            }
            if (kotlinxCatching.isSuccess) {
                val response = kotlinxCatching.getOrNull()
                result.postValue(response?.data)
            }
            kotlinxCatching.exceptionOrNull()?.let {
                result.postValue(null)
            }
            isRequesting().postValue(false)
        }
        return result
    }

    fun logPerformance() {
        // Reads the current summary for the distance, reporting 0 when no summary has been set
        // yet.
        FirebaseAnalyticsUtils.uploadLogToServer(
            "活动性能统计",
            "id=$rideId,distance=${rideActivitySummary.value?.rideDistance ?: 0},uiLoadFinishTime=$uiLoadFinishTime,summaryDrawTime=$summaryDrawTime,lapsDrawTime=$lapsDrawTime,trackDrawTime=$trackDrawTime,chartDrawTime=$chartDrawTime"
        )
    }

    // 判断当前活动是否是官方活动
    fun isOfficialActivity(): Boolean {
        // Returns false while no summary is set; a value just posted with postValue may not be
        // visible here yet.
        return rideActivitySummary.value?.let {
            it.isOfficial
        } ?: false
    }
}
