/*
 * Downloads a ride's FIT file from the given URL, times the request, and reports success or
 * failure with the elapsed milliseconds and the ride id through FirebaseAnalyticsUtils. A request
 * that throws, or a response that is not successful, is logged and then rethrown to the caller. On
 * success, FitDecoder decodes the body bytes, and the per-point waypoint series are copied into a
 * RideActivityTrackDataBean. That bean is stored as JSON in sportsDetailCacheManager and,
 * depending on isCacheExists, posted to the view model's LiveData; decode failures are reported
 * but not rethrown.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.google.gson.Gson
import com.melnevel.fitwrapper.FitDecoder
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * isCacheExists only decides whether observers are notified; the cache entry is written either
 * way.
 */
internal suspend fun SportsDetailViewModel.downloadFitFile(
    fitUrl: String,
    rideId: Int,
    isCacheExists: Boolean
) {
    // Download, decode and cache write all run on Dispatchers.Default, and the suspend call
    // returns only after they finish.
    withContext(Dispatchers.Default) {
        var statusCode = ""
        var message = ""
        var cost = 0L
        // startTime is taken just before the request, so cost covers the download whether it ends
        // in a response or an exception.
        val startTime = System.currentTimeMillis()
        // Only the network call is wrapped; exceptions thrown later inside the let block propagate
        // straight to the caller.
        runCatching {
            NewApiService.create(15).downloadFileByUrlSuspend(fitUrl)
        }.let { result ->
            if (result.isSuccess) {
                val rt = result.getOrThrow()
                cost = System.currentTimeMillis() - startTime
                message = "耗时 ${cost}ms,${rt.code()}  ${rt.message()}"
                if (rt.isSuccessful) {
                    statusCode = "OSS活动详情下载Fit成功"
                    FirebaseAnalyticsUtils.uploadLogToServer(statusCode, message+",id=${rideId}")
                } else {
                    statusCode = "OSS活动详情下载Fit失败"
                    FirebaseAnalyticsUtils.uploadLogToServer(statusCode, message+",id=${rideId}")
                    // Throwing here leaves the function before the exception branch below, so a
                    // non-successful response is reported once, not twice.
                    throw Exception("下载fit文件失败 code= ${rt.code()},message= ${rt.message()}")
                }

            }
            // This is non-null only when the request itself threw, and cost then measures the time
            // until that failure.
            result.exceptionOrNull()?.let {
                LogUtils.d("-----${it.message}")
                cost =  System.currentTimeMillis() - startTime
                statusCode = "OSS活动详情下载Fit失败"
                message = "耗时 ${cost}ms,${it.message}"
                FirebaseAnalyticsUtils.uploadLogToServer(statusCode, message+",id=${rideId}")
                throw it
            }
            if (result.isSuccess) {
                val re = result.getOrNull()
                LogUtils.d("下载活动fit-----${re?.isSuccessful}  ${re?.code()}")
                if (re != null && re.isSuccessful) {
                    runCatching {
                        // Construction and decoding both sit inside runCatching, so any decode
                        // error ends up in the failure branch below instead of escaping.
                        FitDecoder(re.body()?.bytes()).apply {
                            startDecode()
                        }
                    }.also { fitDecoder->
                        if (fitDecoder.isSuccess) {
                            val fitDecodeResult = fitDecoder.getOrThrow().decodeResult
                            val trackDataBean = RideActivityTrackDataBean().apply {
                                // Each coordinate becomes a two-element array of latitude then
                                // longitude.
                                coords = fitDecodeResult.waypoints.coords.map {
                                    arrayOf(it.lat, it.lon)
                                }
                                time = fitDecodeResult.waypoints.times.map {
                                    it.toInt()
                                }
                                distance = fitDecodeResult.waypoints.distances.map {
                                    it.toDouble()
                                }
                                speed = fitDecodeResult.waypoints.speed.map {
                                    it.toDouble()
                                }
                                altitude = fitDecodeResult.waypoints.altitudes.map {
                                    it.toDouble()
                                }
                                temperature = fitDecodeResult.waypoints.temperature.map {
                                    it.toInt()
                                }
                                cadence = fitDecodeResult.waypoints.cadence.map {
                                    // For example, a cadence of 32767 is stored as -65535 and 90
                                    // stays 90; heart rate uses the same rule, and power does the
                                    // same for 2147483647.
                                    if (it.toInt() == 32767) {
                                        -65535
                                    } else {
                                        it.toInt()
                                    }
                                }
                                power = fitDecodeResult.waypoints.power.map {
                                    if (it == 2147483647) -65535 else it
                                }
                                heartRate = fitDecodeResult.waypoints.heartRate.map {
                                    if (it.toInt() == 32767) {
                                        -65535
                                    } else {
                                        it.toInt()
                                    }
                                }
                                // zip pairs each left value with its right value as [left, right];
                                // if the two lists differ in length, the result stops at the
                                // shorter one.
                                powerPhaseStart = fitDecodeResult.waypoints.leftPowerPhaseStart.zip(fitDecodeResult.waypoints.rightPowerPhaseStart) { a, b ->
                                    arrayOf(a.toDouble(),b.toDouble())
                                }
                                powerPhaseEnd = fitDecodeResult.waypoints.leftPowerPhaseEnd.zip(fitDecodeResult.waypoints.rightPowerPhaseEnd) { a, b ->
                                    arrayOf(a.toDouble(),b.toDouble())
                                }
                                powerPhasePeakStart = fitDecodeResult.waypoints.leftPowerPhaseStartPeak.zip(fitDecodeResult.waypoints.rightPowerPhaseStartPeak) { a, b ->
                                    arrayOf(a.toDouble(),b.toDouble())
                                }
                                powerPhasePeakEnd = fitDecodeResult.waypoints.leftPowerPhaseEndPeak.zip(fitDecodeResult.waypoints.rightPowerPhaseEndPeak) { a, b ->
                                    arrayOf(a.toDouble(),b.toDouble())
                                }
                                pco = fitDecodeResult.waypoints.leftPCO.zip(fitDecodeResult.waypoints.rightPCO) { a, b ->
                                    arrayOf(a.toDouble(),b.toDouble())
                                }
                            }
                            LogUtils.d(
                                "getActivitySummary--getRideActivityTrackData--- " +
                                        "${re.code()} "
                            )
                            // Receives the converted speed list before the bean is cached or
                            // posted.
                            calculateTheMinimumSpeed(trackDataBean.speed)
                            // The key is the prefix followed by the ride id, so ride 42 uses
                            // "TRACK_CACHE_KEY42"; any earlier entry under that key is replaced.
                            sportsDetailCacheManager.put(
                                "TRACK_CACHE_KEY" + rideId,
                                Gson().toJson(trackDataBean)
                            )
                            // postValue is used because this runs off the main thread; when a
                            // cache already existed, the fresh data only refreshes the cache.
                            if (!isCacheExists) {
                                this@downloadFitFile.trackDataBean.postValue(trackDataBean)
                                gpsCoordinatePoints.postValue(trackDataBean.coords)
                            }
                        }
                        // The decode failure is logged and reported with the ride id but
                        // swallowed, so the caller sees a normal return.
                        fitDecoder.exceptionOrNull()?.let {
                            LogUtils.e("--本地fit文件解析失败")
                            FirebaseAnalyticsUtils.uploadLogToServer("本地fit文件解析失败",  it.message+" ,id=${rideId}")
                        }
                    }
                }
            }
        }
    }
}
