/*
 * Loads the system setting from the API into sysSetting and sends the notification switches from
 * the current sysSetting value back to the server. getSysSetting must finish before
 * editMessageNotification can send anything. A failed load is reported through loadFailed and
 * leaves sysSetting unchanged.
 */
package com.melnevel.globalapp.more.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.core.MessageNotificationRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class MessageNotificationSettingViewModel : BaseViewModel() {

    var sysSetting = MutableLiveData<SysSettingVer2>()

    /** Set each time the setting cannot be loaded. */
    val loadFailed = MutableLiveData<Boolean>()

    /**
     * Set from response.data.clone() on each successful load, before the value is posted; it stays
     * null until a load succeeds.
     */
    var initialSysSetting: SysSettingVer2? = null

    fun getSysSetting() {
        viewModelScope.launch {
            try {
                val response = NewApiService.create().getSystemSetting()
                initialSysSetting = response.data.clone()
                sysSetting.postValue(response.data)

                // The loaded setting is also assigned to a newly created UserIdentity instance.
                val userIdentity = UserIdentity()
                userIdentity.sysSettingVer2 = response.data
            } catch (e: Exception) {
                e.printStackTrace()
                loadFailed.postValue(true)
            }
        }
    }

    /**
     * Returns false on any exception, including the NullPointerException thrown when sysSetting
     * has no value yet because getSysSetting has not completed.
     */
    suspend fun editMessageNotification(): Boolean {
        return try {
            // The request carries only three fields from the current sysSetting value:
            // informationPush, systemNotice and privateLetter. The result is the data flag from
            // the server's response.
            val response =
                NewApiService.getInstance().editMessageNotification(
                    MessageNotificationRequestBean(
                        sysSetting.value!!.informationPush,
                        sysSetting.value!!.systemNotice, sysSetting.value!!.privateLetter
                    )
                )
            return response.data
        } catch (e: Exception) {
            false
        }
    }
}
