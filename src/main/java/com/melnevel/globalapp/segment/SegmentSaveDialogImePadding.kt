package com.melnevel.globalapp.segment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Pads start, end and bottom (not top) by the IME insets.
internal val SegmentSaveDialogImePadding: @Composable Modifier.() -> Modifier = {
  padding(rememberInsetsPaddingValues(LocalWindowInsets.current.ime, true, false, true, true))
}
