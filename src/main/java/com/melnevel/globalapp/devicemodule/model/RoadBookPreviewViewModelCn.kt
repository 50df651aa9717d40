/*
 * Holds the state of a road-book preview screen. Route metadata and dialog flags are LiveData
 * fields that observers watch, and values the UI reads directly are Compose state properties. The
 * export request reads roadId, sets the isRequesting flag inherited from BaseViewModel, and
 * returns the downloaded file bytes through a new LiveData for each call. The walking-plan and
 * picture requests also return LiveData, but they do not use the network.
 */
package com.melnevel.globalapp.devicemodule.model

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData

import com.melnevel.blelib.WriteCommand
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteDetail
import com.melnevel.globalapp.core.Track
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoadBookPreviewViewModelCn : BaseViewModel() {
    val roadId = MutableLiveData<Int>()
    val isSelf = MutableLiveData<Boolean>()
    val avatar = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val createTime = MutableLiveData<String>()
    val fileType = MutableLiveData<String>()
    val totalDistance = MutableLiveData<Int>()
    val lineDetailsInfo = MutableLiveData<RouteDetail>()
    var isShowOutputDialog = MutableLiveData<Boolean>()
    /**
     * Properties delegated to mutableStateOf recompose every Compose reader when they are
     * assigned. The selectType property starts at 2 and is separate from the parameter of
     * requestExportRouteFile.
     */
    var titleString by mutableStateOf("")
    var ascend by mutableStateOf(0.0)
    var descend by mutableStateOf(0.0)
    var isSave by mutableStateOf(false)
    var ifFromShare by mutableStateOf(false)
    var selectType by mutableStateOf(2)
    val commandTimeoutLiveData = MutableLiveData<WriteCommand>()
    var isShowRoadPic by mutableStateOf(false)
    var walkingHeightDiff by mutableStateOf("")
    val roadBookImage = MutableLiveData<Bitmap>()

    /**
     * The walking plan along the route's points, posted once; its height difference spans the
     * lowest to the highest point.
     */
    fun requestAmapWalkingPlanPathByLLDataList(tracks: List<Track>): MutableLiveData<WalkingPlanPath?> {
        val data = MutableLiveData<WalkingPlanPath?>()
        data.postValue(WalkingPlanPath(tracks))
        return data
    }

    /**
     * The route API serves no road-book picture, so this LiveData gets no value and no picture is
     * shown.
     */
    fun requestGetRoadBookPic(roadId: Int): MutableLiveData<ByteArray?> = MutableLiveData()

    class WalkingPlanPath(val paths: List<Track>?) {
        // Returns the altitude range across all points, truncated toward zero. For example,
        // altitudes 12.5, 40.9 and 30.0 give 40.9 - 12.5 = 28.4, which is returned as 28. A null
        // or empty list returns 0 before maxOf and minOf run, so they never see an empty list.
        fun getHeightDiff(): Int =
            if (paths.isNullOrEmpty()) 0 else (paths.maxOf { it.alt } - paths.minOf { it.alt }).toInt()
    }


    /**
     * Each call makes its own LiveData, so an observer only gets the result of the call it
     * subscribed to. If roadId is unset, it is sent as 0.
     */
    fun requestExportRouteFile(selectType: Int): MutableLiveData<ByteArray> {
        val data = MutableLiveData<ByteArray>()
        isRequesting().postValue(true)
        newApiService.exportRoutesFile(roadId.value ?: 0, selectType)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    LogUtils.d("code = ${response.code()}    body = ${response.body()}")
                    // Only code 200 posts the bytes. Any other code, including other 2xx codes,
                    // only clears isRequesting and posts nothing. The 200 branch leaves
                    // isRequesting unchanged.
                    if (response.code() == 200) {
                        data.postValue(response.body()?.bytes())
                    } else {
                        isRequesting().postValue(false)
                    }
                }

                // A network error posts nothing to data, so observers of the bytes get no
                // callback.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isRequesting().postValue(false)
                    LogUtils.d("error = ${t.message} ")
                }
            })
        return data
    }


}
