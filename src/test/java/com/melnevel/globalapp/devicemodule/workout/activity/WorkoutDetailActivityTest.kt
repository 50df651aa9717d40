/*
 * Runs WorkoutDetailActivity under Robolectric against the shared StandInServer and, for sending,
 * a connected computer with the training module. Each screen is built from the intent captured
 * from a launcher activity's jump call or from the library's tap, and its controller is recorded
 * so closeScreens can tear it down. Workouts are server table rows built with obj, step and
 * repetition. openEditor inserts a rider's workout, waits for the preview, and opens the step
 * editor through the preview's popup menu. It returns the stored row, so each test reads the saved
 * structure and totalTime straight from that row. The send tests check the computer's stored
 * workouts and the workout in use, and the limit tests check toasts, dialogs and row counts.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Training
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.textView
import com.melnevel.globalapp.devicemodule.workout.fragment.WorkoutDetailEditFragment
import com.melnevel.globalapp.devicemodule.workout.fragment.WorkoutDetailPreviewFragment
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import com.melnevel.stubs.server.s
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * J2: a new custom workout (warm-up, active, cool-down) is saved on the server and opens in its preview;
 * a rider's workout opened from its preview's menu in the step editor takes no step past 60 and is not saved
 * past 60; a workout sent from its preview lands on the connected computer as its FIT file and is put in
 * use there, unless the computer already holds 99 workouts.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailActivityTest {

    /** The screens a test opened: closed after it, so a detail still loading ends with its screen. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Pause, stop, destroy follows the reverse of the lifecycle, so each screen ends the way
     * Android would end it.
     */
    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    @Test
    fun savingANewWorkoutStoresItAndOpensItsPreview() {
        val server = StandInServer.shared
        val rider = SignedInRider.signIn(server, "workout-create@example.org")
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // jump starts the detail through the launcher. The intent captured next is what builds the
        // real screen.
        WorkoutDetailActivity.jump(launcher, null, false, true, "Tempo", false, null)
        val intent: Intent = shadowOf(launcher).nextStartedActivity
        val activity = Robolectric.buildActivity(WorkoutDetailActivity::class.java, intent).setup().also { screens += it }.get()
        // Idling the main looper runs the work the screen posted, so the save acts on a loaded new
        // workout.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<ImageView>(R.id.iv_save).performClick()
        // The safe cast returns null until the preview has replaced the edit fragment in the
        // container.
        fun preview() = activity.supportFragmentManager.findFragmentById(R.id.container) as? WorkoutDetailPreviewFragment
        eventually { preview() != null }
        val stored = server.state.table("workouts").where { it.i("_owner") == rider.memberId }
        assertEquals(1, stored.size)
        assertEquals("Tempo", stored[0].s("title"))
        // The new workout's default structure is warm-up, active and cool-down, in that order.
        assertEquals(listOf("WarmUp", "Active", "CoolDown"), stored[0].getAsJsonArray("structure").map { it.asJsonObject.s("intensityClass") })
        // The preview is opened on the id the server assigned when it stored the workout.
        assertEquals(stored[0].i("id").toLong(), preview()!!.workId)
    }

    /** J1: a TrainingPeaks workout opened from the TrainingPeaks list shows its own detail, not the rider's workout of the same id. */
    @Test
    fun aTrainingPeaksWorkoutShowsItsOwnDetail() {
        val server = StandInServer.shared.applyHostSettings()
        // nanoTime makes each run sign in a new rider on the shared server.
        val rider = SignedInRider.signIn(server, "workout-tp-detail-${System.nanoTime()}@example.org")
        server.state.accounts[rider.memberId]!!.linked["trainingpeaks"] = "athlete-detail"
        val custom = server.state.table("workouts").insert(obj("_owner" to rider.memberId, "title" to "Threshold 3x10", "description" to "", "totalTime" to 1800,
            "workoutType" to "bike", "structure" to list(listOf(step("Active", 1800)))))
        val id = custom.i("id")
        // The TrainingPeaks row is put under the same id as the rider's custom workout. Only the
        // shown title and menu tell which of the two was loaded.
        server.state.table("tpWorkouts").rows[id] = obj("_id" to id, "athlete" to "athlete-detail", "WorkoutType" to "Bike", "Title" to "TP Over-unders",
            "WorkoutDay" to "${java.time.LocalDate.now()}T00:00:00", "detail" to obj("Id" to id, "Title" to "TP Over-unders", "Type" to "Bike",
                "Structure" to list(listOf(obj("IntensityClass" to "Active", "Name" to "Over", "Type" to "Step", "Length" to obj("Unit" to "Second", "Value" to 600))))))
        val library = Robolectric.buildActivity(WorkoutActivity::class.java).setup().get()
        library.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        // The first row of the TrainingPeaks list is tapped, and the detail is built from the
        // intent that tap started.
        awaitValue { library.findViewById<androidx.recyclerview.widget.RecyclerView?>(R.id.rl_training_list)?.getChildAt(0) }!!.performClick()
        val activity = Robolectric.buildActivity(WorkoutDetailActivity::class.java, shadowOf(library).nextStartedActivity).setup().also { screens += it }.get()
        eventually { activity.findViewById<android.widget.TextView>(R.id.tv_title).text == "TP Over-unders" }
        // time for any other answer to land: the TrainingPeaks workout stays shown, without the custom workout's menu
        awaitValue(2000) { null }
        assertEquals("TP Over-unders", activity.findViewById<android.widget.TextView>(R.id.tv_title).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_content).visibility)
        // ll_menu being gone shows the custom workout's menu was not attached to this
        // TrainingPeaks workout.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_menu).visibility)
    }

    /** J1: a TrainingPeaks workout stored without a detail opens in its preview with its own title and type. */
    @Test
    fun aTrainingPeaksWorkoutWithoutADetailShowsItsTitleAndType() {
        val server = StandInServer.shared.applyHostSettings()
        val rider = SignedInRider.signIn(server, "workout-tp-plain-${System.nanoTime()}@example.org")
        // Putting the member id into the athlete name keeps this athlete's rows apart from other
        // runs.
        server.state.accounts[rider.memberId]!!.linked["trainingpeaks"] = "athlete-plain-${rider.memberId}"
        // This row has no detail field, so title and type come only from WorkoutDay, Title and
        // WorkoutType.
        server.state.table("tpWorkouts").insert(obj("athlete" to "athlete-plain-${rider.memberId}", "WorkoutType" to "Bike", "Title" to "TP Endurance",
            "WorkoutDay" to "${java.time.LocalDate.now()}T00:00:00"), "_id")
        val library = Robolectric.buildActivity(WorkoutActivity::class.java).setup().get()
        library.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        awaitValue { library.findViewById<androidx.recyclerview.widget.RecyclerView?>(R.id.rl_training_list)?.getChildAt(0) }!!.performClick()
        val activity = Robolectric.buildActivity(WorkoutDetailActivity::class.java, shadowOf(library).nextStartedActivity).setup().also { screens += it }.get()
        // The plain cast requires the preview to be in the container right after setup.
        val preview = activity.supportFragmentManager.findFragmentById(R.id.container) as WorkoutDetailPreviewFragment
        eventually { activity.findViewById<android.widget.TextView>(R.id.tv_title).text == "TP Endurance" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_content).visibility)
        // The type comes from the row's WorkoutType, "Bike".
        assertEquals("Bike", preview.workoutDetailViewModel.tpWorkoutDetail.value!!.Type)
    }

    @Test
    fun sendingAWorkoutPutsItsFileOnTheComputerInUse() {
        val server = StandInServer.shared
        // totalTime 1500 is the sum of the two steps, 300 + 1200 seconds.
        val workout = server.state.table("workouts").insert(
            obj("_owner" to 0, "title" to "Sweet spot", "description" to "", "totalTime" to 1500, "workoutType" to "bike", "allowDeletion" to false,
                "structure" to list(listOf(obj("intensityClass" to "WarmUp", "name" to "Warm-up", "type" to "Step", "length" to obj("unit" to "Second", "value" to 300)),
                    obj("intensityClass" to "Active", "name" to "Sweet spot", "type" to "Step", "length" to obj("unit" to "Second", "value" to 1200))))))
        SignedInRider.signIn(server, "workout-send@example.org")
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.TRAINING_MODULE)
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        WorkoutDetailActivity.jump(launcher, workout.i("id").toLong(), false)
        val activity = Robolectric.buildActivity(WorkoutDetailActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().also { screens += it }.get()
        val preview = activity.supportFragmentManager.findFragmentById(R.id.container) as WorkoutDetailPreviewFragment
        // Sending before workName is loaded would act on an empty workout.
        eventually { preview.workName == "Sweet spot" }
        activity.findViewById<View>(R.id.ll_send).performClick()
        // The computer's workout in use carries the server id as its file id.
        eventually { computer.state.workoutInUse == workout.i("id") }
        // The second part of the pair is the file's bytes. Four bytes from offset 8 hold the
        // ".FIT" marker of a FIT file header.
        assertEquals(".FIT", String(computer.state.workouts[workout.i("id")]!!.second, 8, 4))
    }

    @Test
    fun aComputerHoldingNinetyNineWorkoutsTakesNoMore() {
        val server = StandInServer.shared
        val workout = server.state.table("workouts").insert(
            obj("_owner" to 0, "title" to "Recovery", "description" to "", "totalTime" to 600, "workoutType" to "bike", "allowDeletion" to false,
                "structure" to list(listOf(step("Active", 600)))))
        SignedInRider.signIn(server, "workout-full@example.org")
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.TRAINING_MODULE)
        (1..99).forEach { computer.state.workouts[it] = Training.training_list_message.newBuilder().setFileId(it).setFileName("w$it").build() to ByteArray(0) }
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        WorkoutDetailActivity.jump(launcher, workout.i("id").toLong(), false)
        val activity = Robolectric.buildActivity(WorkoutDetailActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().also { screens += it }.get()
        val preview = activity.supportFragmentManager.findFragmentById(R.id.container) as WorkoutDetailPreviewFragment
        eventually { preview.workName == "Recovery" }
        activity.findViewById<View>(R.id.ll_send).performClick()
        val full = activity.getString(R.string.workout_num_full)
        // The toast's text is read either from the toast itself or from a TextView inside its
        // custom view.
        eventually { ShadowToast.getTextOfLatestToast() == full || ShadowToast.getLatestToast()?.view?.textView(full) != null }
        assertEquals(99, computer.state.workouts.size)
        // Nothing is added and nothing is put in use once the computer is full.
        assertEquals(null, computer.state.workoutInUse)
    }

    /**
     * length is built only when seconds is given, so a null seconds gives a step without a
     * duration object.
     */
    private fun step(intensity: String, seconds: Int?) =
        obj("intensityClass" to intensity, "name" to intensity, "type" to "Step", "length" to seconds?.let { obj("unit" to "Second", "value" to it) })

    /**
     * A repetition holds two 60-second steps, active and rest. As run, it counts as 2 × times
     * steps, so repetition(29) counts 58.
     */
    private fun repetition(times: Int) = obj("type" to "Repetition", "length" to obj("unit" to "Repetition", "value" to times),
        "steps" to list(listOf(step("Active", 60), step("Rest", 60))))

    /** The rider's own workout opened in its preview and, through the preview's menu, in the step editor. */
    private fun openEditor(owner: Int, vararg structure: com.google.gson.JsonObject): Pair<WorkoutDetailActivity, com.google.gson.JsonObject> {
        // totalTime starts at 0 so tests can tell a save (non-zero) from no save (still 0).
        val workout = StandInServer.shared.state.table("workouts").insert(
            obj("_owner" to owner, "title" to "Intervals", "description" to "", "totalTime" to 0, "workoutType" to "bike", "createTimestamp" to 1L,
                "structure" to list(structure.toList())))
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        WorkoutDetailActivity.jump(launcher, workout.i("id").toLong(), true)
        val activity = Robolectric.buildActivity(WorkoutDetailActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().also { screens += it }.get()
        val preview = activity.supportFragmentManager.findFragmentById(R.id.container) as WorkoutDetailPreviewFragment
        // Both checks are needed: the menu's edit action needs customWorkoutInfo as well as the
        // loaded preview.
        eventually { preview.workName == "Intervals" && activity.viewModel.customWorkoutInfo != null }
        activity.findViewById<View>(R.id.ll_menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the edit item rather than by tapping a menu
        // view.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.edit))
        // The editor is found by its tag, and its view must exist before its buttons can be
        // clicked.
        eventually { activity.supportFragmentManager.findFragmentByTag("WorkoutDetailEditFragment")?.view != null }
        return activity to workout
    }

    @Test
    fun editingAWorkoutsStepsSavesTheNewStructure() {
        val rider = SignedInRider.signIn(StandInServer.shared, "workout-edit@example.org")
        val (activity, workout) = openEditor(rider.memberId, step("WarmUp", 300), step("Active", 600), step("CoolDown", 300))
        activity.findViewById<View>(R.id.btn_add_step).performClick()
        activity.findViewById<View>(R.id.btn_add_repetition).performClick()
        activity.findViewById<View>(R.id.iv_save).performClick()
        // Three starting steps plus the added step and the repetition give 5 entries.
        eventually { workout.getAsJsonArray("structure").size() == 5 }
        // the new step and the repetition go in before the cool-down, which stays last
        assertEquals(listOf("WarmUp", "Active", "Active", null, "CoolDown"),
            workout.getAsJsonArray("structure").map { it.asJsonObject.s("intensityClass") })
        // Index 3 sits between the added active step and the cool-down.
        val added = workout.getAsJsonArray("structure")[3].asJsonObject
        assertEquals("Repetition", added.s("type"))
        assertEquals(listOf("Active", "Rest"), added.getAsJsonArray("steps").map { it.asJsonObject.s("intensityClass") })
        // 300 + 600 + 1200 + 2 x 1200 (the rest runs open) + 300
        assertEquals(4800, workout.i("totalTime"))
        // back in the preview, which shows the saved workout
        eventually { (activity.supportFragmentManager.findFragmentById(R.id.container) as? WorkoutDetailPreviewFragment)
            ?.view?.findViewById<View>(R.id.ll_content)?.visibility == View.VISIBLE }
    }

    @Test
    fun theEditorRefusesStepsPastSixty() {
        val rider = SignedInRider.signIn(StandInServer.shared, "workout-sixty@example.org")
        // warm-up, 29 x (active, rest), cool-down: 60 steps as run
        val (activity, _) = openEditor(rider.memberId, step("WarmUp", 300), repetition(29), step("CoolDown", 300))
        val limit = activity.getString(R.string.supports_up_to_60_training_steps)
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rl_data).adapter!!
        // The row count is taken before the clicks so the test can show neither click added a row.
        val before = rows.itemCount
        activity.findViewById<View>(R.id.btn_add_step).performClick()
        assertEquals(limit, ShadowToast.getTextOfLatestToast())
        // The reset makes the second check fail unless the repetition click raises its own toast.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btn_add_repetition).performClick()
        assertEquals(limit, ShadowToast.getTextOfLatestToast())
        assertEquals(before, rows.itemCount)
    }

    @Test
    fun aWorkoutPastSixtyStepsIsNotSaved() {
        val rider = SignedInRider.signIn(StandInServer.shared, "workout-over-sixty@example.org")
        // 30 x (active, rest) and two more: 62 steps as run
        val (activity, workout) = openEditor(rider.memberId, step("WarmUp", 300), repetition(30), step("CoolDown", 300))
        activity.findViewById<View>(R.id.iv_save).performClick()
        val limit = activity.getString(R.string.supports_up_to_60_training_steps)
        // The refusal is shown in a dialog's tvContent, not a toast.
        eventually { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.tvContent)?.text == limit }
        // totalTime still 0 shows the workout was not written.
        assertEquals(0, workout.i("totalTime"))
    }

    @Test
    fun aRepetitionHeldAndLetGoUnmovedIsStillSaved() {
        val rider = SignedInRider.signIn(StandInServer.shared, "workout-fold@example.org")
        val (activity, workout) = openEditor(rider.memberId, step("WarmUp", 300), repetition(2), step("CoolDown", 300))
        val editor = activity.supportFragmentManager.findFragmentByTag("WorkoutDetailEditFragment") as WorkoutDetailEditFragment
        val rows = editor.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rl_data)
        // a long press on the repetition's header starts a drag, which folds the repetition; let go where it was
        val header = awaitValue { rows.findViewHolderForAdapterPosition(1) }!!
        // The touch callback is called directly: a drag start on the header, then idle with no
        // holder, as if released where it began.
        editor.callback.onSelectedChanged(header, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG)
        editor.callback.onSelectedChanged(null, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_IDLE)
        activity.findViewById<View>(R.id.iv_save).performClick()
        // A non-zero totalTime shows the save reached the server row.
        eventually { workout.i("totalTime") != 0 }
        // The repetition must still be a single Repetition entry with its two steps, not flattened
        // into separate steps.
        assertEquals(listOf("Step", "Repetition", "Step"), workout.getAsJsonArray("structure").map { it.asJsonObject.s("type") })
        assertEquals(listOf("Active", "Rest"),
            workout.getAsJsonArray("structure")[1].asJsonObject.getAsJsonArray("steps").map { it.asJsonObject.s("intensityClass") })
    }
}
