/*
 * A dialog action that dismisses the dialog, then asks SportsDetailActivity to trigger its review
 * prompt for the save-as-route scene.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.common.RecordScene

class SaveAsRouteDialogAction(private val activity: SportsDetailActivity) :
    (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
        activity.triggerReviewDialog(RecordScene.ActivitySaveAsRoute)
    }
}
