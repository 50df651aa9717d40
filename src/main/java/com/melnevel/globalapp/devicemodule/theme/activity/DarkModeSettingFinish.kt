/*
 * Returns a handler that closes the theme setting activity when invoked.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

inline fun darkModeSettingFinish(activity: ThemeSettingActivity): () -> Unit = {
    activity.finish()
}
