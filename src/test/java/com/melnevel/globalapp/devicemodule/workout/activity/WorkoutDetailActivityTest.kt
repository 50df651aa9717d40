package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.workout.fragment.WorkoutDetailPreviewFragment
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.s
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J2: a new custom workout (warm-up, active, cool-down) is saved on the server and opens in its preview.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailActivityTest {

    @Test
    fun savingANewWorkoutStoresItAndOpensItsPreview() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "workout-create@example.org")
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        WorkoutDetailActivity.jump(launcher, null, false, true, "Tempo", false, null)
        val intent: Intent = shadowOf(launcher).nextStartedActivity
        val activity = Robolectric.buildActivity(WorkoutDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<ImageView>(R.id.iv_save).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        fun preview() = activity.supportFragmentManager.findFragmentById(R.id.container) as? WorkoutDetailPreviewFragment
        while (preview() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val stored = server.state.table("workouts").where { it.i("_owner") == rider.memberId }
        assertEquals(1, stored.size)
        assertEquals("Tempo", stored[0].s("title"))
        assertEquals(listOf("WarmUp", "Active", "CoolDown"), stored[0].getAsJsonArray("structure").map { it.asJsonObject.s("intensityClass") })
        assertEquals(stored[0].i("id").toLong(), preview()!!.workId)
    }
}
