/*
 * Stores 0 in autoSavePower, then calls writeAutomaticSetting so it sees the new value; the item
 * is ignored.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class AutoSavePowerOffSelect(
    private val activity: OtherSettingActivity,
) : (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        activity.viewModel.autoSavePower = 0
        activity.viewModel.writeAutomaticSetting()
    }
}
