/*
 * Renders one lazy-list item by delegating to the activity's ColorItem composable.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
inline fun LazyItemScope.themeColorSettingItem(activity: ThemeSettingActivity) {
    activity.ColorItem() // 自定义的item
}
