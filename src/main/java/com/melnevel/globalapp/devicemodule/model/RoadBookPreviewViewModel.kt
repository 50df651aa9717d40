/*
 * Holds the state for a road book preview screen and its two network calls. Route details, title,
 * climb figures and dialog flags are Compose state or LiveData for the UI to observe. Map markers
 * are kept in a map from each Marker to its MarkerDetail. saveEdit uploads every marker as an
 * auxiliary point and passes back a success flag. requestExportRouteFile starts a file download
 * and returns a LiveData that later receives the bytes.
 */
package com.melnevel.globalapp.devicemodule.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.WriteCommand
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AuxiliaryPoint
import com.melnevel.globalapp.core.EditAuxiliaryPointBean
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.mapbox.mapboxsdk.annotations.Marker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoadBookPreviewViewModel : BaseViewModel() {

    val roadId = MutableLiveData<Int>()
    val isSelf = MutableLiveData<Boolean>()
    val description = MutableLiveData<String>()
    var lineDetailsInfoState: RouteDetailsV2? by mutableStateOf(null)
    val createTime = MutableLiveData<String>()
    val fileType = MutableLiveData<String>()
    val totalDistance = MutableLiveData<Int>()


    var isShowLoadingDialog by mutableStateOf(false)//是否展示加载中弹窗
    var isShowOutputDialog :MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var titleString : String by mutableStateOf("")
    var ascend by mutableStateOf<Double>(0.0)
    var descend by mutableStateOf<Double>(0.0)
    var isSave by mutableStateOf(false)
    var ifFromShare by mutableStateOf(false)

    var focusedMarker by mutableStateOf<Marker?>(null)
    /**
     * The key's position supplies the coordinates and the value supplies the type and description,
     * so each entry becomes one uploaded point in saveEdit.
     */
    val markers = mutableStateMapOf<Marker,MarkerDetail>()
    var focusModel by mutableStateOf(-1)
    val commandTimeoutLiveData = MutableLiveData<WriteCommand?>()

    var isEdited by mutableStateOf(false)
    var selectType by mutableStateOf(2)



    /**
     * runCatching turns any thrown error, including a network failure, into a false result instead
     * of a crash. The loading dialog is shown before the request and hidden afterwards on success
     * and failure alike.
     */
    fun saveEdit(onResult:(Boolean) -> Unit) {
        viewModelScope.launch {
            isShowLoadingDialog = true
            val result = runCatching {
                // If roadId has no value, 0 is sent as the route id. Points are sent in the map's
                // iteration order.
                newApiService.editRoutesAuxiliaryPoint(EditAuxiliaryPointBean(mUidEncrypted, roadId.value ?: 0,
                  markers.entries.map {
                    AuxiliaryPoint(it.value.type,
                      it.value.description,
                      it.key.position.latitude,
                      it.key.position.longitude)
                }
                ))
            }
            isShowLoadingDialog = false
            withContext(Dispatchers.Main){
                onResult.invoke(result.isSuccess)
            }
        }
    }

    /**
     * Each call creates a new LiveData, so the caller must observe the one returned. A value is
     * posted only when the response code is 200.
     */
    fun requestExportRouteFile(selectType :Int):MutableLiveData<ByteArray?>{
        val fileLiveData = MutableLiveData<ByteArray?>()
        isRequesting().postValue(true)
        newApiService.exportRoutesFile(roadId.value ?: 0,selectType)
            .enqueue(object : Callback<ResponseBody>{
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    LogUtils.d("code = ${response.code()}    body = ${response.body()}")
                    if(response.code() == 200){
                        // If the body is null, null is posted. bytes() reads the whole response
                        // into memory.
                        fileLiveData.postValue(response.body()?.bytes())
                    }else{
                        // On a non-200 code or a failed call, fileLiveData receives nothing, and
                        // only the requesting flag is cleared.
                        isRequesting().postValue(false)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isRequesting().postValue(false)
                    LogUtils.d("error = ${t.message} ")
                }

            })
        return fileLiveData
    }
}
