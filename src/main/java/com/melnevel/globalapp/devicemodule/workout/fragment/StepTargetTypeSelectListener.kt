/*
 * Reacts to a choice in a MaterialDialog list of target types by updating the step editor view and
 * setting a matching intensity target on the step and on the fragment's training phase. The chosen
 * label is compared with localized strings to pick a branch. Free training hides the target-value
 * row and clears the target. Speed, cadence, custom heart rate and custom power show a default
 * low-to-high range with its unit. Any other label becomes a zone target set to 1.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutUtil

import java.util.Locale

/**
 * Implementing Function3 lets an instance be passed directly as a MaterialDialog list-selection
 * callback.
 */
internal class StepTargetTypeSelectListener(
        private val fragment: StepEditFragment,
        private val view: View,
        private val step: RepetitionStep)
    : Function3<MaterialDialog, Int, CharSequence, Unit> {

    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        //dialog为触发该事件的MaterialDialog，index为当前选中选项的序号（从0开始），text为当前被选中的文本。
        val targetTypeTextStr = fragment.targetTypeList!![index]
        view.findViewById<TextView>(R.id.tv_target_type).text = targetTypeTextStr
        // Matching uses the current locale's resource strings, so the branch follows the displayed
        // text.
        if (targetTypeTextStr == this.fragment.getString(R.string.free_training)) {
            view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.GONE
            // The target is cleared on the step and on the phase; the phase update is skipped when
            // trainingPhase is null.
            step.intensityTarget = null
            fragment.trainingPhase?.intensityTarget = null
        } else if (targetTypeTextStr == this.fragment.getString(R.string.speed)) {
            view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.VISIBLE
            // 18.0 and 25.0 are passed with the activity's length unit; the cast throws unless the
            // host activity is WorkoutDetailActivity.
            val defaultLowValue = ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(18.0, (this.fragment.activity as WorkoutDetailActivity).mUnitTypeLength)
            val defaultHighValue = ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(25.0, (this.fragment.activity as WorkoutDetailActivity).mUnitTypeLength)
            view.findViewById<TextView>(R.id.tv_target_value).text = "$defaultLowValue - $defaultHighValue"
            view.findViewById<TextView>(R.id.tv_target_value_unit).text = (this.fragment.activity as WorkoutDetailActivity).speedUnit()
            // metric speed divided by 3.6, rounded to three decimals, then scaled by 1000
            val lowValueStr = String.format(Locale.ENGLISH,"%.3f",ValueUnitConverter.setHorizontalSpeedInMetric(defaultLowValue.toDouble(),(this.fragment.activity as WorkoutDetailActivity).mUnitTypeLength)/3.6)
            // The one-decimal display string is parsed back, so its rounding carries into the
            // stored value. For a metric result of 18.0, 18.0 / 3.6 formats as 5.000, and toInt
            // then gives 5000.
            val lowValue = (lowValueStr.toDouble() * 1000).toInt()
            val highValueStr = String.format(Locale.ENGLISH,"%.3f",ValueUnitConverter.setHorizontalSpeedInMetric(defaultHighValue.toDouble(), (this.fragment.activity as WorkoutDetailActivity).mUnitTypeLength)/3.6)
            val highValue = (highValueStr.toDouble() * 1000).toInt()
            val intensityTarget = IntensityTarget("Speed", 0, lowValue, highValue)
            step.intensityTarget = intensityTarget
            // The step and the phase get the same IntensityTarget object.
            fragment.trainingPhase?.intensityTarget = intensityTarget
        } else if (targetTypeTextStr == this.fragment.getString(R.string.cadence)) {
            view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.VISIBLE
            val defaultLowValue = "80".toInt()
            val defaultHighValue = "100".toInt()
            view.findViewById<TextView>(R.id.tv_target_value).text = "$defaultLowValue - $defaultHighValue"
            view.findViewById<TextView>(R.id.tv_target_value_unit).text = WorkoutUtil.getDataUnit("Cadence")
            // Splitting the joined text on " - " returns the two defaults unchanged: "80 - 100"
            // gives 80 and 100.
            val lowAndHighValue = "$defaultLowValue - $defaultHighValue".split(" - ")
            val lowValue = lowAndHighValue[0].toInt()
            val highValue = lowAndHighValue[1].toInt()
            val intensityTarget = IntensityTarget("Cadence", 0, lowValue, highValue)
            step.intensityTarget = intensityTarget
            fragment.trainingPhase?.intensityTarget = intensityTarget
        } else if (targetTypeTextStr == this.fragment.getString(R.string.custom_heart_rate)) {
            view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.VISIBLE
            // Custom heart rate defaults to 120 to 130 and follows the same join-and-split path as
            // cadence.
            val defaultLowValue = "120".toInt()
            val defaultHighValue = "130".toInt()
            view.findViewById<TextView>(R.id.tv_target_value).text = "$defaultLowValue - $defaultHighValue"
            view.findViewById<TextView>(R.id.tv_target_value_unit).text = WorkoutUtil.getDataUnit("HeartRateCustom")
            val lowAndHighValue = "$defaultLowValue - $defaultHighValue".split(" - ")
            val lowValue = lowAndHighValue[0].toInt()
            val highValue = lowAndHighValue[1].toInt()
            val intensityTarget = IntensityTarget("HeartRateCustom", 0, lowValue, highValue)
            step.intensityTarget = intensityTarget
            fragment.trainingPhase?.intensityTarget = intensityTarget
        } else if (targetTypeTextStr == this.fragment.getString(R.string.custom_power)) {
            view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.VISIBLE
            // Custom power defaults to 195 to 215 and is stored under the PowerCustom type.
            val defaultLowValue = "195".toInt()
            val defaultHighValue = "215".toInt()
            view.findViewById<TextView>(R.id.tv_target_value).text = "$defaultLowValue - $defaultHighValue"
            view.findViewById<TextView>(R.id.tv_target_value_unit).text = WorkoutUtil.getDataUnit("PowerCustom")
            val lowAndHighValue = "$defaultLowValue - $defaultHighValue".split(" - ")
            val lowValue = lowAndHighValue[0].toInt()
            val highValue = lowAndHighValue[1].toInt()
            val intensityTarget = IntensityTarget("PowerCustom", 0, lowValue, highValue)
            step.intensityTarget = intensityTarget
            fragment.trainingPhase?.intensityTarget = intensityTarget
        } else {
            // Every label not matched above, hr_zone included, lands here with the value fixed at
            // 1 and an empty unit.
            view.findViewById<RelativeLayout>(R.id.rl_target_value).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_target_value).text = "1"
            view.findViewById<TextView>(R.id.tv_target_value_unit).text = ""
            // Only the hr_zone label maps to HeartRate; every other remaining label becomes Power.
            val targetType = if (targetTypeTextStr == this.fragment.getString(R.string.hr_zone)) {
                "HeartRate"
            } else {
                "Power"
            }
            // This branch passes only a type and 1, whereas the range branches pass 0 followed by
            // the low and high bounds.
            val intensityTarget = IntensityTarget(targetType, 1)
            step.intensityTarget = intensityTarget
            fragment.trainingPhase?.intensityTarget = intensityTarget
        }
    }
}
