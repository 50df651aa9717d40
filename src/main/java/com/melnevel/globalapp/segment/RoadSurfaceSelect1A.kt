/*
 * Sets the shared road surface type state to 1 each time this handler is invoked.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class RoadSurfaceSelect1A(
    private val roadSurfaceType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    roadSurfaceType.value = 1
  }
}
