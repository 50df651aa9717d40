/*
 * Menu action that posts true to the view model's output-dialog flag and collapses the dropdown by
 * clearing the shared expanded state.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.runtime.MutableState

public class ShowOutputDialogAction(
    private val activity: LinePlanningDetailActivityCn,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    public override fun invoke() {
        activity.mViewModel.isShowOutputDialog.postValue(true)
        expanded.value = false
    }
}
