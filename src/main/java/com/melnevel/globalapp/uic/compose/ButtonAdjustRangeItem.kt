/*
 * Steps an integer within a range with two buttons around a labelled progress bar. The value sits
 * in local Compose state seeded from initialValue, and every change goes through one guard lambda
 * that keeps it in range and reports it to the caller. The button helpers receive that lambda and
 * the current value, and the centre box turns the value into a bar fraction and a label.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnevel.globalapp.main.fragment.LinearRoundedProgressIndicator

/**
 * A value in [range] set with a minus and a plus button, shown as a bar with "value unit" on it;
 * with [reverse] the bar fills from the other end (a lower value fills more). Each step goes to
 * [onValueChanged].
 */
@Composable
fun ButtonAdjustRangeItem(
    initialValue: Int,
    range: IntRange,
    indicatorText: String,
    reverse: Boolean,
    onValueChanged: (Int) -> Unit
) {
    // Keyed on initialValue, so a new value from the caller resets the state; coerceIn clamps it,
    // e.g. range 1..10 with 15 starts at 10, and an empty range throws.
    var value by remember(initialValue) { mutableStateOf(initialValue.coerceIn(range)) }
    // Values outside range are dropped without touching the state or calling onValueChanged, so
    // stepping past either end does nothing.
    val change: (Int) -> Unit = { if (it in range) { value = it; onValueChanged(it) } }
    ConstraintLayout(modifier = Modifier.fillMaxWidth().height(56.dp).background(Color.White)) {
        val (minor, text, major) = createRefs()
        TextButton(
            onClick = ButtonAdjustRangeDecrementAction(change, value),
            modifier = Modifier.constrainAs(minor, ButtonAdjustRangeStartLayout),
            content = ButtonAdjustRangeMinorIcon(value, range)
        )
        TextButton(
            onClick = ButtonAdjustRangeIncrementAction(change, value),
            modifier = Modifier.constrainAs(major, ButtonAdjustRangeEndLayout),
            content = ButtonAdjustRangeMajorIcon(value, range)
        )
        Box(modifier = Modifier.constrainAs(text, ButtonAdjustRangeTextLayout(minor, major)), contentAlignment = Alignment.Center) {
            // At least 1 so a one-value range such as 5..5 divides safely, giving fraction 0.
            val span = (range.last - range.first).coerceAtLeast(1)
            // Range 10..30 at 15 gives 5/20 = 0.25, drawn as 0.75 when reverse.
            val fraction = (value - range.first).toFloat() / span
            LinearRoundedProgressIndicator(
                progress = if (reverse) 1f - fraction else fraction,
                modifier = Modifier.fillMaxSize(),
                progressBarColor = Color(0xFFFF3C1F),
                backgroundColor = Color(0xFFF2F2F2)
            )
            Text(text = "$value $indicatorText", color = Color(0xFF242328), fontSize = 14.sp)
        }
    }
}
