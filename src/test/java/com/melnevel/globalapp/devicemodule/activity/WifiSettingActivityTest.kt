package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent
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

/** The computer's Wi-Fi (device tab → Wi-Fi): switching it on, joining a network, uploading rides by itself. */
@RunWith(RobolectricTestRunner::class)
class WifiSettingActivityTest {

    private fun network(ssid: String, open: Boolean) =
        Wifi.wifi_data_message.newBuilder().setSsid(ssid).setSignalStrength(-50).setOpenStatus(if (open) 1 else 0).build()

    /** A rider whose settings on the server have the computer's Wi-Fi and its uploads off (the server's 1); those settings. */
    private fun riderWithWifiOff(name: String): JsonObject {
        val rider = SignedInRider.signIn(StandInServer.shared, "$name${System.nanoTime()}@example.org")
        return JsonObject().apply {
            addProperty("wifiUpload", 1)
            addProperty("wifi", 1)
        }.also { StandInServer.shared.state.accounts.getValue(rider.memberId).collected.add("personality", it) }
    }

    @Test
    fun wifiSwitchedOnListsTheNetworksTheComputerSeesAndJoinsTheOneChosen() {
        riderWithWifiOff("wifi")
        val computer = ConnectedComputer.connect()
        computer.state.networks += listOf(network("Cafe", open = true), network("Home", open = false))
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
