/*
 * Holds share-screen state and makes two network requests. requestGenerateActivityFile uses a
 * Retrofit callback and returns a new LiveData that receives the file bytes. getWatermarkImageList
 * runs in viewModelScope and publishes through the shared pictureBgList. Both set the inherited
 * isRequesting flag to true before the call and post false when the request fails.
 */
package com.melnevel.globalapp.share.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.WatermarkedPicsInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareActivityViewModel:BaseViewModel() {
    /**
     * Watermark choices in rows of two, as built by getWatermarkImageList.
     */
    val pictureBgList = MutableLiveData<List<List<WatermarkedPicsInfo>>>()
    /**
     * Must be set before requestGenerateActivityFile is called, because rideId!! throws if it is
     * null.
     */
    var rideId:Int? = null
    var isFromShare:Boolean = false
    var fileType:Int = 0

    /**
     * 生成活动文件
     * */
    fun requestGenerateActivityFile(fileType:Int): MutableLiveData<ByteArray?> {
        val liveData = MutableLiveData<ByteArray?>()
        isRequesting().postValue(true)
        val service:NewApiService = NewApiService.create()
        // The fileType parameter is sent here, not the property of the same name.
        service.generateActivityFile(rideId!!,
            fileType).enqueue(object :Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                LogUtils.d("code = ${response.code()}    body = ${response.body()}")
                // Only code 200 delivers bytes, and a null body posts null. Any other code leaves
                // liveData without a value.
                if (response.code() == 200){
                    liveData.postValue(response.body()?.bytes())
                }else{
                    isRequesting().postValue(false)
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isRequesting().postValue(false)
                LogUtils.d("error = ${t.message} ")
            }

        })
        return liveData
    }
    fun getWatermarkImageList(){
        viewModelScope.launch {
            try {
                isRequesting().postValue(true)
                val result = NewApiService.instance.getWatermarkImageList()
                if (result.isSuccessful){
                    // If the body or its data is null, bgList is null, and that null is still
                    // posted.
                    val bgList = result.body()?.data?.toMutableList()?.also {
                        // An empty entry goes in at index 0, so index 2 is the second server item.
                        // For server items [A,B,C] this gives [empty,A,B,C], and B is selected.
                        // Fewer than two server items leave nothing selected.
                        before -> before.add(0, WatermarkedPicsInfo())
                        before.getOrNull(2)?.isSelected = true
                    }?.run{
                        // chunked(2) pairs the items, so [empty,A,B,C] becomes [[empty,A],[B,C]].
                        // An odd count leaves a last row of one.
                        chunked(2)
                    }
                    pictureBgList.postValue(bgList)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }finally {
                // Runs after success, an error code or an exception.
                isRequesting().postValue(false)
            }
        }
    }

}
