/*
 * Shows a one-button alert asking the user to support the training, built from the context and
 * strings of the workout preview fragment it holds; the OK button only dismisses it.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R

internal class TrainingSupportDialogAction(private val fragment: WorkoutDetailPreviewFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        val dialog = AlertDialog.Builder(fragment.requireContext())
            .setMessage(fragment.getString(R.string.pls_support_training))
            .setPositiveButton(
                fragment.getString(R.string.ok),
            ) { dialog, which -> dialog.dismiss() }.create()
        dialog.show()

        // The positive button is only available after show() has created the dialog, so it is
        // recolored here and not on the builder.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.colorPrimary,
                ),
            )
    }
}
