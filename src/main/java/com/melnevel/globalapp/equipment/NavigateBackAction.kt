/*
 * Forwards the back button's tap to the activity's own back-press handling.
 */
package com.melnevel.globalapp.equipment

// 返回按钮动作
internal class NavigateBackAction(
    private val activity: EquipmentManagementActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
