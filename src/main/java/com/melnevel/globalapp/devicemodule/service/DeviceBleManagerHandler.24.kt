package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.bean.GetShareUrlRequestBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {
    @Volatile
    var deviceInfo: ScannedDevice? = null

    private var igpService: IGPDeviceService? = null

    // Polls the device status while live tracking
    private var readDeviceStatusTimer: Timer? = null

    //向服务器实时推轨迹
    private var sendDataTimer: Timer? = null

    var manager: IGPDeviceManager? = null

    /**
     * Must be set before startLiveTrack, which launches getShareUrl in it.
     */
    private lateinit var handlerMainScope: CoroutineScope

    fun startLiveTrack() {
        // Starts only when neither timer exists, so repeated calls while tracking do nothing.
        if (readDeviceStatusTimer == null) {
            if (sendDataTimer != null) return

            //如果正在使用其它链接，返回
            if(igpService?.allBleManagerHandler?.filter { it!=this }?.any { it.mIsInLiveTracking == true } == true){
                // Only one handler may live track at a time; another handler already tracking
                // blocks this one before the foreground service starts.
                return
            }

            igpService?.startForegroundService(Constants.APP_NAME, igpService?.getString(R.string.you_are_broadcasting)!!, if(Util.isGlobal()) "Tracking" else "实时追踪")
            getShareUrl()

            readDeviceStatusTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // Polls every 2 s after a 2 s delay; replies with a null msg are ignored.
                        manager?.readDeviceStatus()?.enqueue { device, msg, _ ->
                            if (msg != null) readDeviceStatus(device, msg)
                        }
                    }
                }, 2000, 2000)
            }
            // Pushes every 10 s, first push after 10 s. The catch keeps one failed send from
            // ending the Timer thread and all later pushes.
            sendDataTimer = Timer().apply {
                schedule(object: TimerTask() {
                    override fun run() {
                        // Created on each tick so the current liveTrackData is read.
                        val userIdentity = UserIdentity()
                        if (userIdentity.liveTrackData != null) {
                            try {
                                sendLiveTrackDataToServer(userIdentity.liveTrackData!!)
                            }catch (e :Exception){
                                LogUtils.e("liveTrackData is null = $e")
                            }

                        }
                    }
                }, 10 * 1000L, 10 * 1000L)
            }
        }
    }

    private fun getShareUrl() {
        //获取分享链接，并赋值
        handlerMainScope.launch {
            // A null deviceInfo or manufactureData throws here and is caught, so no URL is
            // requested.
            try {
                val response = NewApiService.create().getShareUrl(GetShareUrlRequestBean(mLiveTrackInformation.fitId.toString(), deviceInfo?.manufactureData!!))
                val url = response.data
                // An empty or null URL keeps the previous realTimeTrackURL.
                if (url != null && url.isNotEmpty()) {
                    mLiveTrackInformation.realTimeTrackURL = url
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
