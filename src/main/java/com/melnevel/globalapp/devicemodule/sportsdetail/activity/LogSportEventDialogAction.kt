/*
 * A stateless dialog callback that only logs sport event 70 and does not dismiss the dialog.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

object LogSportEventDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        SportDetailAnalysis.logSportEvent(70)
    }

}
