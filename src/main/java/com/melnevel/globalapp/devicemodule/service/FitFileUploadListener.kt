/*
 * Handles the result of uploading a FIT activity file to OSS. On success it registers the stored
 * object with the backend in a GlobalScope coroutine. It then records the ride id or an error
 * message on the activity bean, updates the handler's file status, logs the step and reports the
 * sync log. On OSS failure it logs, reports and hands off to OssUploadFailure on the main
 * dispatcher. The check code and the byte array sit in Ref boxes, so each callback reads their
 * contents at the moment it runs, not when the listener is built.
 */
package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.blelib.bean.SyncActivityBean
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetGlobalConfigRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UploadActivityByOssRequestBean
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.data_collection.SynActivityStepName
import com.melnevel.globalapp.util.data_collection.SyncActivityDataCollection
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One instance serves one file. fileId is the FIT time used to build the uploaded file name,
 * originalFitFile holds the unrepaired bytes, and the size of fitByteArray is reported alongside
 * the original.
 */
class FitFileUploadListener(
    private val handler: DeviceBleManagerHandler,
    private val cLibraryCheckCode: Ref.ObjectRef<Int>,
    private val fileId: Long,
    private val result: SyncActivityBean,
    private val activityBean: ActivityListBean,
    private val originalFitFile: ByteArray,
    private val fitByteArray: Ref.ObjectRef<ByteArray>
) : OssUtil.OnUploadListener {
    /**
     * The OSS step is logged as a success before the backend call starts, so the sync log shows
     * the OSS upload even if registration fails later.
     */
    override fun onUploadSuccess(objectName: String) {
        SyncActivityDataCollection.addLog(
            handler,
            SynActivityStepName.UploadOssFit,
            "成功",
            cLibraryCheckCode.element
        )
        // Because the request runs on GlobalScope, it is not cancelled with the handler. Every
        // outcome below ends in setActivityFitFileStatus and reportData, except a successful
        // response with an empty body.
        GlobalScope.launch {
            try {
                // The request sends the OSS object name, a file name of the form
                // yyyy-MM-dd-HH-mm-ss.fit built from fileId, and whether the file was repaired.
                val response = NewApiService.create(120L).uploadActivityByOss(
                    UploadActivityByOssRequestBean(
                        // the FIT time is shifted back by 8 hours before it is formatted into the file name
                        objectName, FitUtil.convertFitTimeToString(
                            fileId - 28800L,
                            "yyyy-MM-dd-HH-mm-ss"
                        ) + ".fit",
                        result.hasBeenFixed
                    )
                )
                if (response.isSuccessful) {
                    // A successful response with no body ends the coroutine without changing the
                    // status or reporting the log.
                    val responseData = response.body() ?: return@launch
                    LogUtils.d("responseCode = ${responseData.code}   RideId = ${responseData.data.rideId}")
                    activityBean.rideId = responseData.data.rideId
                    // errorMsg is cleared so that a message from an earlier failed attempt on the
                    // same bean does not stay after the status is set to Uploaded.
                    activityBean.errorMsg = null
                    handler.setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploaded)
                    SyncActivityDataCollection.addLog(
                        handler,
                        SynActivityStepName.UploadActivityByOss,
                        "成功(流程成功)",
                        cLibraryCheckCode.element
                    )
                    // The log is reported once per outcome, after the last log entry for the flow.
                    SyncActivityDataCollection.reportData(handler.syncActivityLog)
                    FirebaseAnalyticsUtils.collectOssUploadActivityInfo(
                        "Upload success",
                        objectName,
                        "上传成功"
                    )
                    // Only repaired files may also have their original bytes uploaded, and only
                    // when the backend config key repairFileLog returns exactly the string "true".
                    if (result.hasBeenFixed) {
                        // runCatching keeps a failed config fetch out of the outer catch, which
                        // would otherwise mark the already uploaded activity as UploadError.
                        val uploadOriginalToOssVal = runCatching {
                            NewApiService.instance.getGlobalConfig(
                                GetGlobalConfigRequestBean("repairFileLog")
                            ).data
                        }
                        uploadOriginalToOssVal.onSuccess {
                            val isProductUploadOriginalFitFile = it == "true"
                            LogUtils.d("后台控制是否需要上传原文件到oss $it  $isProductUploadOriginalFitFile")
                            if (isProductUploadOriginalFitFile)
                                // Here the original is described with the success text, while the
                                // error path passes uploadErrCode instead.
                                handler.uploadOriginalFileToOSS(originalFitFile, activityBean.activity.displayTime, objectName, "上传成功", result.hasBeenFixed, fitByteArray.element.size)
                        }
                    }
                } else {
                    val code: String
                    // For a 403, the server's error body supplies the message shown to the user,
                    // and its code is appended to the status. A body code of 1001 gives "4031001
                    // FitFileErr".
                    if (response.code() == HttpsURLConnection.HTTP_FORBIDDEN) {
                        val body =
                            Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                        code = "${HttpsURLConnection.HTTP_FORBIDDEN}${body.code} FitFileErr"
                        activityBean.errorMsg = body.message
                    } else {
                        code = response.code().toString()
                        // Any other status shows a generic system error and logs only the HTTP
                        // code, for example "500".
                        activityBean.errorMsg = Utils.getApp().getString(R.string.system_error)
                    }
                    handler.setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                    FirebaseAnalyticsUtils.collectOssUploadActivityInfo(
                        "Upload Error ${response.code()}",
                        objectName,
                        activityBean.errorMsg.orEmpty()
                    )
                    SyncActivityDataCollection.addLog(
                        handler,
                        SynActivityStepName.UploadActivityByOss,
                        "失败 $code",
                        cLibraryCheckCode.element
                    )
                    SyncActivityDataCollection.reportData(handler.syncActivityLog)
                    // A 401 skips the original-file upload. Every other error still sends the
                    // original when the file was repaired and the config allows it.
                    if (response.code() != HttpsURLConnection.HTTP_UNAUTHORIZED) {
                        // With code "500" and a repaired file, this reads "upload err code:500
                        // hasBeenFixed:true" and goes with the original file as its description.
                        val uploadErrCode = "upload err code:${code} hasBeenFixed:${result.hasBeenFixed}"
                        if (result.hasBeenFixed) {
                            // As on the success path, a failed config lookup is swallowed so that
                            // it cannot fall into the catch below.
                            val uploadOriginalToOssVal = runCatching {
                                NewApiService.instance.getGlobalConfig(
                                    GetGlobalConfigRequestBean("repairFileLog")
                                ).data
                            }
                            uploadOriginalToOssVal.onSuccess {
                                val isProductUploadOriginalFitFile = it == "true"
                                LogUtils.d("后台控制是否需要上传原文件到oss $it  $isProductUploadOriginalFitFile")
                                if (isProductUploadOriginalFitFile)
                                    handler.uploadOriginalFileToOSS(originalFitFile, activityBean.activity.displayTime, objectName, uploadErrCode, result.hasBeenFixed, fitByteArray.element.size)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request, from parsing the error body or from the steps
                // above lands here. It is shown to the user as a poor-network message and
                // overwrites any status set earlier.
                LogUtils.d("uploadActivityByOss  网络错误 ${e.message}")
                activityBean.errorMsg = Utils.getApp().getString(R.string.the_network_condition_is_not_good)
                handler.setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                FirebaseAnalyticsUtils.collectOssUploadActivityInfo(
                    "Upload Error crash exception",
                    objectName,
                    e.message.orEmpty()
                )
                SyncActivityDataCollection.addLog(
                    handler,
                    SynActivityStepName.UploadActivityByOss,
                    "失败 ${e.message}",
                    cLibraryCheckCode.element
                )
                SyncActivityDataCollection.reportData(handler.syncActivityLog)
            }
        }
    }

    /**
     * OssUtil calls this when the file never reached OSS, so no backend registration is attempted.
     */
    override fun onUploadFailure(
        errorType: OssUtil.ErrorType,
        errorCode: Int,
        errorMsg: String,
        objectName: String
    ) {
        LogUtils.e("Oss upload----- onUploadFailure---errorType = ${errorType.name} , errorCode = $errorCode")
        SyncActivityDataCollection.addLog(
            handler,
            SynActivityStepName.UploadOssFit,
            "失败 ${errorType.name} $errorCode $errorMsg $objectName",
            cLibraryCheckCode.element
        )
        SyncActivityDataCollection.reportData(handler.syncActivityLog)
        // The follow-up work in OssUploadFailure is posted to the main dispatcher on the handler's
        // own scope, unlike the success path, which uses a GlobalScope coroutine.
        handler.handlerMainScope.launch(Dispatchers.Main) {
            OssUploadFailure(activityBean, errorType, handler, errorCode, objectName, errorMsg).run()
        }
    }
}
