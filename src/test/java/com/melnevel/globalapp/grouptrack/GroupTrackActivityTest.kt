package com.melnevel.globalapp.grouptrack

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import android.location.LocationManager
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.melnevel.globalapp.eventually

/**
 * Group ride: a rider joins another's group by its id on the Device tab. A group the rider joined (the
 * main screen saves the group for the computer's handler, then opens this screen, as JumpToGroupTrackAction
 * does): the handler reports the computer's position to the group on the server and fetches the other
 * members for the map.
 */
@RunWith(RobolectricTestRunner::class)
class GroupTrackActivityTest {
    private val server = StandInServer.shared

    @get:Rule
    val compose = createEmptyComposeRule()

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

    /** A computer that group ride can use: riding, with a position. */
    private fun ridingComputer() = ConnectedComputer.connect(DeviceInformation.FunctionType.GROUP_TRACK_MODULE).also { computer ->
        computer.state.status = computer.state.status.toBuilder()
            .setDevCyclingStatusMsg(DevStatus.dev_cycling_status_massage.newBuilder()
                .setDevCyclingStatus(DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING).setCyclingStartTime(1_100_000_000))
            .setDevGpsMsg(DevStatus.dev_gps_massage.newBuilder().setLatitude(47.38).setLongitude(8.55))
            .build()
    }

    /** H8: on the Device tab a second rider types the group's id and joins it; an id no group has shows the can't-find dialog. */
    @Test
    fun aSecondRiderJoinsByTheGroupsId() {
        val me = SignedInRider.signIn(server, "joiner-${System.nanoTime()}@example.org")
        val groupId = groupOfAnotherRider()
        ridingComputer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.item_device }
            fun tap(text: String) {
                compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodes(hasText(text) and hasClickAction())[0].performClick()
            }
            fun join(id: String) {
                compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
                compose.onNode(hasSetTextAction()).performTextReplacement(id)
                tap(app.getString(R.string.ok))
            }
            tap(app.getString(R.string.group_track))
            tap(app.getString(R.string.tab_join_team)) // the second page: joining
            join("99999")
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(app.getString(R.string.know_group_setting_needs_help))).fetchSemanticsNodes().isNotEmpty() }
            tap(app.getString(R.string.yes))

            join(groupId)
            val team = server.state.table("teams").where { it.get("teamTraceId")?.asString == groupId }.single()
            waitUntil { team.getAsJsonObject("_loc").has("${me.memberId}") }
            waitUntil { shadowOf(app).nextStartedActivity?.component?.className == GroupTrackActivity::class.java.name }
        }
    }

    @Test
    fun theComputersPositionReachesTheGroupAndTheMembersComeBack() {
        val me = SignedInRider.signIn(server, "member-${System.nanoTime()}@example.org")
        val groupId = groupOfAnotherRider()
        val computer = ridingComputer()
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

    /** With location services off the group's map still opens. */
    @Test
    fun theMapOpensWithLocationServicesOff() {
        SignedInRider.signIn(server, "nolocation-${System.nanoTime()}@example.org")
        val groupId = groupOfAnotherRider()
        ridingComputer()
        MelnevelApp.igpDeviceService!!.mainBleManagerHandler!!.saveGroupTrackInformation(groupID = groupId, interval = 5)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)

        val activity = Robolectric.buildActivity(GroupTrackActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
    }
}
