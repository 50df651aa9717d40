package com.melnevel.globalapp.devicemodule.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Ephemeris
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.GetUrlByTypeUtil
import kotlin.concurrent.thread
import java.util.Timer

class DeviceBleManagerHandler {

    /**
     * 是否需要更新星历状态状态变量
     */
    private val isNeedUpdateEphemerisStatusState = mutableStateOf(false)
    /**
     * Backed by Compose state, so composables that read this recompose when it changes.
     */
    var isNeedUpdateEphemerisStatus: Boolean
        get() = isNeedUpdateEphemerisStatusState.value
        set(value) {
            isNeedUpdateEphemerisStatusState.value = value
        }


    private val mLiveTrackInformation: LiveTrackInformationData = LiveTrackInformationData.getInstance()
    private var isSentPauseStatus = false //是否发送了暂停状态，防止重复发送
    @Volatile
    private var deviceInfo: ScannedDevice? = null
    private var manager: IGPDeviceManager? = null
    private var igpService: IGPDeviceService? = null
    private var mIsInLiveTracking: Boolean? = false //判断广播接口是否在直播中
    private var mCurrentFitId:Int? = null //不用每次都到mLiveTrackInformation去取
    private var readDeviceStatusTimer: Timer? = null
    private var sendDataTimer: Timer? = null

    @Volatile
    var max = 0

    @Volatile
    var min = 0


    /**
     * Resets every piece of live-track state and cancels both timers, leaving the handler ready
     * for a new session.
     */
    fun clearLiveTrackCache() {
        mCurrentFitId = null
        mIsInLiveTracking = false
        getBroadcastViewModel()?.isInLiveTracking?.postValue(false)
        isSentPauseStatus = false
        igpService?.stopForeground(true)
        mLiveTrackInformation.fitId = null
        mLiveTrackInformation.realTimeTrackURL = null
        mLiveTrackInformation.realTimeTrackSentIndex = 0
        UserIdentity().clearLiveTrackCache()
        stopReadDeviceStatusTimer()
        stopSendLiveTrackDataTimer()
    }

    private fun stopReadDeviceStatusTimer() {
        readDeviceStatusTimer?.cancel()
        readDeviceStatusTimer = null
    }
    private fun stopSendLiveTrackDataTimer() {
        sendDataTimer?.cancel()
        sendDataTimer = null
    }

    interface OnRequestWeatherProgressListener {
        fun onLocationPermissionError()
        fun onLocationFailed()
        fun onNetworkException(e: Exception)
        fun onLocation(location: Location)
        fun onEnvironmentInformationSuccess(weatherData: WeatherData)
    }

    fun requestWeatherInformation(onRequestWeatherProgressListener: OnRequestWeatherProgressListener) {
        // Permission counts as missing only when both fine and coarse location are denied. Either
        // one is enough to continue.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    Utils.getApp(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        Utils.getApp(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                onRequestWeatherProgressListener.onLocationPermissionError()
                return
            }
        }
        val locationManager = Utils.getApp()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = locationManager.getBestProvider(Criteria(), true)
        // Having no enabled provider is reported through the same callback as a missing
        // permission.
        if (provider == null) {
            onRequestWeatherProgressListener.onLocationPermissionError()
            return
        }
        // getLastKnownLocation runs on a new plain thread, so onLocation and onLocationFailed are
        // called on that thread, not the main one.
        thread {
            // 在后台线程中获取位置
            val location = locationManager.getLastKnownLocation(provider)
            if (location == null) {
                onRequestWeatherProgressListener.onLocationFailed()
                return@thread
            }
            onRequestWeatherProgressListener.onLocation(location)
        }
    }

    suspend fun sendAGPS() {
        try {
            val tokenUrlBase = UserIdentity().defaultConfig.agpsToken
            val url = "https://online-live1.services.u-blox.com/GetOnlineData.ashx?token=$tokenUrlBase"
            LogUtils.e("sendOnlineAGPSUrl---url = $url")
            val service = NewApiService.create(30)
            val response = service.downloadFileByUrlSuspend(url)
            if (!response.isSuccessful) return
            val responseBody = response.body() ?: return
            responseBody.byteStream().use { stream ->
                val body = stream.readBytes()
                // A response shorter than 14 bytes throws here, and the catch below only prints
                // the stack trace. The signed byte is read as unsigned, then 1792 is added. For
                // example, a byte of -1 gives 255 + 1792 = 2047.
                var result1: Int = body[10].toInt()
                if (result1 < 0) {
                    result1 += 256
                }
                result1 += 1792
                val byte1: Byte = body[12]
                // Values below 10 get a leading "0", so a byte of 7 gives "07" and the name parts
                // keep a fixed width.
                var result2: String = if (byte1 < 10) "" + "0" + byte1 else byte1.toString() + ""
                val byte2: Byte = body[13]
                val result3: String = if (byte2 < 10) "" + "0" + byte2 else byte2.toString() + ""
                val fileName = "online_" + result1 + result2 + result3 + ".ubx"
                LogUtils.e("file name" + fileName)
                // If no manager is available, isSuccess is null, nothing is written and only the
                // log line runs.
                val isSuccess = manager
                    ?.writeEphemerisData(WeatherData(null, null, null, null,Ephemeris(
                            fileName, body, null, Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_ONLINE)
                    ))?.await()
                LogUtils.e("发送OnlineAGPS isSuccess = $isSuccess  ,fileName = $fileName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送星历数据（AGPS 离线星历）
     * 注意：该方法是挂起函数，必须在协程中调用（如 lifecycleScope.launch 或 GlobalScope.launch）
     *
     * @param onProgress 可选的进度回调，传入发送进度
     * @param onResult 可选的结果回调，传入发送是否成功
     */
    suspend fun sendOfflineAGPS(
        onProgress: ((Int) -> Unit)? = null,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        try {
            // 获取 token
            val tokenUrlBase = GetUrlByTypeUtil.getUrl(10)
            // This return, and the early returns after the download, exit without calling
            // onResult. Only the exception path and a finished write report a result.
            if (tokenUrlBase.isNullOrEmpty()) {
                return
            }
            val url = "https://offline-live1.services.u-blox.com/GetOfflineData.ashx?token=$tokenUrlBase"
            LogUtils.e("sendOfflineAGPS---url = $url")

            // 进度跟踪变量
            var lastProgress = -1
            val service = NewApiService.create(30)
            val response = service.downloadFileByUrlSuspend(url)
            if (!response.isSuccessful) return
            val responseBody = response.body() ?: return
            responseBody.byteStream().use { stream ->
                val body = stream.readBytes()

                // 生成文件名（使用当前日期）
                val currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyyMMdd")
                val fileName = "offline_" + currentDate + ".ubx"
                val isSuccess = manager?.writeEphemerisData(
                    WeatherData(null, null, null, null, Ephemeris(fileName, body, Back.GPS_TYPE.enum_GPS_TYPE_GPS, Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_ANO_OFFLINE)
                    )) { progress: Int ->
                    // 进度变化时才回调
                    if (progress != lastProgress) {
                        lastProgress = progress
                        onProgress?.invoke(progress)
                    }
                }?.await()
                // The last-update time is saved only on a confirmed success, keyed by the device's
                // manufactureData.
                if (isSuccess == true) {
                    LocalCacheManager.getInstance().saveEphemerisLastUpdateTime(getDeviceInfo()?.manufactureData ?: "", System.currentTimeMillis())
                }
                // This is set whether or not the write succeeded, so observers re-check the
                // ephemeris status after every attempt.
                isNeedUpdateEphemerisStatus = true
                onResult?.invoke(isSuccess == true)
                LogUtils.e("发送整包OfflineAGPS isSuccess = $isSuccess  ,fileName = $fileName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including a failed download, is reported as false.
            onResult?.invoke(false)
        }
    }


}
