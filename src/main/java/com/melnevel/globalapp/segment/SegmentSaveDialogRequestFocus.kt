/*
 * Suspend callback that asks the held FocusRequester for focus; the CoroutineScope it receives is
 * not used.
 */
package com.melnevel.globalapp.segment

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

internal class SegmentSaveDialogRequestFocus(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    focusRequester.requestFocus()
  }
}
