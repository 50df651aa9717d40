/*
 * Sets the road surface type state to 2 on invoke, the same as RoadSurfaceSelect2A.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.MutableState

internal class RoadSurfaceSelect2B(
    private val roadSurfaceType: MutableState<Int>
) : Function0<Unit> {
  override operator fun invoke() {
    roadSurfaceType.value = 2
  }
}
