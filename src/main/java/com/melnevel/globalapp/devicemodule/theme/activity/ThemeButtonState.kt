package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.ui.graphics.Color

/**
 * UI state for the theme action button.
 */
private data class ButtonState(
    /** Button background color. */
    var buttonColor: Color,
    /** Button label text. */
    var text: String,
)
