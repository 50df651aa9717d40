package com.melnevel.globalapp.devicemodule.theme.activity

/**
 * No-op callback.
 */
private object ThemeSettingNoOp : () -> Unit {
    /**
     * Perform no action.
     */
    override fun invoke() {
    }
}
