/*
 * Forwards a phone call state change to each connected BLE device that supports incoming-call
 * notifications and has both its master and incoming-call switches turned on. For each device it
 * reads the switch settings stored under the device address, decodes the device's Base64 protobuf
 * info and looks up the caller's contact name on the IO dispatcher. It then sends either an
 * incoming-call notification or an answer or reject operation. The shared currentCallStatus is
 * read once before the loop and rewritten for each device, so every transition is judged against
 * the status before this call.
 */
package com.melnevel.globalapp.devicemodule.service

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Base64

import com.google.gson.Gson
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Ins
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.util.PhoneUtil
import com.melnevel.globalapp.notification.NotificationSwitchInfo
import com.melnevel.globalapp.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * state is expected to be a TelephonyManager CALL_STATE_* value; any other value matches no branch
 * and leaves currentCallStatus unchanged. The function suspends once per qualifying device for the
 * contact lookup.
 */
internal suspend fun IGPDeviceService.handleCallStateChanged(state: Int, phoneNumber: String) {
    // When RINGING follows RINGING, this snapshot makes the function return before any device is
    // notified again.
    val previousCallStatus = currentCallStatus
    allBleManagerHandler.forEach {
        try {
            val notificationSp=
                getSharedPreferences(notificationSpName+it.deviceInfo?.address,Context.MODE_PRIVATE)
            // If nothing has been saved yet, the default has all thirteen switches false, so the
            // device is skipped until its settings are stored.
            val switchInfoStr=notificationSp.getString("switchInfo",
                Gson().toJson(NotificationSwitchInfo(false, false, false, false, false, false, false,
                    false, false, false, false, false, false)))
            val notificationSwitchInfo= Gson().fromJson(switchInfoStr, NotificationSwitchInfo::class.java)
            if (it.deviceInfo != null && it.deviceInfo!!.pbData != null) {
                // A malformed Base64 string or protobuf throws here; the catch below logs it and
                // skips only this device.
                val pbInfo = DeviceInformation.DeviceInfo.parseFrom(
                    Base64.decode(
                        it.deviceInfo!!.pbData!!,
                        Base64.DEFAULT
                    )
                )

                //来电
                if (pbInfo.functionTypeListList.contains(
                        DeviceInformation.FunctionType.NOTIFICATION_INCOMING_CALL_FUNCTION
                    ) &&
                    notificationSwitchInfo.masterSwitch &&
                    notificationSwitchInfo.incomingCallSwitch
                ) {

                    LogUtils.e("onCallStateChanged state = $state , phoneNumber = $phoneNumber")
                    //拿到联系人信息
                    val contactName = withContext(Dispatchers.IO) {
                        PhoneUtil.getContactNameFromPhoneNum(
                            applicationContext,
                            phoneNumber,
                        )
                    }
                    LogUtils.e("onCallStateChanged contactName = $contactName")
                    val showContactName = if (contactName.isEmpty()) "" else contactName

                    // currentCallStatus is shared and updated inside the loop, so every device
                    // compares against the status captured before the loop.
                    when (state) {
                        TelephonyManager.CALL_STATE_IDLE -> {
                            LogUtils.e("onCallStateChangedCALL_STATE_IDLE")
                            // A hang-up while the phone is still ringing means the call was never
                            // answered, so the device is told it was rejected. A hang-up after
                            // OFFHOOK sends nothing and only resets the status.
                            if (CallStatus.STATE_RINGING == previousCallStatus) {
                                it.manager?.sendPhoneCallOperation(
                                    showContactName, phoneNumber, "",
                                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"), Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_REJECT_CALL
                                )?.enqueue { bluetoothDevice, aBoolean, error ->
                                    if (error?.errorType == CommandErrorType.OK) {
                                        LogUtils.d("sendPhoneCallOperation  码表拒接来电")
                                    }
                                }
                            }
                            // The status is only updated inside the enabled-device branch, so if
                            // no device qualifies, currentCallStatus stays as it was.
                            currentCallStatus = CallStatus.STATE_IDLE
                        }

                        TelephonyManager.CALL_STATE_RINGING -> {
                            LogUtils.e("onCallStateChangedCALL_STATE_RINGING")
                            // Already ringing: stop handling the remaining devices
                            if (CallStatus.STATE_RINGING == previousCallStatus) {
                                // Because forEach is inline, this returns from
                                // handleCallStateChanged itself, not only from the current
                                // iteration.
                                return
                            }
                            it.manager?.sendPhoneCallIncomingNotification(
                                showContactName,
                                phoneNumber,
                                "",
                                Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                            )?.enqueue { bluetoothDevice, aBoolean, error ->
                                if (error?.errorType == CommandErrorType.OK) {
                                    LogUtils.d("sendPhoneCallIncomingNotification  $aBoolean")
                                }
                            }
                            currentCallStatus = CallStatus.STATE_RINGING
                        }

                        TelephonyManager.CALL_STATE_OFFHOOK -> {
                            LogUtils.e("onCallStateChangedCALL_STATE_OFFHOOK")
                            // OFFHOOK after RINGING means the call was answered. OFFHOOK after
                            // IDLE, such as an outgoing call, sends nothing but still records
                            // OFFHOOK.
                            if (CallStatus.STATE_RINGING == previousCallStatus) {
                                it.manager?.sendPhoneCallOperation(
                                    showContactName, phoneNumber, "",
                                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"), Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_ANSWER_CALL
                                )?.enqueue { bluetoothDevice, aBoolean, error ->
                                    if (error?.errorType == CommandErrorType.OK) {
                                        LogUtils.d("sendPhoneCallOperation  接听电话")
                                    }
                                }
                            }
                            currentCallStatus = CallStatus.STATE_OFFHOOK
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure for one device is logged here, and the loop goes on with the next
            // device.
            LogUtils.e("$e")
        }
    }
}
