package com.melnevel.globalapp.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UpdateCollectBasicInfoRequestBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * A data payload is only logged and handed to scheduleJob; a notification payload is forwarded
     * only when it has a body.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            scheduleJob()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            it.body?.let { it1 -> sendNotification(it1) }
        }
    }

    /**
     * FCM calls this whenever it issues a new registration token, so each new token is reported as
     * fcmRegistrationId.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        // Send the FCM registration token to the app server.
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG,"sendRegistrationTokenToServer($token)")

        val uiScope = MainScope()
        uiScope.launch {
            // Any exception from the upload is caught and dropped here, so a failed report is not
            // retried.
            runCatching {
                NewApiService.getInstance().updateCollectBasicInfo(UpdateCollectBasicInfoRequestBean(fcmRegistrationId = token))
            }
        }
    }

    private fun sendNotification(messageBody: String) {
    }
}
