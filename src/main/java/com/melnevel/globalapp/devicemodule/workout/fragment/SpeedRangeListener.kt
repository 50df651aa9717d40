/*
 * Applies a confirmed speed range from a four-column picker, where each bound is an integer column
 * plus a fractional column. An invalid range only shows a toast. A valid one is displayed in the
 * user's unit and stored as a speed target in thousandths of a metre per second, shared by the
 * step and the training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.dialog.IGSQuadruplePickerDialog
import com.melnevel.globalapp.util.ToastUtil
import java.util.Locale

class SpeedRangeListener(private val dialog:IGSQuadruplePickerDialog,private val fragment: StepEditFragment,private val view: View,private val step:RepetitionStep): IGSQuadruplePickerDialog.Listener {

    override fun onConfirm(firstValue: String, secondValue: String, thirdValue: String, fourthValue: String) {
        dialog.dismiss()
        // Columns are joined as text, e.g. "12" and "5" give 12.5. Equal bounds are rejected.
        if ((firstValue+"."+secondValue).toDouble() >= (thirdValue+"."+fourthValue).toDouble()) {
            ToastUtil.show(fragment.requireContext(),fragment.getString(R.string.invalid_range))
            return
        }
        view.findViewById<TextView>(R.id.tv_target_value).text = fragment.splicingSpeedRange(firstValue,secondValue,thirdValue,fourthValue)

        // 转换为公制速度后由 km/h 换算为 m/s
        val tempLeftValue = String.format(Locale.ENGLISH,"%.3f",ValueUnitConverter.setHorizontalSpeedInMetric(
            (firstValue + "." + secondValue).toDouble(),
            (fragment.activity as WorkoutDetailActivity).mUnitTypeLength
        ) / 3.6).toDouble()
        val tempRightValue = String.format(Locale.ENGLISH,"%.3f",ValueUnitConverter.setHorizontalSpeedInMetric(
            (thirdValue + "." + fourthValue).toDouble(),
            (fragment.activity as WorkoutDetailActivity).mUnitTypeLength
        ) / 3.6).toDouble()
        // Example: a metric value of 12.5 km/h gives 3.4722 m/s, which is formatted as 3.472 and
        // stored as 3472.
        val target = IntensityTarget("Speed",0,Math.round(tempLeftValue * 1000).toInt(), Math.round(tempRightValue * 1000).toInt())
        step.intensityTarget = target
        fragment.trainingPhase?.intensityTarget = target
    }
}
