/*
 * Handles confirmation of a single-value picker. The chosen calorie count is shown in the duration
 * field and written as a Kcal length to the step and, when present, the fragment's training phase;
 * then the dialog closes.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.TextView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

class StepCalorieListener (private val view: View, private val step: RepetitionStep, private val fragment: StepEditFragment,private val dialog: IGSSinglePickerDialog) :IGSSinglePickerDialog.Listener{
    override fun onConfirm(selectedValue: String) {
        LogUtils.e("Calorie---value = $selectedValue")
        view.findViewById<TextView>(R.id.tv_duration_value).text = selectedValue
        // toInt throws on a non-integer selection, before either length is stored.
        step.length = Length("Kcal",selectedValue.toInt())
        fragment.trainingPhase?.length = Length("Kcal",selectedValue.toInt())
        dialog.dismiss()
    }
}
