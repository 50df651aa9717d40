/*
 * Stateless ConstrainScope lambda kept as a singleton, so one instance can anchor any element to
 * its parent's start edge.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ButtonAdjustRangeStartLayout : (ConstrainScope) -> Unit {
    // 减按钮（start layout）距父布局起始边 16dp，并保持垂直居中
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 16.dp)
            centerVerticallyTo(parent)
        }
    }
}
