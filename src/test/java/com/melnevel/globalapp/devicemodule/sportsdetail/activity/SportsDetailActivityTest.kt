package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonObject
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsLapFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsSummaryFragment
import com.melnevel.globalapp.dialog.ActivityAssociateToEquipmentDialog
import com.melnevel.globalapp.dialog.SelectSportsActivityBottomDialog
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.share.activity.ShareActivityActivity
import com.melnevel.globalapp.textView
import com.melnevel.stubs.server.StandInServer
import com.mapbox.mapboxsdk.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** Ride detail (G6): summary, the track on the map, sharing (M1), menu (delete, edit, save as a route, outdoor rides only), bike link and which of two overlapping rides counts. */
@RunWith(RobolectricTestRunner::class)
class SportsDetailActivityTest {
    private val server = StandInServer.shared

    /**
     * IS_SELF marks the ride as the viewer's own.
     */
    private fun open(rideId: Int): SportsDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SportsDetailActivity::class.java)
            .putExtra(SportsDetailActivity.RIDE_ID, rideId).putExtra(SportsDetailActivity.IS_SELF, true)
        val screen = Robolectric.buildActivity(SportsDetailActivity::class.java, intent).setup().get()
        // The popup window is awaited together with the summary, because the menu entries the
        // tests tap live in its content view.
        eventually { screen.viewModel.rideActivitySummary.value != null && screen.popupWindow != null }
        return screen
    }

    /**
     * Every call signs in a fresh rider, so the new ride is that rider's only ride, one day old.
     * indoor is passed through to RidesOnServer.add.
     */
    private fun rideOfNewRider(prefix: String, indoor: Boolean = false): JsonObject {
        val me = SignedInRider.signIn(server, "$prefix-${System.nanoTime()}@example.org")
        return RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1), indoor = indoor)
    }

    /**
     * Summary views sit in the summary fragment's view, not directly in the activity layout.
     */
    private fun SportsDetailActivity.summaryView() = sportsSummaryFragment.requireView()

    @Test
    fun showsTheRideAndDeletesIt() {
        val ride = rideOfNewRider("detail")
        val rideId = ride.get("rideId").asInt
        val screen = open(rideId)
        // The summary's title must match the title stored in the server row.
        assertEquals(ride.get("title").asString, screen.viewModel.rideActivitySummary.value!!.title)
        // the device's session holds no altitudes: the data tab shows the track's (10 m up to 40 m)
        screen.binding.navView.selectedItemId = R.id.item_data
        val altitudes = listOf(R.id.tv_min_altitude_activity_detail_data_fragment, R.id.tv_max_altitude_activity_detail_data_fragment)
        eventually { altitudes.map { screen.findViewById<TextView>(it).text.toString() } == listOf("10m", "40m") }

        screen.popupWindow!!.contentView.findViewById<View>(R.id.tvDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Deleting removes the server row and also finishes the screen.
        eventually { server.state.table("rides")[rideId] == null && screen.isFinishing }
    }

    @Test
    fun sharesAnOutdoorRideWithItsMapPicture() {
        val screen = open(rideOfNewRider("share").get("rideId").asInt)
        val map = screen.summaryView().findViewById<MapView>(R.id.mapView)
        // the track and its start and finish are drawn once the map is ready; sharing waits for them
        eventually(10_000, Duration.ofMillis(250)) { screen.sportsSummaryFragment.isGlobalMapLoadingCompleted }
        var drawn: Pair<Int, Int>? = null
        // The assertion below expects this callback to have run already, because the map has
        // finished loading; drawn stays null otherwise.
        map.getMapAsync { drawn = it.polylines.size to it.markers.size }
        // One polyline for the track and two markers for its start and finish.
        assertEquals(1 to 2, drawn)

        // Sharing saves a picture, so storage permissions are granted first.
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.binding.ivShare.performClick()
        // The map snapshot is taken before the share screen starts, so the snapshot exists by the
        // time the share activity has started.
        val opened = awaitValue { shadowOf(screen).nextStartedActivity }!!
        val snapshot = (screen.summaryView().findViewById<ImageView>(R.id.img_map_layer).drawable as BitmapDrawable).bitmap
        // The snapshot must be exactly the map view's size.
        assertEquals(map.width to map.height, snapshot.width to snapshot.height)

        val share = Robolectric.buildActivity(ShareActivityActivity::class.java, opened).setup().get()
        // The share screen shows the picture asynchronously; the wait ends when the image view is
        // shown with a bitmap.
        val picture = awaitValue { share.findViewById<ImageView>(R.id.mapBitmap)?.takeIf { it.isShown }?.drawable as? BitmapDrawable }!!.bitmap
        // the share's map picture is the snapshot itself (the library lays the map view's own drawing over the blank map)
        assertTrue(picture.sameAs(snapshot))
        // Finishing the share screen releases it before the next test.
        share.finish()
    }

    @Test
    fun editsTheTitleAndMakesTheRidePrivate() {
        val ride = rideOfNewRider("edit")
        val screen = open(ride.get("rideId").asInt)

        screen.popupWindow!!.contentView.findViewById<View>(R.id.tvEdit).performClick()
        // The edit sheet is the most recently shown dialog.
        val sheet = ShadowDialog.getLatestDialog()
        // a ride keeps a title: OK is off while the title is empty
        sheet.findViewById<EditText>(R.id.et_title).setText("")
        assertFalse(sheet.findViewById<View>(R.id.tv_ok).isEnabled)
        sheet.findViewById<EditText>(R.id.et_title).setText("Evening loop")
        // This toggles the ride to private before OK is pressed.
        sheet.findViewById<View>(R.id.tvPrivateSelectStatus).performClick()
        sheet.findViewById<View>(R.id.tv_ok).performClick()

        // The row returned by RidesOnServer.add is read again, so the server's update is expected
        // to land on this same object; openStatus 1 is the private state.
        eventually { ride.get("title").asString == "Evening loop" && ride.get("openStatus").asInt == 1 }
        eventually { screen.viewModel.rideActivitySummary.value!!.openStatus == 1 }
        // The status icon appears once the summary reports the ride as private.
        assertEquals(View.VISIBLE, screen.binding.ivActivityStatus.visibility)
    }

    @Test
    fun savesTheRideAsARouteAndOpensIt() {
        val ride = rideOfNewRider("asroute")
        val screen = open(ride.get("rideId").asInt)

        screen.popupWindow!!.contentView.findViewById<View>(R.id.tvSaveAsMyRoutes).performClick()
        // the prompt names the new route: the ride's title
        fun prompt() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>()
            .firstOrNull { it.isShowing && it.view.textView(it.context.getString(R.string.want_to_view_now).replace("[]", ride.get("title").asString)) != null }
        eventually { prompt() != null }
        // Confirming opens the new route at once.
        prompt()!!.getActionButton(WhichButton.POSITIVE).performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(PlanningRouteDetailActivity::class.java.name, opened.component!!.className)
        // ROUTE_ID must name an existing route; the default of -1 would find none, and !! would
        // then throw.
        val route = server.state.table("routes")[opened.getIntExtra("ROUTE_ID", -1)]!!
        assertEquals(ride.get("title").asString, route.get("title").asString)
    }

    @Test
    fun keepsAnIndoorRideFromBeingSavedAsARoute() {
        val ride = rideOfNewRider("indoor", indoor = true)
        val screen = open(ride.get("rideId").asInt)
        // exerciseType 1 is what the summary reports for this indoor ride.
        assertEquals(1, screen.viewModel.rideActivitySummary.value!!.exerciseType)

        // only an outdoor ride offers "save as my routes"; the hidden entry does nothing
        val entry = screen.popupWindow!!.contentView.findViewById<View>(R.id.tvSaveAsMyRoutes)
        assertEquals(View.GONE, entry.visibility)
        // performClick returns false when no click listener runs, so the hidden entry has no
        // action attached.
        assertFalse(entry.performClick())
    }

    @Test
    fun linksTheRideToABike() {
        val ride = rideOfNewRider("bike")
        // The bike belongs to the ride's owner, starts with no linked rides, and is neither
        // retired nor activated.
        server.state.table("equipment").insert(JsonObject().apply {
            addProperty("_owner", ride.get("_owner").asInt); addProperty("equipmentName", "Gravel bike"); addProperty("equipmentType", 0)
            addProperty("equipmentMileage", 0); addProperty("isRetired", 0); addProperty("isActivated", 0); addProperty("connectedActivitiesNumber", 0)
        })
        val screen = open(ride.get("rideId").asInt)

        screen.summaryView().findViewById<View>(R.id.rlChooseEquipment).performClick()
        fun sheet() = screen.supportFragmentManager.fragments.filterIsInstance<ActivityAssociateToEquipmentDialog>().single().requireView()
        // The equipment sheet loads its list asynchronously, so the test waits for the first row
        // before tapping it.
        eventually { sheet().findViewById<RecyclerView>(R.id.equipmentList).findViewHolderForAdapterPosition(0) != null }
        // The row's rlContent view selects the bike; tvOk then confirms the link.
        sheet().findViewById<RecyclerView>(R.id.equipmentList).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rlContent).performClick()
        sheet().findViewById<View>(R.id.tvOk).performClick()

        eventually { screen.summaryView().findViewById<TextView>(R.id.tvEquipmentName).text == "Gravel bike" }
        // Linking raises the bike's connected-ride count from 0 to 1.
        assertEquals(1, server.state.table("equipment").all().single { it.get("_owner").asInt == ride.get("_owner").asInt }.get("connectedActivitiesNumber").asInt)
    }

    @Test
    fun picksWhichOfTwoOverlappingRidesCounts() {
        val me = SignedInRider.signIn(server, "repeat-${System.nanoTime()}@example.org")
        val start = RidesOnServer.daysAgo(1)
        // Both rides belong to the same rider, and the second starts one minute after the first,
        // so the two overlap.
        val first = RidesOnServer.add(server, me.memberId, start)
        val repeat = RidesOnServer.add(server, me.memberId, Date(start.time + 60_000))
        assertEquals(4, repeat.get("status").asInt)
        val screen = open(repeat.get("rideId").asInt)

        val banner = screen.summaryView().findViewById<View>(R.id.llRidingAbnormalReminder)
        // The abnormal-ride banner shows only on a ride in that state.
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        // The selection sheet is ready once it has a preselected item.
        eventually { screen.supportFragmentManager.fragments.filterIsInstance<SelectSportsActivityBottomDialog>().singleOrNull()?.selectItem != null }
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<SelectSportsActivityBottomDialog>().single()
        // The first row is chosen, then the choice is confirmed in the sheet and again in the
        // dialog.
        sheet.binding.rvActivities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.binding.btnConfirm.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        // Once the choice is saved the banner hides, and the statuses swap: the repeat now counts
        // with status 1, and the first ride takes status 4.
        eventually { banner.visibility == View.GONE }
        assertEquals(1, repeat.get("status").asInt)
        assertEquals(4, first.get("status").asInt)
    }

    @Test
    fun showsEachTabOnceAfterTheScreenIsRecreated() {
        val rideId = rideOfNewRider("rotate").get("rideId").asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), SportsDetailActivity::class.java)
            .putExtra(SportsDetailActivity.RIDE_ID, rideId).putExtra(SportsDetailActivity.IS_SELF, true)
        // The controller is kept so the same activity can be recreated.
        val controller = Robolectric.buildActivity(SportsDetailActivity::class.java, intent).setup()
        eventually { controller.get().viewModel.rideActivitySummary.value != null }
        // a rotation: the fragment manager brings the tabs back itself
        controller.recreate()
        // Idling the main looper runs the fragment transactions that restore the tabs after
        // recreation.
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = controller.get().supportFragmentManager.fragments
        // Exactly one of each tab fragment must exist; a count of 2 would mean new tabs were added
        // on top of the restored ones.
        assertEquals(listOf(1, 1, 1), listOf(fragments.filterIsInstance<SportsSummaryFragment>().size,
            fragments.filterIsInstance<SportsLapFragment>().size, fragments.filterIsInstance<SportsChartFragment>().size))
    }
}
