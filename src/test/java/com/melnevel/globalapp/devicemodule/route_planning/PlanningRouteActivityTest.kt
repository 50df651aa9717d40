package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import com.melnevel.globalapp.devicemodule.route_planning.search.MapSearchActivity
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlin.math.abs
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.common.manager.LocalCacheManager
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The route planner: a new route set by long presses on the map (start, then end; the route is computed from
 * them) is saved to the server; opened on a route of the rider's (the detail screen's "edit"), the route's
 * points come back from the server, and saving it under a new name edits the route there; a name the device
 * can't store as a file name is refused. Its place search lists the stored places by name, a picked place
 * moves the camera there, and a search with no result says so.
 */
@RunWith(RobolectricTestRunner::class)
class PlanningRouteActivityTest {
    private val server = StandInServer.shared

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitUntil(cond: () -> Boolean) = eventually(30_000, condition = cond)

    private fun createRoute(): Int {
        val a = """{"latitude":47.37,"longitute":8.54,"descr":"Quay"}"""
        val b = """{"latitude":47.38,"longitute":8.56,"descr":"Hill"}"""
        return SignedInRider.post(server, "/service/mobile/api/v2/Routes/CreateRoutes",
            """{"title":"Lake path","distance":2100,"status":1,"exerciseType":0,"roadBookType":0,"roadSurfaceStatusType":0,
                "routeInfo":{"startPoint":$a,"endPoint":$b,"points":[],"tracks":[$a,$b]}}""")
            .getAsJsonObject("data").get("routeId").asInt
    }

    /** Opens the planner on the route and the save sheet with the route's name typed over. */
    private fun saveAs(routeId: Int, name: String): EditRoadBookBottomDialog {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlanningRouteActivity::class.java)
            .putExtra("id", routeId).putExtra("mapLayerType", "Mapbox")
        val activity = Robolectric.buildActivity(PlanningRouteActivity::class.java, intent).setup().get()
        waitUntil { activity.binding.saveButton.visibility == View.VISIBLE }
        activity.binding.saveButton.performClick()
        var dialog: EditRoadBookBottomDialog? = null
        waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditRoadBookBottomDialog>().firstOrNull(); dialog?.view != null }
        dialog!!.requireView().findViewById<EditText>(R.id.etTitle).setText(name)
        dialog!!.requireView().findViewById<View>(R.id.tvOk).performClick()
        return dialog!!
    }

    /** A long press on the map at (x, y) pixels, then the point panel's button [choice]. */
    private fun longPressAndChoose(map: View, x: Float, y: Float, choice: String) {
        val t = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        map.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        waitUntil { compose.onAllNodesWithText(choice).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(choice).performClick()
    }

    @Test
    fun aNewRouteSetByLongPressesOnTheMapIsSavedToTheServer() {
        SignedInRider.signIn(server, "planner-${System.nanoTime()}@example.org")
        // where the rider was last seen: the planner opens its map there
        LocalCacheManager.getInstance().saveUserLat("47.37")
        LocalCacheManager.getInstance().saveUserLng("8.54")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlanningRouteActivity::class.java)
        val activity = Robolectric.buildActivity(PlanningRouteActivity::class.java, intent).setup().visible().get()
        val map = activity.viewModel.mapInterface.view
        longPressAndChoose(map, map.width * 0.25f, map.height * 0.25f, activity.getString(R.string.set_starting_point))
        waitUntil { activity.viewModel.currentStep.value?.routeStructure?.startLocation != null }
        longPressAndChoose(map, map.width * 0.75f, map.height * 0.75f, activity.getString(R.string.set_end_point))
        waitUntil { activity.binding.saveButton.visibility == View.VISIBLE }
        val route = activity.viewModel.currentStep.value!!.routeStructure
        val a = route.startLocation!!
        val b = route.endLocation!!

        activity.binding.saveButton.performClick()
        var dialog: EditRoadBookBottomDialog? = null
        waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditRoadBookBottomDialog>().firstOrNull(); dialog?.view != null }
        dialog!!.requireView().findViewById<EditText>(R.id.etTitle).setText("Two presses")
        dialog!!.requireView().findViewById<View>(R.id.tvOk).performClick()

        var row: com.google.gson.JsonObject? = null
        waitUntil { row = server.state.table("routes").where { it.get("title")?.asString == "Two presses" }.firstOrNull(); row != null }
        val tracks = row!!.getAsJsonObject("routeInfo").getAsJsonArray("tracks")
        assertEquals(a.latitude, tracks.first().asJsonObject.get("latitude").asDouble, 1e-6)
        assertEquals(b.longitude, tracks.last().asJsonObject.get("longitute").asDouble, 1e-6)
        // the length of the way between the two points, in metres
        val metres = TurfMeasurement.distance(Point.fromLngLat(a.longitude, a.latitude), Point.fromLngLat(b.longitude, b.latitude), TurfConstants.UNIT_METERS)
        assertEquals(metres, row!!.get("distance").asDouble, 1.0)
    }

    /**
     * The end point set again while the route to the one before is still being fetched (a map's route request
     * can't be called off), its place named at once or after a wait: the newer edit is the step kept, with its route.
     */
    @Test
    fun anEditMadeWhileTheRouteOfTheOneBeforeIsFetchedIsTheStepKept() {
        for (lookupWaits in listOf(false, true)) {
            val routes = CompletableDeferred<Unit>()
            val viewModel = PlanningRouteViewModel()
            viewModel.mapInterface = object : MapboxMapImplement(ApplicationProvider.getApplicationContext()) {
                override suspend fun requestLocationInformation(location: Location): String? = "Zurich".also { if (lookupWaits) yield() }
                override suspend fun requestCalculateDirection(locations: List<Location>, routeMethod: String) =
                    withContext(NonCancellable) { routes.await(); DirectionInformation(locations, 1000.0) }
            }
            listOf(Location(47.37, 8.54), Location(47.38, 8.56), Location(47.39, 8.57)).forEachIndexed { i, at ->
                viewModel.viewModelScope.launch { if (i == 0) viewModel.addStartPoint(at) else viewModel.addEndPoint(at) }
                shadowOf(Looper.getMainLooper()).idle()
            }
            routes.complete(Unit)
            shadowOf(Looper.getMainLooper()).idle()
            val route = viewModel.currentStep.value!!.routeStructure
            assertEquals(47.39, route.endLocation!!.latitude, 1e-9)
            assertEquals(1000.0, route.directionInformation?.distance)
        }
    }

    /** The travel method changed after a route was fetched: the next edit fetches every stretch by the new method. */
    @Test
    fun aChangedTravelMethodFetchesTheRouteByIt() {
        val viewModel = PlanningRouteViewModel()
        viewModel.mapInterface = object : MapboxMapImplement(ApplicationProvider.getApplicationContext()) {
            override suspend fun requestLocationInformation(location: Location): String? = "Zurich"
            override suspend fun requestCalculateDirection(locations: List<Location>, routeMethod: String) =
                DirectionInformation(locations, if (routeMethod == "FAST") 2000.0 else 1000.0)
        }
        viewModel.viewModelScope.launch { viewModel.addStartPoint(Location(47.37, 8.54)); viewModel.addEndPoint(Location(47.38, 8.56)) }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.routeMethod = "FAST"
        viewModel.viewModelScope.launch { viewModel.addEndPoint(Location(47.39, 8.57)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4000.0, viewModel.currentStep.value!!.routeStructure.directionInformation?.distance)
    }

    /**
     * H2/H6: the planner, opened as the route books screen opens it (no map named), searches with the map it
     * picked: the stored places whose name holds what the rider types are listed, and picking one moves the camera there.
     */
    @Test
    fun thePlaceSearchListsTheStoredPlacesAndAPickMovesTheCamera() {
        server.applyHostSettings()
        SignedInRider.signIn(server, "planner-${System.nanoTime()}@example.org")
        val name = "Lindenhof ${System.nanoTime()}"
        server.state.table("places").insert(obj("name" to name, "address" to "Pfalzgasse", "city" to "Zurich", "lat" to 47.41, "lon" to 8.61))
        LocalCacheManager.getInstance().saveUserLat("47.37")
        LocalCacheManager.getInstance().saveUserLng("8.54")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlanningRouteActivity::class.java)
        val activity = Robolectric.buildActivity(PlanningRouteActivity::class.java, intent).setup().visible().get()
        waitUntil { activity.currentCameraLocation != null }
        activity.binding.layoutSearch.performClick()

        val started = shadowOf(activity).nextStartedActivity
        val search = Robolectric.buildActivity(MapSearchActivity::class.java, started).setup().visible().get()
        search.findViewById<EditText>(R.id.etSearch).setText(name.lowercase())
        waitUntil { search.viewModel.adapter.data.map { it.address } == listOf(name) }
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        shadowOf(activity).receiveResult(started, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitUntil { activity.currentCameraLocation!!.let { abs(it.latitude - 47.41) < 1e-6 && abs(it.longitude - 8.61) < 1e-6 } }
        activity.finish()
    }

    /** H2: a place search with no result shows "No search results" over the rows of the search before. */
    @Test
    fun aSearchWithNoResultSaysSo() {
        server.applyHostSettings()
        val name = "Rennweg ${System.nanoTime()}"
        server.state.table("places").insert(obj("name" to name, "address" to "Rennweg", "city" to "Zurich", "lat" to 47.372, "lon" to 8.539))
        val intent = Intent(ApplicationProvider.getApplicationContext(), MapSearchActivity::class.java)
            .putExtra("location", Location(47.37, 8.54)).putExtra("mapLayerType", "Mapbox")
        val search = Robolectric.buildActivity(MapSearchActivity::class.java, intent).setup().visible().get()
        val text = search.findViewById<EditText>(R.id.etSearch)
        text.setText(name)
        waitUntil { search.viewModel.adapter.data.map { it.address } == listOf(name) }
        text.setText("$name and no such place")
        waitUntil { compose.onAllNodesWithText(search.getString(R.string.no_search_results)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.tipComposeView).visibility)
        search.finish()
    }

    @Test
    fun savingTheRouteUnderANewNameEditsItOnTheServer() {
        SignedInRider.signIn(server, "planner-${System.nanoTime()}@example.org")
        val routeId = createRoute()
        saveAs(routeId, "Lake path by the quay")
        val row = server.state.table("routes")[routeId]!!
        waitUntil { row.get("title").asString == "Lake path by the quay" }
        assertEquals(2, row.getAsJsonObject("routeInfo").getAsJsonArray("tracks").size())
    }

    @Test
    fun aSaveTheServerRefusesLeavesThePlannerFreeToSaveAgain() {
        SignedInRider.signIn(server, "planner-${System.nanoTime()}@example.org")
        val routeId = createRoute()
        // another rider: the server refuses to edit a route that isn't theirs
        SignedInRider.signIn(server, "planner-${System.nanoTime()}@example.org")
        val dialog = saveAs(routeId, "Lake path by the quay")
        val activity = dialog.requireActivity() as PlanningRouteActivity
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.save_error_pls_check_network) }
        waitUntil { activity.viewModel.isRequesting().value == false }
        assertEquals("Lake path", server.state.table("routes")[routeId]!!.get("title").asString)
    }

    @Test
    fun aNameWithACharacterFilesCantHoldIsRefused() {
        SignedInRider.signIn(server, "planner-${System.nanoTime()}@example.org")
        val routeId = createRoute()
        val dialog = saveAs(routeId, "Lake/quay")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.illegalTipText).visibility)
        assertEquals("Lake path", server.state.table("routes")[routeId]!!.get("title").asString)
    }
}
