/*
 * Holds the route-plan screen's Compose state and drives two jobs: finding which route plan the
 * connected device marks as in use, and uploading route files. The in-use lookup reads the plan
 * list over BLE. It reads the whole list at once, or in index batches when the device reports
 * paging for routes, and each successful reply writes selectedRoutePlanID. Uploads go either
 * straight to the server as a multipart GPX post, or first to OSS and then to the server with the
 * returned object name. The other state fields are held for the UI and are not read here.
 */
package com.melnevel.globalapp.lineplan

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UploadOssGenerateRoutesRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.ui.toRequestBody
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.util.OssUtil
import java.io.InputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RoutePlanViewModel : BaseViewModel() {
    /**
     * Set from BLE replies to the id of a plan whose status is USED. If several are in use, the
     * last one processed wins. Nothing resets it, so it keeps its old value (0 at start) when no
     * plan is in use.
     */
    var selectedRoutePlanID by mutableStateOf(0)

    var isNeedInvalid by mutableStateOf(false)

    var gpxFileUri by mutableStateOf<Uri?>(null)

    var isShowLoadingDialog by mutableStateOf(false)

    /**
     * Picks the read path by checking paging support for ROUTES against the device's pbData, using
     * an empty string when no device info is loaded. Replies with any error type other than OK are
     * ignored.
     */
    fun requestUsingRouteID() {
        if (ScanUtil.isSupportPaging(
                DeviceInformation.PagingInformation.Function.ROUTES,
                deviceInfo.value?.pbData ?: ""
            )
        ) {
            // The paged path first fetches only the file count and batch size, and
            // onReadInformation then issues the actual list reads.
            currBleManagerHandler?.manager?.readRoutPlanListInformation()?.enqueue { _, data, err ->
                if (err?.errorType == CommandErrorType.OK) {
                    onReadInformation(data)
                }
            }
        } else {
            // Without paging, a single read returns the whole list.
            currBleManagerHandler?.manager?.readRoutePlanList()?.enqueue { _, data, err ->
                if (err?.errorType == CommandErrorType.OK) {
                    LogUtils.e("RoutePlanViewModel:onCallBack")
                    data!!.routePlanInfoMsgList.forEach { item ->
                        if (item.status == RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS) {
                            selectedRoutePlanID = item.id
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the whole stream into memory and sends it as one form part named Upfile, together with
     * the encrypted user id, title and description. Exceptions from reading or from the call reach
     * the caller, because nothing is caught here.
     */
    suspend fun uploadGpxFile(
        inputStream: InputStream,
        fileName: String,
        title: String,
        description: String,
    ): NewCommonResponse {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart(
            name = "Upfile", filename = fileName, body = RequestBody.create(
                contentType = "multipart/form-data".toMediaTypeOrNull(),
                content = inputStream.readBytes()
            )
        )
        // Only the built parts are passed on; the text fields go to the service as separate
        // request bodies.
        val parts = builder.build().parts

        return NewApiService.create()
            .uploadGpx(
                mUidEncrypted.toRequestBody(),
                title.toRequestBody(),
                description.toRequestBody(),
                parts
            )
    }

    /**
     * onFailure covers both an OSS upload failure and a non-success server reply. onNetworkError
     * covers exceptions thrown while reading the stream, starting the upload, or sending the
     * server request.
     */
    fun uploadRouteFile(
        inputStream: InputStream,
        fileName: String,
        title: String,
        description: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onNetworkError: () -> Unit,
    ) {
        try {
            OssUtil.uploadFile(
                uploadData = inputStream.readBytes(),
                callback = object : OssUtil.OnUploadListener {
                    override fun onUploadSuccess(objectName: String) {
                        // 上传成功，开始发送网络请求
                        // File upload success, start sending http request
                        viewModelScope.launch {
                            // The server request runs in a launched coroutine, so its exceptions
                            // never reach the outer catch and are handled here instead.
                            try {
                                val apiService = NewApiService.create(120)
                                val bean = UploadOssGenerateRoutesRequestBean(
                                    objectName,
                                    fileName,
                                    title,
                                    description
                                )
                                val response = apiService.uploadOssGenerateRoutes(bean)
                                // Any reply that isSuccessful rejects goes to onFailure, the same
                                // callback used when the OSS upload fails.
                                if (response.isSuccessful()) {
                                    onSuccess()
                                } else {
                                    onFailure()
                                }
                            } catch (e: Exception) {
                                // Cancellation is rethrown so that clearing the ViewModel, which
                                // cancels viewModelScope, ends the coroutine instead of being
                                // reported as a network error.
                                if (e is CancellationException) throw e
                                LogUtils.d("uploadRouteFile  网络错误 ${e.message}")
                                onNetworkError()
                            }
                        }
                    }

                    override fun onUploadFailure(
                        errorType: OssUtil.ErrorType,
                        errorCode: Int,
                        errorMsg: String,
                        objectName: String,
                    ) {
                        // 上传失败
                        // File upload failure
                        LogUtils.e("ErrorType = ${errorType.name} , errorCode = $errorCode , errorMsg = $errorMsg")
                        // On this path the server request is never sent.
                        onFailure()
                    }
                }
            )
        } catch (e: Exception) {
            LogUtils.d("uploadRouteFile  网络错误 ${e.message}")
            onNetworkError()
        }
    }

    /**
     * Splits fileNum entries into consecutive index ranges of at most fileListSupportNumMax and
     * sends one list read per range. Each read is enqueued without waiting for earlier replies.
     * For example, 7 files with a maximum of 3 give ranges 0-2, 3-5 and 6-6, while number goes 7,
     * 4, 1, -2.
     */
    private fun onReadInformation(data: Common.file_list_get_message?) {
        var number = data!!.fileNum
        val maxNumber = data.fileListSupportNumMax
        var startIndexNumber: Int
        var endIndexNumber: Int
        // A device with no route files gets no list request, so selectedRoutePlanID keeps its
        // value.
        if (number == 0) {
            return
        }
        startIndexNumber = 0
        while (true) {
            // Takes a full batch while more than the maximum remain, otherwise only the remainder,
            // so the last end index is fileNum - 1.
            endIndexNumber = if (number > maxNumber) {
                startIndexNumber + maxNumber - 1
            } else {
                startIndexNumber + number - 1
            }
            LogUtils.e("startIndexNumber:$startIndexNumber")
            LogUtils.e("endIndexNumber:$endIndexNumber")
            LogUtils.e("fileNumber:$number")
            LogUtils.e("maxNumber:$maxNumber")
            currBleManagerHandler?.manager?.readRoutePlanList(
                Common.file_list_get_message.newBuilder().setFileIndexStart(startIndexNumber)
                    .setFileIndexEnd(endIndexNumber).build()
            )?.enqueue { _, message, err ->
                if (err?.errorType == CommandErrorType.OK) {
                    LogUtils.e("RoutePlanViewModel:onCallBack")
                    message!!.routePlanInfoMsgList.forEach { item ->
                        if (item.status == RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS) {
                            selectedRoutePlanID = item.id
                        }
                    }
                }
            }
            startIndexNumber = endIndexNumber + 1
            // The loop stops once the remaining count drops to zero or below.
            number -= maxNumber
            if (number <= 0) {
                break
            }
        }
    }
}
