package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.google.maps.internal.PolylineEncoding
import com.google.maps.model.LatLng
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.bean.LiveDataSummaryAndTrackingData
import com.melnevel.globalapp.devicemodule.bean.NewLiveTrackSummaryData
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.Utils

/**
 * Turns each device status message into live-track state for the page and appends one point to the
 * locally stored track.
 */
class DeviceBleManagerHandler {

    private var manager: IGPDeviceManager? = null
    /**
     * Volatile so a value written on one thread is seen by readers on other threads.
     */
    @Volatile
    private var deviceInfo: ScannedDevice? = null
    private var mIsSentPauseStatus: Boolean = false
    private var mIsInLiveTracking: Boolean? = null
    /**
     * Last seen ride start time; null until the first message, so the first message always runs
     * the start/stop decision.
     */
    private var mCurrentFitId: Int? = null
    private val mLiveTrackInformation: LiveTrackInformationData = LiveTrackInformationData()


    /**
     * The start/stop decision runs only when the start time changes; every later message with the
     * same start time goes straight to recording the point.
     */
    fun readDeviceStatus(device: BluetoothDevice, msg: DevStatus.dev_status_msg) {
        LogUtils.e("readDeviceStatus msg = $msg , startTime = ${FitUtil.convertFitTimeToString(msg.devCyclingStatusMsg.cyclingStartTime, "yyyy-MM-dd HH:mm:ss")}")

        // The ride start time serves as the ride id; 0 means the device is not cycling.
        val fitId: Int = msg.devCyclingStatusMsg.cyclingStartTime
        // 比对当前的fitId是否变化，如果变化则根据本地缓存的fitId决定是否开启实录
        if (mCurrentFitId == null || mCurrentFitId != fitId) {
            mCurrentFitId = fitId

            // 获取本地缓存的cacheFitId数据
            val cacheFitId = mLiveTrackInformation.fitId
            LogUtils.e("readDeviceStatus---cacheFitId is null ${cacheFitId == null}")
            // Automatic mode: with no cached id and an active ride, the cache is cleared and
            // tracking starts without user action.
            if (mLiveTrackInformation.isAutomaticallyOpen == true) {
                if (cacheFitId == null) {
                    if (mCurrentFitId == 0) { // 设备不在骑行中
                        mIsInLiveTracking = false
                        // 将实录状态发送到页面显示
                        getBroadcastViewModel()?.isInLiveTracking()?.postValue(mIsInLiveTracking)
                        return
                    }

                    // 清除本地缓存
                    UserIdentity().clearLiveTrackCache()

                    // 更新缓存fitId数据
                    mLiveTrackInformation.fitId = fitId

                    // 开始实录
                    readyToStartLiveTrack()
                } else {
                    if (mCurrentFitId == 0) {
                        // 设备不在骑行中
                        stopLiveTrack()
                        return
                    }

                    // 新的fitId数据与本地缓存不一致，停止实录并重新读取设备状态
                    if (cacheFitId != mCurrentFitId) {
                        stopLiveTrack()
                        // mCurrentFitId already holds the new id, so the re-read message repeats
                        // this decision only if the device reports yet another start time;
                        // otherwise it is recorded as a normal point.
                        manager?.readDeviceStatus()?.apply {
                            enqueue { device, dev_status_msg, error ->
                                if (error?.errorType == CommandErrorType.OK) {
                                    // Runs only when the command returns OK; any other result
                                    // leaves tracking stopped.
                                    this@DeviceBleManagerHandler.readDeviceStatus(
                                        manager?.bluetoothDevice!!,
                                        dev_status_msg!!
                                    )
                                }
                            }
                        }
                        return
                    } else {
                        // 更新缓存fitId数据
                        mLiveTrackInformation.fitId = fitId
                        // 开始实录
                        readyToStartLiveTrack()
                    }
                }
            } else {
                // 如果是手动模式，检测本地缓存数据是否存在，不存在则不开启实录
                if (cacheFitId == null) {
                    // Manual mode never starts tracking on its own; a cached id from the user is
                    // required.
                    mIsInLiveTracking = false
                    // 将实录状态发送到页面显示
                    getBroadcastViewModel()?.isInLiveTracking()?.postValue(mIsInLiveTracking)
                    return
                }

                // 骑行的文件id与当前数据一致则开始实录
                if (cacheFitId == mCurrentFitId) {
                    // 更新缓存fitId数据
                    mLiveTrackInformation.fitId = fitId
                    // 开始实录
                    readyToStartLiveTrack()
                } else {
                    // 停止实录
                    stopLiveTrack()
                    return
                }
            }
        }

        val curStatus: DevStatus.DEV_CYCLING_STATUS? = msg.devCyclingStatusMsg.devCyclingStatus
        // A pause already sent is not recorded again; any other status clears the flag so the next
        // pause is recorded once.
        if (curStatus == DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE && mIsSentPauseStatus) {
            return
        }
        if (mIsSentPauseStatus) {
            mIsSentPauseStatus = false
        }

        if (msg.rtDataMsg == null) {
            return
        }

        if (msg.devGpsMsg == null) {
            return
        }

        // A zero in either coordinate drops the whole message, so neither the summary nor the
        // stored track is updated.
        if ((msg.devGpsMsg!!.latitude == 0.0) || (msg.devGpsMsg!!.longitude == 0.0)) {
            return
        }

        // Skipped only when both coordinates equal this value; a point with just one of them at it
        // still passes.
        if ((msg.devGpsMsg!!.latitude == 2147483648.0) && (msg.devGpsMsg!!.longitude == 2147483648.0)) {
            return
        }

        var distanceArray: List<Double> = ArrayList()
        var timeArray: List<String> = ArrayList()
        var altArray: List<Double> = ArrayList()
        var speedArray: List<Double> = ArrayList()
        var cadArray: List<Int> = ArrayList()
        var hrArray: List<Int> = ArrayList()
        var powerArray: List<Int> = ArrayList()
        var latArray: List<Double> = ArrayList()
        var lngArray: List<Double> = ArrayList()

        val distance: String = (msg.rtDataMsg!!.ridingDistance / 100).toString() //骑行距离
        val ridingTime: String = (msg.rtDataMsg!!.ridingTime / 1000).toString() //骑行时间
        val totalUp: String = msg.rtDataMsg!!.totalHeight.toString() // 总爬升
        val slope: String = (msg.rtDataMsg!!.curSlope / 100).toString() // 坡度
        val speed: String = (msg.rtDataMsg!!.realTimeSpeed / 1000).toString() // 实时速度
        val avgSpeed: String = (msg.rtDataMsg!!.avgSpeed / 1000).toString() // 平均速度
        val maxSpeed: String = (msg.rtDataMsg!!.maxSpeed / 1000).toString() // 最大速度
        val hrm: String = msg.rtDataMsg!!.realTimeHrm.toString()  // 实时心率
        val avgHrm: String = msg.rtDataMsg!!.avgHrm.toString() // 平均心率
        val maxHrm: String = msg.rtDataMsg!!.maxHrm.toString() // 最大心率
        val cad: String = msg.rtDataMsg!!.realTimeCad.toString() // 实时踏频
        val avgCad: String = msg.rtDataMsg!!.avgCad.toString() // 平均踏频
        val maxCad: String = msg.rtDataMsg!!.maxCad.toString() // 最大踏频
        val power: String = msg.rtDataMsg!!.realTimePower.toString() // 实时功率
        val avgPower: String = msg.rtDataMsg!!.avgPower.toString() // 平均功率
        val maxPower: String = msg.rtDataMsg!!.maxPower.toString() // 最大功率
        val uploadTime: String = Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss")
        // Keeps the first stored start time; only the first recorded message falls back to the
        // current time.
        var startTime: String? = UserIdentity().liveTrackData?.trackSummaryData?.startTime
        if (startTime == null) {
            startTime = Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss")
        }

        // 骑行状态对应的上传类型：空闲 3，骑行中 1，暂停 2
        val type = when (curStatus) {
            // A null or unlisted status maps to -1.
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE -> 3
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING -> 1
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE -> 2
            else -> -1
        }

        /**  实录记录的综合数据 */
        val summaryData = NewLiveTrackSummaryData(
            distance,
            ridingTime,
            totalUp,
            slope,
            speed,
            avgSpeed,
            maxSpeed,
            hrm,
            avgHrm,
            maxHrm,
            cad,
            avgCad,
            maxCad,
            power,
            avgPower,
            maxPower,
            uploadTime,
            startTime,
            type
        )

        // 是否存在骑行实录的数据
        val identity = UserIdentity()
        val localLiveTrackData: LiveDataSummaryAndTrackingData? =
            identity.liveTrackData
        localLiveTrackData?.run {
            // 获取存在本地的gps坐标
            val localGpsCoords = localLiveTrackData.gpsCoords
            val localDistances = localLiveTrackData.distance
            val localGpsTime = localLiveTrackData.time
            val localGpsAlt = localLiveTrackData.alt
            val localGpsSpeed = localLiveTrackData.speed
            val localGpsCad = localLiveTrackData.cad
            val localGpsHr = localLiveTrackData.hr
            val localGpsPower = localLiveTrackData.power

            // 如果存在历史的经纬度坐标
            if (localGpsCoords.isNotEmpty()) {
                // 经纬度解码成坐标
                val gpsCoordinatePoints = PolylineEncoding.decode(localGpsCoords)
                // 坐标的lat列表
                val latitudeArray: List<Double> = gpsCoordinatePoints.map { it.lat }
                // 坐标的lng列表
                val longitudeArray: List<Double> = gpsCoordinatePoints.map { it.lng }

                // 如果历史实录数据存在，则进行数据添加
                if (localDistances.isNullOrEmpty() ||
                    localGpsTime.isNullOrEmpty() ||
                    localGpsAlt.isNullOrEmpty() ||
                    localGpsSpeed.isNullOrEmpty() ||
                    localGpsCad.isNullOrEmpty() ||
                    localGpsHr.isNullOrEmpty() ||
                    localGpsPower.isNullOrEmpty()
                ) {
                    return@run
                }

                // 距离、时间、高度...每个点
                if (latitudeArray.isEmpty() ||
                    longitudeArray.isEmpty()
                ) {
                    return@run
                }

                // 进行每个个数的长度判断
                val indexRange = listOf(
                    localDistances.size,
                    localGpsTime.size,
                    localGpsAlt.size,
                    localGpsSpeed.size,
                    localGpsCad.size,
                    localGpsHr.size,
                    localGpsPower.size,
                    latitudeArray.size,
                    longitudeArray.size
                )
                // All nine lists must have the same length, one entry per point. If any length
                // differs, the history is discarded and the saved track is overwritten with just
                // this point.
                if (indexRange.distinct().size != 1) {
                    return@run
                }

                distanceArray = localLiveTrackData.distance
                timeArray = localLiveTrackData.time
                altArray = localLiveTrackData.alt
                speedArray = localLiveTrackData.speed
                cadArray = localLiveTrackData.cad
                hrArray = localLiveTrackData.hr
                powerArray = localLiveTrackData.power

                latArray = latitudeArray.toMutableList()
                lngArray = longitudeArray.toMutableList()
            }
        }

        // Each list gains exactly one entry per accepted message, which keeps the lengths equal
        // for the check on the next message.
        distanceArray =
            (distanceArray as MutableList<Double>).apply {
                add(
                    when {
                        // A distance of zero or less is stored as 0.0; 12345 is stored as 123.45.
                        msg.rtDataMsg!!.ridingDistance > 0 -> msg.rtDataMsg!!.ridingDistance.toDouble() / 100

                        else -> 0.0
                    }
                )
            }

        timeArray = (timeArray as MutableList<String>).apply {
            add(Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss"))
        }

        altArray = (altArray as MutableList<Double>).apply {
            add(msg.rtDataMsg!!.curHeight.toDouble() / 100)
        }

        speedArray = (speedArray as MutableList<Double>).apply {
            add(msg.rtDataMsg!!.realTimeSpeed.toDouble() / 1000)
        }

        cadArray = (cadArray as MutableList<Int>).apply {
            add(msg.rtDataMsg!!.realTimeCad)
        }

        hrArray = (hrArray as MutableList<Int>).apply {
            add(msg.rtDataMsg!!.realTimeHrm)
        }

        powerArray = (powerArray as MutableList<Int>).apply {
            add(msg.rtDataMsg!!.realTimePower)
        }

        latArray = (latArray as MutableList<Double>).apply {
            add(msg.devGpsMsg!!.latitude)
        }

        lngArray = (lngArray as MutableList<Double>).apply {
            add(msg.devGpsMsg!!.longitude)
        }
        LogUtils.e("latArray = $latArray , lngArray = $lngArray")

        // 将经纬度坐标数据发送到页面显示轨迹
        if (latArray.isNotEmpty() && lngArray.isNotEmpty()) {
            if (latArray.size == lngArray.size) {
                // 将无效的gps数据的排除后进行更新页面
                val invalidDataIndexList =
                    getInvalidDataIndexList(timeArray, summaryData.startTime)
                // Points listed as invalid are hidden only from the page; the stored polyline
                // below still encodes every point.
                getBroadcastViewModel()?.run gpsPoint@{
                    this.getGpsCoordinatePoints().run {
                        this?.postValue(
                            latArray.zip(lngArray).filterIndexed { index, _ ->
                                index !in invalidDataIndexList
                            }.map { arrayOf(it.first, it.second) }
                        )
                    }
                }
            }
        }

        /** 实录骑行的类 */
        val liveDataSummaryAndTrackingData = LiveDataSummaryAndTrackingData(
            distance = distanceArray,
            time = timeArray,
            alt = altArray,
            speed = speedArray,
            cad = cadArray,
            hr = hrArray,
            power = powerArray,
            fitId = msg.devCyclingStatusMsg.cyclingStartTime.toString(),
            deviceName = getDeviceInfo()?.manufactureData ?: "",
            gpsCoords = PolylineEncoding.encode(latArray.zip(lngArray).map { LatLng(it.first, it.second) }),
            trackSummaryData = summaryData
        )
        // Overwrites the stored track on every accepted message; the next message rebuilds its
        // history from this value.
        identity.liveTrackData = liveDataSummaryAndTrackingData
    }


    /**
     * Tracking is started before the flag is set and posted, so the page sees true only after
     * startLiveTrack has returned.
     */
    private fun readyToStartLiveTrack() {
        startLiveTrack()
        mIsInLiveTracking = true
        // 将实录状态发送到页面显示
        getBroadcastViewModel()?.isInLiveTracking()?.postValue(mIsInLiveTracking)
    }
}
