/*
 * Backs a user feedback screen: it loads the feedback categories from the server and submits a
 * feedback entry, uploading any attached photos through OssUtil first. requestFeedbackTypeList
 * hands back a LiveData that is filled asynchronously; before requestAddFeedback runs,
 * feedbackTypeList must already hold the loaded list with an item marked selected. In
 * requestAddFeedback, photo uploads run independently, and a shared URL list and counter collect
 * their results so that the add-feedback call goes out once every upload has reported. Both
 * requests set isRequesting to true when they start and back to false in every terminal callback.
 */
package com.melnevel.globalapp.more.user_feedback

import android.os.Build
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.google.gson.Gson
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddFeedbackRequestBean
import com.melnevel.globalapp.core.FeedbackTypeBean
import com.melnevel.globalapp.core.FeedbackTypeResponseBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.OssUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserFeedbackViewModel : BaseViewModel() {

    /**
     * When set, the device model list sent with feedback has a single entry, the name followed by
     * "_0". When null, it is built from the handlers of igpDeviceService.
     */
    var mDeviceName: String? = null //不为null表示不通过设备服务去获取设备列表

    var problemTypeField = ObservableField<String>()
    var inputProblemField = ObservableField<String>("")
    var emailOrPhoneField = ObservableField<String>("")
    var selectPhotoSizeField = ObservableField<String>("0")


    var rideId: Int = 0
    var rideTime: String = ""
    /**
     * With the default -1, the report type comes from rideId instead (see AppInfoBean
     * construction); any other value is sent unchanged as the type.
     */
    var pageType: Int = -1


    /**
     * This field is read but never assigned here. requestAddFeedback calls first { isSelected } on
     * it, which throws if no item is selected, and its !! throws if the list is null.
     */
    var feedbackTypeList: List<FeedbackTypeBean>? = null
    fun requestFeedbackTypeList(): MediatorLiveData<List<FeedbackTypeBean>> {

        // isAnother is read at call time and sent as 1 or 0, so it must be set before this is
        // called.
        val request = NewApiService.create().getFeedbackType(if (isAnother) 1 else 0)

        isRequesting().postValue(true)

        // Each call returns a fresh LiveData, and its value is only posted when the response
        // arrives.
        return MediatorLiveData<List<FeedbackTypeBean>>().apply {

            request.enqueue(object : Callback<FeedbackTypeResponseBean> {
                override fun onFailure(call: Call<FeedbackTypeResponseBean>, t: Throwable) {
                    isRequesting().postValue(false)
                }

                override fun onResponse(
                    call: Call<FeedbackTypeResponseBean>,
                    response: Response<FeedbackTypeResponseBean>
                ) {
                    isRequesting().postValue(false)
                    // A non-2xx response leaves the LiveData without a value; only the loading
                    // flag is cleared.
                    if (!response.isSuccessful) {
                        return
                    }

                    // A successful response whose body or data is null posts null to observers.
                    postValue(response.body()?.data)
                }

            })
        }
    }


    var isAnother: Boolean = false


    //id 对应rideId


    private val ossUrlList: MutableList<String> = mutableListOf()
    /**
     * Holds the number of upload callbacks received so far. Together with ossUrlList it is reset
     * at the start of each requestAddFeedback call.
     */
    private var uploadCount: Int = 0
    fun requestAddFeedback(imagePathList: List<String?>): MutableLiveData<Boolean> {


        // For example, mDeviceName "A" gives ["A_0"]. Otherwise each handler gives
        // "deviceName_firmwareCode", and the whole list is null when igpDeviceService is null.
        val mDeviceModelList = mDeviceName?.let {
            arrayListOf("${mDeviceName}_${0}")
        } ?: (igpDeviceService?.allBleManagerHandler?.map {
            "${it.deviceInfo?.deviceName}_${it.deviceInfo?.firmwareCode}"
        })

        val appInfoBean = AppInfoBean(
            type = if (pageType == -1) {
                // For example, pageType -1 with rideId 0 gives type 99, and with rideId 42 it
                // gives type 0.
                if (rideId == 0) 99 else 0
            } else {
                pageType
            },
            id = "$rideId",
            time = rideTime,
            submissionTime = System.currentTimeMillis().toString(),
            phoneModel = Build.MODEL,//手机型号
            phoneSystemVersion = Build.VERSION.RELEASE, //手机版本
            appVersions = AppUtils.getAppVersionName(),
            platform = "Android",
            deviceModelList = mDeviceModelList
        )


        // Each call posts one Boolean here: true only when the add-feedback HTTP response is
        // successful.
        val callback = MutableLiveData<Boolean>()
        isRequesting().postValue(true)
        // Clearing this first keeps URLs from an earlier submission out of this request's image
        // list.
        ossUrlList.clear()
        uploadCount = 0

        // This also holds for an empty list, so feedback without photos is sent at once with an
        // empty URL list.
        if (imagePathList.all { it == null }) {
            NewApiService
                .create()
                .addFeedback(
                    AddFeedbackRequestBean(
                        feedbackTypeList?.first { f -> f.isSelected }?.issueType!!,
                        feedbackTypeList?.first { f -> f.isSelected }?.issueName!!,
                        inputProblemField.get()!!,
                        ossUrlList,
                        emailOrPhoneField.get() ?: "",
                        Gson().toJson(appInfoBean)
                    )
                )
                .enqueue(object : Callback<NewCommonResponse> {
                    override fun onFailure(call: Call<NewCommonResponse>, t: Throwable) {
                        LogUtils.d("isSuccessful = onFailure")
                        callback.postValue(false)
                        isRequesting().postValue(false)
                    }

                    override fun onResponse(
                        call: Call<NewCommonResponse>,
                        response: Response<NewCommonResponse>
                    ) {
                        LogUtils.d("isSuccessful = ${response.isSuccessful}")
                        callback.postValue(response.isSuccessful)
                        isRequesting().postValue(false)
                    }

                })
            return callback
        }

        // One upload starts per non-null path. URLs are appended in completion order, which may
        // differ from the order of imagePathList.
        imagePathList.forEach { imagePath ->

            if (null == imagePath) {
                return@forEach
            }

            OssUtil.uploadFile(imagePath, callback = object : OssUtil.OnUploadListener {
                override fun onUploadSuccess(filePath: String) {
                    ossUrlList.add(filePath)
                    // Successes and failures both advance the count, so the request is sent only
                    // from the upload callback that brings the count to the number of non-null paths.
                    uploadCount++

                    if (uploadCount == imagePathList.count { it != null }) {
                        // The last callback to arrive sends the request, so ossUrlList contains
                        // every URL gathered by then.
                        NewApiService
                            .create()
                            .addFeedback(
                                AddFeedbackRequestBean(
                                    feedbackTypeList?.first { f -> f.isSelected }?.issueType!!,
                                    feedbackTypeList?.first { f -> f.isSelected }?.issueName!!,
                                    inputProblemField.get()!!,
                                    ossUrlList,
                                    emailOrPhoneField.get() ?: "",
                                    Gson().toJson(appInfoBean)
                                )
                            )
                            .enqueue(object : Callback<NewCommonResponse> {
                                override fun onFailure(call: Call<NewCommonResponse>, t: Throwable) {
                                    LogUtils.d("isSuccessful = onFailure")
                                    callback.postValue(false)
                                    isRequesting().postValue(false)
                                }

                                override fun onResponse(
                                    call: Call<NewCommonResponse>,
                                    response: Response<NewCommonResponse>
                                ) {
                                    LogUtils.d("isSuccessful = ${response.isSuccessful}")
                                    callback.postValue(response.isSuccessful)
                                    isRequesting().postValue(false)
                                }

                            })
                    }
                }

                override fun onUploadFailure(
                    errorType: OssUtil.ErrorType,
                    errorCode: Int,
                    errorMsg: String,
                    filePath: String
                ) {
                    // A failed upload is only logged; the rest of the submission continues without
                    // that image.
                    LogUtils.e("ErrorType = ${errorType.name} , errorCode = $errorCode , errorMsg = $errorMsg")

                    // The counter advances here as well, so a failure can be the callback that
                    // completes the batch.
                    uploadCount++

                    if (uploadCount == imagePathList.count { it != null }) {
                        // When every upload failed, no feedback request is sent and callback
                        // receives false.
                        if (ossUrlList.isEmpty()) {
                            callback.postValue(false)
                            isRequesting().postValue(false)
                            return
                        }

                        // Reached when at least one upload succeeded. For example, with three
                        // photos and one failure, the request is sent with the two URLs that
                        // succeeded.
                        NewApiService
                            .create()
                            .addFeedback(
                                AddFeedbackRequestBean(
                                    feedbackTypeList?.first { f -> f.isSelected }?.issueType!!,
                                    feedbackTypeList?.first { f -> f.isSelected }?.issueName!!,
                                    inputProblemField.get()!!,
                                    ossUrlList,
                                    emailOrPhoneField.get() ?: "",
                                    Gson().toJson(appInfoBean)
                                )
                            )
                            .enqueue(object : Callback<NewCommonResponse> {
                                override fun onFailure(call: Call<NewCommonResponse>, t: Throwable) {
                                    LogUtils.d("isSuccessful = onFailure")
                                    callback.postValue(false)
                                    isRequesting().postValue(false)
                                }

                                override fun onResponse(
                                    call: Call<NewCommonResponse>,
                                    response: Response<NewCommonResponse>
                                ) {
                                    LogUtils.d("isSuccessful = ${response.isSuccessful}")
                                    callback.postValue(response.isSuccessful)
                                    isRequesting().postValue(false)
                                }

                            })
                    }
                }

            })
        }

        return callback
    }


    /**
     * Serialized to JSON with Gson and passed as the last field of AddFeedbackRequestBean. Its
     * fields describe the ride context, the submission time in epoch milliseconds, the phone, the
     * app version and the connected devices.
     */
    data class AppInfoBean(

        var type: Int,

        var id: String,

        var time: String,

        var submissionTime: String,

        var phoneModel: String,

        var phoneSystemVersion: String,

        var appVersions: String,

        var platform: String,


        var deviceModelList: List<String>?,

        var phoneBrand: String? = RomUtils.getRomInfo().name

        )


}
