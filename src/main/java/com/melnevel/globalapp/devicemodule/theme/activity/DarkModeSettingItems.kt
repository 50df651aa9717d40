/*
 * Draws three dark-mode rows (automatic, day and night) that share one tag derived from the view
 * model's current mode. Each row's click writes the chosen mode to the view model field and then
 * asks the view model to apply that same mode.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.uic.compose.SelectableItemWithDesc

@Composable
inline fun darkModeSettingItems(activity: ThemeSettingActivity) {
    // The tag is the label of the current mode, and any other mode value gives an empty string.
    // For example, in NIGHT mode the tag is the night string, which is also the third row's name.
    val tag = when (activity.viewModel.mDarkMode) {
        // This label comes from activity.getString rather than stringResource, but both read the
        // same resource, so the text matches the first row's name.
        Theme.enum_theme_dark_mode.THEME_DARK_MODE_AUTO -> activity.getString(R.string.automatic)
        Theme.enum_theme_dark_mode.THEME_DARK_MODE_DAY -> stringResource(R.string.day1)
        Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT -> stringResource(R.string.night)
        else -> ""
    }
    // Every row sets mDarkMode before calling setDarkTheme with the same value, so the field and
    // the requested mode stay in step.
    SelectableItemWithDesc(
        item = SelectableItemBean(
            name = activity.getString(R.string.automatic),
            description = stringResource(R.string.follow_the_sunrise_and_sunset)
        ),
        tag = tag,
        onClick = {
            activity.viewModel.mDarkMode = Theme.enum_theme_dark_mode.THEME_DARK_MODE_AUTO
            activity.viewModel.setDarkTheme(Theme.enum_theme_dark_mode.THEME_DARK_MODE_AUTO)
        }
    )
    SelectableItemWithDesc(
        item = SelectableItemBean(
            name = activity.getString(R.string.day1),
            description = stringResource(R.string.close_dark_mode)
        ),
        tag = tag,
        onClick = {
            activity.viewModel.mDarkMode = Theme.enum_theme_dark_mode.THEME_DARK_MODE_DAY
            activity.viewModel.setDarkTheme(Theme.enum_theme_dark_mode.THEME_DARK_MODE_DAY)
        }
    )
    SelectableItemWithDesc(
        item = SelectableItemBean(
            name = activity.getString(R.string.night),
            description = stringResource(R.string.close_light_mode)
        ),
        tag = tag,
        onClick = {
            activity.viewModel.mDarkMode = Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT
            activity.viewModel.setDarkTheme(Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT)
        }
    )
}
