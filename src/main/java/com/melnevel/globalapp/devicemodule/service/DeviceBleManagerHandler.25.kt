package com.melnevel.globalapp.devicemodule.service

import com.google.maps.internal.PolylineEncoding
import com.google.maps.model.LatLng
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ASyncActivityFailureInfoRequestBean
import com.melnevel.globalapp.core.AddLiveTrackDataResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.bean.LiveDataSummaryAndTrackingData
import com.melnevel.globalapp.devicemodule.bean.UpdateLiveTrackInfo
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceBleManagerHandler {

    /**
     * This must be assigned before stopLiveTrack or a batch with invalid times, or access throws.
     */
    lateinit var handlerMainScope: CoroutineScope

    companion object {
        // 定义路线规划文件的前缀映射表
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.FIT to "RoutePlan",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.GPX to "RoutePlanGpx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.ITP to "RoutePlan",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.TCX to "RoutePlanTcx"
        )
    }

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    private var mIsSentPauseStatus = false

    private val mLiveTrackInformation = LiveTrackInformationData()

    //上传实时数据
    fun sendLiveTrackDataToServer(liveTrackData: LiveDataSummaryAndTrackingData) {
        // The time list sets the batch size. Every other list and the decoded GPS points need at
        // least this many entries, or subList throws.
        val dataSize = liveTrackData.time.size
        if (dataSize == 0) return

        LogUtils.e("dataSize = $dataSize , realTimeTrackSentIndex = ${mLiveTrackInformation.realTimeTrackSentIndex}")

        //最后一次压缩的数据的起始点
        if ((mLiveTrackInformation.realTimeTrackSentIndex ?: 0) > dataSize) {
            mLiveTrackInformation.realTimeTrackSentIndex = 0
        } else if ((mLiveTrackInformation.realTimeTrackSentIndex ?: 0) == dataSize) {
            return
        }
        var lastSendIndex = mLiveTrackInformation.realTimeTrackSentIndex ?: 0

        // 1. 核心校验：获取时间异常的索引列表
        val invalidIndices = getInvalidDataIndexList(liveTrackData.time, liveTrackData.trackSummaryData.startTime)
        if(invalidIndices.isNotEmpty()) {
            // The diagnostic upload runs on its own, and its errors are swallowed so they never
            // block the track upload.
            handlerMainScope.launch(Dispatchers.IO) {
                try {
                    val userIdentity = UserIdentity()
                    val param = ASyncActivityFailureInfoRequestBean(
                        deviceReportType = 10,
                        logType = 10,
                        logMessage = "DeviceName = ${deviceInfo?.deviceName} , StartTime = ${liveTrackData.trackSummaryData.startTime} , TimeList = ${liveTrackData.time.joinToString(";") { it }}",
                        userId = userIdentity.userId,
                        sourceData = ""
                    )
                    NewApiService.getInstance().uploadMobileExceptionLogSuspend(param)
                } catch (e: Throwable) {
                    // 日志上传失败时忽略
                }
            }
        }

        val currentTime = filterValidData(liveTrackData.time, lastSendIndex, dataSize, invalidIndices)
        val currentDistance = filterValidData(liveTrackData.distance, lastSendIndex, dataSize, invalidIndices)

        // GPS 坐标的解压、过滤、重新编码
        val waysList = PolylineEncoding.decode(liveTrackData.gpsCoords)
        // Latitudes and longitudes are filtered with the same indices so they stay paired when
        // re-encoded.
        val currentLats = filterValidData(waysList.map { it.lat }.toMutableList(), lastSendIndex, dataSize, invalidIndices)
        val currentLngs = filterValidData(waysList.map { it.lng }.toMutableList(), lastSendIndex, dataSize, invalidIndices)
        val currentGpsCoords = PolylineEncoding.encode(currentLats.mapIndexed { index, lat -> LatLng(lat, currentLngs[index]) })

        val currentAlt = filterValidData(liveTrackData.alt, lastSendIndex, dataSize, invalidIndices)
        val currentSpeed = filterValidData(liveTrackData.speed, lastSendIndex, dataSize, invalidIndices)
        val currentCad = filterValidData(liveTrackData.cad, lastSendIndex, dataSize, invalidIndices)
        val currentHr = filterValidData(liveTrackData.hr, lastSendIndex, dataSize, invalidIndices)
        val currentPower = filterValidData(liveTrackData.power, lastSendIndex, dataSize, invalidIndices)

        if (invalidIndices.isNotEmpty()) {
            // The filtered times are checked again, and the report says success when no early
            // timestamps remain.
            val isStillEmpty = getInvalidDataIndexList(currentTime, liveTrackData.trackSummaryData.startTime).isNotEmpty()
            handlerMainScope.launch(Dispatchers.IO) {
                try {
                    val userIdentity = UserIdentity()
                    val param = ASyncActivityFailureInfoRequestBean(
                        deviceReportType = 11,
                        logType = 11,
                        logMessage = "DeviceName = ${deviceInfo?.deviceName} , final result is successful = ${!isStillEmpty}",
                        userId = userIdentity.userId,
                        sourceData = ""
                    )
                    NewApiService.getInstance().uploadMobileExceptionLogSuspend(param)
                } catch (e: Throwable) {
                    // 日志上传失败时忽略
                }
            }
        }

        // 4. 最终校验
        if (currentTime.isEmpty()) {
            return
        }

        val fitId = liveTrackData.fitId
        val manufacturerId = liveTrackData.manufacturerId

        // 使用最新的 mTrackSummaryData
        val mTrackSummaryData = liveTrackData.trackSummaryData
        //创建数据
        val service = NewApiService.create(connectTimeout = 30)
        val call = service.addTrackRecordAndSummaryData(
            LiveDataSummaryAndTrackingData(
                currentDistance,
                currentTime,
                currentAlt,
                currentSpeed,
                currentCad,
                currentHr,
                currentPower,
                fitId,
                manufacturerId,
                currentGpsCoords,
                mTrackSummaryData
            )
        )
        call.enqueue(object :
            Callback<AddLiveTrackDataResponse> {
            override fun onResponse(
                call: Call<AddLiveTrackDataResponse>,
                response: Response<AddLiveTrackDataResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.body()?.code == 0) {
                        // The track URL is taken only from the first successful reply and never
                        // replaced.
                        if (mLiveTrackInformation?.realTimeTrackURL == null) {
                            mLiveTrackInformation?.realTimeTrackURL = response.body()?.data
                        }
                        //在获取到可用的地址后，再更新点位
                        mLiveTrackInformation.realTimeTrackSentIndex = dataSize
                        if(mTrackSummaryData.status == 2){
                            //暂停状态已发送
                            mIsSentPauseStatus = true
                        }
                    }
                } else {
                    LogUtils.e("addTrackRecordAndSummaryData---errorCode = ${response.code()}")
                }
            }

            override fun onFailure(call: Call<AddLiveTrackDataResponse>, t: Throwable) {
            }
        })
    }

    private fun <T> filterValidData(
        list: List<T>,
        lastSendIndex: Int,
        dataSize: Int,
        invalidIndices: List<Int>
    ): MutableList<T> {
        // Invalid indices refer to the full list, so each slice index is shifted back by
        // lastSendIndex. For example, with lastSendIndex 10 and invalid index 12, slice index 2 is
        // dropped.
        return list.subList(lastSendIndex, dataSize).filterIndexed { index, _ ->
            // 异常索引基于完整列表，需要换算成完整列表中的位置
            val realIndex = index + lastSendIndex
            !invalidIndices.contains(realIndex)
        }.toMutableList()
    }

    private fun getInvalidDataIndexList(
        timeList: List<String>,
        startTime: String
    ): List<Int> {
        val startTimestamp = DateUtils.timeStringToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss")
        val list = mutableListOf<Int>()
        LogUtils.e("🚀 StartTime string = $startTime")
        LogUtils.e("TimeList string = $timeList")
        LogUtils.e("StartTime long = $startTimestamp")
        timeList.forEachIndexed { index, time ->
            LogUtils.e("TimeList long = ${DateUtils.timeStringToTimestamp(time, "yyyy-MM-dd HH:mm:ss")}")
            // A point counts as invalid only when it is strictly earlier than the start time.
            // Equal times are kept.
            if(startTimestamp > DateUtils.timeStringToTimestamp(time, "yyyy-MM-dd HH:mm:ss")){
                list.add(index)
            }
        }
        return list
    }

    fun stopLiveTrack() {
        handlerMainScope.launch {
            try {
                val service = NewApiService.create()
                val uuid = UserIdentity().liveTrackData.fitId
                // With no device this throws, the catch below absorbs it, and the cache is still
                // cleared.
                val manufactureData = deviceInfo?.manufactureData!!
                val liveDelayData = UpdateLiveTrackInfo(
                    fitId = uuid,
                    manufactureId = manufactureData,
                    openDelay = if (mLiveTrackInformation.is24HoursDelay() == true) 1 else 0,
                    trackStatus = 3 //设置end状态
                )
                service.updateTrackStatus(liveDelayData)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // The cache is cleared whether or not the end-status update succeeded.
                clearLiveTrackCache()
            }
        }

    }


}
