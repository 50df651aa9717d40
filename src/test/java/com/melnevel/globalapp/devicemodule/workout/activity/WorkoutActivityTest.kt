/*
 * Runs WorkoutActivity under Robolectric against the shared StandInServer with a signed-in rider.
 * The recommended list is read from the RecyclerView's laid-out rows. The TrainingPeaks page is
 * reached by moving the ViewPager2 to item 1. The result depends on whether the rider's server
 * account links a TrainingPeaks athlete: an unlinked account shows the authorization layout, and a
 * linked one lists that athlete's workouts dated today. Each test finishes by checking the intent
 * the activity started. Because the server is shared across tests, each test signs in a different
 * rider address.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J1: the workout library lists the server's recommended workouts; TrainingPeaks lists a linked account's
 * workouts of the day (a tap opens the TrainingPeaks workout) and asks to link an unlinked account.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutActivityTest {

    @Test
    fun recommendedWorkoutsComeFromTheServer() {
        val server = StandInServer.shared
        // _owner 0 marks a row not owned by the signed-in rider's member id.
        server.state.table("workouts").insert(obj("_owner" to 0, "grade" to 2, "title" to "Sweet spot 2x20", "img" to ""))
        SignedInRider.signIn(server, "workout-library@example.org")
        val activity = Robolectric.buildActivity(WorkoutActivity::class.java).setup().get()
        // takeIf returns null while no rows are laid out, so awaitValue keeps trying until at
        // least one title exists. Only rows attached as children are read.
        val titles = awaitValue {
            val list = activity.findViewById<RecyclerView?>(R.id.recyclerView)
            (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }.takeIf { it.isNotEmpty() }
        }
        // contains is used rather than equality, because the shared table may hold rows that other
        // tests inserted.
        assertEquals(true, titles!!.contains("Sweet spot 2x20"))
    }

    @Test
    fun trainingPeaksAsksToLinkAnUnlinkedAccount() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "workout-tp-unlinked@example.org")
        val activity = Robolectric.buildActivity(WorkoutActivity::class.java).setup().get()
        // Item 1 is the TrainingPeaks page. false switches to it without a smooth scroll.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        assertNotNull(awaitValue { activity.findViewById<View?>(R.id.ll_tp_authorization)?.takeIf { it.visibility == View.VISIBLE } })
        activity.findViewById<Button>(R.id.btn_authorization).performClick()
        assertEquals(
            "com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun trainingPeaksListsALinkedAccountsWorkoutsOfTheDay() {
        val server = StandInServer.shared.applyHostSettings()
        val rider = SignedInRider.signIn(server, "workout-tp-linked@example.org")
        // The linked map ties the rider to the athlete name that the tpWorkouts row below carries.
        server.state.accounts[rider.memberId]!!.linked["trainingpeaks"] = "athlete-linked"
        server.state.table("tpWorkouts").insert(
            obj("athlete" to "athlete-linked", "WorkoutType" to "Bike", "Title" to "VO2 max 5x4", "WorkoutDay" to "${java.time.LocalDate.now()}T00:00:00"), "_id"
        )
        val activity = Robolectric.buildActivity(WorkoutActivity::class.java).setup().get()
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        val item = awaitValue {
            // The title check keeps waiting until the first row holds this workout, not just any
            // row.
            activity.findViewById<RecyclerView?>(R.id.rl_training_list)?.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_title)?.text == "VO2 max 5x4" }
        }
        item!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WorkoutDetailActivity::class.java.name, started.component!!.className)
        // IS_TP set to true marks the detail as a TrainingPeaks workout.
        assertEquals(true, started.getBooleanExtra("IS_TP", false))
    }
}
