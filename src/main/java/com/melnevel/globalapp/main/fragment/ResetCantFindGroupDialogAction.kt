/*
 * Callback that hides the cant-find-group dialog and, in a launched coroutine, scrolls the
 * dialog's pager back to page 0.
 */
package com.melnevel.globalapp.main.fragment

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 将弹窗分页滚回第一页并隐藏找不到队伍的提示弹窗 */
@OptIn(ExperimentalPagerApi::class)
internal class ResetCantFindGroupDialogAction(
    private val scope: CoroutineScope,
    private val fragment: DeviceManagementFragment,
    private val dialogPagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            dialogPagerState.scrollToPage(0)
        }
        // The flag is cleared at once, without waiting for the launched scroll to finish.
        fragment.viewModel.isShowCantFindGroupDialog = false
    }
}
