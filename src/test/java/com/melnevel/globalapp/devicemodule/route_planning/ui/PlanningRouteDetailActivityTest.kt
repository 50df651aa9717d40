package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.melnevel.globalapp.eventually

/**
 * The route detail screen against the server and device stand-ins: the route's summary, a like, the
 * route sent to the bike computer and made the one in use, and a route the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class PlanningRouteDetailActivityTest {
    private val server = StandInServer.shared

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
}
