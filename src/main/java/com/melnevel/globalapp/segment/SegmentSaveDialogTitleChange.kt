/*
 * Text change callback that writes each new input string into the shared title state.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SegmentSaveDialogTitleChange(
    private val title: MutableState<String>
) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    title.value = it
  }
}
