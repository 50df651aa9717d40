/*
 * Holds the state of the device-sync screen: the device's activity list, the unit configuration
 * and the result of saving a device nickname. activities starts from the list that the device
 * service already holds. readUnitConfig only forwards a request to that service and does not set
 * unitConfig itself. getDeviceConnectHelpUrl blocks the calling thread on a synchronous request.
 * saveDeviceNickName reports its outcome through saveDeviceNickNameLiveData.
 */
package com.melnevel.globalapp.devicemodule.sync

import androidx.lifecycle.MutableLiveData

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.DeviceConnectUrl
import com.melnevel.globalapp.core.DeviceConnectUrlResponseBean
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.GetConnectDeviceHelpUrlRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.datamanagement.bean.DeviceActivityInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.inter.ActivityViewModelInterface
import com.melnevel.globalapp.devicemodule.unitsetting.UnitConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SyncActivityViewModel : BaseViewModel(), ActivityViewModelInterface {

    override var activities: MutableLiveData<List<DeviceActivityInfo>> =
        MutableLiveData(igpDeviceService?.mActivityList)

    val unitConfig = MutableLiveData<UnitConfig>()

    var saveDeviceNickNameLiveData = MutableLiveData<Boolean>()

    fun readUnitConfig() {
        igpDeviceService?.requestUnitConfig()
    }

    /**
     * Returns the help URL for the type, or an empty string on any exception. This includes a
     * missing body or data, because the !! then throws inside the try.
     */
    fun getDeviceConnectHelpUrl(type: Int): String {
        try {
            val response = getApiService().getConnectDeviceHelpUrl(GetConnectDeviceHelpUrlRequestBean(type)).execute()
            val bean: DeviceConnectUrlResponseBean? = response.body()
            val url: DeviceConnectUrl? = bean?.data
            return url!!.url
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun saveDeviceNickName(nickName: String?) {
        val deviceMac = MelnevelApp.igpDeviceService?.deviceInfo?.manufactureData
        // Missing device data, or a null or blank nickname such as "  ", reports false without a
        // network call.
        if (deviceMac == null || nickName == null || nickName.isBlank()) {
            saveDeviceNickNameLiveData.value = false
            return
        }
        val nowNickName = UserIdentity.getUserNicknameFromSp()
        // A nickname equal to the locally stored one reports true without calling the server.
        if (nowNickName == nickName) {
            saveDeviceNickNameLiveData.value = true
            return
        }
        // Success needs the status field in the body to equal 200, not only the HTTP code.
        // setValue here relies on Retrofit delivering callbacks on the Android main thread.
        ApiService.create().saveDeviceNickName(SyncActivityViewModel.RequestBean(deviceMac, nickName)).enqueue(object : Callback<ErrorBean> {
                override fun onResponse(call: Call<ErrorBean>, response: Response<ErrorBean>) {
                    saveDeviceNickNameLiveData.value = response.body()?.status == 200
                }

                override fun onFailure(call: Call<ErrorBean>, t: Throwable) {
                    saveDeviceNickNameLiveData.value = false
                }
            })
    }

    /**
     * Request body that pairs the device's manufacture data with the new nickname.
     */
    data class RequestBean(val manufactureData: String, val nickName: String)

}
