/*
 * Shows a preview of one workout: its title, notes, a summary card with total time, distance or
 * calories, a list of steps, and a filled-area chart built from its training phases. Workout data
 * comes from one of two paths. Own workouts come from the view model's getCustomWorkoutInfo flow.
 * When the IS_TP argument is set, the data arrives through the tpWorkoutDetail LiveData and is
 * first mapped into the same CustomWorkoutInfo shape. Both paths end in refreshContent, which
 * fills the text, draws the chart and computes the summary card. For own workouts, refreshView
 * also installs the step adapter and may render the chart to a PNG for upload. The host must be a
 * WorkoutDetailActivity that implements OnWorkoutDetailModuleListener, because onAttach, onCreate
 * and several view steps depend on both.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileIOUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.melnevel.blelib.Constants
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.SpacesItemDecoration
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.CadenceTarget
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.workout.activity.OnWorkoutDetailModuleListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.devicemodule.workout.adapter.WorkoutPreviewStepListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutDetailViewModel
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The arguments written by newInstance are read in onCreate, before any view exists, so every
 * later step sees workId, isTp and accessToken already set.
 */
class WorkoutDetailPreviewFragment : Fragment() {
    /**
     * Set from the ID argument; getLong gives 0 when the key is absent, and onCreate only requests
     * remote details for values above 0.
     */
    var workId: Long? = null
    /**
     * Set in onAttach and cleared in onDetach. Calls made with ?. quietly do nothing while the
     * fragment is detached, while the listener!! uses in the adapter setup need it attached.
     */
    var listener: OnWorkoutDetailModuleListener? = null
    /**
     * Sets only the first visibility of the menu; refreshView later replaces it using the loaded
     * workout's allowDeletion.
     */
    private var isCustomized = false
    /**
     * Copied from the last rendered workout by refreshContent, together with duration below.
     */
    var workName: String? = ""
    var duration = 0
    /**
     * Assigned in onCreate from the hosting activity, so it must not be read before onCreate runs.
     */
    lateinit var workoutDetailViewModel: WorkoutDetailViewModel
    /**
     * Chooses the data path: true waits for the tpWorkoutDetail observer, false fetches the own
     * workout in onCreateView.
     */
    var isTp = false //是从trainingPeaks上传的
    /**
     * Read from the arguments only when isTp is true, so it stays null for own workouts.
     */
    var accessToken: String? = null //tp的accessToken

    /**
     * Reads the arguments, takes the view model from the host activity and, for platform workouts
     * only, starts the detail request whose result the tpWorkoutDetail observer in onCreateView
     * renders.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            workId = args.getLong(ID)
            isCustomized = args.getBoolean(IS_CUSTOMIZED)
            isTp = args.getBoolean(IS_TP, false)
            if (isTp) {
                accessToken = args.getString(ACCESS_TOKEN)
            }
        }
        // The cast throws ClassCastException if the host is any other activity; the view model
        // comes from the activity rather than being created here.
        workoutDetailViewModel = (activity as WorkoutDetailActivity).initViewModel()
        // Only platform workouts with a positive id and a token request details here; own workouts
        // are loaded from onCreateView through getWorkoutDetail.
        if (workId != null && workId!! > 0) {
            //只有从trainingPeaks上传的，才走请求详情接口
            if (isTp && accessToken != null) {
                // The numeric id is sent as its decimal string, e.g. 1234 becomes "1234".
                workoutDetailViewModel.getTrainingPeaksWorkoutDetail(accessToken!!, workId.toString())
            }
        }
    }

    /**
     * Builds the view, wires the back, menu and send actions, and prepares the step list. It
     * starts the own-workout load and registers three observers: platform detail, error messages
     * and workout id changes.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "UseKtx")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.workout_fragment_detail_preview,
            container, false
        )
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            listener?.onBackClicked()
        }
        val llMenu = view.findViewById<LinearLayout>(R.id.ll_menu)
        // This analytics event fires every time the view is created, before any data has loaded.
        TrainingAnalysis.logEvent(25)
        // Starting visibility only; refreshView recomputes it from allowDeletion after a
        // successful load.
        llMenu.visibility = if (isCustomized) View.VISIBLE else View.GONE
        llMenu.setOnClickListener {
            // Edit and delete need loaded data. Until customWorkoutInfo has been set, a tap only
            // shows the network-error toast.
            if (workoutDetailViewModel.customWorkoutInfo == null) {
                ToastUtil.show(requireContext(), R.string.netwo_err)
                return@setOnClickListener
            }
            // The popup is anchored to the tapped view and aligned to its end edge.
            val popupMenu = PopupMenu(llMenu.context, it, Gravity.END, R.attr.actionOverflowMenuStyle, 0)
            popupMenu.menuInflater.inflate(R.menu.menu_in_workout_preview_fragment, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.edit -> {
                        TrainingAnalysis.logEvent(26)
                        listener?.onEditWorkout()
                    }
                    R.id.delete->{
                        TrainingAnalysis.logEvent(29)
                        // Delete passes the id from the arguments, not the id of the loaded info
                        // object.
                        listener?.onDeleteWorkout(workId!!)
                    }
                }
                // Returning true marks the click as handled for every item, including ids not
                // matched above.
                true
            }
            popupMenu.show()
        }

        view.findViewById<LinearLayout>(R.id.ll_send).setOnClickListener {
            TrainingAnalysis.logEvent(8)
            // No device takes trainings: a prompt; one device: send to it; several: pick one.
            workoutDetailViewModel.checkMultipleDevice(DeviceInformation.FunctionType.TRAINING_MODULE,
                onNone = TrainingSupportDialogAction(this),
                onSingle = WorkoutSendHandler(this),
                onMultiple = WorkoutDeviceSelectHandler(this))
        }
        // The step list scrolls vertically; the spacing decoration added here sits at index 0,
        // which the platform observer relies on when it trims decorations.
        val rv = view.findViewById<RecyclerView>(R.id.rl_data)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.addItemDecoration(SpacesItemDecoration(100))
        // Own workouts load right away; platform workouts wait for tpWorkoutDetail, which the
        // request started in onCreate fills.
        if (!isTp) getWorkoutDetail(view)
        //tp的
        workoutDetailViewModel.tpWorkoutDetail.observe(viewLifecycleOwner) { tpWorkoutInfo ->
            LogUtils.d("Structure size = " + tpWorkoutInfo.Structure?.size)
            //将TPWorkoutDetail转换。变成CustomWorkoutInfo然后去显示就行了
            val customWorkoutInfo = CustomWorkoutInfo(tpWorkoutInfo.Id, tpWorkoutInfo.Title, null, "", 0, tpWorkoutInfo.Type, null, tpWorkoutInfo.Structure?.map { it->TrainingPhase(it.IntensityClass,it.Name,null,
                it.Length?.let { it1 ->
                    Length(it1.Unit,
                        it1.Value.toInt())
                },it.Type,it.IntensityTarget?.let { it1 ->
                    IntensityTarget(it1.Unit,it1.Value.toInt(),it1.MinValue?.toInt(),it1.MaxValue?.toInt())
                },it.CadenceTarget?.let { it1 ->
                    CadenceTarget(it1.Unit,it1.MinValue.toInt(),it1.MaxValue.toInt())
                },it.Steps?.map { tps ->
                    RepetitionStep(tps.IntensityClass,tps.Name,tps.Note,
                        tps.Length?.let { it1 ->
                            Length(it1.Unit,
                                it1.Value.toInt())
                        },tps.Type,tps.IntensityTarget?.let { it1 ->
                            IntensityTarget(it1.Unit,it1.Value.toInt(),it1.MinValue?.toInt(),it1.MaxValue?.toInt())
                        },tps.CadenceTarget?.let { it1 ->
                            CadenceTarget(it1.Unit,it1.MinValue.toInt(),it1.MaxValue.toInt())
                        },tps.OpenDuration)
                }?.toMutableList(),it.OpenDuration) }?.toMutableList() ?: mutableListOf(), false)
            // The mapping above truncates each numeric length and target with toInt (12.9 becomes
            // 12 if it arrives as a fractional number), keeps missing nested fields null, and
            // turns a missing Structure into an empty list. This path renders through
            // refreshContent but does not store the info in customWorkoutInfo or upload a chart
            // image.
            refreshContent(
                view,
                customWorkoutInfo.title,
                customWorkoutInfo.description,
                customWorkoutInfo.structure,
                customWorkoutInfo.totalTime, customWorkoutInfo
            )
            // The layout manager is set again on the same RecyclerView that onCreateView already
            // configured.
            val rv = view.findViewById<RecyclerView>(R.id.rl_data)
            rv.layoutManager = LinearLayoutManager(rv.context)
            // Removes every decoration after the first, then adds a 50 spacing. If the observer
            // fires several times, spacing therefore does not pile up; the index-0 decoration from
            // onCreateView stays.
            while (rv.itemDecorationCount > 1) rv.removeItemDecorationAt(1)
            rv.addItemDecoration(SpacesItemDecoration(50))
            // listener!! requires the fragment to be attached, since onDetach sets listener to
            // null.
            rv.adapter = WorkoutPreviewStepListAdapter(
                rv.context,
                customWorkoutInfo.structure,
                listener!!,
                (requireActivity() as WorkoutDetailActivity).mUnitTypeLength
            )
            // Hides the spinner and shows the content only after the adapter is in place.
            requireView().findViewById<ProgressBar>(R.id.loadingView).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content).visibility =
                View.VISIBLE
        }
        //errorMsg

        workoutDetailViewModel.errorMsg.observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg != null) {
                // Each non-null errorMsg builds a new dialog that cannot be cancelled by back or
                // outside taps, so OK is the only way out.
                val loadingDialog = Dialog(requireContext(), R.style.loadingDialog)
                val loadingView = layoutInflater.inflate(R.layout.error_workout_prompt_layout, null)
               loadingDialog.setContentView(loadingView)
                loadingDialog.setCancelable(false)
                loadingDialog.setCanceledOnTouchOutside(false)
                LogUtils.d("errorMsg = $errorMsg")
                loadingView.findViewById<TextView>(R.id.tv_error_type).text = errorMsg
                // OK first asks the host to go back through the listener, then dismisses the
                // dialog.
                loadingView.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                    listener?.onBackClicked()
                    loadingDialog.dismiss()
                }
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            }
        }
        // When the view model publishes a positive id and this is not a platform workout, the own
        // workout is fetched again for that id and rendered through refreshView. A null or
        // non-positive id does nothing.
        workoutDetailViewModel.workOutId.observe(viewLifecycleOwner) {
            if (it != null && it > 0) {
                val id = it
                LogUtils.e("workId = $id")
                // Launched in the fragment's lifecycleScope, so the collection is tied to the
                // fragment's lifecycle rather than the view's.
                lifecycleScope.launch {
                    if (!isTp) {
                        workoutDetailViewModel.getCustomWorkoutInfo(id)
                            .catch {
                                ToastUtil.show(requireContext(), R.string.quest_failed)
                                requireView().findViewById<ProgressBar>(R.id.loadingView).visibility =
                                    View.GONE
                                requireView().findViewById<LinearLayout>(R.id.ll_content).visibility =
                                    View.GONE
                            }
                            .collectLatest { result ->
                                result.onSuccess {
                                    LogUtils.d("customWorkoutInfo = $it")
                                    // Storing the info here is what lets the menu's edit and
                                    // delete proceed past the null check.
                                    workoutDetailViewModel.customWorkoutInfo = it!!
                                    refreshView(it, view)
                                }
                                    .onFailure { e ->
                                        ToastUtil.show(requireContext(), R.string.quest_failed)
                                        requireView().findViewById<ProgressBar>(R.id.loadingView).visibility =
                                            View.GONE
                                        requireView().findViewById<LinearLayout>(R.id.ll_content).visibility =
                                            View.GONE
                                    }

                            }
                    }
                }

            }
        }
        return view
    }

    /**
     * Only logs and records the view-shown analytics event, after onCreateView has returned the
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtils.d("训练详情 预览-- onViewCreated")
        TrainingAnalysis.logEvent(7)
    }

    /**
     * Collects the own-workout flow for workId; each successful result is stored in the view model
     * and rendered by refreshView. Upstream exceptions and failed Results both end with a toast
     * and with both the spinner and the content hidden.
     */
    fun getWorkoutDetail(view: View) {
        lifecycleScope.launch {
            // workId!! relies on onCreate having read the arguments.
            workoutDetailViewModel.getCustomWorkoutInfo(workId!!)
                .catch {
                    it.printStackTrace()
                    ToastUtil.show(requireContext(), R.string.quest_failed)
                    view.findViewById<ProgressBar>(R.id.loadingView).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
                }
                .collect { result ->
                    result.onSuccess {
                        val workoutInfo = it?.copy()
                        LogUtils.d("customWorkoutInfo = $workoutInfo")
                        // The stored object is the same instance passed to refreshView below.
                        workoutDetailViewModel.customWorkoutInfo = workoutInfo!!
                        refreshView(workoutInfo, view)

                    }
                        .onFailure { e ->
                            ToastUtil.show(requireContext(), R.string.quest_failed)
                            requireView().findViewById<ProgressBar>(R.id.loadingView).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.ll_content).visibility =
                                View.GONE
                        }

                }

        }
    }

    /**
     * Renders a loaded own workout and shows it. If the workout has no stored image and
     * refreshContent left the chart visible, a snapshot of the chart is saved and handed to the
     * view model for upload.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "UseKtx")
    fun refreshView(it: CustomWorkoutInfo, view: View) {
        val llMenu = view.findViewById<LinearLayout>(R.id.ll_menu)
        // A null allowDeletion counts as false and hides the menu.
        llMenu.visibility = if (it.allowDeletion == true) View.VISIBLE else View.GONE
        refreshContent(
            view,
            it.title,
            it.description,
            it.structure,
            it.totalTime, it
        )
        val rv = view.findViewById<RecyclerView>(R.id.rl_data)

        // The adapter gets the activity's length unit setting so that step distances match the
        // summary card.
        rv.adapter = WorkoutPreviewStepListAdapter(
            rv.context,
            it.structure,
            listener!!,
            (requireActivity() as WorkoutDetailActivity).mUnitTypeLength
        )
        view.findViewById<ProgressBar>(R.id.loadingView).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE

        // A visible chart here means drawWorkoutChart accepted the data, because it hides the
        // chart whenever its unit checks fail or no points exist.
        if (it.img.isNullOrEmpty()) {
            val lineChart = view.findViewById<LineChart>(R.id.barChartView)
            if (lineChart.visibility == View.VISIBLE) {
                // Handler() binds to the current thread's looper, here the main thread. The 500 ms
                // delay puts the snapshot after the pending layout pass, and drawToBitmap throws
                // on a view that has not been laid out.
                Handler().postDelayed({
                    try {
                        // The chart is redrawn without grid lines on a transparent background, so
                        // the saved image holds only the filled step shapes.
                        drawWorkoutChart(it.structure, view.findViewById(R.id.barChartView), false)
                        view.findViewById<LineChart>(R.id.barChartView).setBackgroundColor(Color.TRANSPARENT)
                        //生成图表图片，保存后上传
                        val bitmap = view.findViewById<LineChart>(R.id.barChartView).drawToBitmap()
                        val outputFile = saveBitmapWithTime(bitmap)
                        LogUtils.e("saveChartImage path = ${outputFile.path}")
                        // After the snapshot, the white background (-1 as an ARGB int) and the
                        // grid lines are restored for on-screen display.
                        view.findViewById<LineChart>(R.id.barChartView).setBackgroundColor(-1)
                        drawWorkoutChart(it.structure, view.findViewById(R.id.barChartView), true)
                        // The upload comes after the display is restored. Any exception in this
                        // block is logged and swallowed, leaving the chart as it was at the point
                        // of failure.
                        workoutDetailViewModel.uploadChartImage(workId!!, outputFile)
                    } catch (e: Exception) {
                        LogUtils.e("uploadChartImage crash = $e")
                        e.printStackTrace()
                    }
                }, 500)
            }
        }


    }


    /**
     * Shared by both data paths: sets the title, shows the notes block only for non-empty text,
     * draws the chart with grid lines, fills the summary card and records workName and duration.
     */
    @SuppressLint("NotifyDataSetChanged", "UseKtx")
    private fun refreshContent(
        view: View,
        title: String?,
        description: String? = null,
        structure: List<TrainingPhase>,
        totalTime: Int, workoutInfo: CustomWorkoutInfo
    ) {
        view.findViewById<TextView>(R.id.tv_title).text = title
        if (description.isNullOrEmpty()) {
            view.findViewById<LinearLayout>(R.id.llNotes).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.llNotes).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_notes).text = description
        }

        // Uses the default isDrawGridLines = true, so the on-screen chart shows horizontal grid
        // lines.
        drawWorkoutChart(structure, view.findViewById(R.id.barChartView))
        refreshDurationInfo(view, workoutInfo)
        workName = title
        duration = totalTime
    }

    /**
     * Computes one total for the summary card and shows it with an icon and a label chosen by
     * unit. The card is hidden when the structure is null or empty, when no lengths are found, or
     * when lengths use more than one unit. There are three branches: phases of mixed type, all
     * "Step", and all of one other type.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun refreshDurationInfo(view: View, workoutInfo: CustomWorkoutInfo) {
        // 获取structure列表
        val structureList = workoutInfo.structure
        if (structureList == null || structureList.isEmpty()) {
            // 如果structureList为空，隐藏整个llDurationInfo区域
            view.findViewById<CardView>(R.id.llDurationInfo).visibility = View.GONE

            return
        }
        // Phase types decide the branch; a set size other than 1 means the structure mixes types.
        val typeList = structureList.map { it.type }
        // 1. 混合类型的训练：汇总所有步骤的长度
        if (typeList.toSet().size != 1) {
            // The mixed branch collects Step lengths plus the lengths of steps inside "Repetition"
            // phases. The repetition count itself stays out, so its "Repetition" unit does not
            // trigger the mixed-unit check. Phases of any other type are ignored.
            val lengthList = arrayListOf<Length>()
            for (trainingPhase in structureList) {
                when (trainingPhase.type) {
                    "Step" -> {
                        // continue skips a Step with no length instead of failing.
                        lengthList.add(trainingPhase.length ?: continue)
                    }

                    "Repetition" -> {
                        for (repetitionStep in trainingPhase.steps ?: continue) {
                            lengthList.add(repetitionStep.length ?: continue)
                        }
                    }

                }
            }
            // An empty lengthList means nothing measurable was found, so the card is hidden.
            if (lengthList.isEmpty()) {
                view.findViewById<CardView>(R.id.llDurationInfo).visibility = View.GONE
                return
            } else {
                val lengthUnitList = lengthList.map { it.unit }
                val uniqueUnits = lengthUnitList.toSet()
                if (uniqueUnits.size > 1) {
                    view.findViewById<CardView>(R.id.llDurationInfo).visibility = View.GONE
                    return
                } else {
                    var totalLength: Int = 0

                    // Example: Step 300 Second plus a Repetition of 3 with steps of 60 and 30
                    // Second gives 300 + (60 + 30) × 3 = 570, shown by secondToTime(570).
                    for (trainingPhase in structureList) {
                        when (trainingPhase.type) {
                            "Step" -> {
                                totalLength = totalLength + (trainingPhase.length?.value ?: continue)
                            }

                            "Repetition" -> {
                                var repetitionStepTotalLength: Int = 0
                                for (repetitionStep in trainingPhase.steps ?: continue) {
                                    repetitionStepTotalLength =
                                        repetitionStepTotalLength + (repetitionStep.length?.value
                                            ?: continue)
                                }
                                // The summed step lengths are multiplied only when the phase's own
                                // unit is "Repetition"; otherwise they count once.
                                totalLength += (if (trainingPhase.length?.unit == "Repetition") repetitionStepTotalLength * (trainingPhase.length?.value
                                    ?: continue) else repetitionStepTotalLength)
                            }
                        }
                    }
                    // Any collected unit is representative, because the set check above allows
                    // only one.
                    val unit = lengthList[0].unit
                    var iconResId: Int = R.drawable.clock
                    var valueText: CharSequence? = null
                    var typeText: CharSequence = getString(R.string.training_duration)

                    // An unknown unit keeps the clock icon and the duration label but leaves
                    // valueText null, so the previous durationTextView text stays.
                    when (unit) {
                        "Second" -> {
                            valueText = DigitalDisplayUtil.secondToTime(totalLength)
                        }

                        "Kcal" -> {
                            iconResId = R.mipmap.icon_calorie_in_training_page
                            // Calories are shown as the raw integer with a suffix, e.g. 250
                            // becomes "250Kcal".
                            valueText = "${totalLength}Kcal"
                            typeText = getString(R.string.total_calorie)
                        }

                        "Meter" -> {
                            iconResId = R.mipmap.icon_distance_in_training_page
                            // Meters are formatted by ValueUnitConverter using the activity's
                            // mUnitTypeLength setting, the same value given to the step adapter.
                            valueText = ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                                totalLength.toDouble(),
                                (requireActivity() as WorkoutDetailActivity).mUnitTypeLength
                            )
                            typeText = getString(R.string.odo)
                        }
                    }
                    view.findViewById<ImageView>(R.id.ivDurationType)
                        .setImageResource(iconResId)
                    if (valueText != null) {
                        view.findViewById<TextView>(R.id.durationTextView).text = valueText
                    }
                    view.findViewById<TextView>(R.id.tvDurationType).text = typeText
                    return
                }
            }
        }
        // From here on every phase shares one type, so the first phase decides between the "Step"
        // and the non-Step handling.
        when (structureList[0].type) {
            "Step" -> {
                // 检查是否所有元素的length都为null
                val allLengthsNull = structureList.all { it.length == null }

                if (allLengthsNull) {
                    view.findViewById<CardView>(R.id.llDurationInfo).visibility = View.GONE
                    return
                } else {
                    // 不是所有元素的length都为null，只选择length不为null的元素
                    val validTrainingPhases = structureList.filter { it.length != null }

                    // 检查所有有效的length元素，它们的unit是否相同
                    val lengthUnits = validTrainingPhases.map { it.length?.unit }
                    val uniqueUnits = lengthUnits.toSet()
                    if (uniqueUnits.size > 1) {
                        view.findViewById<CardView>(R.id.llDurationInfo).visibility = View.GONE
                        return
                    } else {
                        // 如果所有有效的length元素的unit都相同，则累加length的value并显示
                        val totalLength =
                            validTrainingPhases.map { it.length?.value }.sumOf { it!! }

                        var iconResId: Int = R.drawable.clock
                        var valueText: CharSequence? = null
                        var typeText: CharSequence = getString(R.string.training_duration)

                        // After the unit check, the first valid phase's unit stands for all of
                        // them.
                        when (validTrainingPhases[0].length?.unit) {
                            "Second" -> {
                                valueText = DigitalDisplayUtil.secondToTime(totalLength)
                            }

                            "Kcal" -> {
                                iconResId = R.mipmap.icon_calorie_in_training_page
                                valueText = "${totalLength}Kcal"
                                typeText = getString(R.string.total_calorie)
                            }

                            "Meter" -> {
                                iconResId = R.mipmap.icon_distance_in_training_page
                                valueText =
                                    ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                                        totalLength.toDouble(),
                                        (requireActivity() as WorkoutDetailActivity).mUnitTypeLength
                                    )
                                typeText = getString(R.string.odo)
                            }
                        }
                        view.findViewById<ImageView>(R.id.ivDurationType)
                            .setImageResource(iconResId)
                        if (valueText != null) {
                            view.findViewById<TextView>(R.id.durationTextView).text = valueText
                        }
                        view.findViewById<TextView>(R.id.tvDurationType).text = typeText
                        return
                    }
                }
            }

            else -> {
                // For non-Step phases only the lengths of their inner steps are collected; phases
                // without steps are skipped, and a phase's own length is used only as a repeat
                // count.
                val lengthList = arrayListOf<Length>()
                for (trainingPhase in structureList) {
                    for (repetitionStep in trainingPhase.steps ?: continue) {
                        lengthList.add(repetitionStep.length ?: continue)
                    }
                }
                if (lengthList.isEmpty()) {
                    view.findViewById<CardView>(R.id.llDurationInfo).visibility = View.GONE
                    return
                } else {
                    val lengthUnitList = lengthList.map { it.unit }
                    val uniqueUnits = lengthUnitList.toSet()
                    if (uniqueUnits.size > 1) {
                        view.findViewById<CardView>(R.id.llDurationInfo).visibility = View.GONE
                        return
                    } else {
                        var totalLength: Int = 0

                        for (trainingPhase in structureList) {
                            var repetitionStepTotalLength: Int = 0
                            for (repetitionStep in trainingPhase.steps ?: continue) {
                                repetitionStepTotalLength =
                                    repetitionStepTotalLength + (repetitionStep.length?.value
                                        ?: continue)
                            }
                            // Example: one phase of 4 × [30, 30] Second plus one phase whose unit
                            // is not "Repetition" with a single 120 Second step gives 4 × 60 + 120
                            // = 360.
                            totalLength += (if (trainingPhase.length?.unit == "Repetition") repetitionStepTotalLength * (trainingPhase.length?.value
                                ?: continue) else repetitionStepTotalLength)

                        }
                        // The unit check above guarantees that lengthList holds one unit, so its
                        // first entry names it.
                        val unit = lengthList[0].unit
                        var iconResId: Int = R.drawable.clock
                        var valueText: CharSequence? = null
                        var typeText: CharSequence = getString(R.string.training_duration)

                        when (unit) {
                            "Second" -> {
                                valueText = DigitalDisplayUtil.secondToTime(totalLength)
                            }

                            "Kcal" -> {
                                iconResId = R.mipmap.icon_calorie_in_training_page
                                valueText = "${totalLength}Kcal"
                                typeText = getString(R.string.total_calorie)
                            }

                            "Meter" -> {
                                iconResId = R.mipmap.icon_distance_in_training_page
                                valueText =
                                    ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                                        totalLength.toDouble(),
                                        (requireActivity() as WorkoutDetailActivity).mUnitTypeLength
                                    )
                                typeText = getString(R.string.odo)
                            }
                        }
                        view.findViewById<ImageView>(R.id.ivDurationType)
                            .setImageResource(iconResId)
                        if (valueText != null) {
                            view.findViewById<TextView>(R.id.durationTextView).text = valueText
                        }
                        view.findViewById<TextView>(R.id.tvDurationType).text = typeText
                        return
                    }
                }
            }
        }
    }

    /**
     * Requires the host context to implement OnWorkoutDetailModuleListener and throws a
     * RuntimeException without a message otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnWorkoutDetailModuleListener)
            listener = context
        else
            throw RuntimeException()
    }

    /**
     * Clearing the listener turns later listener?. calls into no-ops.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Names the PNG with the current millisecond time, writes the bitmap's bytes into the app's
     * external cache directory, and returns the File whatever the write outcome.
     */
    private fun saveBitmapWithTime(bitmap: Bitmap): File {
        val fileName = "Workout chart_${System.currentTimeMillis()}.png"
        val directory = requireContext().externalCacheDir
        val file = File(directory, fileName)
        FileIOUtils.writeFileFromBytesByStream(file.path, BitmapHelper.bitmapToByteArray(bitmap))
        return file
    }

    /**
     * Builds a filled step chart whose x axis is the running length (time, distance or calories)
     * and whose y axis is the intensity. Each step gives a start and an end point at one height,
     * and each pair becomes its own filled LineDataSet. The chart is drawn only when exactly one
     * intensity unit and at most one length unit appear; otherwise it is hidden.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "UseKtx")
    private fun drawWorkoutChart(
        trainingPhaseList: List<TrainingPhase>,
        barChar: LineChart,
        isDrawGridLines: Boolean = true
    ) {
        /*TP训练计划模版
            * 未选择的就会没有Target字段
            * 进行条件筛选时
              IntensityTarget中的Unit不能有混合
              Length中的Unit也不能有混合
        * */
        //筛选出unit，并判断是否有不同的unit，取出value，然后整理数据，补充上持续时间
        val unitList = arrayListOf<String>()
        // Collects length units beside intensity units; both lists feed the mixing checks below,
        // and lengthUnitList also picks the placeholder width in getDurationValue.
        val lengthUnitList = arrayListOf<String>()
        for (trainingPhase in trainingPhaseList) {
            //判断是不是只有Step
            when (trainingPhase.type) {
                "Step" -> {
                    trainingPhase.intensityTarget?.let {
                        unitList.add(it.unit)
                    }
                    // continue skips adding a missing length unit, but the step's intensity unit
                    // has already been recorded.
                    lengthUnitList.add(trainingPhase.length?.unit ?: continue)
                }

                else -> {
                    for (repetitionStep in trainingPhase.steps ?: continue) {
                        repetitionStep.intensityTarget?.let {
                            unitList.add(it.unit)
                        }
                        lengthUnitList.add(repetitionStep.length?.unit ?: continue)
                    }
                }
            }
        }
        val uniqueUnits = unitList.distinct()
        val lengthUnitUnits = lengthUnitList.distinct()
        // Example: mixing a "HeartRateCustom" target with a "PowerCustom" target gives two
        // intensity units and hides the chart; a workout with no intensity targets gives zero
        // units and is hidden too.
        if (uniqueUnits.size == 1 && lengthUnitUnits.size <= 1) {
            //判断lengthUnit是不是都是时间，或者都是距离
            //准备数据
            val entries = arrayListOf<ChartData>()
            // The running x position; each drawn step moves it forward by that step's length.
            var previousX = 0F
            LogUtils.d("structure = ${Gson().toJson(trainingPhaseList)}")
            for (trainingPhase in trainingPhaseList) {
                when (trainingPhase.type) {
                    "Step" -> {
                        trainingPhase.intensityTarget?.let {
                            val yAxisValue = getYAxisValue(it)
                            // A Step with no intensityClass is looked up as "Active", and any
                            // class missing from the map falls back to bg_active.
                            val chartStepBgMap =
                                WorkoutConstants.chartStepBgMap[trainingPhase.intensityClass ?: "Active"]
                                    ?: R.drawable.bg_active

                            // 起点
                            entries.add(ChartData(chartStepBgMap, Entry(previousX, yAxisValue)))

                            // Because this sits inside the let, a Step with no intensity target
                            // adds no points and does not move x forward.
                            val value = getDurationValue(trainingPhase, lengthUnitList)
                            previousX += value

                            // 结束点
                            entries.add(ChartData(chartStepBgMap, Entry(previousX, yAxisValue)))
                        }
                    }

                    else -> {
                        // Repetition 类型按重复次数绘制
                        val repeatTimes =
                            if (trainingPhase.length?.unit == "Repetition") trainingPhase.length?.value
                                ?: continue else 1
                        // Example: length unit "Repetition" with value 3 and steps of 60 s and 30
                        // s draws 6 segments and moves x forward by 270; without that unit the
                        // steps are drawn once.
                        LogUtils.e("repeatTimes = $repeatTimes")
                        repeat(repeatTimes) {
                            for (repetitionStep in trainingPhase.steps ?: emptyList()) {
                                repetitionStep.intensityTarget?.let {
                                    val yAxisValue = getYAxisValue(it)
                                    val chartStepBgMap =
                                        WorkoutConstants.chartStepBgMap[repetitionStep.intensityClass]
                                            ?: R.drawable.bg_active

                                    // 创建重复步骤项的图表数据
                                    entries.add(
                                        ChartData(
                                            chartStepBgMap,
                                            Entry(previousX, yAxisValue)
                                        )
                                    )  // 起点

                                    // RepetitionStep 也需要添加 length
                                    val repetitionStepLength = repetitionStep.length

                                    // 计算重复步骤的时间长度
                                    val duration = getDurationValue(
                                        TrainingPhase(
                                            length = repetitionStepLength,
                                            type = repetitionStep.type,
                                            openDuration = repetitionStep.openDuration
                                        ), lengthUnitList
                                    )
                                    previousX += duration  // 更新 previousX 累计时间

                                    // 结束点
                                    entries.add(
                                        ChartData(
                                            chartStepBgMap,
                                            Entry(previousX, yAxisValue)
                                        )
                                    )  // 结束点
                                }
                            }
                        }
                    }
                }
            }

            // Points are always added in pairs, so this branch means no step had an intensity
            // target.
            if (entries.size <= 1) {
                LogUtils.d("WorkoutDetailPreviewFragment不满足画图表的条件2")
                barChar.visibility = View.GONE
                return
            }
            LogUtils.e("dataList = $entries")
            // 每个步骤的两个点（开始和结束）作为一个 LineDataSet
            val dataSets = entries.chunked(2)  // 每两个点作为一个数据集
                .map { chunk ->
                    val dataSet = LineDataSet(chunk.map { it.entry }, "")
                    dataSet.setDrawFilled(true)
                    dataSet.setDrawValues(false)
                    dataSet.setDrawCircleHole(false)
                    dataSet.setDrawCircles(false)
                    // Zero line width and no circles leave only the fill visible.
                    dataSet.lineWidth = 0f
                    dataSet.fillDrawable = ContextCompat.getDrawable(requireContext(), chunk[0].drawableResId)
                    dataSet.fillAlpha = 255
                    dataSet
                }
            // 创建 LineData
            val lineData = LineData(dataSets)
            barChar.data = lineData

            // 设置图表的外观
            val yAxisLeft = barChar.axisLeft
            // yMin and yMax are read after data is set. Example: a lowest value of 140 puts the
            // axis minimum at 130, while one of 8 puts it at 0.
            val minY = barChar.yMin
            val actualMinY = if (minY > 10f) minY - 10f else 0f
            yAxisLeft.axisMinimum = actualMinY
            val maxY = barChar.yMax + 1f // 保留实际最大值
            yAxisLeft.axisMaximum = maxY

            yAxisLeft.isEnabled = true              // 启用Y轴
            yAxisLeft.setDrawGridLines(isDrawGridLines)      // 按参数决定是否绘制网格线（横向）
            yAxisLeft.setDrawAxisLine(false)        // 隐藏Y轴线
            yAxisLeft.setDrawLabels(false)          // 隐藏Y轴标签
            yAxisLeft.gridColor = Color.LTGRAY      // 网格线颜色
            yAxisLeft.gridLineWidth = 0.3f             // 网格线宽度
            yAxisLeft.axisLineColor = Color.LTGRAY  // Y轴线颜色
            yAxisLeft.axisLineWidth = 0.3f             // Y轴线宽度
            val maxYValue = yAxisLeft.axisMaximum
            val spaceMax = maxYValue / 6f  // 顶部留出最大值的六分之一
            yAxisLeft.spaceMax = spaceMax
            // X轴配置
            val xAxis = barChar.xAxis
            xAxis.isEnabled = true                 // 启用X轴
            xAxis.setDrawAxisLine(false)           // 隐藏X轴轴线
            xAxis.setDrawGridLines(false)          // 隐藏垂直网格线
            xAxis.setDrawLabels(false)             // 隐藏X轴标签
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            // 右侧Y轴配置
            val yAxisRight = barChar.axisRight
            yAxisRight.isEnabled = false            // 禁用右侧Y轴
            barChar.legend.isEnabled = false
            barChar.setPinchZoom(false)
            // Touch and zoom are turned off, so the chart is a static picture.
            barChar.isTouchEnabled = false
            barChar.isDoubleTapToZoomEnabled = false
            barChar.description.text = ""

            // Forces a redraw with the new data and axis settings.
            barChar.invalidate()
        } else {
            LogUtils.d("WorkoutDetailPreviewFragment不满足画图表的条件1")
            barChar.visibility = View.GONE
            return
        }
    }

    // 计算时间或距离的Float值
    private fun getDurationValue(
        trainingPhase: TrainingPhase,
        lengthUnitList: MutableList<String>
    ): Float {
        // Gives each step its width on the x axis. Open-duration steps get a fixed placeholder
        // chosen by the workout's first length unit, e.g. 5000 for "Meter". Other steps use their
        // length value, and a missing length gives a zero-width segment.
        return when {
            trainingPhase.openDuration == true -> {
                // 自由距离或时间
                if (lengthUnitList.isEmpty()) 10f
                else when (lengthUnitList[0]) {
                    "Second" -> 10 * 60f  // 默认 10 分钟（600秒）
                    "Meter" -> 5 * 1000f  // 默认 5 公里（5000米）
                    "Kcal" -> 10 * 10f  // 默认 100 千卡
                    else -> 10f
                }
            }

            else -> {
                // 普通 Step 或 RepetitionStep 的 length
                trainingPhase.length?.value?.toFloat() ?: 0f
            }
        }
    }

    // 获取 Y 轴的值
    private fun getYAxisValue(intensityTarget: IntensityTarget): Float {
        // For the two custom-range units the height is the midpoint, e.g. min 120 and max 160 give
        // 140; both bounds must be non-null for these units or the !! throws. Every other unit
        // uses value directly.
        val unit = intensityTarget.unit

        return if (unit == "HeartRateCustom" || unit == "PowerCustom") {
            val minValue = intensityTarget.minValue!!.toFloat()
            val maxValue = intensityTarget.maxValue!!.toFloat()
            (minValue + maxValue) / 2
        } else {
            intensityTarget.value.toFloat()
        }
    }

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    companion object {
        private const val ID = "ID"
        private const val IS_CUSTOMIZED = "IS_CUSTOMIZED"
        private const val IS_TP = "IS_TP" //是trainingPeaks的数据
        private const val ACCESS_TOKEN = "ACCESS_TOKEN" //tp的accessToken
        const val TAG = "WorkoutDetailPreviewFragment"
        /**
         * The token is stored only when non-null, so onCreate then reads null and skips the
         * platform detail request.
         */
        fun newInstance(id: Long, isCustomized: Boolean = false,
                        isTP: Boolean = false,
                        accessToken: String? = null
        ) =
            WorkoutDetailPreviewFragment().apply {
                arguments = Bundle().apply {
                    putLong(ID, id)
                    putBoolean(IS_CUSTOMIZED, isCustomized)
                    putBoolean(IS_TP, isTP)
                    if (accessToken != null) {
                        putString(ACCESS_TOKEN, accessToken)
                    }
                }
            }
    }
}
