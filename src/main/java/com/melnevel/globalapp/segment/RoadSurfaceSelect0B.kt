/*
 * Sets the road surface type state to 0 on invoke, the same as RoadSurfaceSelect0A.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class RoadSurfaceSelect0B(
    private val roadSurfaceType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    roadSurfaceType.value = 0
  }
}
