/*
 * Reloads the page layout list through the view model with the loading indicator shown.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

/**
 * 按下返回键时刷新页面布局列表的逻辑
 */
class OnBackClickedRefreshAction(
    private val activity: GenericPageSettingActivity
) {
    suspend operator fun invoke() {
        // 第一个参数使用默认值
        activity.viewModel.getPageLayoutList(isShowLoading = true)
    }
}
