/*
 * Lets the user edit one workout step, either a training phase or a repetition step, passed in
 * through the fragment arguments and shown as a single RepetitionStep form. onCreate reads the
 * arguments and builds the localized choice lists, onCreateView fills the form through
 * refreshView, and refreshView attaches a text listener, a single-choice list dialog or a number
 * picker dialog to each row. Each dialog listener receives this fragment, the root view and the
 * step being edited. Values are shown as text and parsed back from that text when a picker opens,
 * so the display formats and the parsing must stay in step. When the fragment detaches it hands
 * its position, phase and step back to the host activity, which must implement
 * OnWorkoutDetailModuleListener and, for distance, speed and picker dialogs, be a
 * WorkoutDetailActivity.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.workout.activity.OnWorkoutDetailModuleListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutUtil
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import com.melnevel.globalapp.dialog.IGSQuadruplePickerDialog
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog
import com.melnevel.globalapp.dialog.IGSTriplePickerDialog
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

/**
 * Holds the step being edited, plus the choice lists and selected indexes that the click handlers
 * and dialogs share; the internal members are visible to the listener classes, which all receive
 * this fragment.
 */
class StepEditFragment : Fragment() {

    companion object {
        private const val POSITION = "POSITION"
        private const val TRAINING_PHASE = "TRAINING_PHASE"
        private const val REPETITION_STEP = "REPETITION_STEP"
        const val TAG = "StepEditFragment"
        /**
         * A null phase or step is not put into the bundle at all, so onCreate finds nothing under
         * that key and leaves the matching field null.
         */
        fun newInstance(
            position: Int,
            trainingPhase: TrainingPhase? = null,
            repetitionStep: RepetitionStep? = null
        ) = StepEditFragment().apply {
            arguments = Bundle().apply {
                putInt(POSITION, position)
                trainingPhase?.let {
                    putSerializable(TRAINING_PHASE, it)
                }
                repetitionStep?.let {
                    putSerializable(REPETITION_STEP, it)
                }
            }
        }
    }

    /**
     * Index of the step in the host's list; it is only set from the arguments, and onDetach
     * unwraps it with !!, so the fragment has to be created through newInstance.
     */
    private var position: Int? = null
    /**
     * When present, name and note edits are written here as well as into the RepetitionStep copy
     * that the form displays.
     */
    internal var trainingPhase: TrainingPhase? = null
    private var repetitionStep: RepetitionStep? = null

    /**
     * Last chosen position in each list dialog; these persist between clicks, so when the shown
     * text matches no list entry the dialog opens at the previous choice, or at 0 the first time.
     */
    private var selectIntensityTypeIndex = 0
    private var selectDurationTypeIndex = 0
    private var selectTargetTypeIndex = 0
    private var selectTargetValueIndex = 0

    /**
     * Filled from string resources in initData; the click handlers find the current selection by
     * comparing the shown label with these entries, so refreshView must set labels from the same
     * resources.
     */
    internal var intensityTypeList: List<String>? = null
    internal var durationTypeList: List<String>? = null
    internal var targetTypeList: List<String>? = null
    /**
     * Switched to the heart rate or the power zone list, whichever the zone dialog last opened.
     */
    internal var targetValueList: List<String> = emptyList()
    /**
     * Heart rate offers zones 1 to 5 and power zones 1 to 7; the zone dialog matches the shown
     * zone number against these strings.
     */
    private val hrTargetValueList = listOf("1", "2", "3", "4", "5")
    private val powerTargetValueList = listOf("1", "2", "3", "4", "5", "6", "7")

    /**
     * Set in onAttach from the host context and cleared in onDetach.
     */
    private var listener: OnWorkoutDetailModuleListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only for fragments built through newInstance.
        arguments?. let {
            position = it.getInt(POSITION)
            (it.getSerializable(TRAINING_PHASE))?.let { phase ->
                trainingPhase = phase as TrainingPhase
            }
            (it.getSerializable(REPETITION_STEP))?.let { step ->
                repetitionStep = step as RepetitionStep
            }
        }
        // getString needs a context, which is available here because onAttach always runs before
        // onCreate.
        initData()
    }

    /**
     * The order of each list matters: the single-choice dialogs report positions in these lists,
     * and the selected index fields hold those positions.
     */
    private fun initData() {
        intensityTypeList = listOf(
            getString(R.string.warm_up_name), getString(R.string.active),
            getString(R.string.cool_down), getString(R.string.reset)
        )
        durationTypeList = listOf(
            getString(R.string.time), getString(R.string.distance),
            getString(R.string.calories), getString(R.string.press_the_lap_button)
        )
        // Seven target types in the same order as the units handled in refreshView: free training,
        // Speed, Cadence, HeartRate, Power, HeartRateCustom, PowerCustom.
        targetTypeList = listOf(
            getString(R.string.free_training), getString(R.string.speed), getString(R.string.cadence),
            getString(R.string.hr_zone), getString(R.string.pwr_zone1), getString(R.string.custom_heart_rate),
            getString(R.string.custom_power)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, as the fragment manager adds the view to the container
        // itself.
        val view = inflater.inflate(R.layout.fragment_step_edit, container, false)
        // The back row only notifies the host; any navigation is left to the listener.
        view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            listener?.onBackClicked()
        }
        // The title is always the edit label, whichever kind of step is shown.
        view.findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.edit)
        // A training phase is copied into a new RepetitionStep for display, with a null intensity
        // class or name replaced by an empty string; edits reach the phase only through the
        // explicit trainingPhase writes in the text listeners and whatever the dialog listeners do
        // with the fragment.
        trainingPhase?.let { phase ->
            refreshView(view, RepetitionStep(
                phase.intensityClass?:"", phase.name?:"", phase.note, phase.length,
                phase.type, phase.intensityTarget, phase.cadenceTarget, phase.openDuration
            ))
        }
        // If both objects were passed, refreshView runs a second time on the same view, so the
        // repetition step's values are the ones left showing.
        repetitionStep?.let {
            refreshView(view, it)
        }
        return view
    }

    /**
     * Copies the step into every row and installs the click handlers; the step object passed in is
     * captured by all handlers and dialog listeners, so it is the object that edits change.
     */
    private fun refreshView(view: View, repetitionStep: RepetitionStep) {
        // A null note leaves the note field and its counter untouched, but the change listener
        // below is still installed.
        repetitionStep.note?.let {
            view.findViewById<TextView>(R.id.tv_current_note_length).text = it.length.toString()
            view.findViewById<ClearableEditText>(R.id.et_note).setText(it)
        }
        // Each change updates the character counter and writes the full text back to the step and,
        // when a phase is being edited, to the phase too.
        view.findViewById<ClearableEditText>(R.id.et_note).setOnTextChangedListener { length ->
            view.findViewById<TextView>(R.id.tv_current_note_length).text = length.toString()
            repetitionStep.note = view.findViewById<ClearableEditText>(R.id.et_note).text.toString()
            trainingPhase?.note = view.findViewById<ClearableEditText>(R.id.et_note).text.toString()
        }

        val name = repetitionStep.name
        // The counter shows the character count, e.g. a name of "Sprint" shows 6.
        view.findViewById<TextView>(R.id.tv_current_name_length).text = name.length.toString()
        view.findViewById<ClearableEditText>(R.id.et_name).setText(name)
        view.findViewById<ClearableEditText>(R.id.et_name).setOnTextChangedListener { length ->
            view.findViewById<TextView>(R.id.tv_current_name_length).text = length.toString()
            repetitionStep.name = view.findViewById<ClearableEditText>(R.id.et_name).text.toString()
            trainingPhase?.name = view.findViewById<ClearableEditText>(R.id.et_name).text.toString()
        }
        val intensityClass = repetitionStep.intensityClass
        // getValue throws NoSuchElementException when the intensity class is not a key of
        // intensityTypeMap, so every stored class must appear there.
        view.findViewById<TextView>(R.id.tv_intensity_type).text = requireContext().getString(WorkoutConstants.intensityTypeMap.getValue(intensityClass))

        // openDuration is nullable, so only an explicit true means a lap-button duration; null is
        // treated like false.
        if (repetitionStep.openDuration == true) {
            view.findViewById<TextView>(R.id.tv_duration_type).text = getString(R.string.press_the_lap_button)
            view.findViewById<RelativeLayout>(R.id.rl_duration_value).visibility = View.GONE
        }
        else {
            // With no length and no open duration, the duration rows keep whatever the layout
            // defines.
            if (repetitionStep.length != null) {
                view.findViewById<RelativeLayout>(R.id.rl_duration_value).visibility = View.VISIBLE
                // The unit string selects the duration kind; an unrecognized unit makes the value
                // row visible but leaves its type and value text as laid out.
                when (repetitionStep.length!!.unit) {
                    "Second" -> {
                        //读时间
                        view.findViewById<TextView>(R.id.tv_duration_type).text = getString(R.string.time)
                        // The stored seconds are shown in hour, minute and second form by the
                        // display helper, with no unit label.
                        view.findViewById<TextView>(R.id.tv_duration_value).text = DigitalDisplayUtil.getDisplayDurationHms(repetitionStep.length!!.value)
                        view.findViewById<TextView>(R.id.tv_duration_value_unit).text = ""
                    }
                    "Meter" -> {
                        //读距离
                        view.findViewById<TextView>(R.id.tv_duration_type).text = getString(R.string.distance)
                        // Meters are formatted with two decimals in the host's length unit, and
                        // the unit label also comes from the host; the cast throws unless the host
                        // is a WorkoutDetailActivity.
                        view.findViewById<TextView>(R.id.tv_duration_value).text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(repetitionStep.length!!.value.toDouble(), (this.activity as WorkoutDetailActivity).mUnitTypeLength)
                        view.findViewById<TextView>(R.id.tv_duration_value_unit).text = (this.activity as WorkoutDetailActivity).lengthUnit()
                    }
                    "Kcal" -> {
                        //读卡路里
                        view.findViewById<TextView>(R.id.tv_duration_type).text = getString(R.string.calories)
                        // Calories are shown as the raw stored number.
                        view.findViewById<TextView>(R.id.tv_duration_value).text = repetitionStep.length!!.value.toString()
                        view.findViewById<TextView>(R.id.tv_duration_value_unit).text = "Kcal"
                    }
                }
            }
        }

        //读目标值类型
        if (repetitionStep.intensityTarget == null) {
            // A missing intensity target is shown as free training with the value row hidden.
            view.findViewById<TextView>(R.id.tv_target_type).text = getString(R.string.free_training)
            view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.GONE
        } else {
            // Maps the stored unit to the same label strings held in targetTypeList, so the target
            // type dialog can find it; any other unit is labelled free training.
            val typeSource = when (repetitionStep.intensityTarget!!.unit) {
                "Speed" -> getString(R.string.speed)
                "Cadence" -> getString(R.string.cadence)
                "HeartRate" -> requireContext().getString(R.string.hr_zone)
                "Power" -> requireContext().getString(R.string.pwr_zone1)
                "HeartRateCustom" -> getString(R.string.custom_heart_rate)
                "PowerCustom" -> getString(R.string.custom_power)
                else -> requireContext().getString(R.string.free_training)
            }
            view.findViewById<TextView>(R.id.tv_target_type).text = typeSource
            //读目标值
            when (repetitionStep.intensityTarget!!.unit) {
                "Speed" -> {    //speed
                    view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.VISIBLE
                    // Each bound is divided by 1000 and multiplied by 3.6, e.g. 2500 becomes 2.5
                    // and then 9.0, before the converter formats it with one decimal in the host's
                    // length unit; the bounds are joined by " - ", the separator the value click
                    // handler splits on.
                    view.findViewById<TextView>(R.id.tv_target_value).text = (ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(repetitionStep.intensityTarget?.minValue!! / 1000.0 * 3.6, (this.activity as WorkoutDetailActivity).mUnitTypeLength)
                            + " - " + ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                        (repetitionStep.intensityTarget?.maxValue!!/ 1000.0) * 3.6,
                        (this.activity as WorkoutDetailActivity).mUnitTypeLength
                    ))
                    view.findViewById<TextView>(R.id.tv_target_value_unit).text = WorkoutUtil.getDataUnit(repetitionStep.intensityTarget!!.unit, (this.activity as WorkoutDetailActivity).mUnitTypeLength)
                }
                "Cadence", "HeartRateCustom", "PowerCustom" -> {
                    view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.VISIBLE
                    // Range targets show the raw minimum and maximum joined by " - ", e.g. a
                    // cadence target of 80 to 95 displays as "80 - 95".
                    view.findViewById<TextView>(R.id.tv_target_value).text = (repetitionStep.intensityTarget!!.minValue.toString() + " - " + repetitionStep.intensityTarget!!.maxValue)
                    view.findViewById<TextView>(R.id.tv_target_value_unit).text = WorkoutUtil.getDataUnit(repetitionStep.intensityTarget!!.unit, (this.activity as WorkoutDetailActivity).mUnitTypeLength)
                }
                "HeartRate", "Power" -> {
                    view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.VISIBLE
                    // Zone targets show the single zone number and no unit; the zone dialog later
                    // matches this text against the five or seven zone strings.
                    view.findViewById<TextView>(R.id.tv_target_value).text = repetitionStep.intensityTarget!!.value.toString()
                    view.findViewById<TextView>(R.id.tv_target_value_unit).text = ""
                }
                else -> { //自由训练模式
                    // Units not listed above hide the value row even though a target object
                    // exists.
                    view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.GONE
                }
            }
        }

        //强度类型[预热、活动、放松、休息]
        view.findViewById<RelativeLayout>(R.id.rl_intensity_type).setOnClickListener {
            // Preselects the entry whose label equals the shown text; when none matches, the index
            // from the previous click stays.
            val intensityType = view.findViewById<TextView>(R.id.tv_intensity_type).text.toString()
            for (i in intensityTypeList!!.indices) {
                if (intensityType == intensityTypeList!![i]) {
                    selectIntensityTypeIndex = i
                    break
                }
            }
            MaterialDialog(requireContext()).show {
                title(R.string.intensity_type)
                // Besides the fragment, view and step, the intensity listener is handed the label
                // that was showing before the choice.
                listItemsSingleChoice(
                    items = intensityTypeList,
                    initialSelection = selectIntensityTypeIndex,
                    selection = IntensityTypeListener(this@StepEditFragment, view, repetitionStep, view.findViewById<TextView>(R.id.tv_intensity_type).text.toString())
                )
            }
        }

        //持续时间类型[时间、距离、卡路里、按下圈键]
        view.findViewById<RelativeLayout>(R.id.rl_duration_type).setOnClickListener {
            // Same label lookup as for intensity, against the duration list.
            val durationType = view.findViewById<TextView>(R.id.tv_duration_type).text.toString()
            for (i in durationTypeList!!.indices) {
                if (durationType == durationTypeList!![i]) {
                    selectDurationTypeIndex = i
                    break
                }
            }
            MaterialDialog(requireContext()).show {
                title(R.string.duration_type)
                listItemsSingleChoice(
                    items = durationTypeList,
                    initialSelection = selectDurationTypeIndex,
                    selection = DurationTypeListener(this@StepEditFragment, view, repetitionStep)
                )
            }
        }

        //持续时间值
        view.findViewById<RelativeLayout>(R.id.rl_duration_value).setOnClickListener {
            // The picker is chosen by comparing the shown duration label with the resource
            // strings, so the label set in refreshView decides which dialog opens; the lap-button
            // type matches no branch and its value row is hidden.
            val durationType = view.findViewById<TextView>(R.id.tv_duration_type).text
            if (durationType == getString(R.string.time)) {
                val title = getString(R.string.time_with_unit)
                // The hour column covers 0 to 12, the minute and second columns 0 to 59.
                val hourList = (0..12).map { String.format("", it) }.toTypedArray()
                val minuteList = (0..59).map { String.format("", it) }.toTypedArray()
                val secondList = (0..59).map { String.format("", it) }.toTypedArray()

                // The initial selection splits the stored seconds into hours, minutes and seconds;
                // length must be non-null here, as !! throws otherwise.
                val dialog =
                    IGSTriplePickerDialog.newInstance(
                        title, hourList, minuteList, secondList,
                        String.format("", DigitalDisplayUtil.getHourBySecond(repetitionStep.length!!.value)),
                        String.format("", DigitalDisplayUtil.getMinuteBySecond(repetitionStep.length!!.value)),
                        String.format("", DigitalDisplayUtil.getSecondBySecond(repetitionStep.length!!.value)),
                        ":"
                    )
                // The listener is handed the dialog, the view and the step to receive the picked
                // time.
                dialog.listener = StepDurationListener(view, repetitionStep, this@StepEditFragment, dialog)
                // Shown through the host activity's fragment manager; activity!! throws if the
                // fragment is no longer attached.
                dialog.show(activity!!.supportFragmentManager, "");
            } else if (durationType == getString(R.string.distance)) {
                val distanceSource = view.findViewById<TextView>(R.id.tv_duration_value).text.toString()
                LogUtils.e("Distance---s1 = " + distanceSource.split(*charArrayOf())[0] + "" + distanceSource.split(*charArrayOf())[0])
                val title = getString(R.string.distance) + "(" + (activity as WorkoutDetailActivity).lengthUnit() + ")"
                // The integer column runs to 200 in metric and to 125 otherwise; the second column
                // offers 0 to 99, giving a distance with two decimals as shown in the row.
                val d = if ((activity as WorkoutDetailActivity).mUnitTypeLength == UnitType.Metric) 200 else 125
                val str1 = (0..d).map { String.format("", it) }.toTypedArray()
                val str2 = (0..99).map { String.format("", it) }.toTypedArray()
                val dialog =
                    IGSDoublePickerDialog.newInstance(
                        title, str1, str2,
                        String.format("", distanceSource.split(*charArrayOf())[0].toInt()),
                        distanceSource.split(*charArrayOf())[1],
                        "."
                    )
                dialog.listener = StepDistanceListener(view, repetitionStep, this@StepEditFragment, dialog)
                dialog.show(activity!!.supportFragmentManager, "");
            } else if (durationType == getString(R.string.calories)) {
                val calories = view.findViewById<TextView>(R.id.tv_duration_value).text.toString()
                val title = getString(R.string.calories_kcal)
                // Calories can be picked from 1 to 999, starting from the value currently shown.
                val dialog =
                    IGSSinglePickerDialog.newInstance(title, (1..999).map { it.toString() }.toTypedArray(), calories )
                dialog.listener = StepCalorieListener(view, repetitionStep, this@StepEditFragment, dialog)
                dialog.show(activity!!.supportFragmentManager, "");
            }
        }

        //目标值类型
        view.findViewById<RelativeLayout>(R.id.rl_target_type).setOnClickListener {
            // Same label lookup as for intensity, against the target type list.
            val targetType = view.findViewById<TextView>(R.id.tv_target_type).text.toString()
            for (i in targetTypeList!!.indices) {
                if (targetType == targetTypeList!![i]) {
                    selectTargetTypeIndex = i
                    break
                }
            }
            MaterialDialog(requireContext()).show {
                title(R.string.target_type)
                listItemsSingleChoice(
                    items = targetTypeList,
                    initialSelection = selectTargetTypeIndex,
                    selection = StepTargetTypeSelectListener(this@StepEditFragment, view, repetitionStep)
                )
            }
        }

        //目标值
        view.findViewById<RelativeLayout>(R.id.rl_target_value).setOnClickListener {
            // Dispatches on the shown target type label; free training has no branch, since its
            // value row is hidden.
            val targetValueType = view.findViewById<TextView>(R.id.tv_target_type).text
            if (targetValueType == getString(R.string.speed)) { //速度
                val spdSource = view.findViewById<TextView>(R.id.tv_target_value).text.toString()
                // The shown text must contain " - " as written by refreshView or
                // splicingSpeedRange, otherwise index 1 is out of range.
                val minimumSpd = spdSource.split(" - ")[0]
                val maximumSpd = spdSource.split(" - ")[1]
                LogUtils.e("Speed---minimumSpd = " + minimumSpd + "" + maximumSpd)
                val title = getString(R.string.speed) + "(" + (activity as WorkoutDetailActivity).speedUnit() + ")"
                // Integer columns run 0 to 234 for the minimum and 0 to 235 for the maximum in
                // metric, 0 to 145 for both otherwise, each followed by a tenths column of 0 to 9,
                // matching the one-decimal display.
                val d1 = if ((activity as WorkoutDetailActivity).mUnitTypeLength == UnitType.Metric) (0..234).map { it.toString() }.toTypedArray() else (0..145).map { it.toString() }.toTypedArray()
                val d2 = (0..9).map { it.toString() }.toTypedArray()
                val d3 = if ((activity as WorkoutDetailActivity).mUnitTypeLength == UnitType.Metric) (0..235).map { it.toString() }.toTypedArray() else (0..145).map { it.toString() }.toTypedArray()
                val d4 = (0..9).map { it.toString() }.toTypedArray()
                // Four columns in order: minimum integer, minimum tenths, maximum integer, maximum
                // tenths, separated by "." inside a bound and "-" between the bounds.
                val dialog =
                    IGSQuadruplePickerDialog.newInstance(
                        title, d1, d2, d3, d4,
                        minimumSpd.split(*charArrayOf())[0],
                        minimumSpd.split(*charArrayOf())[1],
                        maximumSpd.split(*charArrayOf())[0],
                        maximumSpd.split(*charArrayOf())[1],
                        ".",
                        "-"
                    )
                dialog.listener = SpeedRangeListener(dialog, this@StepEditFragment, view, repetitionStep)
                dialog.show(activity!!.supportFragmentManager, "");
            } else if (targetValueType == getString(R.string.cadence)) { //踏频
                val cadenceSource = view.findViewById<TextView>(R.id.tv_target_value).text.toString()
                val minimumCadence = cadenceSource.split(" - ")[0]
                val maximumCadence = cadenceSource.split(" - ")[1]
                val title = getString(R.string.cadence) + "(" + WorkoutUtil.getDataUnit("Cadence") + ")"
                // The minimum column offers 40 to 254 and the maximum 41 to 255, so the highest
                // maximum is one above the highest minimum.
                val d1 = (40..254).map { it.toString() }.toTypedArray()
                val d2 = (41..255).map { it.toString() }.toTypedArray()
                val dialog =
                    IGSDoublePickerDialog.newInstance(
                        title, d1, d2,
                        minimumCadence,
                        maximumCadence,
                        "-"
                    )
                dialog.listener = CadenceRangeListener(dialog, this@StepEditFragment, view, repetitionStep)
                dialog.show(activity!!.supportFragmentManager, "");
            } else if (targetValueType == getString(R.string.hr_zone) || targetValueType == getString(R.string.pwr_zone1)) {
                // Heart rate zones use the five-entry list, power zones the seven-entry list.
                val isHeartRate = view.findViewById<TextView>(R.id.tv_target_type).text == getString(R.string.hr_zone)
                targetValueList = if (isHeartRate) hrTargetValueList else powerTargetValueList
                val heartRate = view.findViewById<TextView>(R.id.tv_target_value).text.toString()
                // Preselects the zone whose number equals the shown value, keeping the previous
                // index when none matches.
                for (i in targetValueList.indices) {
                    if (heartRate == targetValueList[i]) {
                        selectTargetValueIndex = i
                        break
                    }
                }
                MaterialDialog(requireContext()).show {
                    title(R.string.target_value)
                    // The listener is told whether heart rate or power zones were offered.
                    listItemsSingleChoice(
                        items = targetValueList,
                        initialSelection = selectTargetValueIndex,
                        selection = ZoneTargetListener(this@StepEditFragment, view, isHeartRate, repetitionStep)
                    )
                }
            } else if (targetValueType == getString(R.string.custom_heart_rate)) { //自定义心率
                val heartrateSource = view.findViewById<TextView>(R.id.tv_target_value).text.toString()
                val minimumHeartRate = heartrateSource.split(" - ")[0]
                val maximumHeartRate = heartrateSource.split(" - ")[1]
                val title = getString(R.string.custom_heart_rate) + "(" + WorkoutUtil.getDataUnit("HeartRateCustom") + ")"
                // Custom heart rate offers 40 to 249 for the minimum and 41 to 250 for the
                // maximum.
                val d1 = (40..249).map { it.toString() }.toTypedArray()
                val d2 = (41..250).map { it.toString() }.toTypedArray()
                val dialog =
                    IGSDoublePickerDialog.newInstance(
                        title, d1, d2,
                        minimumHeartRate,
                        maximumHeartRate,
                        "-"
                    )
                dialog.listener = HeartRateRangeListener(dialog, this@StepEditFragment, view, repetitionStep)
                dialog.show(activity!!.supportFragmentManager, "");
            } else if (targetValueType == getString(R.string.custom_power)) {
                val powerSource = view.findViewById<TextView>(R.id.tv_target_value).text.toString()
                val minimumPower = powerSource.split(" - ")[0]
                val maximumPower = powerSource.split(" - ")[1]
                val title = getString(R.string.custom_power) + "(" + WorkoutUtil.getDataUnit("PowerCustom") + ")"
                // Custom power offers 1 to 2499 for the minimum and 2 to 2500 for the maximum.
                val d1 = (1..2499).map { it.toString() }.toTypedArray()
                val d2 = (2..2500).map { it.toString() }.toTypedArray()
                val dialog =
                    IGSDoublePickerDialog.newInstance(
                        title, d1, d2,
                        minimumPower,
                        maximumPower,
                        "-"
                    )
                dialog.listener = PowerRangeListener(dialog, this@StepEditFragment, view, repetitionStep)
                dialog.show(activity!!.supportFragmentManager, "");
            }
        }
    }

    /**
     * Joins the picker columns back into the displayed speed text, e.g. "12", "5", "20", "0" gives
     * "12.5 - 20.0", the form the speed value click handler splits on " - ".
     */
    internal fun splicingSpeedRange(minValueInteger: String, minValueDecimal: String, maxValueInteger: String, maxValueDecimal: String): String {
        return "$minValueInteger.$minValueDecimal - $maxValueInteger.$maxValueDecimal"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener makes attachment fail with a
        // RuntimeException.
        if (context is OnWorkoutDetailModuleListener) {
            listener = context
        } else {
            throw RuntimeException()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Reports the edited phase and step with their position as the fragment detaches, before
        // the listener is dropped; position!! requires creation through newInstance.
        listener?.onWorkoutStepEdited(position!!, trainingPhase, repetitionStep)
        listener = null
    }

}
