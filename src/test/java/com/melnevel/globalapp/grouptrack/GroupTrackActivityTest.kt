package com.melnevel.globalapp.grouptrack

import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.melnevel.globalapp.eventually

/**
 * A group ride the rider joined (the main screen saves the group for the computer's handler, then opens
 * this screen, as JumpToGroupTrackAction does): the handler reports the computer's position to the
 * group on the server and fetches the other members for the map.
 */
@RunWith(RobolectricTestRunner::class)
class GroupTrackActivityTest {
    private val server = StandInServer.shared

    @After
    fun stop() {
        MelnevelApp.igpDeviceService?.allBleManagerHandler?.forEach { it.cancelGroupTrack() }
    }

    private fun waitUntil(cond: () -> Boolean) = eventually(30_000, Duration.ofMillis(20), cond)

    /** Another rider creates a group on the server, as the app's "create group" does; its id. */
    private fun groupOfAnotherRider(): String {
        val token = server.state.issueToken(server.state.createAccount("leader-${System.nanoTime()}@example.org", "Secret-123"))
        return SignedInRider.post(server, "/service/mobile/api/TeamTrace/CreateTeamTrace",
            """{"direction":90,"lat":47.37,"lng":8.54,"teamTraceName":"Leader"}""", SignedInRider.authorization(token)).get("data").asString
    }

    @Test
    fun theComputersPositionReachesTheGroupAndTheMembersComeBack() {
        val me = SignedInRider.signIn(server, "member-${System.nanoTime()}@example.org")
        val groupId = groupOfAnotherRider()
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.GROUP_TRACK_MODULE)
        computer.state.status = computer.state.status.toBuilder()
            .setDevCyclingStatusMsg(DevStatus.dev_cycling_status_massage.newBuilder()
                .setDevCyclingStatus(DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING).setCyclingStartTime(1_100_000_000))
            .setDevGpsMsg(DevStatus.dev_gps_massage.newBuilder().setLatitude(47.38).setLongitude(8.55))
            .build()
        val handler = MelnevelApp.igpDeviceService!!.mainBleManagerHandler!!
        handler.saveGroupTrackInformation(groupID = groupId, interval = 5)

        Robolectric.buildActivity(GroupTrackActivity::class.java).setup()
        val team = server.state.table("teams").where { it.get("teamTraceId")?.asString == groupId }.single()
        // the handler reports every 5 s (the interval saved with the group)
        waitUntil { team.getAsJsonObject("_loc").getAsJsonObject("${me.memberId}")?.get("lat")?.asDouble == 47.38 }
        waitUntil { handler.groupTrackInformation?.teamTraceMemberLocationList?.size == 2 }
        // and the other rider shows on the computer
        waitUntil { computer.state.team.singleOrNull()?.let { it.latitude == 47.37 && it.longitude == 8.54 } == true }
    }
}
