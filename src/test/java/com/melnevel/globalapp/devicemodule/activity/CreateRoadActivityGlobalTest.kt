package com.melnevel.globalapp.devicemodule.activity

import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.fragment.CommitRoadMapDialogFragment
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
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
 * title is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRoadActivityGlobalTest {
    private val server = StandInServer.shared

    @Test
    fun aStartAndAnEndSetOnTheMapAreCommittedAsARouteUnderItsTitle() {
        SignedInRider.signIn(server, "editor-${System.nanoTime()}@example.org")
        val app = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(app, CreateRoadActivityGlobal::class.java).putExtra("INIT_LINE_NUMBER", 0)
        val controller = Robolectric.buildActivity(CreateRoadActivityGlobal::class.java, intent)
        // the phone's last known position: the editor opens its map there
        val locations = controller.get().getSystemService(LocationManager::class.java)
        shadowOf(locations).simulateLocation(Location(locations.getBestProvider(Criteria(), true)).apply { latitude = 47.37; longitude = 8.54 })
        val activity = controller.setup().visible().get()
        val map = activity.findViewById<MapView>(R.id.mapBoxView)
        eventually { map.getMapboxMap().cameraState.zoom == 13.0 }

        // the start set and dragged with the map, then the end set there and dragged on: the route is computed
        fun drag() {
            val t = SystemClock.uptimeMillis()
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150f, 120f, 0))
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100f, 40f, 0))
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100f, 40f, 0))
        }
        activity.findViewById<View>(R.id.startTextViewLayout).performClick()
        drag()
        val start = map.getMapboxMap().cameraState.center
        activity.findViewById<View>(R.id.endTextViewLayout).performClick()
        drag()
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
}
