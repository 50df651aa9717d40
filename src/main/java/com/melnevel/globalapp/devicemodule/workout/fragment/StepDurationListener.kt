/*
 * Turns an hours, minutes and seconds selection from a triple picker into a total second count.
 * The total is shown formatted in the duration field and stored as a Second length on the step
 * and, when one exists, on the fragment's training phase; then the dialog is dismissed.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.TextView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.dialog.IGSTriplePickerDialog
import com.melnevel.globalapp.util.DigitalDisplayUtil

class StepDurationListener (private val view: View, private val step: RepetitionStep, private val fragment: StepEditFragment, private val dialog: IGSTriplePickerDialog) :IGSTriplePickerDialog.Listener{
    override fun onConfirm(firstValue: String, secondValue: String, thirdValue: String) {
        LogUtils.e("DurationValue---selectedValue1 = $firstValue , selectedValue2 = $secondValue , selectedValue2 = $thirdValue")
        // For example 1, 30 and 15 give 3600 + 1800 + 15 = 5415 seconds.
        val duration = firstValue.toInt() * 3600 + secondValue.toInt() * 60 + thirdValue.toInt()
        view.findViewById<TextView>(R.id.tv_duration_value).text = DigitalDisplayUtil.getDisplayDurationHms(duration)
        step.length = Length("Second",duration)
        fragment.trainingPhase?.length = Length("Second",duration)
        dialog.dismiss()
    }
}
