/*
 * Signs in a fresh rider on the shared server and seeds three rides so the rider may be asked,
 * then has the friends screen trigger the review sheet for the FollowUser scene. The test waits
 * for the sheet fragment to attach and clicks its feedback row. It then checks that the server's
 * operation log holds exactly one record owned by this rider, with the feedback type and the
 * scene's ordinal, and that the feedback activity was started.
 */
package com.melnevel.globalapp.dialog

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.friends.list.FriendsActivity
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rate-the-app prompt: when the server says the rider may be asked, the rating sheet shows;
 * choosing feedback opens the feedback screen and records the choice for the scene.
 */
@RunWith(RobolectricTestRunner::class)
class IGSReviewBottomDialogTest {

    @Test
    fun theRatingSheetOffersFeedbackAndRecordsTheChoice() {
        val server = StandInServer.shared
        // The nanoTime suffix gives each run a new address, so rows left in the shared server by
        // earlier tests never match this rider's memberId.
        val me = SignedInRider.signIn(server, "rater-${System.nanoTime()}@example.org")
        // a rider with a few rides may be asked
        repeat(3) { server.state.table("rides").insert(obj("_owner" to me.memberId, "rideDistance" to 1000.0, "_start" to System.currentTimeMillis()), "rideId") }

        val activity = Robolectric.buildActivity(FriendsActivity::class.java).setup().get()
        activity.triggerReviewDialog(RecordScene.FollowUser)
        // The sheet is added asynchronously, so without this wait the first() lookup on the next
        // line could throw before the fragment attaches.
        eventually { activity.supportFragmentManager.fragments.any { it is IGSReviewBottomDialog } }
        val sheet = activity.supportFragmentManager.fragments.first { it is IGSReviewBottomDialog } as IGSReviewBottomDialog
        sheet.requireView().findViewById<View>(R.id.tvFeedback).performClick()

        val choices = server.state.table("log:User/AddMemberOperation")
        eventually { choices.where { it.i("_owner") == me.memberId }.isNotEmpty() }
        val choice = choices.where { it.i("_owner") == me.memberId }.single()
        assertEquals(IGSReviewBottomDialog.OPERATION_FEEDBACK, choice.i("type"))
        assertEquals(RecordScene.FollowUser.ordinal, choice.i("scene"))
        assertEquals(UserFeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
