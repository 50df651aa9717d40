/*
 * Deletes the plan at position through the view model's suspending deletePageLayout. Only when
 * that reports success is the plan removed from both the dialog and the shared list; otherwise a
 * retry toast is shown.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.dialog.PagePlanBottomDialog

/**
 * 删除方案的逻辑
 */
class DeletePlanAction(
    private val activity: GenericPageSettingActivity, private val position: Int, private val dialog: PagePlanBottomDialog
) {
    suspend operator fun invoke() {
        if (activity.viewModel.deletePageLayout(activity.viewModel.customPagePlanList.value?.get(position)?.id ?: "0")) {
            dialog.deletePlan(position)
            activity.currentPagePosition = 0
            activity.viewModel.customPagePlanList.value?.removeAt(position)
            // Selects the new first plan so one plan stays selected; this does nothing if the list
            // is now empty.
            activity.viewModel.customPagePlanList.value?.getOrNull(0)?.isSelected = true
            activity.isFirstRequest = true
            activity.viewModel.customPagePlanList.postValue(activity.viewModel.customPagePlanList.value)
        } else {
            with(activity) {
                getString(com.melnevel.globalapp.R.string.delete_failed_pls_try_again).toast()
            }
        }
    }
}
