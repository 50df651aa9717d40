/*
 * Stores one NotificationSwitchInfo per device address as JSON in SharedPreferences and publishes
 * loaded values through LiveData. Each address gets its own preferences file, and the same fixed
 * key is used inside every file. Calling setNotificationSwitch before getNotificationSwitch with
 * the same address makes the get return the saved flags.
 */
package com.melnevel.globalapp.notification

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class NotificationViewModel : BaseViewModel() {

    val notificationSwitchInfo = MutableLiveData<NotificationSwitchInfo>()

    fun getNotificationSwitch(context: Context, address: String) {
        val sp = context.getSharedPreferences(
            "notification${address}",
            Context.MODE_PRIVATE
        )
        LogUtils.d("getNotificationSwitch  key=${getSwitchInfoSpKey()}")
        // If the key is absent, the all-false default is serialized and parsed back, so a missing
        // entry yields an all-off object.
        val switchInfo = Gson().fromJson(
            sp.getString(
                getSwitchInfoSpKey(), Gson().toJson(
                    NotificationSwitchInfo(
                        masterSwitch = false,
                        incomingCallSwitch = false,
                        messageSwitch = false,
                        qqSwitch = false,
                        weChatSwitch = false,
                        whatsAppSwitch = false,
                        lineSwitch = false,
                        weComSwitch = false,
                        sinaWeiboSwitch = false,
                        facebookSwitch = false,
                        twitterSwitch = false,
                        insSwitch = false,
                        kakaoTalkSwitch = false,
                    )
                )
            ), NotificationSwitchInfo::class.java
        )
        // postValue can be called off the main thread, and observers receive the value on the main
        // thread.
        notificationSwitchInfo.postValue(switchInfo)
    }

    fun setNotificationSwitch(
        context: Context, address: String, bean: NotificationSwitchInfo
    ) {
        val sp = context.getSharedPreferences(
            "notification${address}",
            Context.MODE_PRIVATE
        )
        LogUtils.d("setNotificationSwitch  key=${getSwitchInfoSpKey()}")
        // apply updates memory at once and disk in the background, so a following get already sees
        // the new value.
        sp.edit().putString(
            getSwitchInfoSpKey(), Gson().toJson(bean)
        ).apply()
    }

    private fun getSwitchInfoSpKey(): String {
        return "switchInfo"
    }


}
