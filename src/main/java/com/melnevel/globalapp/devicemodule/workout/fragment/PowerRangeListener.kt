/*
 * Applies a confirmed custom power range from a two-value picker. An invalid range only shows a
 * toast. A valid one is shown in the target view and stored as one target object shared by the
 * step and the training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import com.melnevel.globalapp.util.ToastUtil

class PowerRangeListener(private val dialog:IGSDoublePickerDialog,private val fragment: StepEditFragment,private val view: View,private val step:RepetitionStep): IGSDoublePickerDialog.Listener {

    override fun onConfirm(firstValue: String, secondValue: String) {
        dialog.dismiss()
        // Equal bounds, e.g. 200 and 200, are rejected. The dialog is already dismissed, so
        // nothing is written.
        if (firstValue.toInt() >= secondValue.toInt()) {
            ToastUtil.show(fragment.requireContext(),fragment.getString(R.string.invalid_range))
            return
        }
        view.findViewById<TextView>(R.id.tv_target_value).text = "$firstValue - $secondValue"
        val target =
            IntensityTarget("PowerCustom", 0, firstValue.toInt(), secondValue.toInt())
        step.intensityTarget = target
        fragment.trainingPhase?.intensityTarget = target
    }
}
