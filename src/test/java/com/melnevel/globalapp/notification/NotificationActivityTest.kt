package com.melnevel.globalapp.notification

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.ConnectedComputer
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
 * Forwarding the phone's messages (A6): with notifications and text messages switched on in the
 * notification settings, an incoming SMS shows on the computer under the sender's contact name; the
 * phone's time zone follows it to the computer.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    /** The phone's contacts: one rider. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("data1", "display_name")).apply { addRow(arrayOf("+41 79 123 45 67", "Anna")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** A GSM SMS-DELIVER from +41791234567, text in UCS-2. */
    private fun pdu(text: String): ByteArray {
        val body = text.toByteArray(Charsets.UTF_16BE)
        val head = "00" + "04" + "0B91" + "1497214365F7" + "00" + "08" + "62121610000000"
        return head.chunked(2).map { it.toInt(16).toByte() }.toByteArray() + body.size.toByte() + body
    }

    @Test
    fun anIncomingTextMessageShowsOnTheComputer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION)
        Robolectric.buildContentProvider(Contacts::class.java).create("com.android.contacts")
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS
        )
        // the rider has given the app notification access in the system settings
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/com.melnevel.globalapp.devicemodule.service.IGPDeviceService")

        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun press(id: Int) = screen.findViewById<SwitchCompat>(id).run { isPressed = true; performClick(); isPressed = false }
        press(R.id.sb_master_switch)
        press(R.id.sb_message)
        shadowOf(Looper.getMainLooper()).idle()

        app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu("Coffee at the lake?"))).putExtra("format", "3gpp"))

        ConnectedComputer.waitFor { computer.state.screen.any { it.content == "Coffee at the lake?" } }
        val shown = computer.state.screen.last()
        assertEquals("Anna", shown.name)
        assertTrue(shown.telNum.toStringUtf8().endsWith("41791234567"))
    }

    @Test
    fun withTheSwitchesOffNothingIsForwarded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION)
        Robolectric.buildContentProvider(Contacts::class.java).create("com.android.contacts")

        app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu("Are you riding?"))).putExtra("format", "3gpp"))

        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertTrue(computer.state.screen.none { it.content == "Are you riding?" })
    }

    /** The phone moved to another time zone: the computer's user settings get its offset. */
    @Test
    fun aNewTimeZoneReachesTheComputer() {
        val zone = TimeZone.getDefault()
        try {
            SignedInRider.signIn(StandInServer.shared, "zone-${System.nanoTime()}@example.org")
            val computer = ConnectedComputer.connect()
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))

            ApplicationProvider.getApplicationContext<Application>().sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))

            ConnectedComputer.waitFor { computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER).userDataMessage.timeZone == 19800 }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
