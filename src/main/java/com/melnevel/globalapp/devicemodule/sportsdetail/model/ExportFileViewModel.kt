/*
 * Requests a generated activity file from the server and hands its bytes back through LiveData.
 * The caller sets rideId before calling requestGenerateActivityFile. That method sets the shared
 * requesting flag to true, enqueues the call and returns a new LiveData at once. The bytes are
 * posted later from the callback. On a failure or a non-200 code, only the requesting flag is
 * reset to false and the returned LiveData gets no value.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import androidx.lifecycle.MutableLiveData

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

import com.melnevel.globalapp.common.LogUtils

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExportFileViewModel : BaseViewModel() {

    var rideId: Int? = null
    var fileType: Int = 0

    fun requestGenerateActivityFile(fileType: Int): MutableLiveData<ByteArray> {
        val data = MutableLiveData<ByteArray>()
        isRequesting().postValue(true)
        // rideId must already be set, because the !! throws a NullPointerException before any call
        // is queued.
        NewApiService.create().generateActivityFile(this.rideId!!, fileType)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isRequesting().postValue(false)
                    LogUtils.d("error = ${t.message} ")
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    LogUtils.d("code = ${response.code()}    body = ${response.body()}")
                    if (response.code() == 200) {
                        // Only a 200 response posts a value, and that value is null when the body
                        // is absent.
                        data.postValue(response.body()?.bytes())
                    } else {
                        isRequesting().postValue(false)
                    }
                }
            })

        return data
    }

}
