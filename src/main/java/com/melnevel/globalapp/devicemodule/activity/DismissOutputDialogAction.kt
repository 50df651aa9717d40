/*
 * Posts false to the view model's output-dialog flag; postValue allows calling it from any thread.
 */
package com.melnevel.globalapp.devicemodule.activity

internal class DismissOutputDialogAction(
    private val activity: LinePlanningDetailActivityCn,
) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.isShowOutputDialog.postValue(false)
    }
}
