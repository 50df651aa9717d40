/*
 * Layout callback that stores a measured element's height, in dp, into shared state read
 * elsewhere.
 */
package com.melnevel.globalapp.main.radar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class ColumnHeightMeasure(
    private val localDensity: Density,
    private val columnHeightDp: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // The size is in pixels and density converts it, so 300 px at density 2.0 becomes 150 dp.
        val heightDp = with(localDensity) { layoutCoordinates.size.height.toDp() }
        columnHeightDp.value = heightDp
    }
}
