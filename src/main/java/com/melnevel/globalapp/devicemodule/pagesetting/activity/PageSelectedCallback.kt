/*
 * Keeps the activity's current page index and guide indicator in step with the ViewPager2
 * position. In edit mode, it also refreshes the header style and the add button for the new page.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import androidx.viewpager2.widget.ViewPager2

/**
 * 页面选中变化时的回调
 */
class PageSelectedCallback(
    private val activity: GenericPageSettingActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.currentPagePosition = position
        activity.pageGuideAdapter.refresh(position)
        if (activity.viewModel.isEditStatus.value == true) {
            // 编辑状态下刷新标题栏样式和添加按钮状态
            activity.refreshHeadStyle()
            activity.refreshAddBtnStatus()
        }
    }

}
