/*
 * Sets the road surface type state to 1 on invoke, the same as RoadSurfaceSelect1A.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class RoadSurfaceSelect1B(
    private val roadSurfaceType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    roadSurfaceType.value = 1
  }
}
