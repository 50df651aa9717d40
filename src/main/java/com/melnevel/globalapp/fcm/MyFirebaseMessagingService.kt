package com.melnevel.globalapp.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.SplashActivity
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
            // Any exception from the upload is caught and logged here; a failed report is not
            // retried.
            runCatching {
                NewApiService.getInstance().updateCollectBasicInfo(UpdateCollectBasicInfoRequestBean(fcmRegistrationId = token))
            }.onFailure { e ->
                Log.w(TAG, "Failed to send registration token to server", e)
            }
        }
    }

    private fun sendNotification(messageBody: String) {
        // A tap opens the launcher screen, as a start from the launcher does.
        val intent = Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val channelId = "push"
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, getString(R.string.push_notification), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(0, notification)
    }
}
