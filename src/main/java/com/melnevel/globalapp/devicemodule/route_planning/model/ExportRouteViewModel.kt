/*
 * Downloads an exported route file for routeId and returns its bytes through a new LiveData on
 * each request, while updating the shared isRequesting flag. routeId must be set before
 * requestExportRouteFile is called. The result arrives later from the Retrofit callback thread, so
 * values are posted rather than set.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExportRouteViewModel: BaseViewModel() {

    var fileType:Int = 0
    var routeId:Int = 0

    fun requestExportRouteFile(selectType:Int):MutableLiveData<ByteArray?>{
        val data:MutableLiveData<ByteArray?> = MutableLiveData()
        isRequesting().postValue(true)
        newApiService.exportRoutesFile(routeId,selectType).enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                LogUtils.d("code = ${response.code()}    body = ${response.body()}")
                // Only HTTP 200 delivers data; other codes just clear the busy flag.
                if (response.code() == 200){
                    // isRequesting stays true here; observers get the bytes, or null when the body
                    // is absent.
                    data.postValue(response.body()?.bytes())
                }else{
                    isRequesting().postValue(false)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isRequesting().postValue(false)
                LogUtils.d("error = ${t.message} ")
            }
        })
        return data
    }

}
