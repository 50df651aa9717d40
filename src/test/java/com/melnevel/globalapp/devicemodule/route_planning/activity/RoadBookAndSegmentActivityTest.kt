/*
 * Drives the route books screen under Robolectric against the server taken from
 * StandInServer.shared. Each test signs in a rider with a unique address. It then seeds routes
 * through the create API or the server's tables, and builds RoadBookAndSegmentActivity with intent
 * extras that choose the My routes tab or a file import. Results are read back from the fragment
 * tree, found by a recursive search, or from the server's "routes" table filtered on _owner.
 * Network answers and main-looper work arrive asynchronously, so checks poll through waitUntil or
 * eventually instead of asserting right after an action.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.route_planning.fragment.MyRoadBookListFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.SegmentFragment
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.stubs.server.StandInServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.melnevel.globalapp.eventually

/**
 * The route books screen: the rider's own routes from the server, the segment tab, and a route file
 * opened with the app ("open with") becoming a route book.
 */
@RunWith(RobolectricTestRunner::class)
class RoadBookAndSegmentActivityTest {
    /**
     * Tests tell their own rows apart by a nanoTime suffix on the sign-in address and by filtering
     * on _owner, because every test here reads the same StandInServer.shared.
     */
    private val server = StandInServer.shared
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Polls cond until it holds, giving up after 30 000 ms; the poll interval is eventually's
     * default.
     */
    private fun waitUntil(cond: () -> Boolean) = eventually(30_000, condition = cond)

    /**
     * Posts a minimal route as the signed-in rider: the single point p is the start, the end and
     * the only track point, with distance 1000. The response is ignored, so callers find the route
     * afterwards by title or by owner.
     */
    private fun createRoute(title: String) {
        val p = """{"latitude":22.54,"longitute":114.05,"descr":"Pier"}"""
        SignedInRider.post(server, "/service/mobile/api/v2/Routes/CreateRoutes",
            """{"title":"$title","distance":1000,"status":1,"exerciseType":0,"roadBookType":0,"roadSurfaceStatusType":0,
                "routeInfo":{"startPoint":$p,"endPoint":$p,"points":[],"tracks":[$p]}}""")
    }

    /**
     * Depth-first search: each fragment at this level is checked with isInstance and cast; if it
     * doesn't match, its childFragmentManager is searched before the next sibling. Gives null
     * while no fragment of that type is attached, which keeps the polls below waiting.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { f: Fragment -> type.takeIf { it.isInstance(f) }?.cast(f) ?: find(f.childFragmentManager, type) }

    @Test
    fun myRoutesListTheRidersRoutesAndTheSegmentTabOpens() {
        // A fresh address on each run, so the rider's list holds only the two routes created here.
        SignedInRider.signIn(server, "books-${System.nanoTime()}@example.org")
        createRoute("Morning climb")
        createRoute("Night ride")
        // IS_JUMP_TO_MINE_PAGE opens the screen on My routes; setup() takes the activity to the
        // resumed, visible state.
        val screen = Robolectric.buildActivity(RoadBookAndSegmentActivity::class.java,
            Intent(context, RoadBookAndSegmentActivity::class.java).putExtra("IS_JUMP_TO_MINE_PAGE", true)).setup()
        val activity = screen.get()
        var titles = emptyList<String?>()
        // My routes reads its first page back from the cache 50 ms after writing it, on the main thread: the looper's clock moves
        eventually(30_000, Duration.ofMillis(20)) {
            // Reads the paging adapter's current snapshot; while the fragment or its adapter is
            // still missing, the chain yields an empty list and polling goes on.
            titles = find(activity.supportFragmentManager, MyRoadBookListFragment::class.java)?.mAdapter?.snapshot()?.items?.map { it.title }.orEmpty()
            titles.size >= 2
        }
        // Compared as sets, so the order in which the server returns the two routes doesn't
        // matter.
        assertEquals(setOf("Morning climb", "Night ride"), titles.toSet())

        // The tab switch is not immediate, so the test waits for SegmentFragment to be attached
        // and visible instead of checking right after the click.
        activity.binding.tvSegment.performClick()
        waitUntil { find(activity.supportFragmentManager, SegmentFragment::class.java)?.isVisible == true }
        // closed, so the segment tab's answer arriving after the test draws no frame into the next one
        screen.pause().stop().destroy()
    }

    @Test
    fun collectingARouteDeletedMeanwhileEndsTheLoading() {
        val me = SignedInRider.signIn(server, "collect-${System.nanoTime()}@example.org")
        createRoute("Old loop")
        val routes = server.state.table("routes")
        // The roadId comes from the table rather than the create response; single() throws unless
        // the rider owns exactly one route, which the unique address ensures.
        val route = routes.where { it.get("_owner")?.asInt == me.memberId }.single().get("roadId").asInt
        // deleted from another phone while this one still lists it: the server refuses the collect
        routes.remove(route)
        // The view model is built without an activity, and the call runs in its own
        // viewModelScope, so the requesting flag checked below belongs to this same instance.
        val viewModel = RoadBookAndSegmentViewModel()
        var result: Result<Unit>? = null
        viewModel.viewModelScope.launch { result = viewModel.routeUserBehaviorAction(1, route) }
        waitUntil { result != null }
        // Idling the main looper runs any update posted after the result arrives, such as clearing
        // the requesting flag, before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result!!.isFailure)
        // The loading flag must end false even when the call fails; assertEquals(false, …) also
        // fails if the value is null.
        assertEquals(false, viewModel.isRequesting().value)
    }

    /**
     * Writes body under name in the cache directory and turns the file into a content URI through
     * the app's FileProvider authority, so the screen reads it the way it would read a file shared
     * from another app. The save dialog is expected to show the name without its .gpx ending.
     */
    private fun routeFile(name: String, body: String) = File(context.cacheDir, name).apply { writeText(body) }
        .let { FileProvider.getUriForFile(context, "${context.packageName}.android7.fileprovider", it) }

    /**
     * A route file opened with the app: the splash hands the "content" link to the main screen, which
     * opens this screen to import it (MainActivity.jumpToImportRoute builds this intent).
     */
    private fun openWith(name: String, body: String): RoadBookAndSegmentActivity {
        // fileUri carries the content URI and IS_IMPORT_ARG selects the import path; setup() runs
        // the full start-up before the caller polls for a dialog or toast.
        val forwarded = Intent(context, RoadBookAndSegmentActivity::class.java)
            .putExtra("fileUri", routeFile(name, body)).putExtra("IS_IMPORT_ARG", true)
        return Robolectric.buildActivity(RoadBookAndSegmentActivity::class.java, forwarded).setup().get()
    }

    @Test
    fun aRouteFileOpenedWithTheAppBecomesARouteBook() {
        val me = SignedInRider.signIn(server, "import-${System.nanoTime()}@example.org")
        // Two track points, with elevations 5 and 25.
        openWith("Harbour loop.gpx", """<?xml version="1.0"?><gpx><trk><trkseg>
            <trkpt lat="22.540" lon="114.050"><ele>5</ele></trkpt><trkpt lat="22.550" lon="114.060"><ele>25</ele></trkpt>
            </trkseg></trk></gpx>""")
        // The save dialog may show only after setup() returns, so the test polls for it.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Harbour loop", dialog.findViewById<TextView>(R.id.etName).text.toString())
        // Confirming with the prefilled name saves the route; the save reaches the server
        // asynchronously, so the table is polled next.
        dialog.findViewById<TextView>(R.id.tvSure).performClick()
        // A lambda so each call queries the table again and sees rows added since the last call.
        val mine = { server.state.table("routes").where { it.get("_owner")?.asInt == me.memberId } }
        waitUntil { mine().isNotEmpty() }
        assertEquals("Harbour loop", mine().single().get("title").asString)
    }

    @Test
    fun aRouteFileOpenedWithTheAppGetsTheSaveDialogAloneWithNoFilePickerOverIt() {
        SignedInRider.signIn(server, "import-${System.nanoTime()}@example.org")
        val activity = openWith("Bay.gpx", """<?xml version="1.0"?><gpx><trk><trkseg><trkpt lat="22.54" lon="114.05"/></trkseg></trk></gpx>""")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // nextStartedActivity removes one queued intent per call and gives null once the queue is
        // empty, which ends the sequence; the list holds the action of every activity the screen
        // started.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()
        assertFalse(Intent.ACTION_GET_CONTENT in started)
        // The screen stays open behind the save dialog.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aFileOfAnotherKindIsRefusedAndTheImportCloses() {
        SignedInRider.signIn(server, "import-${System.nanoTime()}@example.org")
        val activity = openWith("notes.txt", "not a route")
        // Idling the main looper runs the posted work for the refused file, including the toast
        // and the call to finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.not_support_non_gpx), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
