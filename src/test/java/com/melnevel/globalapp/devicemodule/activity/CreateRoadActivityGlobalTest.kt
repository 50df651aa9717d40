package com.melnevel.globalapp.devicemodule.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.fragment.CommitRoadMapDialogFragment
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The older line-planning editor (the route navigation's "create a route book"): a start and an end set on
 * the map give a route, and committing it under a title creates the route on the server; a commit without a
 * title is refused. The start and end rows name the place nearest their point.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRoadActivityGlobalTest {
    private val server = StandInServer.shared.applyHostSettings()

    /**
     * The editor, opened by a signed-in rider who lets the app read the phone's location, last at [lat], [lon]:
     * the editor opens its map there.
     */
    private fun open(lat: Double, lon: Double): CreateRoadActivityGlobal {
        SignedInRider.signIn(server, "editor-${System.nanoTime()}@example.org")
        val app = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(app, CreateRoadActivityGlobal::class.java).putExtra("INIT_LINE_NUMBER", 0)
        val controller = Robolectric.buildActivity(CreateRoadActivityGlobal::class.java, intent)
        shadowOf(controller.get().application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = controller.get().getSystemService(LocationManager::class.java)
        shadowOf(locations).simulateLocation(Location(locations.getBestProvider(Criteria(), true)).apply { latitude = lat; longitude = lon })
        val activity = controller.setup().visible().get()
        eventually { activity.findViewById<MapView>(R.id.mapBoxView).getMapboxMap().cameraState.zoom == 13.0 }
        return activity
    }

    /** Drags the map (and the focused point with it) about 190 px up and to the left. */
    private fun MapView.drag() {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150f, 120f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100f, 40f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100f, 40f, 0))
    }

    @Test
    fun aStartAndAnEndSetOnTheMapAreCommittedAsARouteUnderItsTitle() {
        val activity = open(47.37, 8.54)
        val map = activity.findViewById<MapView>(R.id.mapBoxView)

        // the start set and dragged with the map, then the end set there and dragged on: the route is computed
        activity.findViewById<View>(R.id.startTextViewLayout).performClick()
        map.drag()
        val start = map.getMapboxMap().cameraState.center
        activity.findViewById<View>(R.id.endTextViewLayout).performClick()
        map.drag()
        val end = map.getMapboxMap().cameraState.center
        val metres = TurfMeasurement.distance(start, end, TurfConstants.UNIT_METERS)
        assertTrue(metres > 100)
        eventually { activity.findViewById<android.widget.TextView>(R.id.distanceTextView).text.isNotEmpty() }

        fun commit(title: String) {
            activity.findViewById<View>(R.id.rl_function).performClick()
            var dialog: CommitRoadMapDialogFragment? = null
            eventually { dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as CommitRoadMapDialogFragment?; dialog?.dialog?.isShowing == true }
            dialog!!.dialog!!.findViewById<EditText>(R.id.titleEditText).setText(title)
            dialog!!.dialog!!.findViewById<View>(R.id.okButton).performClick()
        }
        commit("")
        eventually { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.pls_enter_title_and_descr) }

        commit("Lake to the hill")
        var row: com.google.gson.JsonObject? = null
        eventually { row = server.state.table("routes").where { it.get("title")?.asString == "Lake to the hill" }.firstOrNull(); row != null }
        eventually { activity.isFinishing }
        val tracks = row!!.getAsJsonObject("routeInfo").getAsJsonArray("tracks").map { it.asJsonObject }
        assertEquals(start.latitude(), tracks.first().get("latitude").asDouble, 1e-6)
        assertEquals(end.longitude(), tracks.last().get("longitute").asDouble, 1e-6)
        assertEquals(metres, row!!.get("distance").asDouble, 1.0)
    }

    /** With the phone's location switched off the editor opens where the map starts, and a start and an end give a route. */
    @Test
    fun withTheLocationOffTheEditorOpensAndAStartAndAnEndGiveARoute() {
        SignedInRider.signIn(server, "editor-off-${System.nanoTime()}@example.org")
        val app = ApplicationProvider.getApplicationContext<Context>()
        val controller = Robolectric.buildActivity(CreateRoadActivityGlobal::class.java, Intent(app, CreateRoadActivityGlobal::class.java).putExtra("INIT_LINE_NUMBER", 0))
        shadowOf(controller.get().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val activity = controller.setup().visible().get()
        val map = activity.findViewById<MapView>(R.id.mapBoxView)

        activity.findViewById<View>(R.id.startTextViewLayout).performClick()
        map.drag()
        activity.findViewById<View>(R.id.endTextViewLayout).performClick()
        map.drag()
        eventually { activity.findViewById<TextView>(R.id.distanceTextView).text.isNotEmpty() }
    }

    @Test
    fun theStartAndEndRowsNameTheNearestPlace() {
        // by Lucerne's Chapel Bridge, with a church some 400 m north-east
        server.state.table("places").insert(obj("name" to "Kapellbruecke", "lat" to 47.0516, "lon" to 8.3075))
        server.state.table("places").insert(obj("name" to "Hofkirche", "lat" to 47.0545, "lon" to 8.3105))
        val activity = open(47.0519, 8.3073)
        val map = activity.findViewById<MapView>(R.id.mapBoxView)
        val startRow = activity.findViewById<TextView>(R.id.startTextView)
        val endRow = activity.findViewById<TextView>(R.id.endTextView)
        activity.findViewById<View>(R.id.startTextViewLayout).performClick()
        eventually { startRow.text.toString() == "Kapellbruecke" }
        activity.findViewById<View>(R.id.endTextViewLayout).performClick()
        eventually { endRow.text.toString() == "Kapellbruecke" }

        // the end dragged over a kilometre south-east, far from every place: no place to name, and no error
        map.drag()
        assertTrue(TurfMeasurement.distance(Point.fromLngLat(8.3073, 47.0519), map.getMapboxMap().cameraState.center, TurfConstants.UNIT_METERS) > 1000)
        assertNull(awaitValue(2_000) { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Network Error" } })
        assertEquals(activity.getString(R.string.loading), endRow.text.toString())
    }
}
