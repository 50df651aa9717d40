/*
 * Checks forwarding of the phone's notifications to a connected computer. switchedOn connects a
 * computer offering one function, registers a contacts provider that answers every query with one
 * contact, and grants the permissions and notification access. It then turns on the master switch
 * and the given kinds on the settings screen. Each test then feeds in an SMS broadcast, call
 * states, or StatusBarNotification posts to the app's listener service. The test polls the
 * computer's screen records for what was shown. Tests with two computers or no switches show how
 * the saved per-device settings decide where something goes, and the time-zone test restores the
 * default zone afterwards.
 */
package com.melnevel.globalapp.notification

import com.melnevel.globalapp.eventually
import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Ins
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import java.time.Duration
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Forwarding the phone's messages (A6): with notifications and a kind switched on in the notification
 * settings, an incoming SMS or call shows on the computer under the contact's name, a messenger's
 * notification under its sender; the phone's time zone follows it to the computer.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    /** The phone's contacts: one rider. */
    class Contacts : ContentProvider() {
        /**
         * The provider needs no setup, so creation always succeeds.
         */
        override fun onCreate() = true
        /**
         * Every query, whatever its uri, selection or projection, returns the same one-row cursor,
         * so any number resolves to "Anna".
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("data1", "display_name")).apply { addRow(arrayOf("+41 79 123 45 67", "Anna")) }
        /**
         * Type, insert, delete and update are not needed by the app's lookup and only return empty
         * results.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** A GSM SMS-DELIVER from +41791234567, text in UCS-2. */
    private fun pdu(text: String): ByteArray {
        // UTF-16BE gives two bytes per character, so "Coffee at the lake?" (19 characters) becomes
        // 38 bytes.
        val body = text.toByteArray(Charsets.UTF_16BE)
        val head = "00" + "04" + "0B91" + "1497214365F7" + "00" + "08" + "62121610000000"
        // Each pair of hex digits becomes one byte, then one byte holds the body's byte count, for
        // example 38, and then the body follows.
        return head.chunked(2).map { it.toInt(16).toByte() }.toByteArray() + body.size.toByte() + body
    }

    /**
     * A computer offering [function], the phone's contacts, and the notification settings with the master
     * switch and [switches] turned on by the rider (permissions and notification access given).
     */
    private fun switchedOn(function: DeviceInformation.FunctionType, vararg switches: Int): StandInBikeComputer {
        // Every step below acts on the application, so the settings screen and the service see the
        // same permissions and settings.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val computer = ConnectedComputer.connect(function)
        // Registered under the contacts authority, so the app's contact lookups reach this
        // provider.
        Robolectric.buildContentProvider(Contacts::class.java).create("com.android.contacts")
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS
        )
        // the rider has given the app notification access in the system settings
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/com.melnevel.globalapp.devicemodule.service.IGPDeviceService")

        // The settings screen is opened only after access has been granted, so it can turn the
        // switches on.
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // The main looper is drained so the screen has finished loading its saved settings before
        // any switch is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        // isPressed is set during the click, as a finger's touch would leave it, and cleared
        // afterwards.
        fun press(id: Int) = screen.findViewById<SwitchCompat>(id).run { isPressed = true; performClick(); isPressed = false }
        // The master switch is pressed first; the kind switches come after it.
        press(R.id.sb_master_switch)
        switches.forEach { press(it) }
        // The looper is drained again so the settings are saved and applied before the test sends
        // anything.
        shadowOf(Looper.getMainLooper()).idle()
        return computer
    }

    @Test
    fun anIncomingTextMessageShowsOnTheComputer() {
        val computer = switchedOn(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION, R.id.sb_message)

        // The broadcast carries the PDU in the 3gpp format, the same way the telephony stack
        // delivers an SMS.
        ApplicationProvider.getApplicationContext<Application>()
            .sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu("Coffee at the lake?"))).putExtra("format", "3gpp"))

        // Forwarding is asynchronous, so the test waits until the text reaches the computer's
        // screen.
        eventually { computer.state.screen.any { it.content == "Coffee at the lake?" } }
        val shown = computer.state.screen.last()
        assertEquals("Anna", shown.name)
        // telNum is a byte string; only its trailing digits are checked, so the form of the prefix
        // does not matter.
        assertTrue(shown.telNum.toStringUtf8().endsWith("41791234567"))
    }

    /** A ringing call shows the caller; answered on the phone, or ended unanswered, the computer is told which. */
    @Test
    fun anIncomingCallShowsTheCallerOnTheComputer() {
        val computer = switchedOn(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_CALL_FUNCTION, R.id.sb_incoming_call)
        // The shadow TelephonyManager lets the test set call states along with the caller's
        // number.
        val phone = shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(TelephonyManager::class.java))
        // Each state change must add exactly one entry, so shown is the count expected after that
        // change.
        fun call(state: Int, shown: Int) {
            phone.setCallState(state, "+41791234567")
            eventually { computer.state.screenKinds.size == shown }
        }

        call(TelephonyManager.CALL_STATE_RINGING, 1)
        assertEquals("Anna", computer.state.screen.last().name)
        assertEquals("+41791234567", computer.state.screen.last().telNum.toStringUtf8())
        // Going off-hook after ringing counts as answering.
        call(TelephonyManager.CALL_STATE_OFFHOOK, 2)
        call(TelephonyManager.CALL_STATE_RINGING, 3)
        // Going idle after ringing without going off-hook counts as rejecting; this is the fourth
        // kind recorded.
        call(TelephonyManager.CALL_STATE_IDLE, 4)

        assertEquals(
            listOf(Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_CALL, Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_ANSWER_CALL,
                Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_CALL, Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_REJECT_CALL),
            computer.state.screenKinds
        )
    }

    /**
     * A messenger's notifications, as the system hands them to the app's listener: the first shows at once
     * (the sender's name taken off the text), posts of the same conversation within 1.5 s as one message after the pause.
     */
    @Test
    fun aMessengerConversationShowsOnTheComputer() {
        // The switch for this messenger is on, along with the master switch.
        val computer = switchedOn(DeviceInformation.FunctionType.NOTIFICATION_APP_FUNCTION, R.id.sbFacebook)
        // Every post uses the same package, id and tag, so all of them belong to one conversation.
        fun post(text: String) = MelnevelApp.igpDeviceService!!.onNotificationPosted(StatusBarNotification(
            "com.facebook.orca", "com.facebook.orca", 8, "chat", 10123, 0, 0,
            Notification().apply { extras.putString(Notification.EXTRA_TITLE, "Ben"); extras.putString(Notification.EXTRA_TEXT, text) },
            Process.myUserHandle(), System.currentTimeMillis()
        ), null)

        // The sender's name is taken from the front of the text up to the colon; the space after
        // the colon stays in the content.
        post("Ben: Ride tomorrow?")
        post("At 7")
        post("Bring lights")
        // Only the first post shows at once; the next two are held back.
        eventually { computer.state.screen.size == 1 }
        // Advancing the clock by 1.5 s ends the pause, and the two held posts are sent as one
        // message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        eventually { computer.state.screen.size == 2 }
        // "Ben[2]" marks two merged posts, whose texts are joined with a newline.
        assertEquals(listOf("Ben" to " Ride tomorrow?", "Ben[2]" to "At 7\nBring lights"), computer.state.screen.map { it.name to it.content })
    }

    /** Two computers with the same messenger switched on: one post shows at once on both, as it is. */
    @Test
    fun aMessengerPostShowsOnTwoComputers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val first = switchedOn(DeviceInformation.FunctionType.NOTIFICATION_APP_FUNCTION, R.id.sbFacebook)
        // The second computer has its own address, so its settings are stored under a different
        // key.
        val second = ConnectedComputer.connectAnother(StandInBikeComputer(name = "iGS800", address = "C8:47:8C:00:08:00"), DeviceInformation.FunctionType.NOTIFICATION_APP_FUNCTION)
        // Notification settings are kept per computer, in a preferences file named after its
        // address.
        fun switches(computer: StandInBikeComputer) = app.getSharedPreferences("notification${computer.address}", Context.MODE_PRIVATE)
        // The first computer's switches are copied to the second, and commit writes them
        // synchronously before the post is made.
        switches(second).edit().putString("switchInfo", switches(first).getString("switchInfo", null)).commit()

        MelnevelApp.igpDeviceService!!.onNotificationPosted(StatusBarNotification(
            "com.facebook.orca", "com.facebook.orca", 8, "chat", 10123, 0, 0,
            Notification().apply { extras.putString(Notification.EXTRA_TITLE, "Ben"); extras.putString(Notification.EXTRA_TEXT, "Ben: Ride tomorrow?") },
            Process.myUserHandle(), System.currentTimeMillis()
        ), null)

        eventually { first.state.screen.size == 1 && second.state.screen.size == 1 }
        // The second computer also shows the single post as it arrived, with the name taken off
        // the text.
        assertEquals(listOf("Ben" to " Ride tomorrow?"), second.state.screen.map { it.name to it.content })
    }

    @Test
    fun withTheSwitchesOffNothingIsForwarded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The settings screen is never opened, so no switch is on for this computer.
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION)
        Robolectric.buildContentProvider(Contacts::class.java).create("com.android.contacts")

        app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu("Are you riding?"))).putExtra("format", "3gpp"))

        val end = System.currentTimeMillis() + 1500
        // The loop runs for 1.5 s of real time, advancing the looper in 20 ms steps, so delayed
        // forwarding would have had time to run.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertTrue(computer.state.screen.none { it.content == "Are you riding?" })
    }

    /** The phone moved to another time zone: the computer's user settings get its offset. */
    @Test
    fun aNewTimeZoneReachesTheComputer() {
        // The default zone is saved because it is process-wide and other tests depend on it.
        val zone = TimeZone.getDefault()
        try {
            SignedInRider.signIn(StandInServer.shared, "zone-${System.nanoTime()}@example.org")
            val computer = ConnectedComputer.connect()
            // Asia/Kolkata is UTC+5:30, which is 5.5 × 3600 = 19800 seconds.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))

            // The app learns of the new zone only through this system broadcast.
            ApplicationProvider.getApplicationContext<Application>().sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))

            // The computer's user settings hold the offset in seconds, so the test waits for
            // 19800.
            eventually { computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER).userDataMessage.timeZone == 19800 }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
