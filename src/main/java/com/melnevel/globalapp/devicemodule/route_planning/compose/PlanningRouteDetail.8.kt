package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType

/**
 * When enabled is false, the icon is still drawn but clicks are ignored.
 */
@Composable
fun MapActionIcon(
    showLine: Boolean = true,
    @DrawableRes imgResId: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val painter = painterResource(id = imgResId)
    Image(painter, contentDescription = "", modifier = Modifier
        .size(24.dp)
        .clickable(enabled = enabled, onClick = onClick))
    // With the line shown, the block adds 12.5dp of height below the icon (6 + 0.5 + 6).
    if (showLine) {
        // Thin separator line below the icon
        Spacer(modifier = Modifier.height(6.dp))
        // The line is 22dp wide, slightly narrower than the 24dp icon.
        Spacer(
            modifier = Modifier
                .height(0.5.dp)
                .width(22.dp)
                .background(Color(0xFFD9D9D9))
        )
        Spacer(modifier = Modifier.height(6.dp))
    }
}

/**
 * Writing state.value makes composables that read this state recompose.
 */
private fun setStringState(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setMarkerTypeState(state: MutableState<MarkerType>, value: MarkerType) {
    state.value = value
}
