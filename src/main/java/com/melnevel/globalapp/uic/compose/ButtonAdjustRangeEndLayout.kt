/*
 * Stateless ConstrainScope lambda kept as a singleton, so one instance can anchor any element to
 * its parent's end edge.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ButtonAdjustRangeEndLayout : (ConstrainScope) -> Unit {
    // 加按钮（end layout）距父布局结束边 16dp，并保持垂直居中
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, margin = 16.dp)
            centerVerticallyTo(parent)
        }
    }
}
