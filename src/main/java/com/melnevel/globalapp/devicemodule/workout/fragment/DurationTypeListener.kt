/*
 * Reacts to a pick in the duration-type list dialog by matching the chosen label against the
 * localized time, distance and calories strings. Each of these three shows the value row and fills
 * it with a preset default. It writes that length to both the repetition step and the fragment's
 * training phase and marks the duration as not open. Any other label hides the row, clears the
 * length and marks the duration open. The distance branch casts the host activity to
 * WorkoutDetailActivity, so it needs that activity.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil

class DurationTypeListener(private val fragment:StepEditFragment,private val view: View,private val step:RepetitionStep): (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(materialDialog: MaterialDialog, position: Int, charSequence: CharSequence) {
        // The position indexes durationTypeList, so that list must be non-null and match the
        // dialog's items, or the !! or the index access throws.
        val selectType = fragment.durationTypeList!![position]
        view.findViewById<TextView>(R.id.tv_duration_type).text = selectType
        when (selectType) {
            fragment.getString(R.string.time) -> {
                view.findViewById<RelativeLayout>(R.id.rl_duration_value).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_duration_value).text = DigitalDisplayUtil.getDisplayDurationHms(600)
                view.findViewById<TextView>(R.id.tv_duration_value_unit).text = ""
                // The preset is 600 seconds. The phase gets its own Length instance with the same
                // values rather than the step's object, and the same holds in each branch.
                step.length = Length("Second",600)
                step.openDuration = false
                fragment.trainingPhase?.let { phase ->
                    phase.length = Length("Second",600)
                    phase.openDuration = false
                }
            }
            fragment.getString(R.string.distance) -> {
                view.findViewById<RelativeLayout>(R.id.rl_duration_value).visibility = View.VISIBLE
                // The 5000-meter preset is converted for display with the activity's length unit
                // type, while the stored length stays in meters.
                view.findViewById<TextView>(R.id.tv_duration_value).text= ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                    5000.0,(fragment.activity as WorkoutDetailActivity).mUnitTypeLength
                )
                view.findViewById<TextView>(R.id.tv_duration_value_unit).text = (fragment.activity as WorkoutDetailActivity).lengthUnit()
                step.length = Length("Meter",5000)
                step.openDuration = false
                fragment.trainingPhase?.let { phase ->
                    phase.length = Length("Meter",5000)
                    phase.openDuration = false
                }
            }
            fragment.getString(R.string.calories)  -> {
                view.findViewById<RelativeLayout>(R.id.rl_duration_value).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_duration_value).text = "100"
                view.findViewById<TextView>(R.id.tv_duration_value_unit).text = "Kcal"
                step.length = Length("Kcal",100)
                step.openDuration = false
                fragment.trainingPhase?.let { phase ->
                    phase.length = Length("Kcal",100)
                    phase.openDuration = false
                }
            }
            else -> {
                // Any label not matched above ends up here, so the length becomes null and
                // openDuration becomes true.
                view.findViewById<RelativeLayout>(R.id.rl_duration_value).visibility = View.GONE
                step.length = null
                step.openDuration = true
                fragment.trainingPhase?.let { phase ->
                    phase.length = null
                    phase.openDuration = true
                }
            }
        }
    }
}
