/*
 * Hosts a workout detail screen that swaps preview, edit and step-edit fragments in one container,
 * and acts as their listener by routing their callbacks to the view model or to the current edit
 * fragment. A launch goes through jump. onCreate reads jump's extras and either previews an
 * existing workout or opens an editor seeded with a default three-phase workout. Sending a workout
 * to a device works in stages: the view model fetches FIT bytes, a copy is saved under the app's
 * external files directory, then the bytes are streamed while a shared progress dialog and the
 * isSendError flag track the transfer. A finished send then triggers useWorkout.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.SendWorkoutProgressListener
import com.melnevel.blelib.bean.Training
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.workout.fragment.StepEditFragment
import com.melnevel.globalapp.devicemodule.workout.fragment.WorkoutDetailEditFragment
import com.melnevel.globalapp.devicemodule.workout.fragment.WorkoutDetailPreviewFragment
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutDetailViewModel
import com.melnevel.globalapp.util.Utils
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis
import java.io.File

class WorkoutDetailActivity : BaseActivity<WorkoutDetailViewModel>(), OnWorkoutDetailModuleListener {


    /**
     * The extra keys are private, so jump is the only code shown that builds a matching Intent.
     * TYPE_CUSTOM and TYPE_TRAINING_PEAKS are the values that onSendFile's type switches on; any
     * other value matches no branch and sends nothing.
     */
    companion object {
        private const val IS_CUSTOMIZED = "IS_CUSTOMIZED"
        private const val ID = "ID"
        private const val IS_CREATE = "IS_CREATE"
        private const val INITIAL_TITLE = "INITIAL_TITLE"
        private const val IS_TP = "IS_TP"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"

        /**
         * A null id, initialTitle or token is left out of the Intent rather than stored, so
         * onCreate reads -1 for a missing id and null for a missing string. A caller passing
         * isCreate = true must also pass initialTitle, because onCreate asserts it is non-null.
         * The token is read back only when isTP is true.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            id: Long? = null,
            isCustomized: Boolean = false,
            isCreate: Boolean = false,
            initialTitle: String? = null,
            isTP: Boolean = false,
            token: String? = null
        ) {
            val intent = Intent(yourActivity, WorkoutDetailActivity::class.java)
            id?.let { intent.putExtra(ID, it) }
            intent.putExtra(IS_CUSTOMIZED, isCustomized)
            intent.putExtra(IS_CREATE, isCreate)
            initialTitle?.let { intent.putExtra(INITIAL_TITLE, it) }
            intent.putExtra(IS_TP, isTP)
            token?.let { intent.putExtra(ACCESS_TOKEN, it) }
            yourActivity.startActivity(intent)
        }

        const val TYPE_CUSTOM = 0
        const val TYPE_TRAINING_PEAKS = 1
    }
    /**
     * Set only when the launch had isTP true; otherwise it stays null and is passed to the preview
     * fragment as null.
     */
    private var accessToken: String? = null

    private var initialTitle: String? = null

    /**
     * Never null after onCreate, because getLongExtra falls back to -1 when no id extra was given,
     * so a preview launched without an id receives -1.
     */
    private var id: Long? = null

    /**
     * Each fragment field is assigned only on its own path: the preview in onCreate or
     * onJumpToPreviewFragment, the editor in onCreate's create path or in onEditWorkout. The
     * delete, count and step-edit callbacks below read workoutDetailEditFragment directly and
     * throw UninitializedPropertyAccessException if no editor has been created yet.
     */
    lateinit var workoutDetailPreviewFragment: WorkoutDetailPreviewFragment
    lateinit var workoutDetailEditFragment: WorkoutDetailEditFragment
    private var isCustomized: Boolean = false

    private var isCreate: Boolean = false
    private var isTP: Boolean = false

    /**
     * Overwritten on every step click, so it holds only the most recently opened step editor.
     */
    lateinit var stepEditFragment: StepEditFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_detail)

        // The progress dialog is built first so that customView and dialog already exist when any
        // send callback touches them.
        initDialog()

        isCustomized = intent.getBooleanExtra(IS_CUSTOMIZED, false)
        id = intent.getLongExtra(ID, -1)
        isCreate = intent.getBooleanExtra(IS_CREATE, false)
        initialTitle = intent.getStringExtra(INITIAL_TITLE)
        isTP = intent.getBooleanExtra(IS_TP, false)
        // The token extra is ignored unless this is a TrainingPeaks launch.
        if (isTP) {
            accessToken = intent.getStringExtra(ACCESS_TOKEN)
        }

        // For an existing workout the preview is shown with replace and no back stack entry, so
        // pressing back from it leaves the activity through onBackClicked.
        if (!isCreate) {
            workoutDetailPreviewFragment = WorkoutDetailPreviewFragment.newInstance(id!!, isCustomized, isTP, accessToken)
            supportFragmentManager.beginTransaction().replace(R.id.container, workoutDetailPreviewFragment).commit()
        } else {
            // Create path: seeds a new workout with id 0 and three timed phases of 600 + 2400 +
            // 600 = 3600 seconds, one hour in total, and opens it straight in the editor.
            val title = initialTitle!!
            val customWorkoutInfo = CustomWorkoutInfo(0L, title, null, "", 0, "bike", null, mutableListOf<TrainingPhase>(
                TrainingPhase("WarmUp", getString(R.string.warm_up_name), null,
                    Length("Second", 600), "Step"),
                TrainingPhase("Active", getString(R.string.active), null,
                    Length("Second", 2400), "Step"),
                TrainingPhase("CoolDown", getString(R.string.cool_down), null,
                    Length("Second", 600), "Step")
            ), true)
            workoutDetailEditFragment = WorkoutDetailEditFragment.newInstance(true, customWorkoutInfo)
            supportFragmentManager.beginTransaction().replace(R.id.container, workoutDetailEditFragment).commit()
        }

        // Copies the encrypted user id from the base class into the view model; the !! throws if
        // mUserIdentity is still null when onCreate reaches this line.
        viewModel.loadDataUidEncrypted = mUserIdentity!!.userIdEncrypted
    }

    private var customView: View? = null
    private var dialog: MaterialDialog? = null

    /**
     * One dialog and its inflated custom layout are reused for every send. The progress callbacks
     * look up the id, name, bar and percent views inside customView on each report.
     */
    private fun initDialog() {
        dialog = MaterialDialog(this).customView(R.layout.dialog_send_route_plan_file_progress)
        customView = dialog!!.getCustomView()
    }

    /**
     * The edit and step-edit fragments are added with addToBackStack, so back first pops them to
     * reveal the fragment underneath. Only with an empty back stack does the activity's own back
     * handling run.
     */
    override fun onBackClicked() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    /**
     * Shared by the callbacks of a custom-workout send. It is reset to false just before sending
     * and set true by onError; after that, progress updates are dropped and onFinish only closes
     * the dialog. The TrainingPeaks branch never reads it.
     */
    private var isSendError: Boolean = false

    /**
     * Does nothing unless id is positive, so null, 0 and the -1 default all return silently. Both
     * branches follow the same order: fetch the FIT bytes through the view model, write them to a
     * new file named after the current millisecond clock, then hand the in-memory bytes, not the
     * file, to sendWorkoutFile with a progress listener. The name sent to the device goes through
     * replaceInvalidChar, while the dialog shows the name unchanged.
     */
    override fun onSendFile(
        handler: DeviceBleManagerHandler,
        type: Int,
        id: Long?,
        name: String,
        duration: Int,
        accessToken: String?
    ) {
        if (id != null && id > 0) {
            val viewModel = viewModel
            when (type) {
                TYPE_CUSTOM -> {
                    // The observer acts only on non-null data; a null emission writes and sends
                    // nothing.
                    viewModel.downloadWorkoutFile(0, id).observe(this@WorkoutDetailActivity, Observer { data ->
                        data?.let {
                            val file = File(getExternalFilesDir(null)?.absolutePath, "iGP_Workout")
                            // mkdirs creates the folder and any missing parent folders when they
                            // are absent.
                            if (!file.exists() || !file.isDirectory) {
                                file.mkdirs()
                            }
                            val filePath =
                                File(file, System.currentTimeMillis().toString() + ".fit")
                            // Deleting first means createNewFile starts from an empty file even if
                            // an earlier send in the same millisecond left one behind.
                            if (filePath.exists()) {
                                filePath.delete()
                            }
                            filePath.createNewFile()
                            filePath.writeBytes(data)
                            Log.e(
                                "downloadWorkoutFile",
                                "filePath = ${filePath.path} , dataSize = ${data.size}"
                            )
                            LogUtils.e("workout name = ${name.replaceInvalidChar()}")
                            // Cleared before each send so that an error from an earlier send does
                            // not hide this send's progress.
                            isSendError = false

                            viewModel.sendWorkoutFile(
                                handler,
                                id,
                                name.replaceInvalidChar(),
                                duration,
                                null,
                                Training.TRAINING_TYPE.enum_TRAINING_TYPE_WORKOUT,
                                System.currentTimeMillis().toInt(),
                                Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT, data, object :
                                    SendWorkoutProgressListener {
                                    // Acts only on reports whose groupID equals this workout's id.
                                    // Each such report refills the id and name, sets the bar and
                                    // label from progress as a percent (a report of 42 puts the
                                    // bar at 42 and the text at 42%), and calls show on the shared
                                    // dialog.
                                    override fun onProgressChange(groupID: Long, progress: Long) {
                                        // Returns early when Utils.isDestroy reports this
                                        // activity, before any view or dialog is touched.
                                        if (Utils.isDestroy(this@WorkoutDetailActivity)) {
                                            return
                                        }
                                        if (isSendError) {
                                            return
                                        }
                                        if (groupID == id) {
                                            customView?.findViewById<TextView?>(R.id.tv_road_id).run {
                                                this?.text = "#${id}"
                                            }
                                            customView?.findViewById<TextView?>(R.id.tv_name).run {
                                                this?.text = "${name}"
                                            }
                                            Log.e(
                                                "onProgressChange",
                                                "sendSize =  , totalSize = ${data.size} , progress = ${progress}"
                                            )
                                            customView?.findViewById<ProgressBar?>(R.id.pb_percent)
                                                .run {
                                                    this?.progress = progress.toInt()
                                                }
                                            customView?.findViewById<TextView?>(R.id.tv_percent).run {
                                                this?.text = "$progress%"
                                            }
                                            dialog?.show()
                                        }
                                    }

                                    // The dialog is dismissed before the isSendError check so that
                                    // it closes on either outcome. Only a send with no earlier
                                    // error goes on to log event 10, show the success toast with
                                    // the literal [] replaced by the device name, and call
                                    // useWorkout with the finished groupID. The toast is skipped
                                    // when no device name is available, but useWorkout still runs.
                                    override fun onFinish(groupID: Long) {
                                        if (Utils.isDestroy(this@WorkoutDetailActivity)) {
                                            return
                                        }
                                        Log.e(
                                            "sendWorkoutFile", "onFinish, currentTime = ${
                                                System.currentTimeMillis()
                                            }"
                                        )
                                        dialog!!.run {
                                            if (this.isShowing) {
                                                this.dismiss()
                                            }
                                        }
                                        if (isSendError) {
                                            return
                                        }
                                        handler?.deviceInfo?.deviceName?.let {
                                            TrainingAnalysis.logEvent(10)
                                            toast(
                                                getString(R.string.delivered_xx_successfully)
                                                    .replace("[]", it)
                                            )
                                        }
                                        viewModel.useWorkout(
                                            handler,
                                            groupID,
                                            Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT
                                        )
                                    }

                                    // Marks the send as failed before closing the dialog, so any
                                    // later progress or finish callback is ignored. Error code 4
                                    // also shows the workout_num_full message; any other code is
                                    // only logged.
                                    override fun onError(errorCode: Byte) {
                                        if (Utils.isDestroy(this@WorkoutDetailActivity)) {
                                            return
                                        }
                                        TrainingAnalysis.logEvent(9)
                                        Log.e(
                                            "sendWorkoutFile", "onError " +
                                                    "code = ${errorCode.toInt()} , currentTime = ${
                                                        System.currentTimeMillis()
                                                    }"
                                        )
                                        isSendError = true
                                        dialog!!.run {
                                            if (this.isShowing) {
                                                this.dismiss()
                                            }
                                        }
                                        if (errorCode.toInt() == 4) {
                                            // runOnUiThread moves the AlertDialog work onto the
                                            // main thread, whichever thread delivers onError. The
                                            // positive button is recoloured after show because
                                            // AlertDialog creates its buttons only when it is
                                            // shown.
                                            runOnUiThread {
                                                val workoutNumFullDialog =
                                                    AlertDialog.Builder(this@WorkoutDetailActivity)
                                                        .setMessage(getString(R.string.workout_num_full))
                                                        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                                                            dialog.dismiss()
                                                        }.create()
                                                workoutNumFullDialog.show()
                                                workoutNumFullDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                                    .setTextColor(
                                                        resources.getColor(
                                                            R.color.colorPrimary
                                                        )
                                                    )
                                            }
                                        }
                                    }
                                })
                        }
                    })
                }
                // TrainingPeaks path: accessToken must be non-null here or the !! throws, and the
                // id goes to the view model as a string. The send is a reduced version of the
                // custom path: it keeps no isSendError flag, shows no success toast, and shows
                // request_time_out for every error code.
                TYPE_TRAINING_PEAKS -> {
                    viewModel.getTrainingPeaksWorkoutFitFile(accessToken!!, id.toString()).observe(this, Observer { fitByte ->
                        fitByte?.let {
                            val file = File(getExternalFilesDir(null)?.absolutePath, "TP_Workout")
                            if (!file.exists() || !file.isDirectory) {
                                file.mkdirs()
                            }
                            val filePath =
                                File(file, System.currentTimeMillis().toString() + ".fit")
                            if (filePath.exists()) {
                                filePath.delete()
                            }
                            filePath.createNewFile()
                            filePath.writeBytes(fitByte)
                            Log.e(
                                "getTPWorkoutFit",
                                "filePath = ${filePath.path} , dataSize = ${fitByte.size}"
                            )
                            viewModel.sendWorkoutFile(
                                handler,
                                id,
                                name.replaceInvalidChar(),
                                duration,
                                null,
                                Training.TRAINING_TYPE.enum_TRAINING_TYPE_WORKOUT,
                                System.currentTimeMillis().toInt(),
                                Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT, fitByte, object :
                                    SendWorkoutProgressListener {
                                    override fun onProgressChange(groupID: Long, progress: Long) {
                                        if (Utils.isDestroy(this@WorkoutDetailActivity)) {
                                            return
                                        }
                                        if (groupID == id) {
                                            customView?.findViewById<TextView?>(R.id.tv_road_id).run {
                                                this?.text = "#${id}"
                                            }
                                            customView?.findViewById<TextView?>(R.id.tv_name).run {
                                                this?.text = "${name}"
                                            }
                                            Log.e(
                                                "onProgressChange",
                                                "sendSize =  , totalSize = ${fitByte.size} , progress = ${progress}"
                                            )
                                            customView?.findViewById<ProgressBar?>(R.id.pb_percent)
                                                .run {
                                                    this?.progress = progress.toInt()
                                                }
                                            customView?.findViewById<TextView?>(R.id.tv_percent).run {
                                                this?.text = "$progress%"
                                            }
                                            dialog?.show()
                                        }
                                    }

                                    // Always calls useWorkout on finish, because this branch keeps
                                    // no error flag to check.
                                    override fun onFinish(groupID: Long) {
                                        if (Utils.isDestroy(this@WorkoutDetailActivity)) {
                                            return
                                        }
                                        dialog!!.run {
                                            if (this.isShowing) {
                                                this.dismiss()
                                            }
                                        }
                                        viewModel.useWorkout(
                                            handler,
                                            groupID,
                                            Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT
                                        )
                                    }

                                    // Every error code gets the same timeout toast and closes the
                                    // dialog; nothing is logged and no state is kept for later
                                    // callbacks.
                                    override fun onError(errorCode: Byte) {
                                        if (Utils.isDestroy(this@WorkoutDetailActivity)) {
                                            return
                                        }
                                        toast(getString(R.string.request_time_out))
                                        dialog!!.run {
                                            if (this.isShowing) {
                                                this.dismiss()
                                            }
                                        }
                                    }
                                })
                        }
                    })
                }
            }

        }
    }

    /**
     * Opens the editor over the preview using add plus addToBackStack, so back pops the editor and
     * the preview, still in the container, reappears. viewModel.customWorkoutInfo must already be
     * loaded; if it is null the !! throws.
     */
    override fun onEditWorkout() {
        val customWorkoutInfo =
            viewModel.customWorkoutInfo
        workoutDetailEditFragment =
            WorkoutDetailEditFragment.newInstance(true, customWorkoutInfo!!)
        supportFragmentManager.beginTransaction().addToBackStack(null)
            .add(
                R.id.container,
                workoutDetailEditFragment,
                "WorkoutDetailEditFragment"
            ).commit()
    }

    /**
     * The activity closes only when the returned LiveData emits true; false or null leaves the
     * screen open.
     */
    override fun onDeleteWorkout(id: Long) {
        viewModel.delCustomWorkout(id).observe(this@WorkoutDetailActivity, Observer {
            if (it == true) {
                finish()
            }
        })
    }

    /**
     * Swaps in a preview for workoutId with replace and no back stack entry. It passes true for
     * the customized flag regardless of the launch extras.
     */
    override fun onJumpToPreviewFragment(workoutId: Long) {
        workoutDetailPreviewFragment = WorkoutDetailPreviewFragment.newInstance(workoutId, true)
        supportFragmentManager.beginTransaction().replace(R.id.container, workoutDetailPreviewFragment).commit()
    }

    /**
     * Step editing is layered on top with add and a back stack entry, so onBackClicked returns to
     * the editor. A single step passes its TrainingPhase; the repetition-child variant below
     * instead passes a RepetitionStep as a named argument.
     */
    override fun onSingleStepItemClick(position: Int, trainingPhase: TrainingPhase?) {
        stepEditFragment = StepEditFragment.newInstance(position, trainingPhase)
        supportFragmentManager.beginTransaction().addToBackStack(null)
            .add(R.id.container, stepEditFragment, "StepEditFragment").commit()
    }

    override fun onRepetitionChildStepItemClick(position: Int, repetitionStep: RepetitionStep?) {
        stepEditFragment = StepEditFragment.newInstance(position, repetitionStep = repetitionStep)
        supportFragmentManager.beginTransaction().addToBackStack(null)
            .add(R.id.container, stepEditFragment, "StepEditFragment").commit()
    }

    /**
     * Both hooks return false, so this screen opts out of finishing on Bluetooth errors and on
     * device timeouts.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same WorkoutDetailViewModel across
     * configuration changes; BaseViewModelFactory builds it the first time.
     */
    override fun initViewModel(): WorkoutDetailViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(WorkoutDetailViewModel::class.java)
    }

    override fun onStepDragEnd(startPosition: Int, endPosition: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Step deletions, repetition counts and step edits are passed to the editor held in
     * workoutDetailEditFragment, with their positions unchanged.
     */
    override fun onSingleStepItemDelete(position: Int) {
        workoutDetailEditFragment.deleteOneStep(position)
    }

    override fun onRepetitionStepItemDelete(position: Int) {
        workoutDetailEditFragment.deleteRepetitionStep(position)
    }

    override fun onRepetitionChildStepItemDelete(position: Int) {
        workoutDetailEditFragment.deleteOneChildStep(position)
    }

    override fun onRepetitionCountSet(position: Int, repetitionCount: Int) {
        workoutDetailEditFragment.setRepetitionCount(position, repetitionCount)
    }

    /**
     * Receives the position and whichever of trainingPhase or repetitionStep the step editor
     * produced, and forwards all three to the current editor as given.
     */
    override fun onWorkoutStepEdited(
        position: Int,
        trainingPhase: TrainingPhase?,
        repetitionStep: RepetitionStep?
    ) {
        workoutDetailEditFragment.editWorkoutStep(position, trainingPhase, repetitionStep)
    }
}
