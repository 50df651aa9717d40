/*
 * Sets the segment type state to 2 on invoke, the same as SegmentTypeSelect2A.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SegmentTypeSelect2B(
    private val segmentType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    segmentType.value = 2
  }
}
