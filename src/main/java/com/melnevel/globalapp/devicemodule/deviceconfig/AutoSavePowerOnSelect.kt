/*
 * Stores 1 in autoSavePower, then calls writeAutomaticSetting so it sees the new value; the item
 * is ignored.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class AutoSavePowerOnSelect(
    private val activity: OtherSettingActivity,
) : (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        activity.viewModel.autoSavePower = 1
        activity.viewModel.writeAutomaticSetting()
    }
}
