/*
 * Save handler that reads the title, segment type and road surface type states at click time and
 * passes them to onSaveClick, in that order.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SegmentSaveDialogSaveClick(
    private val onSaveClick: (String, Int, Int) -> Unit,
    private val title: MutableState<String>,
    private val segmentType: MutableState<Int>,
    private val roadSurfaceType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    // A blank or whitespace-only title makes the click do nothing, so onSaveClick never gets such
    // a title.
    if (title.value.isNotBlank()) {
      onSaveClick(title.value, segmentType.value, roadSurfaceType.value)
    }
  }
}
