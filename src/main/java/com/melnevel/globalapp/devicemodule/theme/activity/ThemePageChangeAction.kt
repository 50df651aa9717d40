package com.melnevel.globalapp.devicemodule.theme.activity

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

/**
 * Action that applies the theme shown on the current pager page.
 */
@OptIn(ExperimentalPagerApi::class)
private class ThemePageChangeAction(
    /** Host activity for view model access. */
    private val activity: ThemeSettingActivity,
    /** Pager state for the current index. */
    private val pagerState: PagerState,
    /** Loading overlay state controlled by the caller. */
    private val isShowLoadingDialog: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Apply the theme of the current page unless it is already in use.
     */
    override fun invoke() {
        // Nothing happens when the current page's theme is already in use, so the overlay never
        // appears and useTheme is not called.
        if (activity.viewModel
                .currentThemeIndex != pagerState.currentPage
        ) {
            isShowLoadingDialog.value = true
            val myViewModel =
                activity.viewModel
            val pageIndex = pagerState.currentPage
            myViewModel.useTheme(pageIndex) {
                isShowLoadingDialog.value = false
            }
        }
    }
}
