/*
 * Shows an ordered list of workout steps in a RecyclerView, and each bean's itemType chooses one
 * of five row layouts: a standalone step, the head, child and bottom rows of a repetition block,
 * or an overlay row. onCreateViewHolder inflates the layout for the type, and onBindViewHolder
 * fills it from the bean at that position. It also hooks clicks to OnWorkoutDetailModuleListener,
 * passing the adapter position. Duration and target text follow the same unit switch for single
 * steps and for repetition children, with distances and speeds formatted through unitTypeLength.
 * The adapter only reads mValues, so whoever handles the listener callbacks must change the list
 * and notify the adapter.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.WorkoutEditStepBean
import com.melnevel.globalapp.devicemodule.workout.activity.OnWorkoutDetailModuleListener
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutUtil
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

/**
 * mValues is read straight by getItemCount, getItemViewType and onBindViewHolder, so each
 * position's bean must carry an itemType that fits the data it holds. unitTypeLength is passed to
 * ValueUnitConverter and WorkoutUtil wherever a distance or speed is shown.
 */
class WorkoutEditStepListAdapter(
    private val mContext: Context,
    private val mValues: List<WorkoutEditStepBean>,
    private val mListener: OnWorkoutDetailModuleListener,
    val unitTypeLength: UnitType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view-type codes that getItemViewType returns from bean.itemType;
     * onCreateViewHolder maps each code to one layout and one holder class.
     */
    companion object {
        const val SINGLE_STEP = 0

        const val REPEAT_STEP_HEAD = 1
        const val REPEAT_STEP_DATA = 2
        const val REPEAT_STEP_BOTTOM = 3
        const val REPEAT_STEP_OVERLAY = 4
    }

    /**
     * Picks the layout from viewType. Any code outside the five constants falls through to the
     * single-step layout, so a holder is always returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SINGLE_STEP -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.workout_step_edit_view, parent, false)
                SingleStepViewHolder(view)
            }
            REPEAT_STEP_HEAD -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.workout_repetition_step_head_view, parent, false)
                RepeatStepHeadViewHolder(view)
            }
            REPEAT_STEP_DATA -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.workout_repetition_step_data_view, parent, false)
                RepeatStepDataViewHolder(view)
            }
            REPEAT_STEP_BOTTOM -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.workout_repetition_step_bottom, parent, false)
                RepeatStepBottomViewHolder(view)
            }
            REPEAT_STEP_OVERLAY -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.workout_repetition_step_view_overlay, parent, false)
                RepeatStepOverlayViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.workout_step_edit_view, parent, false)
                SingleStepViewHolder(view)
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on viewType. A RepeatStepBottomViewHolder has
     * no branch, so a bottom row shows its inflated layout unchanged.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The bean is taken by adapter position, the same index the click callbacks below pass
        // back to the listener.
        val bean = mValues[position]
        if (holder is SingleStepViewHolder) {
            // When trainingPhase is null this whole block is skipped, so the holder keeps whatever
            // it showed when it was last bound.
            bean.trainingPhase?.let {
                // Both colours are looked up by intensityClass, and the warm-up colours are used
                // when the class is missing from either map.
                val cardViewBgColor =
                    WorkoutConstants.stepViewBgColorMap[it.intensityClass] ?: R.color.color_warm_up_light
                val numColor =
                    WorkoutConstants.stepNumColorMap[it.intensityClass] ?: R.color.color_warm_up

                holder.mStepCardView.setCardBackgroundColor(mContext.resources.getColor(cardViewBgColor))
                holder.mTextViewStepNum.apply {
                    text = bean.numbering.toString()
                    setTextColor(mContext.resources.getColor(numColor))
                }
                holder.mTextViewStepName.text = it.name
                //设置时间或距离或卡路里（一个步骤的Duration 属性）
                when {
                    // The null check comes first, which is what makes the later length!! calls
                    // safe. A length unit other than Meter, Kcal or Second matches no branch and
                    // leaves the previous duration text in place.
                    it.length == null -> holder.mTextViewStepDuration.text =
                        mContext.getString(R.string.press_the_lap_button)
                    // The meter value is widened to Double and formatted by the converter
                    // according to unitTypeLength.
                    it.length!!.unit == "Meter" -> {
                        holder.mTextViewStepDuration.text =
                            ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(it.length!!.value.toDouble(), unitTypeLength)
                    }
                    // The value and the unit are joined with no space, so a value of 200 shows as
                    // "200Kcal".
                    it.length!!.unit == "Kcal" ->
                        holder.mTextViewStepDuration.text = "${it.length!!.value}Kcal"
                    // The second count is turned into display text by
                    // DigitalDisplayUtil.secondToTime.
                    it.length!!.unit == "Second" ->
                        holder.mTextViewStepDuration.text = DigitalDisplayUtil.secondToTime(it.length!!.value)
                }
                //设置目标类型 unit和value
                when (it.intensityTarget) {
                    // With no intensityTarget the first target row is hidden. Otherwise it is made
                    // visible again, which matters for recycled holders that were hidden before.
                    null -> holder.mLayoutTargetType1.visibility = View.GONE
                    else -> {
                        holder.mLayoutTargetType1.visibility = View.VISIBLE
                        // The label comes from targetTypeMap keyed by unit. A unit that is missing
                        // from the map gives null, and the TextView then shows empty text.
                        holder.mTextViewTargetType1.text = WorkoutConstants.targetTypeMap[it.intensityTarget!!.unit]
                        LogUtils.d("intensityTarget.Unit= ${it.intensityTarget!!.unit}")
                        when {
                            // HeartRate and Power show the single value. The custom variants and
                            // Cadence show "min - max" followed by the unit from WorkoutUtil, for
                            // example min 120 and max 150 give "120 - 150" plus the unit text. Any
                            // unit not listed falls to the last branch and shows the value with a
                            // percent sign, so 75 gives "75%".
                            it.intensityTarget!!.unit == "HeartRate" ->
                                holder.mTextViewTargetValue1.text = it.intensityTarget!!.value.toString()
                            it.intensityTarget!!.unit == "HeartRateCustom" ||
                                    it.intensityTarget!!.unit == "PowerCustom" ->
                                holder.mTextViewTargetValue1.text =
                                    it.intensityTarget!!.minValue.toString() + " - " +
                                            it.intensityTarget!!.maxValue + WorkoutUtil.getDataUnit(it.intensityTarget!!.unit)
                            it.intensityTarget!!.unit == "Cadence" ->
                                holder.mTextViewTargetValue1.text =
                                    it.intensityTarget!!.minValue.toString() + " - " +
                                            it.intensityTarget!!.maxValue + WorkoutUtil.getDataUnit("Cadence")
                            it.intensityTarget!!.unit == "Power" ->
                                holder.mTextViewTargetValue1.text = it.intensityTarget!!.value.toString()
                            // Each speed bound is divided by 1000 and then multiplied by 3.6, the
                            // m/s to km/h factor, before formatting. For example 2500 becomes 2.5
                            // and then 9.0, which the converter shows with one decimal per
                            // unitTypeLength. A null minValue or maxValue throws at the !!.
                            it.intensityTarget!!.unit == "Speed" ->
                                holder.mTextViewTargetValue1.text = "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                    it.intensityTarget!!.minValue!! / 1000.0 * 3.6,
                                    unitTypeLength
                                )
                                } - " + "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                    it.intensityTarget!!.maxValue!! / 1000.0 * 3.6,
                                    unitTypeLength
                                )}" +
                                        WorkoutUtil.getDataUnit(
                                            "Speed",
                                            unitTypeLength
                                        )
                            else -> holder.mTextViewTargetValue1.text = it.intensityTarget!!.value.toString() + "%"
                        }
                    }
                }
                //设置目标类型 maxValue type2
                when (it.cadenceTarget) {
                    // The second target row shows only cadenceTarget.maxValue. Its type label
                    // (mTextViewTargetType2) is never set here, so it keeps the text from the
                    // layout.
                    null -> holder.mLayoutTargetType2.visibility = View.GONE
                    else -> {
                        holder.mLayoutTargetType2.visibility = View.VISIBLE
                        holder.mTextViewTargetValue2.text = it.cadenceTarget.maxValue.toString()
                    }
                }

                // The lambda captures position at bind time together with this trainingPhase. If
                // items move without a rebind, the listener receives the old index.
                holder.mStepCardView.setOnClickListener { _ ->
                    mListener.onSingleStepItemClick(position, it)
                }

                holder.mImageViewDrag.setOnClickListener {
                }

                // Deletion is left to the listener, which gets the bound position; the adapter
                // itself removes nothing.
                holder.mImageViewDelete.setOnClickListener {
                    mListener.onSingleStepItemDelete(position)
                }
            }
        } else if (holder is RepeatStepHeadViewHolder) {
            // The number of a repetition head is always drawn in the active colour, whatever the
            // child steps' classes are.
            holder.mTextViewStepNum.apply {
                text = bean.numbering.toString()
                setTextColor(mContext.resources.getColor(R.color.color_active))
            }

            // A null repeatCount leaves the count text as it was.
            bean.repeatCount?.let {
                holder.mTextViewRepeatCount.text = it.toString()
            }

            // Tapping the repeat-times area opens a popup of allowed counts anchored to that area;
            // see showRepeatTimesMenu.
            holder.mLayoutRepeatTimes.setOnClickListener {
                showRepeatTimesMenu(holder, position)
            }

            // The position passed here is the head row's index, which the listener uses to find
            // the whole repetition block.
            holder.mImageViewDelete.setOnClickListener {
                mListener.onRepetitionStepItemDelete(position)
            }

        } else if (holder is RepeatStepDataViewHolder) {

            // A child row is bound only when repetitionStep is present. The row background comes
            // from intensityClass: Rest, Active and CoolDown have their own drawables, and
            // anything else, null included, gets the warm-up drawable.
            bean.repetitionStep?.let { repetitionStep ->
                val drawable = when (repetitionStep.intensityClass) {
                    "Rest" -> R.drawable.bg_step_reset
                    "Active" -> R.drawable.bg_step_active
                    "CoolDown" -> R.drawable.bg_step_cool_down
                    else -> R.drawable.bg_step_warm_up
                }
                // Setting the background resource on every bind replaces whatever a recycled
                // holder showed before.
                holder.mLayoutWorkoutStepChild.setBackgroundResource(drawable)
                holder.mTextViewStepName.text = repetitionStep.name
                //设置时间或距离或卡路里（一个步骤的Duration 属性）
                when {
                    // The duration switch is the same as in the single-step branch: lap-button
                    // text when there is no length, then the Meter, Kcal or Second format.
                    repetitionStep.length == null -> holder.mTextViewStepDuration.text =
                        mContext.getString(R.string.press_the_lap_button)
                    repetitionStep.length!!.unit == "Meter" ->
                        holder.mTextViewStepDuration.text =
                            ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                                repetitionStep.length!!.value.toDouble(),
                                unitTypeLength
                            )
                    repetitionStep.length!!.unit == "Kcal" ->
                        holder.mTextViewStepDuration.text = "${repetitionStep.length!!.value}Kcal"
                    repetitionStep.length!!.unit == "Second" ->
                        holder.mTextViewStepDuration.text = DigitalDisplayUtil.secondToTime(repetitionStep.length!!.value)
                }
                //设置目标类型 unit和value type1
                when (repetitionStep.intensityTarget) {
                    null -> holder.mLayoutTargetType1.visibility = View.GONE
                    else -> {
                        holder.mLayoutTargetType1.visibility = View.VISIBLE
                        holder.mTextViewTargetType1.text =
                            WorkoutConstants.targetTypeMap[repetitionStep.intensityTarget!!.unit]
                        LogUtils.d("it.Unit= ${repetitionStep.intensityTarget!!.unit}")
                        // The branch order differs from the single-step code, but each unit maps
                        // to the same text. HeartRate and Power show the plain value, ranged units
                        // show "min - max" plus a unit, and anything else shows a percentage.
                        when {
                            repetitionStep.intensityTarget!!.unit == "HeartRate" ->
                                holder.mTextViewTargetValue1.text = repetitionStep.intensityTarget!!.value.toString()

                            repetitionStep.intensityTarget!!.unit == "Power" ->
                                holder.mTextViewTargetValue1.text = repetitionStep.intensityTarget!!.value.toString()

                            repetitionStep.intensityTarget!!.unit == "Cadence" ->
                                holder.mTextViewTargetValue1.text =
                                    repetitionStep.intensityTarget!!.minValue.toString() + " - " +
                                            (repetitionStep.intensityTarget!!.maxValue) + WorkoutUtil.getDataUnit(
                                        "Cadence"
                                    )

                            // The speed conversion matches the single-step branch: each bound is
                            // divided by 1000 and multiplied by 3.6, then formatted per
                            // unitTypeLength.
                            repetitionStep.intensityTarget!!.unit == "Speed" ->
                                holder.mTextViewTargetValue1.text =
                                    "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                        repetitionStep.intensityTarget!!.minValue!! / 1000.0 * 3.6,
                                        unitTypeLength
                                    )} - " +
                                            "${ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                                repetitionStep.intensityTarget!!.maxValue!! / 1000.0 * 3.6,
                                                unitTypeLength
                                            )}" + WorkoutUtil.getDataUnit(
                                        "Speed",
                                        unitTypeLength
                                    )

                            repetitionStep.intensityTarget!!.unit == "HeartRateCustom" ||
                                    repetitionStep.intensityTarget!!.unit == "PowerCustom" ->
                                holder.mTextViewTargetValue1.text =
                                    repetitionStep.intensityTarget!!.minValue.toString() + " - " +
                                            repetitionStep.intensityTarget!!.maxValue + WorkoutUtil.getDataUnit(
                                        repetitionStep.intensityTarget!!.unit
                                    )

                            else -> holder.mTextViewTargetValue1.text =
                                repetitionStep.intensityTarget!!.value.toString() + "%"
                        }
                    }
                }
                //设置目标类型 type2
                when (repetitionStep.cadenceTarget) {
                    // As in the single-step branch, only cadenceTarget.maxValue is shown in the
                    // second target row.
                    null -> holder.mLayoutTargetType2.visibility = View.GONE
                    else -> {
                        holder.mLayoutTargetType2.visibility = View.VISIBLE
                        holder.mTextViewTargetValue2.text = repetitionStep.cadenceTarget.maxValue.toString()
                    }
                }

                // The listener gets this child row's own position and its repetitionStep, so edits
                // target the child and not the head.
                holder.mLayoutWorkoutStepChild.setOnClickListener {
                    //chlid edit
                    mListener.onRepetitionChildStepItemClick(position, repetitionStep)
                }

                // The child's position is passed so the listener can remove that one step from its
                // block.
                holder.mImageViewDelete.setOnClickListener {
                    mListener.onRepetitionChildStepItemDelete(position)
                }
            }

        } else if (holder is RepeatStepOverlayViewHolder) {

            // The overlay row shows the bean's own numbering, while its name and duration come
            // from the overlay list below.
            holder.mTextViewStepNum.text = bean.numbering.toString()

            // Only element 1 of overlayList is read, so the list must hold at least two items or
            // the index throws. If that element's repetitionStep is null, only the number gets
            // bound.
            bean.overlayList?.let { overLayBeanList ->
                overLayBeanList[1].repetitionStep?.let { repeatStep ->
                    holder.mTextViewStepName.text = repeatStep.name

                    // This is the same duration switch as the other branches. No target rows exist
                    // in the overlay layout.
                    when {
                        repeatStep.length == null -> holder.mTextViewStepDuration.text =
                            mContext.getString(R.string.press_the_lap_button)
                        repeatStep.length!!.unit == "Meter" ->
                            holder.mTextViewStepDuration.text =
                                ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                                    repeatStep.length!!.value.toDouble(),
                                    unitTypeLength
                                )
                        repeatStep.length!!.unit == "Kcal" ->
                            holder.mTextViewStepDuration.text = "${repeatStep.length!!.value}Kcal"
                        repeatStep.length!!.unit == "Second" ->
                            holder.mTextViewStepDuration.text = DigitalDisplayUtil.secondToTime(repeatStep.length!!.value)
                    }
                }
            }
        }
    }

    /**
     * Adds one menu item for each value in WORKOUT_REPEAT_TIMES_RANGE, using the number's string
     * as the title. A fresh PopupMenu is built on every tap, anchored to the repeat-times layout.
     */
    @SuppressLint("SetTextI18n")
    private fun showRepeatTimesMenu(holder: RepeatStepHeadViewHolder, position: Int) {
        val popupMenu = PopupMenu(mContext, holder.mLayoutRepeatTimes)
        WorkoutConstants.WORKOUT_REPEAT_TIMES_RANGE.forEach {
            popupMenu.menu.add(it.toString())
        }
        popupMenu.setOnMenuItemClickListener {
            // The title is parsed back to Int, which works because every title was created from a
            // number above. The count is reported together with the head row's position, and the
            // adapter leaves updating the bean to the listener.
            mListener.onRepetitionCountSet(position, it.title.toString().toInt())
            // Returning true marks the click as handled.
            true
        }
        popupMenu.show()
    }

    /**
     * The bean's itemType is returned unchanged, so it must be one of the companion constants to
     * get its intended layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mValues[position].itemType
    }

    override fun getItemCount(): Int = mValues.size


    /**
     * Each holder looks up its views once when it is created, so binding does not repeat
     * findViewById. Fields such as mTextViewTargetType2 are looked up but never written during
     * binding.
     */
    inner class SingleStepViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mStepCardView: CardView = mView.findViewById(R.id.cardView)
        val mTextViewStepNum: TextView = mView.findViewById(R.id.tv_step_number)
        val mTextViewStepName: TextView = mView.findViewById(R.id.tv_step_name)
        val mTextViewStepDuration: TextView = mView.findViewById(R.id.tv_duration)
        val mLayoutTargetType1: LinearLayout = mView.findViewById(R.id.ll_target_type1)
        val mTextViewTargetType1: TextView = mView.findViewById(R.id.tv_target_type1)
        val mTextViewTargetValue1: TextView = mView.findViewById(R.id.tv_target_value1)
        val mLayoutTargetType2: LinearLayout = mView.findViewById(R.id.ll_target_type2)
        val mTextViewTargetType2: TextView = mView.findViewById(R.id.tv_target_type2)
        val mTextViewTargetValue2: TextView = mView.findViewById(R.id.tv_target_value2)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_del)
    }

    /**
     * The head holder exposes the step number, the repeat-count area and its label, and the drag
     * and delete icons used by the head branch of onBindViewHolder.
     */
    inner class RepeatStepHeadViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTextViewStepNum: TextView = mView.findViewById(R.id.tv_step_number_repetition)
        val mLayoutRepeatTimes: LinearLayout = mView.findViewById(R.id.ll_repeat_times)
        val mTextViewRepeatCount: TextView = mView.findViewById(R.id.tv_repeat_count)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag_repetition)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_del_repetition)
    }

    /**
     * The child holder mirrors the single-step holder's target and duration views, with a
     * RelativeLayout in place of a CardView; that layout takes the intensity drawable and the
     * click.
     */
    inner class RepeatStepDataViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mLayoutWorkoutStepChild: RelativeLayout = mView.findViewById(R.id.rl_workout_step_child)
        val mTextViewStepName: TextView = mView.findViewById(R.id.tv_step_name_child)
        val mTextViewStepDuration: TextView = mView.findViewById(R.id.tv_duration_child)
        val mLayoutTargetType1: LinearLayout = mView.findViewById(R.id.ll_target_type1_child)
        val mTextViewTargetType1: TextView = mView.findViewById(R.id.tv_target_type1_child)
        val mTextViewTargetValue1: TextView = mView.findViewById(R.id.tv_target_value1_child)
        val mLayoutTargetType2: LinearLayout = mView.findViewById(R.id.ll_target_type2_child)
        val mTextViewTargetType2: TextView = mView.findViewById(R.id.tv_target_type2_child)
        val mTextViewTargetValue2: TextView = mView.findViewById(R.id.tv_target_value2_child)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag_child)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_del_child)
    }

    /**
     * The bottom holder keeps a reference to its divider line only; no bind code writes to it.
     */
    inner class RepeatStepBottomViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val line: View = mView.findViewById(R.id.line)
    }

    /**
     * The overlay holder has just the number, name and duration views, which is all the overlay
     * branch sets.
     */
    inner class RepeatStepOverlayViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTextViewStepNum: TextView = mView.findViewById(R.id.tv_step_num_overlay)
        val mTextViewStepName: TextView = mView.findViewById(R.id.tv_step_name_overlay)
        val mTextViewStepDuration: TextView = mView.findViewById(R.id.tv_step_duration_overlay)
    }

}
