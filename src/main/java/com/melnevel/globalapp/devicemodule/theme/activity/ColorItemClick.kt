/*
 * Builds a click handler: a non-null color is stored on the view model and then saved in a
 * coroutine, while null does nothing.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

inline fun colorItemClick(color: Int?, activity: ThemeSettingActivity): () -> Unit = {
    color?.let {
        activity.viewModel.currentThemeColor = it
        //设置主题色
        activity.lifecycleScope.launch {
            colorItemSaveCoroutine(activity)
        }
    }
}
