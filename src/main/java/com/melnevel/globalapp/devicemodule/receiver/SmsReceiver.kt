/*
 * Forwards each incoming SMS to connected BLE devices as a message notification. onReceive runs on
 * a main-scope coroutine: it joins the message text from the PDUs, looks up the sender's contact
 * name off the main thread, then loops over every BLE handler of the app-level device service. A
 * device gets the notification only if its stored switches allow it and its decoded capability
 * list includes incoming-message notifications. Any exception in the chain is caught and printed,
 * so a bad broadcast ends quietly.
 */
package com.melnevel.globalapp.devicemodule.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.SmsMessage
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DeviceInformation.DeviceInfo
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.util.PhoneUtil
import com.melnevel.globalapp.notification.NotificationSwitchInfo
import com.melnevel.globalapp.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mContext is used for contact lookup and per-device SharedPreferences, not the context passed to
 * onReceive.
 */
class SmsReceiver(val mContext: Context): BroadcastReceiver() {
    companion object {
        const val TAG = "SmsReceiver"
    }

    override fun onReceive (context:Context?, intent: Intent?) {
        MainScope().launch {
            try {
                // The !! throws if the intent is null, and the catch below then ends processing.
                Log.i(TAG, "收到广播：" + intent?.action!!)
                val bundle: Bundle = intent.extras!!
                // Each element is one raw PDU; a long SMS arrives as several parts in order.
                val arrayObj: Array<*> = bundle.get("pdus") as Array<*>
                val format = intent.getStringExtra("format")
                var address: String? = null
                var body: String = ""
                if (Build.VERSION.SDK_INT >= 4) {
                    for (obj in arrayObj) {
                        val message: SmsMessage = SmsMessage.createFromPdu(obj as ByteArray)
                        // Parts are joined in order, so a three-part SMS gives one full body;
                        // address ends up as the sender from the last PDU.
                        body += message.messageBody
                        address = message.originatingAddress
                        val serviceCenterAddress: String? = message.serviceCenterAddress
                    }
                }
                Log.e("onReceiveSms", "body length = ${body.length}")
                // The lookup runs on the IO dispatcher so the main-thread coroutine is only
                // suspended while it completes.
                val contactName = withContext(Dispatchers.IO) {
                    PhoneUtil.getContactNameFromPhoneNum(mContext, address)
                }
                Log.e("onReceiveSms" , "contactName = $contactName")
                // With no device service, the coroutine returns and nothing is forwarded.
                val igpDeviceService = MelnevelApp.igpDeviceService ?: return@launch
                val allBleManagerHandler = igpDeviceService.allBleManagerHandler
                // Switch settings are stored per device under a preferences name built from the
                // device address; when none are saved, the all-false default below is used, so
                // nothing is sent.
                allBleManagerHandler?.let { allBleManagerHandler ->
                    allBleManagerHandler.forEach { bleManagerHandler ->
                        val mNotificationSwitchInfo = Gson().fromJson(
                            mContext.getSharedPreferences(
                                "notification${bleManagerHandler.deviceInfo?.address}",
                                Context.MODE_PRIVATE
                            ).getString(
                                "switchInfo", Gson().toJson(
                                    NotificationSwitchInfo(
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                    )
                                )
                            ), NotificationSwitchInfo::class.java
                        )

                        // Both the master switch and the message switch must be on.
                        if(mNotificationSwitchInfo.masterSwitch && mNotificationSwitchInfo.messageSwitch) {
                            bleManagerHandler.deviceInfo?.let { deviceInfo ->
                                deviceInfo.pbData?.let { pbData ->
                                    LogUtils.d("SmsReceiver----deviceInfo = ${
                                        DeviceInfo.parseFrom(
                                            Base64.decode(
                                                pbData,
                                                Base64.DEFAULT
                                            )
                                        )
                                    }")
                                    // pbData is Base64 text of a protobuf DeviceInfo; it is
                                    // decoded again here for the capability check.
                                    if (DeviceInfo.parseFrom(Base64.decode(pbData, Base64.DEFAULT))
                                            .functionTypeListList.contains(
                                                FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION
                                            )
                                    ) {
                                        // An empty string replaces a null contact name, so the
                                        // device gets the number as the address and no name.
                                        bleManagerHandler.manager?.let { manager ->
                                            val command = manager.sendMessageIncomingNotification(
                                                if (contactName.isNullOrEmpty()) "" else contactName,
                                                address,
                                                body,
                                                Utils.convertTimeToSpecifiedFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
                                            )
                                            // The callback only logs on an OK result; failures are
                                            // not reported or retried.
                                            command?.enqueue { command, commandStatus, error ->
                                                if (error?.errorType == CommandErrorType.OK) {
                                                    LogUtils.d("sendMessageIncomingNotification  $commandStatus")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are printed and swallowed, so one failing device or malformed intent
                // stops the rest of the loop.
                e.printStackTrace()
            }
        }

    }
}
