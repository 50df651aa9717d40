/*
 * Sets the segment type state to 3 on invoke, the same as SegmentTypeSelect3A.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SegmentTypeSelect3B(
    private val segmentType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    segmentType.value = 3
  }
}
