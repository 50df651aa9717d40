package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Util

// Lays out the map action buttons in a column.
@Composable
fun MapActionMenu(
    currentSelectRouteMethodPainter: Painter,
    onSelectMapRouteMethodChange: () -> Unit,
    onSelectMapStyleClick: (() -> Unit)? = null,
    showMoreIcon: Boolean = false,
    wayType: Boolean,
    changeWayTypeClick: (() -> Unit)? = null,
    showReversalIcon: Boolean = false,
    onReversalClick: (() -> Unit)? = null,
    showStepBackIcon: Boolean = false,
    canStepBack: Boolean = false,
    onStepBackClick: (() -> Unit)? = null,
    showStepForwardIcon: Boolean = false,
    canStepForward: Boolean = false,
    onStepForwardClick: (() -> Unit)? = null,
    onMoveToMyLocationClick: (() -> Unit)? = null,
    showMoveToCurrentLinePosition: Boolean = false,
    onMoveToCurrentLinePositionClick: (() -> Unit)? = null,
    onSearchClick: (() -> Unit)? = null
) {
    // The 40dp width matches the 40dp switch box and the inner group.
    Column(
        modifier = Modifier
            .width(40.dp)
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Global builds never show the route-method switch, and the spacer sits inside this
        // branch, so the button group then starts at the top with no gap.
        if (!Util.isGlobal()){

            // 切换路线规划方式
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(Color.White, shape = RoundedCornerShape(8.dp))
                    .clickable { onSelectMapRouteMethodChange() },
                contentAlignment = Alignment.Center
            ) {
                // The fixed tint recolors whatever painter is passed in, so any of its own colors
                // are replaced.
                androidx.compose.foundation.Image(
                    painter = currentSelectRouteMethodPainter,
                    contentDescription = "change current route method",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Color(0xFF414545))
                )
            }
            // This gap belongs to the switch above and disappears with it.
            Spacer(Modifier.height(8.dp))
        }

        // 功能按钮组
        Column(
            modifier = Modifier
                .width(40.dp)
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .clickable { }
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 切换地图样式
            MapActionIcon(
                iconRes = R.mipmap.ic_select_map_style,
                onClick = { onSelectMapStyleClick?.invoke() }
            )

            // 切换单程/往返
            if (showMoreIcon) MapActionIcon(
                iconRes = if (wayType) R.mipmap.ic_unidirectional else R.mipmap.icon_round_trip,
                onClick = { changeWayTypeClick?.invoke() }
            )
            // Each optional button has its own show flag apart from its callback. A shown button
            // with a null callback is drawn, but tapping it does nothing.
            if (showReversalIcon) MapActionIcon(
                iconRes = R.mipmap.ic_reversal,
                onClick = { onReversalClick?.invoke() }
            )
            // The gray icon and the enabled flag both come from canStepBack, so the look and the
            // clickability always agree.
            if (showStepBackIcon) MapActionIcon(
                iconRes = if (canStepBack) R.mipmap.ic_step_back else R.mipmap.ic_step_back_gray,
                onClick = { onStepBackClick?.invoke() },
                enabled = canStepBack
            )
            // Same pairing as step back, driven by canStepForward.
            if (showStepForwardIcon) MapActionIcon(
                iconRes = if (canStepForward) R.mipmap.ic_step_forward else R.mipmap.ic_step_forward_gray,
                onClick = { onStepForwardClick?.invoke() },
                enabled = canStepForward
            )
            if (showMoveToCurrentLinePosition) MapActionIcon(
                iconRes = R.mipmap.ic_current_location,
                onClick = { onMoveToCurrentLinePositionClick?.invoke() }
            )

            // The my-location button has no show flag and is always the last item in the group.
            MapActionIcon(
                highlighted = false,
                iconRes = R.mipmap.ic_current_position,
                onClick = { onMoveToMyLocationClick?.invoke() }
            )
        }
    }
}
