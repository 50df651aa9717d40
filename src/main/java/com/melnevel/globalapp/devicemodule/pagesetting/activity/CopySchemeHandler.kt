/*
 * Copies the selected page plan into a new plan with the given name, makes the new plan the only
 * selected one, puts its fields into edit mode and switches the activity to copy editing on the
 * first page. Each page is deep-cloned twice: once into the activity's copiedPageList and once
 * into the new plan's page list.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo

internal class CopySchemeHandler(private val activity: GenericPageSettingActivity) :
    (String) -> Unit {

    override fun invoke(schemeName: String) {
        try {
            activity.copiedPageList.clear()

            val copiedList: MutableList<GeneralPageBean> = mutableListOf()
            // If the list is unset or no plan is selected, nothing is copied and the new plan
            // starts with no pages.
            val pageList =
                activity.viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList
                    ?: listOf()
            for (pageBean in pageList) {
                activity.copiedPageList.add(pageBean.deepClone())
                copiedList.add(pageBean.deepClone())
            }

            // Clearing every flag first leaves the new plan, added at the end, as the only
            // selected entry, so the loop below finds it.
            activity.viewModel.customPagePlanList.value?.forEach {
                it.isSelected = false
            }
            activity.viewModel.customPagePlanList.value?.add(
                PagePlanInfo(
                    name = schemeName,
                    isSelected = true,
                    pageList = copiedList
                )
            )

            for (pagePlanInfo in activity.viewModel.customPagePlanList.value.orEmpty()) {
                if (pagePlanInfo.isSelected) {
                    pagePlanInfo.pageList?.forEach {
                        it.dataFieldList.forEach { dataFieldBean ->
                            dataFieldBean.isEditStatus = true
                        }
                    }
                    // Only the first selected plan, the one just added, gets its fields set to
                    // edit mode.
                    break
                }
            }

            activity.currentPagePosition = 0
            activity.viewModel.isEditStatus.value = true
            // This re-emits the same mutated list object so that observers redraw.
            activity.viewModel.customPagePlanList.postValue(activity.viewModel.customPagePlanList.value)

            activity.refreshEditStatus(true)
            activity.currentOperation = Operation.Copy
        } catch (e: Exception) {
            LogUtils.e("copy crash = $e")
        }
    }
}
