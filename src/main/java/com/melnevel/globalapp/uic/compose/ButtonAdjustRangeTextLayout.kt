/*
 * Places a middle element between two sibling references, with minorText on its start side and
 * majorText on its end side, and ties its top and bottom to the parent. Both references are
 * captured at construction, so they must belong to the same ConstraintLayout.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ButtonAdjustRangeTextLayout(
    private val minorText: ConstrainedLayoutReference,
    private val majorText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    // 中间文本（text layout）填满 minorText 与 majorText 之间的空间，左右各留 8dp，上下各留 6dp
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(minorText.end, margin = 8.dp)
            end.linkTo(majorText.start, margin = 8.dp)
            top.linkTo(parent.top, margin = 6.dp)
            bottom.linkTo(parent.bottom, margin = 6.dp)

            // Size follows the links: with a 48dp-tall parent, the height is 36dp after the two
            // 6dp margins.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
