/*
 * Applies a confirmed custom heart-rate range from a two-value picker. An invalid range only shows
 * a toast. A valid one is shown in the target view and stored as one shared target on the step and
 * the training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import com.melnevel.globalapp.util.ToastUtil

class HeartRateRangeListener(private val dialog:IGSDoublePickerDialog,private val fragment: StepEditFragment,private val view: View,private val step:RepetitionStep): IGSDoublePickerDialog.Listener {

    override fun onConfirm(firstValue: String, secondValue: String) {
        dialog.dismiss()
        // The dialog is dismissed before this check, so an invalid range closes it and leaves the
        // step unchanged. Equal bounds count as invalid.
        if (firstValue.toInt() >= secondValue.toInt()) {
            ToastUtil.show(fragment.requireContext(),fragment.getString(R.string.invalid_range))
            return
        }
        view.findViewById<TextView>(R.id.tv_target_value).text = "$firstValue - $secondValue"
        val target =
            IntensityTarget("HeartRateCustom",0,firstValue.toInt(), secondValue.toInt())
        step.intensityTarget = target
        // When trainingPhase is null, only the step is updated.
        fragment.trainingPhase?.intensityTarget = target
    }
}
