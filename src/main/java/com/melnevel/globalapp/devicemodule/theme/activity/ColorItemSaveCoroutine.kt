/*
 * Saves the view model's current theme index and color, then passes the Boolean result to the
 * toast on the main dispatcher.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun colorItemSaveCoroutine(activity: ThemeSettingActivity) {
    val isSucceeded = activity.viewModel.setThemeColor(
        (activity.viewModel.currentThemeIndex), (activity.viewModel.currentThemeColor)
    )
    withContext(Dispatchers.Main) {
        colorItemSuccessToast(isSucceeded, activity)
    }
}
