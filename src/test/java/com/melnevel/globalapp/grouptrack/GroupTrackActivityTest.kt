package com.melnevel.globalapp.grouptrack

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Joining a group ride from its invite link (melnevel://?id=…, which the splash hands to the main screen
 * as "groupID"): the main screen joins it with the computer's position while the computer records a ride, then shows the
 * group on the map; without a ride the link asks for one first.
 */
@RunWith(RobolectricTestRunner::class)
class GroupTrackActivityTest {
    private val server = StandInServer.shared

    /** Another rider creates a group on the server, as the app's "create group" does; its id. */
    private fun groupOfAnotherRider(): String {
        val token = server.state.issueToken(server.state.createAccount("leader-${System.nanoTime()}@example.org", "Secret-123"))
        val c = URL(server.baseUrl + "/service/mobile/api/TeamTrace/CreateTeamTrace").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "${token["token_type"].asString} ${token["access_token"].asString}")
        c.outputStream.use { it.write("""{"direction":90,"lat":47.37,"lng":8.54,"teamTraceName":"Leader"}""".toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().use { it.readText() }).asJsonObject.get("data").asString
    }

    private fun riding(computer: StandInBikeComputer) {
        computer.state.status = computer.state.status.toBuilder()
            .setDevCyclingStatusMsg(DevStatus.dev_cycling_status_massage.newBuilder()
                .setDevCyclingStatus(DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING).setCyclingStartTime(1_100_000_000))
            .setDevGpsMsg(DevStatus.dev_gps_massage.newBuilder().setLatitude(47.38).setLongitude(8.55))
            .build()
    }

    /** The main screen as the splash opens it for an invite link; it acts on the link 5 s after it starts. */
    private fun openInvite(groupId: String): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val toMain = Intent(context, MainActivity::class.java).putExtra("groupID", groupId)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return main
    }

    @Test
    fun theInviteLinkJoinsTheGroupWithTheComputersPosition() {
        val me = SignedInRider.signIn(server, "member-${System.nanoTime()}@example.org")
        val groupId = groupOfAnotherRider()
        riding(ConnectedComputer.connect(DeviceInformation.FunctionType.GROUP_TRACK_MODULE))

        val main = openInvite(groupId)
        val team = server.state.table("teams").where { it.get("teamTraceId")?.asString == groupId }.single()
        ConnectedComputer.waitFor { team.getAsJsonObject("_loc").has("${me.memberId}") }
        assertEquals(47.38, team.getAsJsonObject("_loc").getAsJsonObject("${me.memberId}").get("lat").asDouble, 1e-9)
        ConnectedComputer.waitFor { shadowOf(main).nextStartedActivity?.component?.className == GroupTrackActivity::class.java.name }
    }

    @Test
    fun withoutARideOnTheComputerTheLinkAsksForOne() {
        val me = SignedInRider.signIn(server, "member-${System.nanoTime()}@example.org")
        val groupId = groupOfAnotherRider()
        ConnectedComputer.connect(DeviceInformation.FunctionType.GROUP_TRACK_MODULE)

        val main = openInvite(groupId)
        ConnectedComputer.waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.prerequisite_needed) }
        val team = server.state.table("teams").where { it.get("teamTraceId")?.asString == groupId }.single()
        assertEquals(false, team.getAsJsonObject("_loc").has("${me.memberId}"))
    }
}
