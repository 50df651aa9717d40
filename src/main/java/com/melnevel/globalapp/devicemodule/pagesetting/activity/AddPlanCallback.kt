/*
 * Once the user names a new plan, every existing plan is deselected and a selected plan built from
 * the BSC200 default page list is appended. Its data fields are flagged for editing, the pager
 * goes back to page 0, edit mode is switched on, and the list is re-posted so observers redraw.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants

/**
 * 方案命名完成后添加方案的回调
 */
class AddPlanCallback(
    private val activity: GenericPageSettingActivity
) : (String) -> Unit {

    override fun invoke(schemeName: String) {
        val ret: MutableList<PagePlanInfo>? = activity.viewModel.customPagePlanList.value
        ret?.apply {
            forEach { plan ->
                plan.isSelected = false
            }
        }
        val newPlan = PagePlanInfo(
            pageList = PageConstants.BSC200DefaultPageList,
            name = schemeName,
            isSelected = true
        )
        ret?.add(newPlan)
        // 设置所有卡片为编辑状态
        activity.viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.forEach {
            it.dataFieldList.forEach { field ->
                field.isEditStatus = true
            }
        }
        activity.currentPagePosition = 0
        activity.viewModel.isEditStatus.value = true
        activity.viewModel.customPagePlanList.postValue(activity.viewModel.customPagePlanList.value)
        activity.refreshEditStatus(true)
    }

}
