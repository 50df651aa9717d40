/*
 * On back press, replaces the selected plan's pages and clears the edit flag on every data field.
 * It then calls addOrEditPageLayout, leaves edit mode, re-posts the list and resets the operation
 * to Idle. The edit flags are cleared before that call.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 * 按下返回键时保存当前方案的逻辑
 */
class OnBackClickedSaveAction(
    private val activity: GenericPageSettingActivity
) {
    suspend operator fun invoke() {
        LogUtils.e("copiedPageList = ${activity.copiedPageList}")
        activity.viewModel.customPagePlanList.value?.find { it.isSelected }?.run {
            // A Copy operation keeps the pages copied earlier; any other operation resets the plan
            // to the device's default page list.
            pageList = if (activity.currentOperation == Operation.Copy) {
                activity.copiedPageList
            } else {
                PageConfigUtil.getPixelLcdDefaultPageList(activity.viewModel.deviceName)
            }
        }
        // 取消所有卡片的编辑状态
        activity.viewModel.customPagePlanList.value?.find { it.isSelected }?.pageList?.forEach {
            it.dataFieldList.forEach { field ->
                field.isEditStatus = false
            }
        }
        activity.viewModel.addOrEditPageLayout()
        activity.refreshEditStatus(false)
        activity.viewModel.isEditStatus.postValue(false)
        activity.viewModel.customPagePlanList.postValue(activity.viewModel.customPagePlanList.value)
        activity.currentOperation = Operation.Idle
    }

}
