/*
 * Checks the feedback screen. The first test opens it as a ride summary would, with the ride's id.
 * It shows that the submit button stays disabled until both a description and a problem type from
 * the server's list are present. It then checks the stored feedback row and the ride-linked
 * message on the server. The second test picks four pictures at once and deletes one, then
 * compares the adapter's image paths with the expected list.
 */
package com.melnevel.globalapp.more.user_feedback

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.dialog.ProblemTypeListDialog
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.pickImages
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

/**
 * Feedback: the rider picks a problem type from the server's list and describes it; submitting is
 * possible only with both, and the feedback reaches the server with the chosen type. Feedback on a ride (from its
 * summary) comes back as a message that links the ride. Up to four pictures go with it; a deleted one leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class UserFeedbackActivityTest {

    @Test
    fun feedbackOnARideWithATypeAndADescriptionIsSentAndItsMessageLinksTheRide() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "feedback-${System.nanoTime()}@example.org")
        // One problem type is added to the server's list so the dialog has a row to pick.
        server.state.table("feedbackTypes").insert(obj("type" to 0, "issueType" to "7", "issueName" to "Connection"))

        val ride = RidesOnServer.add(server, me.memberId, Date())
        // as the ride summary opens it
        val summary = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // start() only builds and launches the intent from the given activity; the test takes that
        // intent and builds the screen with it.
        UserFeedbackActivity.start(summary, ride.i("rideId"))
        val activity = Robolectric.buildActivity(UserFeedbackActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        val submit = activity.findViewById<View>(R.id.btnSubmit)
        activity.findViewById<EditText>(R.id.etProblem).setText("The sensor drops out on climbs")
        // A description alone is not enough; the button stays disabled without a type.
        assertFalse(submit.isEnabled)

        activity.findViewById<TextView>(R.id.tvSelectProblemType).performClick()
        // The type list is a dialog fragment that is added asynchronously, so the test waits for
        // it.
        eventually { activity.supportFragmentManager.fragments.any { it is ProblemTypeListDialog } }
        val types = (activity.supportFragmentManager.fragments.first { it is ProblemTypeListDialog } as ProblemTypeListDialog)
            .requireView().findViewById<RecyclerView>(R.id.rvProblemType)
        // AT_MOST lets the list take only the height it needs, and the layout binds view holders
        // for the visible rows.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        types.layout(0, 0, 1080, 1920)
        // The last row is clicked; the assertion on issueName below confirms that it was the
        // "Connection" type.
        types.findViewHolderForAdapterPosition(types.adapter!!.itemCount - 1)!!.itemView.performClick()
        assertTrue(submit.isEnabled)

        submit.performClick()
        val sent = server.state.table("feedback")
        // The test waits for the row belonging to this rider, because other tests also write to
        // the shared feedback table.
        eventually { sent.where { it.i("_owner") == me.memberId }.isNotEmpty() }
        val row = sent.where { it.i("_owner") == me.memberId }.single()
        assertEquals("Connection", row.s("issueName"))
        assertEquals("The sensor drops out on climbs", row.s("issueContent"))
        // A message of type 4 for the rider must carry the ride's id, as a string, as its linkId.
        assertEquals("${ride.i("rideId")}", server.state.table("messages").where { it.i("_owner") == me.memberId && it.i("type") == 4 }.single().s("linkId"))
    }

    @Test
    fun deletingOneOfFourPicturesLeavesTheOthers() {
        SignedInRider.signIn(StandInServer.shared, "feedback-pictures-${System.nanoTime()}@example.org")
        val activity = Robolectric.buildActivity(UserFeedbackActivity::class.java).setup().get()
        // The camera permission is granted so the add tile can open the picker.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val list = activity.findViewById<RecyclerView>(R.id.rvImage)
        // Each call measures and lays out the list again, so positions are bound after the adapter
        // has changed.
        fun row(position: Int): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 400)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // Four empty temporary files are enough, since only their paths are compared.
        val pictures = (1..4).map { File.createTempFile("picture$it", ".jpg").path }

        // Position 0 is the add tile before any picture is added.
        pickImages(row(0).findViewById(R.id.ivImage), *pictures.toTypedArray())
        // The expected list below shows that position 2 held pictures[2], so with four pictures
        // the add tile is no longer at the top.
        row(2).findViewById<View>(R.id.ivDelete).performClick()
        // the add tile back first, then the three pictures left
        assertEquals(listOf(null, pictures[0], pictures[1], pictures[3]), (list.adapter as ProblemImageAdapter).data.map { it.imagePath })
    }
}
