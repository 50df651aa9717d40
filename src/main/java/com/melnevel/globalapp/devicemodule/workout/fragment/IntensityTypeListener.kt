/*
 * Updates a step's intensity class when a type is picked from the list dialog. It renames the step
 * to the new type only if the name still equals the type it was opened with. The rename keeps the
 * name field, its length counter, the step and the training phase in agreement.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.uic.ClearableEditText

class IntensityTypeListener(private val fragment: StepEditFragment,private val view: View,private val step:RepetitionStep,private val currentIntensityType:String): (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(materialDialog: MaterialDialog, position: Int, charSequence: CharSequence) {
        val select = fragment.intensityTypeList!![position]
        view.findViewById<TextView>(R.id.tv_intensity_type).text = select
        // Finds the map key whose localized label equals the selection. If no label matches, the
        // intensity class is left unchanged.
        for (entry in WorkoutConstants.intensityTypeMap.entries) {
            if (select == fragment.getString(entry.value)) {
                step.intensityClass = entry.key
                fragment.trainingPhase?.intensityClass = entry.key
                break
            }
        }

        // 名称仍为原强度类型时，随新的强度类型同步更新名称
        if (currentIntensityType == view.findViewById<ClearableEditText>(R.id.et_name).text.toString()) {
            // currentIntensityType is fixed at construction, so the check above always compares
            // against that original type. The counter is set to the new name's character count.
            view.findViewById<TextView>(R.id.tv_current_name_length).text = select.length.toString()
            view.findViewById<ClearableEditText>(R.id.et_name).setText(select)
            step.name = select
            fragment.trainingPhase?.name = select
        }
    }
}
