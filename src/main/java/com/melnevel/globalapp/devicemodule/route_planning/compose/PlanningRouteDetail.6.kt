package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * Every callback is optional; with a null callback its icon still shows and takes taps but does
 * nothing.
 */
@Composable
fun LineDetailsMapActionMenu(
    isFullScreen: Boolean = false,
    onSelectMapStyleClick: (() -> Unit)? = null,
    onMoveToMyLocationClick: (() -> Unit)? = null,
    onFullScreenClick: ((Boolean) -> Unit)? = null
) {
    // SpaceBetween spreads the three icons over at least 144dp of height.
    Column(
        modifier = Modifier
            .width(48.dp)
            .heightIn(min = 144.dp) // 确保高度至少为144dp
            .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
            .clickable { } // 阻止穿透点击
            .padding(vertical = 12.dp), // 上下padding各为12dp
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 我的位置
        MapActionIcon(
            iconRes = R.mipmap.ic_current_location,
            onClick = { onMoveToMyLocationClick?.invoke() }
        )

        // 选择样式
        MapActionIcon(
            iconRes = R.mipmap.ic_select_map_style,
            onClick = { onSelectMapStyleClick?.invoke() }
        )

        // 全屏
        val zoomIcon = if (isFullScreen) {
            // In full screen the zoom-out icon shows, because a tap leaves full screen; otherwise
            // zoom-in offers to enter it.
            R.mipmap.ic_map_zoom_out
        } else {
            R.mipmap.ic_map_zoom_in
        }
        // The callback gets the requested state, the opposite of isFullScreen, so callers can
        // store it directly instead of toggling their own copy.
        MapActionIcon(
            false,
            iconRes = zoomIcon,
            onClick = { onFullScreenClick?.invoke(!isFullScreen) }
        )
    }
}
