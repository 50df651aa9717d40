package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import com.melnevel.stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The route planner opened on a route of the rider's (the detail screen's "edit"): the route's points
 * come back from the server, and saving it under a new name edits the route there; a name the device
 * can't store as a file name is refused.
 */
@RunWith(RobolectricTestRunner::class)
class PlanningRouteActivityTest {
    private val server = StandInServer.shared

    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    private fun createRoute(): Int {
        val c = URL(server.baseUrl + "/service/mobile/api/v2/Routes/CreateRoutes").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", UserIdentity().accessToken)
        val a = """{"latitude":47.37,"longitute":8.54,"descr":"Quay"}"""
        val b = """{"latitude":47.38,"longitute":8.56,"descr":"Hill"}"""
        c.outputStream.use {
            it.write("""{"title":"Lake path","distance":2100,"status":1,"exerciseType":0,"roadBookType":0,"roadSurfaceStatusType":0,
                "routeInfo":{"startPoint":$a,"endPoint":$b,"points":[],"tracks":[$a,$b]}}""".toByteArray())
        }
        return JsonParser.parseString(c.inputStream.reader().use { it.readText() }).asJsonObject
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
    fun aNameWithACharacterFilesCantHoldIsRefused() {
        SignedInRider.signIn(server, "planner-${System.nanoTime()}@example.org")
        val routeId = createRoute()
        val dialog = saveAs(routeId, "Lake/quay")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.illegalTipText).visibility)
        assertEquals("Lake path", server.state.table("routes")[routeId]!!.get("title").asString)
    }
}
