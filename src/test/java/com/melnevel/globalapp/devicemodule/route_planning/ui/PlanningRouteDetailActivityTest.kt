package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.route_planning.activity.PointOfInterestingDetailActivity
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.melnevel.globalapp.eventually
import java.time.Duration

/**
 * The route detail screen against the server and device stand-ins: the route's summary, a like, the
 * route sent to the bike computer and made the one in use, and a route the server refuses; its
 * point-of-interest screen (H3).
 */
@RunWith(RobolectricTestRunner::class)
class PlanningRouteDetailActivityTest {
    private val server = StandInServer.shared

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun post(path: String, body: String): JsonObject = SignedInRider.post(server, path, body)

    private fun createRoute(sourceType: Int = 0): Int {
        val point = """{"latitude":22.54,"longitute":114.05,"alt":3,"descr":"Pier"}"""
        val end = """{"latitude":22.56,"longitute":114.08,"alt":40,"descr":"Hill"}"""
        val created = post("/service/mobile/api/v2/Routes/CreateRoutes",
            """{"title":"Coast loop","descr":"Flat by the sea","distance":4200,"status":1,"exerciseType":0,"roadBookType":0,
               "roadSurfaceStatusType":0,"sourceType":$sourceType,"routeInfo":{"startPoint":$point,"endPoint":$end,"points":[],"tracks":[$point,$end]}}""")
        return created.getAsJsonObject("data").get("routeId").asInt
    }

    private fun open(routeId: Int) = Robolectric.buildActivity(
        PlanningRouteDetailActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), PlanningRouteDetailActivity::class.java).putExtra("ROUTE_ID", routeId)
    ).setup().get()

    private fun waitUntil(cond: () -> Boolean) = eventually(30_000, condition = cond)

    /** The route's detail, then its point-of-interest screen once its map is drawn: the screen, and its lines and markers. */
    private fun openPoints(routeId: Int, title: String): Pair<PointOfInterestingDetailActivity, Pair<Int, Int>> {
        val detail = open(routeId)
        waitUntil { detail.binding.include.tvTitle.text.toString() == title }
        detail.binding.include.rlFunction.performClick()
        shadowOf(detail.application).latestPopupWindow.contentView.findViewById<View>(R.id.tvPoi).performClick()

        // the route's answer comes before the screen makes its map view
        val controller = Robolectric.buildActivity(PointOfInterestingDetailActivity::class.java, shadowOf(detail).nextStartedActivity).create()
        waitUntil { controller.get().viewModel.lineDetailsInfoState != null }
        val poi = controller.start().resume().visible().get()
        var drawn: Pair<Int, Int>? = null
        waitUntil { poi.mapView.getMapAsync { drawn = it.polylines.size to it.markers.size }; drawn != null }
        return poi to drawn!!
    }

    @Test
    fun showsTheRouteAndALikeReachesTheServer() {
        val me = SignedInRider.signIn(server, "detail-${System.nanoTime()}@example.org")
        val routeId = createRoute()

        val activity = open(routeId)
        waitUntil { activity.binding.include.tvTitle.text.toString() == "Coast loop" }
        assertEquals("#$routeId", activity.binding.tvRoadId.text.toString())

        activity.binding.ivLike.performClick()
        val row = server.state.table("routes")[routeId]!!
        waitUntil { row.getAsJsonArray("_praisers")?.any { it.asInt == me.memberId } == true }
    }

    @Test
    fun usingTheRouteSendsItToTheComputerAndMakesItTheOneInUse() {
        SignedInRider.signIn(server, "detail-${System.nanoTime()}@example.org")
        val routeId = createRoute()
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.ROUTES_MODULE)

        val activity = open(routeId)
        waitUntil { activity.binding.include.tvTitle.text.toString() == "Coast loop" }
        activity.binding.tvUseLine.performClick()
        waitUntil { computer.state.routes.values.any { it.first.status == RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS } }
        val (info, file) = computer.state.routes.values.single()
        assertEquals(routeId.toLong(), info.id.toLong())
        assertTrue(file.isNotEmpty())
        // and the tap reaches the server's event log (RoadBookAnalysis: 19 is "use the route")
        waitUntil { server.state.table("log:Collection/RouteOperation").where { it.i("routeId") == routeId && it.i("type") == 19 }.isNotEmpty() }
    }

    /** A rider's own units, distances in metres and heights in feet: the climb is shown in feet. */
    @Test
    fun theClimbIsShownInTheRidersUnitForHeights() {
        SignedInRider.signIn(server, "detail-${System.nanoTime()}@example.org")
        UserIdentity().sysSettingVer2 = SysSettingVer2().apply { unitMetric = 2; unitLength = 0; unitHeight = 1 }
        val activity = open(createRoute())
        waitUntil { activity.binding.include.tvTitle.text.toString() == "Coast loop" }
        compose.onNodeWithText("4.20").assertExists()
        compose.onNodeWithText("121").assertExists() // 37 m up, from 3 m to 40 m
        assertEquals(2, compose.onAllNodesWithText("ft").fetchSemanticsNodes().size)
    }

    /** A rider in imperial units: the altitude chart's distance axis, whose values are feet, labels the route's end in miles. */
    @Test
    fun theAltitudeChartsAxisShowsTheRouteInMiles() {
        SignedInRider.signIn(server, "detail-${System.nanoTime()}@example.org")
        UserIdentity().sysSettingVer2 = SysSettingVer2().apply { unitMetric = 1 }
        val activity = open(createRoute())
        waitUntil { activity.binding.altChartView.data != null }
        val end = activity.binding.altChartView.data.xMax // 3.8 km, about 12470 ft
        assertEquals("2.4mile", activity.binding.altChartView.xAxis.label(end))
    }

    @Test
    fun aCopyOfAnImportedRouteIsTheRidersOwn() {
        val me = SignedInRider.signIn(server, "detail-${System.nanoTime()}@example.org")
        val routeId = createRoute(sourceType = 1) // imported from a file: no editing
        val activity = open(routeId)
        waitUntil { activity.binding.include.tvTitle.text.toString() == "Coast loop" }
        activity.binding.include.rlFunction.performClick()
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tvCopy).performClick()

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val copy = server.state.table("routes").where { it.i("_owner") == me.memberId && it.i("roadId") != routeId }.single()
        // a copy (source type 2), which the rider may edit
        assertEquals(2, copy.i("sourceType"))
        val copied = open(copy.i("roadId"))
        waitUntil { copied.binding.include.tvTitle.text.toString() == "Coast loop" }
        copied.binding.include.rlFunction.performClick()
        assertEquals(View.VISIBLE, shadowOf(copied.application).latestPopupWindow.contentView.findViewById<View>(R.id.tvEdit).visibility)
    }

    @Test
    fun aRouteTheServerRefusesShowsItsMessage() {
        SignedInRider.signIn(server, "detail-${System.nanoTime()}@example.org")
        open(987654)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString()
        assertTrue(text, text.contains("no such route"))
    }

    /** H3: the points of interest of a route of the rider's: route and points on the map, a point added by a long press, saved. */
    @Test
    fun aPointOfInterestAddedOnTheMapIsSavedWithTheRoute() {
        SignedInRider.signIn(server, "poi-${System.nanoTime()}@example.org")
        val routeId = createRoute()
        post("/service/mobile/api/Routes/EditRoutesAuxiliaryPoint", """{"roadBookId":$routeId,"editRoutesAuxiliaryPointRequestDtos":
            [{"auxiliaryPointType":"SupplyPoint","auxiliaryPointName":"Kiosk","latitude":22.55,"longitude":114.06}]}""")
        val (poi, drawn) = openPoints(routeId, "Coast loop")
        assertEquals(1 to 3, drawn) // the track, its start and end, the supply point

        val (x, y) = poi.mapView.width / 2f to poi.mapView.height / 4f
        val t = SystemClock.uptimeMillis()
        poi.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        poi.mapView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        assertEquals(2, poi.viewModel.markers.size)
        compose.onNodeWithContentDescription("save").performClick()

        val row = server.state.table("routes")[routeId]!!
        waitUntil { row.getAsJsonArray("roadBookAuxiliaryPoint").size() == 2 && poi.isFinishing }
        val added = row.getAsJsonArray("roadBookAuxiliaryPoint").map { it.asJsonObject }.single { it.get("auxiliaryPointType").asString == "ViaPoint" }
        val at = poi.viewModel.markers.entries.single { it.value.type == "ViaPoint" }.key.position
        assertEquals(at.latitude, added.get("latitude").asDouble, 1e-9)
    }

    /** A route of the rider's with one supply point, on its point-of-interest screen with that point focused: the route's id and the screen. */
    private fun focusedPoint(): Pair<Int, PointOfInterestingDetailActivity> {
        SignedInRider.signIn(server, "poi-${System.nanoTime()}@example.org")
        val routeId = createRoute()
        post("/service/mobile/api/Routes/EditRoutesAuxiliaryPoint", """{"roadBookId":$routeId,"editRoutesAuxiliaryPointRequestDtos":
            [{"auxiliaryPointType":"SupplyPoint","auxiliaryPointName":"Kiosk","latitude":22.55,"longitude":114.06}]}""")
        val (poi, _) = openPoints(routeId, "Coast loop")
        poi.focusMarker(poi.viewModel.markers.keys.single(), 48)
        eventually(30_000, Duration.ofMillis(100)) { poi.viewModel.focusModel == 1 }
        return routeId to poi
    }

    /** A point's description typed over and confirmed is saved with the route. */
    @Test
    fun aPointsDescriptionTypedAndConfirmedIsSaved() {
        val (routeId, poi) = focusedPoint()
        compose.onNode(hasSetTextAction()).performTextReplacement("Water tap")
        // the button lies below the sheet's peek, so it is pressed by its click action
        compose.onNodeWithText(poi.getString(R.string.yes)).performSemanticsAction(SemanticsActions.OnClick)

        val row = server.state.table("routes")[routeId]!!
        waitUntil { row.getAsJsonArray("roadBookAuxiliaryPoint").single().asJsonObject.get("auxiliaryPointName").asString == "Water tap" && poi.isFinishing }
    }

    /** A type picked from a point's menu is the point's type. */
    @Test
    fun aTypePickedForAPointIsKept() {
        val (_, poi) = focusedPoint()
        compose.onAllNodesWithText(poi.getString(R.string.supply_point))[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText(poi.getString(R.string.waypoint)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("ViaPoint", poi.viewModel.markers.values.single().type)
    }

    /** A route of a single track point opens on the point-of-interest screen with its track and markers drawn. */
    @Test
    fun aRouteOfOnePointOpensOnThePointOfInterestScreen() {
        SignedInRider.signIn(server, "poi-${System.nanoTime()}@example.org")
        val point = """{"latitude":22.54,"longitute":114.05,"alt":3,"descr":"Pier"}"""
        val routeId = post("/service/mobile/api/v2/Routes/CreateRoutes",
            """{"title":"Pier stop","distance":0,"status":1,"exerciseType":0,"roadBookType":0,"roadSurfaceStatusType":0,
               "routeInfo":{"startPoint":$point,"endPoint":$point,"points":[],"tracks":[$point]}}""").getAsJsonObject("data").get("routeId").asInt
        assertEquals(1 to 2, openPoints(routeId, "Pier stop").second) // the track, its start and end
    }
}
