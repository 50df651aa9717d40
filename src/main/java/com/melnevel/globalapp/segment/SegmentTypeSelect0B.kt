/*
 * Sets the segment type state to 0 on invoke, the same as SegmentTypeSelect0A.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SegmentTypeSelect0B(
    private val segmentType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    segmentType.value = 0
  }
}
