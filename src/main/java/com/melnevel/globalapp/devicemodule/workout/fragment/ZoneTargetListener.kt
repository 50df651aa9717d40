/*
 * Stores a heart-rate or power zone picked from the list dialog as an integer target, with the
 * type chosen by isHrZone. The target goes on both the step and the training phase, and the pick
 * is shown in the target view.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep

class ZoneTargetListener(private val fragment: StepEditFragment,private val view: View,private val isHrZone:Boolean,private val step:RepetitionStep): (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(materialDialog: MaterialDialog, position: Int, charSequence: CharSequence) {
        val select = fragment.targetValueList[position]
        view.findViewById<TextView>(R.id.tv_target_value).text = select
        // Every entry of targetValueList must be an integer string, since toInt parses the
        // selection.
        val target = IntensityTarget(if(isHrZone) "HeartRate" else "Power",select.toInt())
        step.intensityTarget = target
        fragment.trainingPhase?.intensityTarget = target
    }
}
