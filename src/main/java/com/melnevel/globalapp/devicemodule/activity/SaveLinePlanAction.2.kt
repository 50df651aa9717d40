package com.melnevel.globalapp.devicemodule.activity

/**
 * 保存/取消保存 线路规划
 *
 */
class SaveLinePlanAction(private val activity: LinePlanningDetailActivity) {
    /**
     * Toggles the saved flag, so two calls restore the original value.
     */
    suspend operator fun invoke() {
        activity.mViewModel.isSave = !activity.mViewModel.isSave
    }
}
