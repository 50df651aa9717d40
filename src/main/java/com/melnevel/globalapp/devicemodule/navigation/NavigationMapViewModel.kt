/*
 * Connects the navigation-map screens to two back ends: the HTTP API through newApiService, and
 * the connected device through the manager of currBleManagerHandler. getPersonalitySetting,
 * editPersonalitySetting and getMapList use blocking execute() calls, so they hold up the calling
 * thread; they return the result directly and report errors through the fail callback. Device
 * commands are enqueued, and their replies go to mNavigationMapListener, which readMapList stores
 * for the later commands. requestCityMapList and requestMapInfoList are enqueued HTTP calls that
 * publish into the LiveData fields. Many calls set the shared isRequesting flag.
 */
package com.melnevel.globalapp.devicemodule.navigation

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.NavigationMapListener
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.globalapp.core.ApiException
import com.melnevel.globalapp.core.ApiExceptionOld
import com.melnevel.globalapp.core.EditPersonalitySettingRequestBean
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.ErrorBeanOld
import com.melnevel.globalapp.core.GetMapListResponseBean
import com.melnevel.globalapp.core.GetPersonalitySettingResponse
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.MapInfo
import com.melnevel.globalapp.devicemodule.bean.PersonalitySetting
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NavigationMapViewModel : BaseViewModel() {
    data class RequestMapInfoListBean(var codes: List<String>?)

    /**
     * 获取回调实例
     */
    var mNavigationMapListener: NavigationMapListener? = null
    /**
     * Set by requestCityMapList only when the reply status is 200; cityList holds the same list
     * for direct reads.
     */
    var cityListLiveData: MutableLiveData<List<MapInfo>?> = MutableLiveData()
    var cityList: List<MapInfo>? = ArrayList()
    /**
     * Filled by requestMapInfoList through postValue, so it can be set from any thread.
     */
    var downloadedMapList: MutableLiveData<List<MapInfo>?> = MutableLiveData()


    /**
     * Blocking fetch of the settings; returns the data of the response body, or null after it has
     * reported a failure through fail.
     */
    fun getPersonalitySetting(memberId: String, fail: ((ErrorBeanOld) -> Unit)): PersonalitySetting? {
        isRequesting.postValue(true)
        var response: GetPersonalitySettingResponse?
        try {
            // The !! turns an empty body into an exception, which the catch reports as
            // ErrorBeanOld(-2, "").
            response = newApiService
                .getPersonalitySetting().execute().body()!!
            return response
                .data
        } catch (e: Exception) {
            // An ApiExceptionOld passes its own errorData through; any other exception becomes
            // code -2 with an empty message.
            if (e is ApiExceptionOld) fail.invoke((e).errorData) else {
                fail.invoke(ErrorBeanOld(-2, ""))
            }
        } finally {
            // finally runs after both the return and the catch, so the flag is cleared either way.
            isRequesting.postValue(false)
        }
        return null
    }

    /**
     * Sends the seven flags in an EditPersonalitySettingRequestBean with a blocking call;
     * isRequesting is left untouched, and every exception, ApiExceptionOld included, is reported
     * as ErrorBeanOld(-2, "").
     */
    fun editPersonalitySetting(
        memberId: String,
        map: Int,
        notice: Int,
        track: Int,
        email: Int,
        friend: Int,
        upload: Int,
        wifi: Int,
        fail: ((ErrorBeanOld) -> Unit)
    ): NewCommonResponse? {
        val response: NewCommonResponse?
        try {
            response = newApiService
                .editPersonalitySetting(
                    EditPersonalitySettingRequestBean(
                        map,
                        notice,
                        track,
                        email,
                        friend,
                        upload,
                        wifi
                    )
                ).execute().body()
            // An empty body is returned as null without fail being called.
            return response
        } catch (e: Exception) {
            fail.invoke(ErrorBeanOld(-2, ""))
        } finally {
        }
        return null
    }

    /**
     * Blocking fetch of the top-level map list; an ApiException forwards its errorData, and any
     * other exception becomes ErrorBean(-2, "", "").
     */
    fun getMapList(fail: ((ErrorBean) -> Unit)): List<MapInfo>? {
        var response: GetMapListResponseBean?
        try {
            response = newApiService
                .getMapList().execute().body()
            return response?.data
        } catch (e: Exception) {
            if (e is ApiException) fail.invoke((e).errorData) else {
                fail.invoke(ErrorBean(-2, "", ""))
            }
        } finally {
        }
        return null
    }

    /**
     * A listener passed in replaces the stored one, and every later device reply in this class
     * goes to that stored instance.
     */
    fun readMapList(navigationMapListener: NavigationMapListener? = null) {
        isRequesting.postValue(true)
        navigationMapListener?.run {
            mNavigationMapListener = this
        }
        // With no handler or no manager, nothing is sent and no listener fires.
        currBleManagerHandler?.let {
            // A reply is acted on only when the error object is present with type OK and data is
            // non-null; the other command methods below apply the same check.
            it.manager?.readMapList()?.enqueue { _, data, error ->
                if (error != null && error.errorType == CommandErrorType.OK) {
                    if (data != null) {
                        // The list goes to the stored listener, so calling with no listener
                        // reuses the previous one.
                        mNavigationMapListener?.onMapListReceived(data)
                    }
                }
            }
        }
    }

    /**
     * 地图旋转配置
     */
    fun configMapRotation(isAutoRotation: Boolean) {
        isRequesting.postValue(true)
        currBleManagerHandler?.let {
            it.manager?.configMapRotation(isAutoRotation)?.enqueue { _, data, error ->
                if (error != null && error.errorType == CommandErrorType.OK) {
                    if (data != null) {
                        mNavigationMapListener?.run {
                            onConfigMapRotation(data)
                        }
                    }
                }
            }
        }
    }

    fun readMapUpdateProgress() {
        currBleManagerHandler?.let {
            // Unlike the other device commands, this one does not set isRequesting.
            it.manager?.readMapUpdateProgress()?.enqueue { _, data, error ->
                if (error != null && error.errorType == CommandErrorType.OK) {
                    if (data != null) {
                        mNavigationMapListener?.run {
                            this.onMapProgressReceived(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除地图
     */
    fun deleteMap(mapData: MapData) {
        isRequesting.postValue(true)
        currBleManagerHandler?.let {
            // The deletion result comes back through onMapDeleteReceived on the stored listener.
            it.manager?.deleteMap(mapData)?.enqueue { _, data, error ->
                if (error != null && error.errorType == CommandErrorType.OK) {
                    if (data != null) {
                        mNavigationMapListener?.run {
                            this.onMapDeleteReceived(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除指定岛屿
     */
    fun deleteAllMapInSpecifiedIsland(areaType: Int) {
        isRequesting.postValue(true)
        currBleManagerHandler?.let {
            // areaType is passed to the device unchanged; the reply goes to
            // onAllMapInSpecifiedIslandDeleteReceived.
            it.manager?.deleteAllMapInSpecifiedIsland(areaType)?.enqueue { _, data, error ->
                if (error != null && error.errorType == CommandErrorType.OK) {
                    if (data != null) {
                        mNavigationMapListener?.run {
                            this.onAllMapInSpecifiedIslandDeleteReceived(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * 请求更新
     */
    fun sendUpdateMap(vararg mapData: MapData) {
        isRequesting.postValue(true)
        currBleManagerHandler?.let {
            // The spread operator forwards every given MapData in one command; zero arguments
            // sends an empty set.
            it.manager?.sendUpdateMap(*mapData)?.enqueue { _, data, error ->
                if (error != null && error.errorType == CommandErrorType.OK) {
                    if (data != null) {
                        mNavigationMapListener?.run {
                            this.onMapUpdateStatus(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * 请求下载
     */
    fun sendDownloadMap(vararg mapData: MapData) {
        isRequesting.postValue(true)
        currBleManagerHandler?.let {
            it.manager?.sendDownloadMap(*mapData)?.enqueue { _, data, error ->
                if (error != null && error.errorType == CommandErrorType.OK) {
                    // ConfirmCommand reads its status from checkData, and that status is used only
                    // in the 0x02 branch.
                    val status = ConfirmCommand(error.checkData!!).status
                    // If the first checkData byte is 0x02, the parsed status goes to
                    // onMapDownloadStatus; otherwise a non-null data goes to
                    // onMapDownloadReceived.
                    if (error.checkData!![0] == 0x02.toByte()) {
                        mNavigationMapListener?.run {
                            this.onMapDownloadStatus(status)
                        }
                    } else {
                        if (data != null) {
                            mNavigationMapListener?.run {
                                this.onMapDownloadReceived(data)
                            }
                        }
                    }
                }
            }
        }
    }

    fun requestCityMapList(code: String?) {
        // A null code returns before isRequesting is set, so the flag is not left raised.
        if (code == null) return
        isRequesting.postValue(true)
        newApiService.getMapSubList(code)
            .enqueue(object : Callback<GetMapListResponseBean?> {
                override fun onFailure(
                    call: Call<GetMapListResponseBean?>,
                    t: Throwable
                ) {
                    isRequesting.postValue(false)
                }

                override fun onResponse(
                    call: Call<GetMapListResponseBean?>,
                    response: Response<GetMapListResponseBean?>
                ) {
                    isRequesting.postValue(false)
                    // A body with any status other than 200 only clears the flag and leaves the
                    // city list unchanged.
                    if (response.body()?.status == 200) {
                        // setValue works here because Retrofit runs Android callbacks on the main
                        // thread by default.
                        cityListLiveData.value = response.body()?.data
                        cityList = response.body()?.data
                    }
                }
            })
    }

    fun requestMapInfoList(codes: List<String?>?) {
        // The codes travel as one comma-joined parameter; a null element becomes the text "null",
        // so ["A", null] is sent as "A,null".
        if (codes == null) return
        isRequesting.postValue(true)
        newApiService
            .requestMapInfoList(codes.joinToString(","))
            .enqueue(object : Callback<GetMapListResponseBean?> {
                override fun onFailure(
                    call: Call<GetMapListResponseBean?>,
                    t: Throwable
                ) {
                    isRequesting.postValue(false)
                }

                override fun onResponse(
                    call: Call<GetMapListResponseBean?>,
                    response: Response<GetMapListResponseBean?>
                ) {
                    isRequesting.postValue(false)
                    if (response.body()?.status == 200) {
                        downloadedMapList.postValue(response.body()?.data)
                    }
                }
            })
    }

    /**
     * 是否有新版本地图可供升级
     * @param DeviceMapList 当前设备已下载的地图版本
     * @param verCode 服务器最新的地图版本
     */
    fun isThereANewVersionToUpgrade(DeviceMapList: List<MapData>, verCode: Int, code: String): Boolean {
        // Empty input gives false. The first entry whose areaId equals code and whose version is
        // lower returns true.
        DeviceMapList.forEach {
            if (it.areaId == code) {
                // The Elvis operator binds tighter than <, so a missing version counts as 0:
                // version null with verCode 3 gives 0 < 3, which is true.
                if (it.version ?: 0 < verCode) {
                    return true
                }
            }
        }
        return false
    }
}
