package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Wifi
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.common.Constants
import com.melnevel.stubs.server.StandInServer
import com.google.gson.JsonObject
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The computer's Wi-Fi (device tab → Wi-Fi): switching it on, joining a network (an encrypted one with its key), uploading rides by itself. */
@RunWith(RobolectricTestRunner::class)
class WifiSettingActivityTest {

    /** A network the computer sees: open, or encrypted with [key]. */
    private fun network(ssid: String, key: String? = null) =
        Wifi.wifi_data_message.newBuilder().setSsid(ssid).setSignalStrength(-50).setOpenStatus(if (key == null) 1 else 0).setKey(key.orEmpty()).build()

    /** A rider whose settings on the server have the computer's Wi-Fi and its uploads off (the server's 1); those settings. */
    private fun riderWithWifiOff(name: String): JsonObject {
        val rider = SignedInRider.signIn(StandInServer.shared, "$name${System.nanoTime()}@example.org")
        return JsonObject().apply {
            addProperty("wifiUpload", 1)
            addProperty("wifi", 1)
        }.also { StandInServer.shared.state.accounts.getValue(rider.memberId).collected.add("personality", it) }
    }

    /** The Wi-Fi screen of a rider with the computer's Wi-Fi off, switched on, the computer seeing two open networks. */
    private fun switchedOnWithCafeAndLibrary(name: String): Pair<com.melnevel.stubs.device.StandInBikeComputer, WifiSettingActivity> {
        riderWithWifiOff(name)
        val computer = ConnectedComputer.connect()
        computer.state.networks += listOf(network("Cafe"), network("Library"))
        val activity = Robolectric.buildActivity(WifiSettingActivity::class.java).setup().get()
        eventually { computer.state.wifiUpload != null }
        activity.findViewById<SwitchButton>(R.id.sb_wifi_switch).toggle()
        return computer to activity
    }

    @Test
    fun wifiSwitchedOnListsTheNetworksTheComputerSeesAndJoinsTheOneChosen() {
        riderWithWifiOff("wifi")
        val computer = ConnectedComputer.connect()
        computer.state.networks += listOf(network("Cafe"), network("Home", key = "s3cret"), network("Office", key = "0ffice"))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(WifiSettingActivity::class.java, Intent(app, WifiSettingActivity::class.java).putExtra("devName", computer.name))
            .setup().get()
        // the rider's settings from the server are handed to the computer: Wi-Fi and its uploads off
        eventually { computer.state.wifiUpload != null }
        assertEquals(1, computer.state.wifiUpload!!.status)

        activity.findViewById<SwitchButton>(R.id.sb_wifi_switch).toggle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_wifi_list)
        eventually { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.rlContent).performClick()

        eventually { computer.state.joinedNetwork == "Cafe" }
        assertEquals(true, computer.state.wifiOn)
        // the open network shows as the one joined; the encrypted one asks for its key, and a wrong key is refused
        eventually { activity.findViewById<TextView>(R.id.tv_connected_wifi_ssid).text.toString() == "Cafe" }
        eventually { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_wifi_ssid)?.text.toString() == "Home" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.rlContent).performClick()
        eventually { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EnterWifiPasswordActivity::class.java.name, asked.intent.component!!.className)
        shadowOf(activity).receiveResult(asked.intent, 6, Intent().putExtra("password", "guess"))
        eventually { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.wrong_password_try_again) }
        assertEquals("Cafe", computer.state.joinedNetwork)
    }

    /** E8: the last network listed joins by a tap too; the row after it adds a network by hand. */
    @Test
    fun theLastNetworkJoinsByATapAndTheRowAfterItAddsOneByHand() {
        val (computer, activity) = switchedOnWithCafeAndLibrary("wifi-last")
        val list = activity.findViewById<RecyclerView>(R.id.rv_wifi_list)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.rlContent)
        eventually { list.findViewHolderForAdapterPosition(2) != null }

        row(2).performClick()
        assertEquals(ManuallyAddWifiActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        row(1).performClick()
        eventually { computer.state.joinedNetwork == "Library" }
    }

    /** E8: a rescan listing more networks shows each network's signal, also on the row the manual-add entry held before. */
    @Test
    fun aLongerRescanShowsTheSignalOfEveryNetwork() {
        val (computer, activity) = switchedOnWithCafeAndLibrary("wifi-rescan")
        val switch = activity.findViewById<SwitchButton>(R.id.sb_wifi_switch)
        val list = activity.findViewById<RecyclerView>(R.id.rv_wifi_list)
        eventually { list.findViewHolderForAdapterPosition(2) != null }
        switch.toggle()
        eventually { computer.state.wifiOn == false }
        computer.state.networks += listOf(network("Park"), network("Station"))
        switch.toggle()
        eventually { list.findViewHolderForAdapterPosition(4) != null }

        val signal = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.iv_signal)
        assertEquals(android.view.View.VISIBLE, signal.visibility)
    }

    @Test
    fun automaticUploadSwitchedOnGivesTheComputerTheUploadAddresses() {
        val settings = riderWithWifiOff("upload")
        val computer = ConnectedComputer.connect()
        val activity = Robolectric.buildActivity(WifiSettingActivity::class.java).setup().get()
        eventually { computer.state.wifiUpload != null }

        assertEquals(1, computer.state.wifiUpload!!.status)

        activity.findViewById<SwitchButton>(R.id.sb_wifi_automatic_upload).toggle()

        eventually { computer.state.wifiUpload!!.status == 0 }
        assertEquals(Constants.WIFI_AUTO_UPLOAD_APIHOST + "/v6.0/activity/UploadFile", computer.state.wifiUpload!!.cyclingDataUrl)

        // the screen opened again shows the switch as the rider left it, from the settings saved on the server
        eventually { settings["wifiUpload"].asInt == 0 }
        activity.finish()
        val again = Robolectric.buildActivity(WifiSettingActivity::class.java).setup().get()
        eventually { again.findViewById<SwitchButton>(R.id.sb_wifi_automatic_upload).isChecked }
    }
}
