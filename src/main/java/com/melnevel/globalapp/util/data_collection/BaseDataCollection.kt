/*
 * Holds the upload step that every data-collection object shares. Each report builds one trace-log
 * request from the user id, phone model, app name, cached location, a fresh random request id and
 * the current time. It then sends the request through NewApiService away from the calling thread.
 */
package com.melnevel.globalapp.util.data_collection

import android.os.Build
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.CollectOssUploadActivityInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class BaseDataCollection {

    /**
     * 上传数据收集到后台日志
     */
    protected fun uploadLogToServer(
        type: String,
        deviceName: String?,
        message: String
    ) {
        // Launches on the IO dispatcher and returns at once, so callers neither wait for the
        // upload nor learn its result.
        MainScope().launch(Dispatchers.IO) {
            // Any exception while reading the cached location, building the request or sending it
            // is caught here. The report is then dropped without a log, because only onSuccess
            // logs.
            runCatching {
                val requestId = UUID.randomUUID().toString()
                val collectOssUploadActivityInfoRequestBean = CollectOssUploadActivityInfoRequestBean(
                    UserIdentity().getUserId(),
                    type,
                    "Android " + Build.MODEL,
                    MelnevelApp.getAppName(),
                    LocalCacheManager.getInstance().userLng.toDouble(),
                    LocalCacheManager.getInstance().userLat.toDouble(),
                    deviceName,
                    uuid = requestId,
                    longTime = System.currentTimeMillis(),
                    message = message
                )
                NewApiService.getInstance().addTraceLog(collectOssUploadActivityInfoRequestBean)
            }.onSuccess {
                LogUtils.d("reportConnectData: 上传Log到后台 type = $type, device = $deviceName, message = $message")
            }
        }
    }
}
