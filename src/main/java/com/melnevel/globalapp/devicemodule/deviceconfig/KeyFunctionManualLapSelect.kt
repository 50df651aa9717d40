/*
 * Sets keyFunctionType to the manual-lap value, then calls writeKeySetting so the write carries
 * it; the picked item is unused.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

class KeyFunctionManualLapSelect(
    private val activity: OtherSettingActivity,
) : (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        activity.viewModel.keyFunctionType = Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_LAP
        activity.viewModel.writeKeySetting()
    }
}
