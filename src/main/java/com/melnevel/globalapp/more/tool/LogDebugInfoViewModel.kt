package com.melnevel.globalapp.more.tool

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandErrorType
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogDebugInfoViewModel : BaseViewModel() {

    var logNum: Int = 0
    var uploadCount: Int = 0

    var loadDataUidEncrypted = "";
    val logDebugInfo = MutableLiveData<LogDebugInfo>()
    val isUploadSuccess = MutableLiveData<Boolean>()

    var fileNameList: MutableList<String> = mutableListOf();

    var originalFileNameList: MutableList<String> = mutableListOf();

    fun getPhoneInfo(context: Context, activity: Activity) {
        val softVersion: String = Utils.getVerName(context)
        val systemVersion: String = Utils.getSystemVersion()
        val systemModel: String = Utils.getSystemModel()
        val networkState: String = Utils.getNetworkState(context)
        val density: String = Utils.getDensity(activity).toString()
        logDebugInfo.postValue(
            LogDebugInfo(
                softVersion,
                systemVersion,
                null,
                systemModel,
                networkState,
                density
            )
        )
    }

    fun uploadLog() {
        isRequesting.postValue(true)
        currBleManagerHandler?.manager?.readLogNumber()?.enqueue { _, logMsg, e ->
            if (e?.errorType == CommandErrorType.OK) {
                // As a bare statement, this smart-casts logMsg to non-null for the lines below.
                logMsg!!
                LogUtils.d("onReadLogNumber: num = " + logMsg.logNum)
                // The device has no logs, so only the phone info is sent, with no file names.
                if (logMsg.logNum == 0) {
                    insertPhoneDebugInfo()
                    return@enqueue
                }
                // Kept so the upload callbacks can tell when the last log has reported.
                logNum = logMsg.logNum
                // Read every device log and upload each one; the web entry is written once all uploads are done
                for (i in 0 until logMsg.logNum) {
                    currBleManagerHandler?.manager?.readLog()?.enqueue { _, logMsg, e ->
                        if (e?.errorType == CommandErrorType.OK) {
                            logMsg?.let { log ->
                                LogUtils.e("onReadLog: logName = " + log.logName + " , size = " + log.content.toByteArray().size)

                                OssUtil.uploadFile(null, log.content.toByteArray(), object :
                                    OssUtil.OnUploadListener {
                                    // The uploads report on their own IO threads: one at a time here.
                                    override fun onUploadSuccess(objectName: String) = synchronized(this@LogDebugInfoViewModel) {
                                        // Both lists are appended together, so index i in
                                        // fileNameList matches index i in originalFileNameList.
                                        fileNameList.add(objectName)
                                        originalFileNameList.add(log.logName)

                                        logReported()
                                    }

                                    override fun onUploadFailure(
                                        errorType: OssUtil.ErrorType,
                                        errorCode: Int,
                                        errorMsg: String,
                                        objectName: String
                                    ) = synchronized(this@LogDebugInfoViewModel) {
                                        LogUtils.e("ErrorType = ${errorType.name} , errorCode = $errorCode , errorMsg = $errorMsg")
                                        // Failures also count toward the total, so the web entry
                                        // waits until every log has reported back.
                                        logReported()
                                    }
                                })
                            }
                        } else synchronized(this@LogDebugInfoViewModel) {
                            // A log that cannot be read counts as a failed upload.
                            logReported()
                        }
                    }
                }

            } else {
                finishUpload(false)
            }
        }
    }

    /**
     * Sends the phone info together with the uploaded object names and the device log names.
     * getPhoneInfo must have set logDebugInfo first.
     */
    fun insertDeviceLogToWeb() {
        NewApiService.create()
            .insertDebugLog(logDebugInfo.value!!.apply {
                fileNames = fileNameList
                originalFileNames = originalFileNameList
            })
            .enqueue(object : Callback<ResultData<Boolean>> {
                override fun onResponse(
                    call: Call<ResultData<Boolean>>,
                    response: Response<ResultData<Boolean>>
                ) {
                    // An error status has no body; only a body whose result is true is a success.
                    finishUpload(response.body()?.data == true)
                }

                override fun onFailure(call: Call<ResultData<Boolean>>, t: Throwable) {
                    finishUpload(false)
                }
            })
    }

    /**
     * Sends the phone info alone. This requires getPhoneInfo to have set logDebugInfo first.
     */
    fun insertPhoneDebugInfo() {
        isRequesting.postValue(true)
        NewApiService.create().insertDebugLog(logDebugInfo.value!!)
            .enqueue(object : Callback<ResultData<Boolean>> {
                override fun onResponse(
                    call: Call<ResultData<Boolean>>,
                    response: Response<ResultData<Boolean>>
                ) {
                    isRequesting.postValue(false)
                    isUploadSuccess.postValue(response.body()?.data == true)
                }

                override fun onFailure(call: Call<ResultData<Boolean>>, t: Throwable) {
                    isRequesting.postValue(false)
                    isUploadSuccess.postValue(false)
                }
            })
    }

    /**
     * Counts one log as reported back. After the last one the web entry is written if at least
     * one upload succeeded; otherwise the upload ends as failed.
     */
    private fun logReported() {
        uploadCount++
        if (uploadCount == logNum) {
            if (fileNameList.isNotEmpty()) insertDeviceLogToWeb() else finishUpload(false)
        }
    }

    /**
     * Ends an upload with its outcome. The counters and lists are reset on both outcomes so the
     * next uploadLog starts from zero with empty lists.
     */
    private fun finishUpload(success: Boolean) {
        isRequesting.postValue(false)
        isUploadSuccess.postValue(success)
        uploadCount = 0
        logNum = 0
        fileNameList.clear()
        originalFileNameList.clear()
    }

}
