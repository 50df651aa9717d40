/*
 * Counts finished log uploads on the shared handler and, once handler.uploadCount equals logNum,
 * asks the handler to submit the collected logs with insertDeviceLogToWeb. Successes and failures
 * both advance the count, but only successes record names. The check uses ==, so a null logNum
 * never triggers submission.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.Log
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.OssUtil

class DeviceLogUploadListener(
    private val handler: DeviceBleManagerHandler,
    private val logMsg: Log.log_msg,
    private val logNum: Int?
) : OssUtil.OnUploadListener {
    override fun onUploadSuccess(objectName: String) {
        handler.fileNameList.add(objectName)
        // Kept in step with fileNameList, so the same index in both lists refers to one log.
        handler.originalFileNameList.add(logMsg.logName)
        handler.uploadCount++
        if (handler.uploadCount == logNum) {
            handler.insertDeviceLogToWeb()
        }
    }

    override fun onUploadFailure(
        errorType: OssUtil.ErrorType,
        errorCode: Int,
        errorMsg: String,
        objectName: String
    ) {
        LogUtils.e("ErrorType = ${errorType.name} , errorCode = $errorCode , errorMsg = $errorMsg")
        handler.uploadCount++
        //全部文件处理完后，只要有上传成功的文件就继续提交
        if (handler.uploadCount == logNum) {
            if (handler.fileNameList.isNullOrEmpty()) {
                return
            }
            handler.insertDeviceLogToWeb()
        }
    }

}
