/*
 * Handles a back request: if the view model reports unsaved edits, it raises the save dialog flag;
 * otherwise it finishes the activity immediately.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

internal class BackOrSaveAction(
    private val activity: PointOfInterestingDetailActivity,
    private val isShowSaveDialogDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (activity.viewModel.isEdited)
            isShowSaveDialogDelegate.value = true
        else
            activity.finish()
    }
}
