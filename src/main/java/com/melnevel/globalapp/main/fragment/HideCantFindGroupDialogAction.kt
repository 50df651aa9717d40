/*
 * Callback that only clears the view model's cant-find-group dialog flag, leaving any pager
 * position as it is.
 */
package com.melnevel.globalapp.main.fragment

/** 仅隐藏找不到队伍的提示弹窗 */
internal class HideCantFindGroupDialogAction(
    private val fragment: DeviceManagementFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.isShowCantFindGroupDialog = false
    }
}
