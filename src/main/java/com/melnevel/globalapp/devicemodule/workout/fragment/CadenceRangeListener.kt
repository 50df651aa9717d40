/*
 * Applies a confirmed cadence range from a two-value picker. An invalid range only shows a toast.
 * A valid one is shown in the target view and stored as a single target object on both the step
 * and the fragment's training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import com.melnevel.globalapp.util.ToastUtil

class CadenceRangeListener(private val dialog:IGSDoublePickerDialog,private val fragment: StepEditFragment,private val v:View,private val step:RepetitionStep): IGSDoublePickerDialog.Listener {

    override fun onConfirm(firstValue: String, secondValue: String) {
        dialog.dismiss()
        // Equal bounds are invalid, e.g. 90 and 90, and the dialog is already dismissed, so
        // nothing is changed.
        if (firstValue.toInt() >= secondValue.toInt()) {
            ToastUtil.show(fragment.requireContext(),fragment.getString(R.string.invalid_range))
            return
        }
        v.findViewById<TextView>(R.id.tv_target_value).text = "$firstValue - $secondValue"
        val target = IntensityTarget("Cadence",0,firstValue.toInt(), secondValue.toInt())
        step.intensityTarget = target
        fragment.trainingPhase?.intensityTarget = target
    }
}
