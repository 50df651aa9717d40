/*
 * Sets the shared segment type state to 0 each time this handler is invoked.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class SegmentTypeSelect0A(
    private val segmentType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    segmentType.value = 0
  }
}
