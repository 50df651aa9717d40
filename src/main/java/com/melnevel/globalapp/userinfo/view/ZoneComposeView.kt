/*
 * Defines small fixed-size rounded Compose boxes that show a value or a zone label, plus a preview
 * that stacks examples of them. ValueTextView chooses its background, border and text colour by
 * whether a click handler is passed. ZoneTextView centres a label on a background tint that the
 * caller supplies.
 */
package com.melnevel.globalapp.userinfo.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.theme.dinFamily

val descriptSytle = TextStyle(color = Color.Black.copy(alpha = 0.6f), fontSize = 15.sp)

@Composable
fun Preview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        // Passing any lambda, even an empty one, selects the grey clickable style; the next call,
        // with no handler, shows the white style with muted text.
        ValueTextView(value = "123", onClick = {

        })
        ValueTextView(value = "123")
        ZoneTextView(label = "区间5", backgroundColor = Color(0xFFFF3C1F).copy(0.12f))

    }
}

@Composable()
fun ValueTextView(
    modifier: Modifier = Modifier,
    value: String,
    isAddArrow: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val background = if (onClick != null) Color(0xFFF2F2F2) else Color.White
    val border = 1.dp
    // With a handler, the border has the same F2F2F2 colour as the background, so no outline is
    // visible; without one, a D9D9D9 outline shows against white.
    val borderColor = Color(if (onClick == null) 0XFFD9D9D9 else 0xFFF2F2F2)
    val textColor = if (onClick == null) Color(0xFF232328).copy(alpha = 0.5f) else Color.Black
    // The box stays clickable even when onClick is null; the safe call then makes a tap do
    // nothing.
    Box(
        modifier = modifier
            .background(background, RoundedCornerShape(4.dp))
            .height(36.dp)
            .width(90.dp)
            .border(border, borderColor, RoundedCornerShape(4.dp))
            .clickable { onClick?.invoke() },
        contentAlignment = Alignment.TopStart
    ) {
        // Baseline alignment keeps the ">" arrow and the value level on their text baselines,
        // although the value uses a different font family.
        Row(
            modifier = Modifier.align(Alignment.Center)

        ) {
            if (isAddArrow) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = ">",
                    color = textColor,
                    fontSize = 16.sp
                )
            }
            Text(
                modifier = Modifier.alignByBaseline(),
                text = value,
                color = textColor,
                fontSize = 16.sp,
                fontFamily = dinFamily
            )
        }
    }
}

@Composable
fun ZoneTextView(
    modifier: Modifier = Modifier,
    label: String,
    backgroundColor: Color
) {
    Box(
        modifier = modifier
            .background(
                backgroundColor,
                RoundedCornerShape(4.dp)
            )
            .height(40.dp)
            .width(172.dp)
    ) {
        // The label colour is fixed and does not depend on backgroundColor.
        Text(
            modifier = Modifier.align(alignment = Alignment.Center),
            text = label,
            color = Color(0XFF232328),
            fontSize = 14.sp
        )
    }
}
