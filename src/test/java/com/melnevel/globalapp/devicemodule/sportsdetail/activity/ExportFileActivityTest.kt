/*
 * Opens a ride's export screen and checks that choosing TCX and saving produces a complete TCX
 * document at the location the rider picks. A plain host activity starts ExportFileActivity, and
 * the started intent is then built into the screen by hand. Saving starts an
 * ACTION_CREATE_DOCUMENT request, which the test answers with a file URI in the cache directory.
 * The test then waits for the export to be written there.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Export a ride file (G7, from the ride detail's menu): the TCX chosen is saved where the rider picks. */
@RunWith(RobolectricTestRunner::class)
class ExportFileActivityTest {
    @Test
    fun savesTheRideAsTcxWhereTheRiderPicks() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "export-${System.nanoTime()}@example.org")
        val ride = RidesOnServer.add(server, me.memberId, RidesOnServer.daysAgo(1))

        // ExportFileActivity.start needs an activity to start from; a plain Activity serves as the
        // host.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The third argument is the base name offered for the saved file.
        ExportFileActivity.start(host, ride.get("rideId").asInt, "ride-2-test")
        val screen = Robolectric.buildActivity(ExportFileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Storage permissions are granted before saving, so the save is not held back by a
        // permission request.
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val types = screen.findViewById<RecyclerView>(R.id.rv_file)
        // The file-type list binds asynchronously, so the test waits until the row at position 2
        // has a view holder.
        awaitValue { types.findViewHolderForAdapterPosition(2) }!!
        types.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // .TCX
        screen.findViewById<View>(R.id.llSave).performClick()
        // Saving starts a create-document request for a result instead of writing the file
        // directly.
        val ask = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, ask.intent.action)
        // The suggested title is the base name passed to start, plus the .tcx extension.
        assertEquals("ride-2-test.tcx", ask.intent.getStringExtra(Intent.EXTRA_TITLE))

        val picked = File(screen.cacheDir, "picked.tcx").apply { createNewFile() }
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The closing root tag shows the whole document was written, not just its beginning.
        eventually { picked.length() > 0 && picked.readText().contains("</TrainingCenterDatabase>") }
    }
}
