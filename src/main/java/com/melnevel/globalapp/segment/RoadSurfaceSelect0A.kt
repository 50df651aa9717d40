/*
 * Sets the shared road surface type state to 0 each time this handler is invoked.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class RoadSurfaceSelect0A(
    private val roadSurfaceType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    roadSurfaceType.value = 0
  }
}
