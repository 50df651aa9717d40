package com.melnevel.globalapp.devicemodule.workout.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import java.util.Locale

class StepDistanceListener (private val view: View, private val step: RepetitionStep, private val fragment: StepEditFragment,private val dialog: IGSDoublePickerDialog) :IGSDoublePickerDialog.Listener{
    @SuppressLint("SetTextI18n")
    override fun onConfirm(firstValue: String, secondValue: String) {
        LogUtils.e("Distance---selectedValue1 = $firstValue , selectedValue2 = $secondValue")
        // The label pads the second value to two digits, e.g. "12" and "5" show as "12.05".
        view.findViewById<TextView>(R.id.tv_duration_value).text = Integer.parseInt(firstValue).toString() + "." + String.format("%02d", secondValue.toInt())
        // The parsed number joins the first value and the two-digit second value with a dot, e.g. "12" and "5" give 12.05.
        // The converted km times 1000 is rounded to whole meters. The cast throws unless the
        // host activity is WorkoutDetailActivity.
        step.length = Length("Meter",Math.round(ValueUnitConverter.setDistanceKmInMetric("$firstValue.${String.format(Locale.ENGLISH, "%02d", secondValue.toInt())}".toDouble(), (fragment.activity as WorkoutDetailActivity).mUnitTypeLength) * 1000).toInt())
        fragment.trainingPhase?.length = Length("Meter",Math.round(ValueUnitConverter.setDistanceKmInMetric("$firstValue.${String.format(Locale.ENGLISH, "%02d", secondValue.toInt())}".toDouble(), (fragment.activity as WorkoutDetailActivity).mUnitTypeLength) * 1000).toInt())
        dialog.dismiss()
    }
}
