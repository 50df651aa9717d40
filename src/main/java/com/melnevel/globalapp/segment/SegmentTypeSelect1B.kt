/*
 * Sets the segment type state to 1 on invoke, the same as SegmentTypeSelect1A.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SegmentTypeSelect1B(
    private val segmentType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    segmentType.value = 1
  }
}
