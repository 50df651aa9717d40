/*
 * Sets the road surface type state to 3 on invoke, the same as RoadSurfaceSelect3A.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class RoadSurfaceSelect3B(
    private val roadSurfaceType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    roadSurfaceType.value = 3
  }
}
