/*
 * Renders a read-only preview of a workout's phases in a RecyclerView. Each TrainingPhase whose
 * steps list is null becomes one colored step card. Any other phase becomes a repetition block,
 * and that block's nested RecyclerView is driven by the inner adapter over its RepetitionStep
 * items. Both binders format the step length (seconds, kcal or meters) and the intensity target
 * with the same rules, and pass unitTypeLength whenever a distance or speed is formatted. Drag,
 * delete, the second target row and the down arrow are hidden on every bind, so no row offers
 * editing.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.SpacesItemDecoration
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.workout.activity.OnWorkoutDetailModuleListener
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutUtil
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

/**
 * Takes the phases in display order. A phase's index in mValues is both its adapter position and
 * its shown step number, position + 1. The inner adapter reads mContext and unitTypeLength from
 * here because it is an inner class.
 */
class WorkoutPreviewStepListAdapter(
    private val mContext: Context,
    private val mValues: List<TrainingPhase>,
    private val mListener: OnWorkoutDetailModuleListener,
    val unitTypeLength: UnitType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes. getItemViewType returns them and onCreateViewHolder matches on them. Any
     * value other than SINGLE_STEP gets the repetition layout.
     */
    companion object {
        private const val SINGLE_STEP = 0
        private const val REPEAT_STEP = 1
    }

    /**
     * Passes attachToRoot false because RecyclerView attaches the returned row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == SINGLE_STEP) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.workout_step_view, parent, false)
            viewHolder = SingleStepViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.workout_repetition_step_view, parent, false)
            viewHolder = RepeatStepsViewHolder(view)
        }

        return viewHolder
    }

    /**
     * Branches on the holder's class rather than on the view type. Both are derived from steps ==
     * null, so each phase always meets the holder type that was built for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mValues[position]

        if (holder is SingleStepViewHolder) {
            // A class missing from either map falls back to the warm-up colors, so a row is always
            // tinted.
            val bgColor =
                WorkoutConstants.stepViewBgColorMap.get(item.intensityClass)
                    ?: R.color.color_warm_up_light
            val numTextColor =
                WorkoutConstants.stepNumColorMap.get(item.intensityClass)
                    ?: R.color.color_warm_up
            // The maps hold color resource ids, which getColor turns into color values here.
            holder.mStepCardView.setCardBackgroundColor(
                mContext.resources.getColor(bgColor)
            )
            holder.mTextViewStepNum.apply {
                text = (position + 1).toString()
                setTextColor(
                    mContext.resources.getColor(numTextColor)
                )
            }

            holder.mTextViewStepName.text = item.name
            // A null length means the step has no set end, so the row shows the
            // press-the-lap-button text in place of an amount.
            if (item.length == null) {
                holder.mTextViewStepDuration.text =
                    mContext.getString(R.string.press_the_lap_button)
            } else {
                item.length?.let {
                    when (it.unit) {
                        "Second" -> {
                            // For example, a length value in seconds is passed to secondToTime to
                            // get the displayed time text.
                            holder.mTextViewStepDuration.text =
                                DigitalDisplayUtil.secondToTime(it.value)
                        }

                        "Kcal" -> {
                            holder.mTextViewStepDuration.text =
                                "${it.value}Kcal"
                        }

                        "Meter" -> {
                            // Meters are passed as a Double with unitTypeLength and shown with two
                            // decimals plus their unit.
                            holder.mTextViewStepDuration.text =
                                ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                                    it.value.toDouble(),
                                    unitTypeLength
                                )
                        }
                    }
                }
            }

            // Visibility is set in both branches because a recycled holder keeps the visibility it
            // had for its previous row.
            if (item.intensityTarget == null) {
                holder.mLayoutTargetType1.visibility = View.GONE
            } else {
                item.intensityTarget?.let {
                    holder.mLayoutTargetType1.visibility = View.VISIBLE
                    // The label is looked up by the target's unit string in targetTypeMap; a unit
                    // with no entry gets null text.
                    holder.mTextViewTargetType1.text = WorkoutConstants.targetTypeMap.get(it.unit)

                    when (it.unit) {
                        "HeartRate",
                        "Power" -> {
                            // A single value is shown with no unit and no range.
                            holder.mTextViewTargetValue1.text = it.value.toString()
                        }

                        "Cadence" -> {
                            // Shows a range followed by the cadence unit from WorkoutUtil, for
                            // example min 80 and max 90 become "80 - 90" plus that unit.
                            holder.mTextViewTargetValue1.text =
                                "${it.minValue} - ${it.maxValue}${
                                    WorkoutUtil.getDataUnit(
                                        "Cadence"
                                    )
                                }"
                        }

                        "Speed" -> {
                            // Scale the stored value down by 1000 and convert m/s to km/h
                            val minValue = it.minValue!! / 1000.0 * 3.6
                            // Speed targets must carry both minValue and maxValue, because a null
                            // throws at the !!. Worked example: minValue 2500 gives 2500 / 1000.0
                            // = 2.5, times 3.6 = 9.0. That number is then formatted with one
                            // decimal for unitTypeLength.
                            val maxValue = it.maxValue!! / 1000.0 * 3.6

                            holder.mTextViewTargetValue1.text =
                                "${
                                    ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                        minValue,
                                        unitTypeLength
                                    )
                                } - ${
                                    ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                        maxValue,
                                        unitTypeLength
                                    )
                                }${
                                    WorkoutUtil.getDataUnit(
                                        "Speed",
                                        unitTypeLength
                                    )
                                }"
                        }

                        "PowerCustom",
                        "HeartRateCustom" -> {
                            // Custom ranges get their unit by passing the target's own unit string
                            // to getDataUnit.
                            holder.mTextViewTargetValue1.text =
                                "${it.minValue} - ${it.maxValue}${
                                    WorkoutUtil.getDataUnit(
                                        it.unit
                                    )
                                }"
                        }

                        else -> {
                            // Any unit not matched above prints the single value with a percent
                            // sign, for example 75 becomes "75%".
                            holder.mTextViewTargetValue1.text = "${it.value}%"
                        }
                    }
                }
            }

            // Only one target row is ever filled, so the second row is hidden on every bind.
            holder.mLayoutTargetType2.visibility = View.GONE

            holder.mImageViewDrag.visibility = View.GONE

            holder.mImageViewDelete.visibility = View.GONE
        } else if (holder is RepeatStepsViewHolder) {
            // The repetition block is numbered in the same sequence as single steps, so its number
            // is its adapter position plus one.
            holder.mTextViewStepNum.text = (position + 1).toString()

            holder.mImageViewDown.visibility = View.GONE

            // The count is written only when the length unit is "Repetition". Otherwise, or when
            // length is null, the text view is left as it was.
            item.length?.run {
                if (unit == "Repetition") {
                    holder.mTextViewRepeatCount.text = value.toString()
                }
            }

            holder.mImageViewDrag.visibility = View.GONE

            holder.mImageViewDelete.visibility = View.GONE

            // steps cannot be null here, because a null list would have produced a single-step
            // holder.
            if (item.steps != null) {
                val repetitionSteps = item.steps!!

                with(holder.mRecycleViewRepeatWorkoutSteps) {
                    // A new layout manager and adapter are assigned on each bind, so a recycled
                    // block shows only the current phase's steps.
                    layoutManager = LinearLayoutManager(mContext)

                    // The count check stops a rebound holder from stacking another 50-unit spacing
                    // on the nested list every time it is reused.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(SpacesItemDecoration(50))
                    }

                    // Each bind wraps the phase's steps in a fresh inner adapter.
                    adapter = WorkoutPreviewRepeatStepsListAdapter(repetitionSteps)

                    isNestedScrollingEnabled = true
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only a null steps list gives a single step. An empty but non-null list still gives a
        // repetition block, whose nested list has no rows.
        return if (mValues[position].steps == null) SINGLE_STEP else REPEAT_STEP
    }

    override fun getItemCount(): Int {
        // One row per phase. The nested steps are counted by the inner adapter, not here.
        return mValues.size
    }

    /**
     * Looks up the single-step card's views once per inflated row, so binding does no lookups.
     */
    inner class SingleStepViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mStepCardView: CardView = mView.findViewById(R.id.cardView)
        val mTextViewStepNum: TextView = mView.findViewById(R.id.tv_step_number)
        val mTextViewStepName: TextView = mView.findViewById(R.id.tv_step_name)
        val mTextViewStepDuration: TextView = mView.findViewById(R.id.tv_duration)
        val mLayoutTargetType1: LinearLayout = mView.findViewById(R.id.ll_target_type1)
        val mTextViewTargetType1: TextView = mView.findViewById(R.id.tv_target_type1)
        val mTextViewTargetValue1: TextView = mView.findViewById(R.id.tv_target_value1)
        /**
         * The second-target views are looked up, but binding only ever hides their container.
         */
        val mLayoutTargetType2: LinearLayout = mView.findViewById(R.id.ll_target_type2)
        val mTextViewTargetType2: TextView = mView.findViewById(R.id.tv_target_type2)
        val mTextViewTargetValue2: TextView = mView.findViewById(R.id.tv_target_value2)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_del)
    }

    /**
     * Looks up the repetition block's views once per inflated row. This includes the nested
     * RecyclerView that is filled on bind.
     */
    inner class RepeatStepsViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTextViewStepNum: TextView = mView.findViewById(R.id.tv_step_number_repetition)
        val mImageViewDown: ImageView = mView.findViewById(R.id.iv_down)
        val mTextViewRepeatCount: TextView = mView.findViewById(R.id.tv_repeat_count)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag_repetition)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_del_repetition)
        val mRecycleViewRepeatWorkoutSteps: RecyclerView =
            mView.findViewById(R.id.rl_repeat_workout_steps)
    }

    /**
     * Binds the steps inside one repetition block. Child rows show no step number, and are tinted
     * by a background drawable rather than by card colors.
     */
    inner class WorkoutPreviewRepeatStepsListAdapter(private val mValues: List<RepetitionStep>) : RecyclerView.Adapter<WorkoutPreviewRepeatStepsListAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.workout_step_child_view, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mValues[position]

            // The drawable is chosen from the intensityClass string. Any unmatched value,
            // including null, falls through to the warm-up background.
            val bgResId = when (item.intensityClass) {
                "Active" -> R.drawable.bg_step_active
                "Rest" -> R.drawable.bg_step_reset
                "CoolDown" -> R.drawable.bg_step_cool_down
                else -> R.drawable.bg_step_warm_up
            }
            holder.mLayoutWorkoutStepChild.setBackgroundResource(bgResId)
            holder.mTextViewStepName.text = item.name
            // These length rules repeat the single-step rules above, so a change to one should be
            // made in both.
            if (item.length == null) {
                holder.mTextViewStepDuration.text = mContext.getString(R.string.press_the_lap_button)
            } else {
                item.length?.let {
                    when (it.unit) {
                        "Second" -> {
                            holder.mTextViewStepDuration.text =
                                DigitalDisplayUtil.secondToTime(it.value)
                        }

                        "Kcal" -> {
                            holder.mTextViewStepDuration.text =
                                "${it.value}Kcal"
                        }

                        "Meter" -> {
                            holder.mTextViewStepDuration.text =
                                ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                                    it.value.toDouble(),
                                    unitTypeLength
                                )
                        }
                    }
                }
            }

            // As above, visibility is set on both paths so that recycled child rows do not keep a
            // stale target row.
            if (item.intensityTarget == null) {
                holder.mLayoutTargetType1.visibility = View.GONE
            } else {
                item.intensityTarget?.let {
                    holder.mLayoutTargetType1.visibility = View.VISIBLE
                    // The label comes from the same targetTypeMap lookup as the outer rows, with
                    // null text for an unknown unit.
                    holder.mTextViewTargetType1.text = WorkoutConstants.targetTypeMap.get(it.unit)

                    when (it.unit) {
                        "HeartRate",
                        "Power" -> {
                            // Heart rate and power targets show their single value without a unit.
                            holder.mTextViewTargetValue1.text = it.value.toString()
                        }

                        "Cadence" -> {
                            // A cadence target shows its min - max range followed by the cadence
                            // unit.
                            holder.mTextViewTargetValue1.text =
                                "${it.minValue} - ${it.maxValue}${
                                    WorkoutUtil.getDataUnit(
                                        "Cadence"
                                    )
                                }"
                        }

                        "Speed" -> {
                            // Scale the stored value down by 1000 and convert m/s to km/h
                            val minValue = it.minValue!! / 1000.0 * 3.6
                            // Same speed rule as the outer rows: both bounds are required, each is
                            // divided by 1000.0 and multiplied by 3.6, then formatted for
                            // unitTypeLength.
                            val maxValue = it.maxValue!! / 1000.0 * 3.6

                            holder.mTextViewTargetValue1.text =
                                "${
                                    ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                        minValue,
                                        unitTypeLength
                                    )
                                } - ${
                                    ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                        maxValue,
                                        unitTypeLength
                                    )
                                }${
                                    WorkoutUtil.getDataUnit(
                                        "Speed",
                                        unitTypeLength
                                    )
                                }"
                        }

                        "PowerCustom",
                        "HeartRateCustom" -> {
                            // Custom heart rate and power targets show a range whose unit comes
                            // from the target's own unit string.
                            holder.mTextViewTargetValue1.text =
                                "${it.minValue} - ${it.maxValue}${
                                    WorkoutUtil.getDataUnit(
                                        it.unit
                                    )
                                }"
                        }

                        else -> {
                            // Any other target unit prints its value followed by a percent sign.
                            holder.mTextViewTargetValue1.text = "${it.value}%"
                        }
                    }
                }
            }

            // The child rows also hide the second target row, the drag handle and the delete
            // control on every bind.
            holder.mLayoutTargetType2.visibility = View.GONE

            holder.mImageViewDrag.visibility = View.GONE

            holder.mImageViewDelete.visibility = View.GONE
        }

        override fun getItemCount(): Int {
            // One row per RepetitionStep in the list this adapter was built with.
            return mValues.size
        }

        /**
         * Holds the child row's views, looked up once when the row is inflated.
         */
        inner class ViewHolder(val mView: View) :
            RecyclerView.ViewHolder(mView) {
            val mLayoutWorkoutStepChild: RelativeLayout = mView.findViewById(R.id.rl_workout_step_child)
            val mTextViewStepName: TextView = mView.findViewById(R.id.tv_step_name_child)
            val mTextViewStepDuration: TextView = mView.findViewById(R.id.tv_duration_child)
            val mLayoutTargetType1: LinearLayout =
                mView.findViewById(R.id.ll_target_type1_child)
            val mTextViewTargetType1: TextView =
                mView.findViewById(R.id.tv_target_type1_child)
            val mTextViewTargetValue1: TextView =
                mView.findViewById(R.id.tv_target_value1_child)
            val mLayoutTargetType2: LinearLayout =
                mView.findViewById(R.id.ll_target_type2_child)
            val mTextViewTargetType2: TextView =
                mView.findViewById(R.id.tv_target_type2_child)
            val mTextViewTargetValue2: TextView =
                mView.findViewById(R.id.tv_target_value2_child)
            val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag_child)
            val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_del_child)

        }
    }
}
