/*
 * Renders the auto-setting screen's title as Compose text, using the activity's string resource
 * and the shared subtitle1 typography.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

// 标题文字
class AutoSettingTitle(private val activity: AutoSettingActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = activity.getString(R.string.auto_setting), style = typography.subtitle1)
    }
}
