/*
 * Pointer-input extension that suspends while detecting taps and clears focus through the given
 * FocusManager on each tap.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.clearFocusOnTap(
    focusManager: FocusManager,
) {
    detectTapGestures(onTap = { focusManager.clearFocus() })
}
