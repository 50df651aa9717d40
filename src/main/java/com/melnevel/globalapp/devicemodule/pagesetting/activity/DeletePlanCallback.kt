/*
 * Wraps the delete confirmation as a no-argument callback that runs DeletePlanAction in the
 * activity's lifecycleScope, so the suspending deletion is cancelled if the activity is destroyed.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.dialog.PagePlanBottomDialog
import kotlinx.coroutines.launch

/**
 * 确认删除方案后执行的回调
 */
class DeletePlanCallback(
    private val activity: GenericPageSettingActivity, private val position: Int, private val dialog: PagePlanBottomDialog
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            DeletePlanAction(activity, position, dialog).invoke()
        }
    }

}
