/*
 * Dialog callback that first dismisses the MaterialDialog it receives, then finishes the activity
 * it was built with.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.afollestad.materialdialogs.MaterialDialog

class DismissAndFinishHandler(private val activity: LinePlanningDetailActivityCn) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
