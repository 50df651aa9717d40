/*
 * Uploads a batch of picked images to object storage, collects the object names that succeed, and
 * once every upload has reported back posts those names with the track id, manufacture data and
 * position to the web API. uploadCount and ossUrlList are shared by the upload callbacks and the
 * web call, which resets them when it finishes. It also exposes a live-tracking flag and a suspend
 * call that sends a new track status along with a delay flag read from the BLE handler.
 */
package com.melnevel.globalapp.broadcast.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddLiveTracImageResponse
import com.melnevel.globalapp.core.AddTrackImageRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.UpdateLiveTrackInfo
import com.melnevel.globalapp.util.OssUtil
import com.luck.picture.lib.entity.LocalMedia
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BroadcastViewModel: BaseViewModel() {
    var mContext: Context? = null
    var loadDataUidEncrypted = ""
    val gpsCoordinatePoints: MutableLiveData<List<Array<Double>>> = MutableLiveData(emptyList())

    private val isInLiveTracking: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Counts finished uploads, whether they succeeded or failed, so the last callback can tell
     * that the batch is complete.
     */
    private var uploadCount = 0
    /**
     * Object names of the uploads that succeeded; they are sent to the web API and then cleared.
     */
    private val ossUrlList: MutableList<String> = mutableListOf()

    fun isInLiveTracking(): MutableLiveData<Boolean> {
        return isInLiveTracking
    }

    fun uploadImage(fitId: String
                    , manufactureData: String
                    , imgLocalMediaList: List<LocalMedia>
                    , posLat: Double
                    , posLon: Double) {
        // An empty list starts no upload, so no callback fires and nothing is sent.
        for(media in imgLocalMediaList) {
            OssUtil.uploadFile(media.compressPath, callback = object : OssUtil.OnUploadListener {
                override fun onUploadSuccess(objectName: String) {
                    ossUrlList.add(objectName)
                    uploadCount++
                    if(uploadCount == imgLocalMediaList.size) {
                        uploadImageToWeb(fitId, manufactureData, posLat, posLon)
                    }
                }

                override fun onUploadFailure(errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String) {
                    LogUtils.e("ErrorType = ${errorType.name} , errorCode = ${errorCode} , errorMsg = ${errorMsg}")
                    uploadCount++
                    if(uploadCount == imgLocalMediaList.size) {
                        // When every upload failed there is nothing to post, so the web call is
                        // skipped.
                        if(ossUrlList.isEmpty()) {
                            // Nothing was uploaded, so start the next batch from zero
                            uploadCount = 0
                        } else {
                            uploadImageToWeb(fitId, manufactureData, posLat, posLon)
                        }
                    }
                }

            })
        }
    }

    private fun uploadImageToWeb(fitId: String
                                 , manufactureData: String
                                 , posLat: Double
                                 , posLon: Double) {
        NewApiService.create(30)
            .addImage(
                AddTrackImageRequestBean(
                    fitId, manufactureData, ossUrlList, posLat, posLon)
            ).enqueue(object: Callback<AddLiveTracImageResponse?> {
                override fun onResponse(
                    call: Call<AddLiveTracImageResponse?>,
                    response: Response<AddLiveTracImageResponse?>
                ) {

                    LogUtils.e("uploadImage response = ${response}")

                    // Both results reset the shared state, whatever the response status, so the
                    // next batch counts from zero with an empty name list.
                    uploadCount = 0
                    ossUrlList.clear()
                }

                override fun onFailure(call: Call<AddLiveTracImageResponse?>, t: Throwable) {


                    uploadCount = 0
                    ossUrlList.clear()
                }

            })
    }

    suspend fun updateTrackStatus(status: Int): Boolean {
        try {
            isRequesting().postValue(true)
            val api = NewApiService.create(30L)
            val fitId = UserIdentity().liveTrackData.fitId
            val manufacturerId = UserIdentity().liveTrackData.manufacturerId
            // The delay is 1 only when is24HoursDelay is true; a null anywhere in the chain gives
            // 0.
            val delay = if(MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation
                    ?.is24HoursDelay == true) {
                1
            } else {
                0
            }

            // The result is the response's data field.
            return api.updateTrackStatus(
                    UpdateLiveTrackInfo(
                        fitId, manufacturerId, delay,  status
                    )
                )
                .data

        } catch (e: Exception) {
            // Any exception thrown while building or making the request ends up as false.
            return false
        }
    }

}
