/*
 * Renders one tab title in the theme's h5 text style, and TabRowContent calls it once for each
 * tab.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.theme.Typography

internal class TabTitleText(private val title: String) {
    @Composable
    operator fun invoke() {
        Text(text = title, style = Typography.h5)
    }
}
