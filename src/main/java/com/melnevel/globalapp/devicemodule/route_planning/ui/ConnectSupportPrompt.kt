/*
 * Shows a one-button alert asking the user to connect to support first, and runs when the instance
 * is called as a no-argument function; pressing OK only dismisses the alert.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.melnevel.globalapp.R

internal class ConnectSupportPrompt(private val activity: PlanningRouteDetailActivity) :
    () -> Unit {

    override fun invoke() {
        show()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun show() {
        val dialog =
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.pls_connect_to_support_first))
                .setPositiveButton(activity.getString(R.string.ok), this@ConnectSupportPrompt::dismissDialog)
                .create()
        dialog.show()
        // getButton returns the button only after show() has built the dialog, so the recoloring
        // has to come after that call.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorPrimary
            )
        )
    }
}
