package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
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
 * J2: a new custom workout (warm-up, active, cool-down) is saved on the server and opens in its preview;
 * a workout sent from its preview lands on the connected computer as its FIT file and is put in use there.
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

    @Test
    fun sendingAWorkoutPutsItsFileOnTheComputerInUse() {
        val server = StandInServer.shared
        val workout = server.state.table("workouts").insert(
            obj("_owner" to 0, "title" to "Sweet spot", "description" to "", "totalTime" to 1500, "workoutType" to "bike", "allowDeletion" to false,
                "structure" to list(listOf(obj("intensityClass" to "WarmUp", "name" to "Warm-up", "type" to "Step", "length" to obj("unit" to "Second", "value" to 300)),
                    obj("intensityClass" to "Active", "name" to "Sweet spot", "type" to "Step", "length" to obj("unit" to "Second", "value" to 1200))))))
        SignedInRider.signIn(server, "workout-send@example.org")
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.TRAINING_MODULE)
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        WorkoutDetailActivity.jump(launcher, workout.i("id").toLong(), false)
        val activity = Robolectric.buildActivity(WorkoutDetailActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val preview = activity.supportFragmentManager.findFragmentById(R.id.container) as WorkoutDetailPreviewFragment
        ConnectedComputer.waitFor { preview.workName == "Sweet spot" }
        activity.findViewById<View>(R.id.ll_send).performClick()
        ConnectedComputer.waitFor { computer.state.workoutInUse == workout.i("id") }
        assertEquals(".FIT", String(computer.state.workouts[workout.i("id")]!!.second, 8, 4))
    }
}
