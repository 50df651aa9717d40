/*
 * Handles the plan bottom sheet's select, add and delete events against the activity's shared plan
 * list. Selecting marks exactly one plan and re-posts the list. Adding and deleting first open a
 * dialog and pass the follow-up work to AddPlanCallback or DeletePlanCallback.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.PagePlanBottomDialog

/**
 * 页面计划监听器实现
 */
class PagePlanListenerImpl(
    private val activity: GenericPageSettingActivity, private val dialog: PagePlanBottomDialog
) : PagePlanBottomDialog.PagePlanListener {

    override fun onSelectOnePlan(position: Int) {
        activity.currentPagePosition = 0
        activity.viewModel.customPagePlanList.value?.forEachIndexed { index, plan ->
            plan.isSelected = index == position
        }
        activity.isFirstRequest = true
        activity.viewModel.customPagePlanList.postValue(activity.viewModel.customPagePlanList.value)
    }

    override fun onAddPlan() {
        activity.currentOperation = Operation.Add
        activity.showSchemeNamingDialog(onConfirm = AddPlanCallback(activity))
    }

    override fun onDeletePlan(position: Int) {
        val stringBuilder = StringBuilder(activity.getString(R.string.can_it_be_recovered))
        // Puts the plan name right after the first '[' in the prompt text. If there is no '[',
        // indexOf gives -1, so the name goes at the start.
        stringBuilder.insert(stringBuilder.indexOf("[") + 1, activity.viewModel.customPagePlanList.value?.get(position)?.name ?: "")
        LogUtils.e("delete message = $stringBuilder")
        activity.showDeletePromptDialog(
            stringBuilder.toString(),
            onConfirm = DeletePlanCallback(
                activity, position, dialog
            )
        )
    }
}
