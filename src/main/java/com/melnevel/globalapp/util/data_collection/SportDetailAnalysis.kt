/*
 * Keeps one BaseSportData snapshot in a companion field and uploads a sport event built from it,
 * tagged with a caller-supplied type. Callers set the snapshot with initBaseData before calling
 * logSportEvent, and drop it with clearBaseData. While no snapshot is set, logSportEvent does
 * nothing. Each upload runs on the IO dispatcher, and any exception is caught and only logged.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 功能：运动详情 运动事件  统计
 */
class SportDetailAnalysis {

    companion object {
        /**
         * Shared by all callers. logSportEvent reads it at call time, so each event uses whatever
         * snapshot is current then.
         */
        private var sportData: BaseSportData? = null

        fun initBaseData(baseSportData: BaseSportData) {
            this.sportData = baseSportData
        }

        fun clearBaseData() {
            this.sportData = null
        }

        /**
         * 上传apps 统计数据
         *
         */
        fun logSportEvent(type: Int) {

            // Copied into a local before launching, so a later clearBaseData or initBaseData
            // cannot change an upload already started.
            val sportData = this.sportData ?: return
            MainScope().launch(Dispatchers.IO) {
                runCatching {
                    // Numeric metrics equal to -65535 or 0 are sent as null. For example, avgPower
                    // 0 becomes null while 180 passes through. Empty text fields also become null.
                    val sportEventBean = SportEventBean(
                        source = sportData.source,
                        rideId = sportData.rideId,
                        rideDistance = sportData.rideDistance.takeIf { it != -65535 && it != 0 },
                        rideTime = sportData.rideTime.takeIf { it != -65535 && it != 0 },
                        avgSpeed = sportData.avgSpeed.takeIf { it != -65535 && it != 0 },
                        avgHeartrate = sportData.avgHeartrate.takeIf { it != -65535 && it != 0 },
                        avgCad = sportData.avgCad.takeIf { it != -65535 && it != 0 },
                        avgPower = sportData.avgPower.takeIf { it != -65535 && it != 0 },
                        totalAscent = sportData.totalAscent.takeIf { it != -65535 && it != 0 },
                        avgTemperature = sportData.avgTemperature.takeIf { it != -65535 && it != 0 },
                        phoneBrand = sportData.phoneBrand.takeIf { it != "" },
                        deviceName = sportData.deviceName.takeIf { it != "" },
                        deviceVersion = sportData.deviceVersion.takeIf { it != "" },
                        startTimeval = sportData.startTimeval,
                        type = type,
                    )
                    NewApiService.getInstance().logSportEvent(sportEventBean)

                    }.onSuccess {
                    LogUtils.d("SportDetailAnalysis: type = $type")
                }.onFailure {
                    // Failures from building the bean or from the upload call stop here, so the
                    // caller never sees an error.
                    LogUtils.d("SportDetailAnalysis: type = $type  失败")
                }

            }

        }


    }

}
