/*
 * Sends app events along two paths: Firebase Analytics events through one lazily created instance,
 * and trace or exception requests to the backend through NewApiService. The firmware, route-plan
 * and connection methods only log Firebase events. uploadLogToServer and collectTimeZone only call
 * the backend. collectOssUploadActivityInfo does both, and the two records share one uuid. Each
 * backend call starts its own MainScope coroutine on Dispatchers.IO inside runCatching, so no
 * exception from a request reaches the caller, and the methods need no call order.
 */
package com.melnevel.globalapp.util

import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.AddExceptionLogRequestBean
import com.melnevel.globalapp.core.CollectOssUploadActivityInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FirebaseAnalyticsUtils {
    class ErrorSourceType {
        companion object {
             const val dev = "dev_v13"
             const val server = "srv_v13"
             const val log = "log_v13"
         }
    }



    /**
     * Plain string labels; the reporting methods take String parameters, so any of these can be
     * passed as errorType or as type/describe.
     */
    object FirmwareUpdateStatus{

            const val firmwareUpdateSuc = "firmware update suc"
            const val sendFirmwareFileToDeviceFail = "send firmware file to device fail"
            const val reboot630DeviceFail = "reboot 630 device fail"
            const val mcuUrlIsNull = "mcu url is null"
            const val firmwareDownloadFail = "firmware download fail"
            const val deviceLowPower = "device low power"


    }


    /**
     * Created on first use from the Application returned by Utils.getApp(), so that application
     * instance must be available before the first Firebase logging call.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(Utils.getApp()) }


    private const val updateFirmwareLogEventName = "firmware_update"



    private const val uploadActivityToOssEventName = "oss_upload_activity_v2"

    fun collectUpdateFirmwareInfo(devVer: Int, errorType:String? ) {

        val bundle = Bundle()

        val stringBuilder = StringBuilder()
        // Joins both values with a comma into the single UpdateFirmware parameter, e.g. devVer 13
        // and errorType "device low power" give "13,device low power"; StringBuilder appends a
        // null errorType as the text "null".
        stringBuilder.append(devVer)
            .append(",")
            .append(errorType)

        val updateFirmwareString = stringBuilder.toString()

        LogUtils.d("搜集固件更新信息 ： $updateFirmwareString")

        bundle.putString("UpdateFirmware", updateFirmwareString)

        firebaseAnalytics.logEvent(updateFirmwareLogEventName, bundle)


    }

    /**
     * Only forwards to uploadLogToServer, so this sends a backend exception log and logs no
     * Firebase event.
     */
    fun updateFirmwareFailToServer(type: String, describe: String) {

        uploadLogToServer( type, describe)

    }

    fun uploadLogToServer(type: String, describe: String) {


        // A fresh MainScope is created on every call and not kept, so this request cannot be
        // cancelled from here; Dispatchers.IO keeps the network call off the main thread.
        MainScope().launch(Dispatchers.IO)
        {

            runCatching {
                NewApiService.getInstance().addExceptionLog(
                    AddExceptionLogRequestBean(
                        UserIdentity().getUserId().toString(),
                        "Android", AppUtils.getAppVersionName(), "",
                        type,  "",
                        "" ,
                        "$describe"
                        )
                )



            }.onSuccess {

                // Runs only when addExceptionLog returns without throwing; a failure produces no
                // log line.
                LogUtils.d("上传Log到后台 type = $type , describe = $describe")

            }
        }




    }


    enum class RouteEventType{

        RoutePlan, // 路书方案

        CreatedRouteFromRoutePlan, // 从路书方案来的创建路书

        ImportRouteFromRoutePlan, // 从从路书方案来的导入路书

        SendToDevice, // 发送到设备

        LaunchRoutePlan, // 发起路书方案

        ShareRoutePlan, // 路书方案分享出去

        AdjunctRoutePlan, // 辅驾路书方案

        CreatedAdjunctRouteFromAdjunctRoutePlan, // 从辅驾路书方案来的创建路书

        ImportRouteFromAdjunctRoutePlan, // 从 辅驾 路书方案来的导入路书

        SaveAdjunctRoutePlan // 保存辅驾 路书方案

    }


    fun collectRoutePlanInfo(type: RouteEventType, userID: String) {

        val routePlanBundle = Bundle()
        routePlanBundle.putString("userID", userID)

        // The event name is the enum constant's name, e.g. RouteEventType.SendToDevice logs the
        // event "SendToDevice", with userID as its only parameter.
        firebaseAnalytics.logEvent("$type", routePlanBundle)


    }

    /**
     * 设备连接日志搜集
     * @param deviceName 设备名称
     * @param isDisconnectedBefore 是否断连接过
     */
    fun collectConnectInfo(deviceName:String, isDisconnectedBefore:Boolean) {




        // The same bundle is sent under one of two event names, so isDisconnectedBefore is carried
        // by the event name and not as a bundle parameter.
        val bundle = Bundle()


        bundle.putString("deviceName", deviceName)



        // isDisconnectedBefore = false 说明设备连接成功前的之前设备没有被删除过 ，反之亦然，之前被删除过
        if (isDisconnectedBefore){
            firebaseAnalytics.logEvent("用户进行了设备连接_之前删除了设备", bundle)

        }else{
            firebaseAnalytics.logEvent("用户进行了设备连接_之前没有删除设备", bundle)


        }




    }


    fun collectOssUploadActivityInfo(
        type: String,
        objectName:String,
        message:String) {

        // Generated once and used in both the Firebase string and the backend request, so the two
        // records of one upload carry the same uuid.
        val uuid = UUID.randomUUID().toString()

        val bundle = Bundle()

        val stringBuilder = StringBuilder()
        // Produces comma-separated key:value pairs in one parameter, e.g.
        // "type:upload,memberId:42,platform:Android,...,message:ok".
        stringBuilder.append("type:").append(type)
            .append(",").append("memberId:").append(UserIdentity().getUserId())
            .append(",").append("platform:").append("Android")
            .append(",").append("appVer:").append(MelnevelApp.getAppName())
            .append(",").append("lng:").append(LocalCacheManager.getInstance().userLng)
            .append(",").append("lat:").append(LocalCacheManager.getInstance().userLat)
            .append(",").append("fileName:").append(objectName)
            .append(",").append("uuid:").append(uuid)
            .append(",").append("longTime:").append(System.currentTimeMillis())
            .append(",").append("message:").append(message)

        val uploadActivityInfoString = stringBuilder.toString()

        LogUtils.d("搜集OSS上传活动信息 ： $uploadActivityInfoString")

        bundle.putString("uploadActivityInfo_v2", uploadActivityInfoString)

        firebaseAnalytics.logEvent(uploadActivityToOssEventName, bundle)

        MainScope().launch(Dispatchers.IO)
        {

            runCatching {
                val collectOssUploadActivityInfoRequestBean = CollectOssUploadActivityInfoRequestBean(
                    UserIdentity().getUserId(),type,"Android",MelnevelApp.getAppName(),
                    LocalCacheManager.getInstance().userLng.toDouble(),LocalCacheManager.getInstance().userLat.toDouble(),
                    fileName = objectName,uuid = uuid,longTime = System.currentTimeMillis(),message = message)

                NewApiService.getInstance().addTraceLog(collectOssUploadActivityInfoRequestBean
                )

            }
        }



    }
    /**
     * Backend only: the platform field is "Android," plus Build.MODEL, fileName is empty, and the
     * offset goes into the message, e.g. timeZone 8 gives "timeZone = 8".
     */
    fun collectTimeZone(timeZone: Int) {
        MainScope().launch(Dispatchers.IO)
        {

            runCatching {
                val uuid = UUID.randomUUID().toString()

                NewApiService.getInstance().addTraceLog(
                    CollectOssUploadActivityInfoRequestBean(
                        UserIdentity().getUserId(),
                        "收集时区信息",
                        "Android"+","+Build.MODEL,
                        MelnevelApp.getAppName(),
                        LocalCacheManager.getInstance().userLng.toDouble(),
                        LocalCacheManager.getInstance().userLat.toDouble(),
                        "",
                        uuid = uuid,
                        longTime = System.currentTimeMillis(),message = "timeZone = $timeZone")
                )

            }.onSuccess {

                LogUtils.d("上传Log到后台 type = 收集时区信息 , timeZone = $timeZone")

            }
        }

    }



}
