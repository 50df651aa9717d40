/*
 * A dialog button action that dismisses the dialog and then finishes SportsDetailActivity.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.afollestad.materialdialogs.MaterialDialog

class ExitActivityDialogAction(private val activity: SportsDetailActivity) :
    (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
        activity.finish()
    }

}
