/*
 * Collects one record per BLE connection step into the handler's connectLog list, then turns the
 * list into a single summary line when reportConnectData is called. addLog must run for each step
 * before reporting, because the report reads the list as a whole. The first record decides which
 * report type is used, the last record decides the outcome, and the list is emptied afterwards.
 * The upload runs on an IO coroutine, so the caller does not wait for it.
 */
package com.melnevel.globalapp.util.data_collection

import android.os.Build
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.CollectOssUploadActivityInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ConnectDataCollection {

    private const val TYPE_CLICK_ON_THE_FIRST_CONNECTION = "初次连接上报"
    private const val TYPE_CLICK_TO_CONNECT = "点击连接上报"


    /**
     * Builds a record from the handler's current deviceInfo. When deviceInfo is null, generation
     * falls back to -1 and address to a placeholder, so a record is still appended for every call.
     */
    fun addLog(
        managerHandler: DeviceBleManagerHandler,
        stepName: ConnectStepName,
        currStepStatus: String
    ) {
        val deviceInfo = managerHandler.deviceInfo
        val connectLog = managerHandler.connectLog
        val bean = ConnectStepBean(
            deviceName = deviceInfo?.deviceName,
            generation = deviceInfo?.generation ?: -1,
            address = deviceInfo?.address ?: "无",
            manufactureData = deviceInfo?.manufactureData,
            currStepName = stepName.stepName,
            currStepStatus = currStepStatus,
            connectionMode = deviceInfo?.connectionMode
        )
        connectLog.add(bean)
    }

    fun clearLog(beanList: MutableList<ConnectStepBean>) {
        beanList.clear()
    }

    /**
     * For example, records starting with ClickToConnect and ending with RequestDevicePb whose
     * status contains 成功 upload as the click-to-connect type with the message
     * "请求设备PB,连接流程完成,<mode>". An empty list returns early and nothing is cleared.
     */
    fun reportConnectData(beanList: MutableList<ConnectStepBean>) {
        for (bean in beanList) {
            LogUtils.d("reportConnectData: $bean")
        }

        if (beanList.isEmpty()) {
            return
        }

        val firstBean = beanList.first()
        val deviceName = firstBean.deviceName
        val lastBean = beanList.last()

        // Success needs both conditions: the last step is RequestDevicePb and its status contains
        // 成功. It then also records whether the first CheckDeviceIsAround status mentioned a reset
        // MAC. Otherwise the last status is reused, with a suffix added when that last record has
        // no device name.
        val status =
            if (lastBean.currStepName == ConnectStepName.RequestDevicePb.stepName &&
                lastBean.currStepStatus.contains("成功")
            ) {
                // 判断流程是否使用了 修复 设备MAC地址
                (if (beanList.firstOrNull { it.currStepName == ConnectStepName.CheckDeviceIsAround.stepName }
                        ?.currStepStatus
                        ?.contains("设备mac地址已重置") == true) {
                    "连接流程完成(设备mac地址已重置 已修复)"
                } else {
                    "连接流程完成"
                })
            } else {
                "${lastBean.currStepStatus}${if (lastBean.deviceName == null) " 空设备fix" else ""}"
            }

        // connectionMode comes from the first record and may be null, which prints as "null" in
        // the message.
        val reportInfo =
            "${lastBean.currStepName},${status},${beanList.first().connectionMode}"

        val currStepName = beanList.firstOrNull()?.currStepName  // 第一条日志是 点击初次连接 还是 点击连接

        // Only lists that begin with one of the two click steps are uploaded. Any other first step
        // is only logged, but the list is still cleared below.
        when (currStepName) {
            ConnectStepName.ClickToConnect.stepName -> {
                LogUtils.d("reportConnectData:点击连接上报 reportInfo = $reportInfo")
                uploadLogToServer(TYPE_CLICK_TO_CONNECT, deviceName, reportInfo)
            }

            ConnectStepName.ClickOnTheFirstConnection.stepName -> {
                LogUtils.d("reportConnectData:初次连接上报 reportInfo = $reportInfo")
                uploadLogToServer(TYPE_CLICK_ON_THE_FIRST_CONNECTION, deviceName, reportInfo)
            }

            else -> {
                LogUtils.d("reportConnectData: reportInfo = $reportInfo")
            }
        }

        clearLog(beanList)
    }

    private fun uploadLogToServer(
        type: String,
        deviceName: String?,
        message: String
    ) {
        // Each call creates a new MainScope and runs on Dispatchers.IO. runCatching catches any
        // exception, and only a success is logged, so a failed upload leaves no trace here.
        MainScope().launch(Dispatchers.IO) {

            runCatching {
                // A new random UUID per upload, so each trace entry is distinct.
                val uuid = UUID.randomUUID().toString()
                NewApiService.instance.addTraceLog(
                    CollectOssUploadActivityInfoRequestBean(
                        memberId = UserIdentity().userId,
                        type = type,
                        platform = "Android ${Build.MODEL}",
                        appVer = MelnevelApp.appName,
                        lng = LocalCacheManager.instance.getUserLng().toDouble(),
                        lat = LocalCacheManager.instance.getUserLat().toDouble(),
                        device = deviceName,
                        uuid = uuid,
                        longTime = System.currentTimeMillis(),
                        message = message
                    )
                )
            }.onSuccess { response ->
                LogUtils.d("reportConnectData: 上传Log到后台 type = $type, device = $deviceName, message = $message")
            }
        }
    }
}
