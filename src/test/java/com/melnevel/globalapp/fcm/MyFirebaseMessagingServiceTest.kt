package com.melnevel.globalapp.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import android.content.pm.PackageManager
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.message.MessageActivity
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.s
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Push notifications: the phone's push token reaches the server; a push that comes while the app is open is posted and opens
 * the app when tapped; a tapped notice opens the message centre and is marked read.
 */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun aNewPushTokenIsReportedToTheServer() {
        val server = StandInServer.shared
        val name = "pushed-${System.nanoTime()}@example.org"
        SignedInRider.signIn(server, name)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.onNewToken("token-$name")

        eventually { server.state.findAccount(name)!!.collected.s("fcmRegistrationId") == "token-$name" }
    }

    @Test
    fun aPushWhileTheAppIsOpenIsPostedAndOpensTheAppWhenTapped() {
        val app = RuntimeEnvironment.getApplication()
        SignedInRider.signIn(StandInServer.shared, "pushed-open-${System.nanoTime()}@example.org")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // a notification payload, as FCM hands it to the app in the foreground
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.body", "Your ride was synced") }))

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Your ride was synced", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        posted.contentIntent.send()
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun aTappedNoticeOpensTheMessageCentreAndIsMarkedRead() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "notified-${System.nanoTime()}@example.org")
        val notice = server.state.table("messages").insert(obj("_owner" to me.memberId, "type" to 1, "title" to "New firmware",
            "img" to "", "descr" to "", "sendTime" to System.currentTimeMillis(), "isRead" to 0, "isOfficial" to true))
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(IGPDeviceService::class.java).create().bind()
        // the rider let the app have the permissions it asks for at its start
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)

        // the notification's extras, as the splash screen hands them on to the main screen
        val tap = Intent(app, MainActivity::class.java).putExtra("jumpType", "0").putExtra("title", "New firmware")
            .putExtra("url", "${server.baseUrl}/notice/${notice.i("_id")}").putExtra("systemInformationId", "${notice.i("_id")}")
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()

        eventually { notice.i("isRead") == 1 }
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == MessageActivity::class.java.name }
        assertEquals("${server.baseUrl}/notice/${notice.i("_id")}", opened.getStringExtra("url"))
    }
}
