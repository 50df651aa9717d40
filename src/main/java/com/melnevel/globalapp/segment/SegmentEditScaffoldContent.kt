/*
 * Builds the segment editing screen's controls inside a ConstraintLayoutScope that the caller
 * supplies. The controls are a white bottom panel that hosts the given composable, a top row with
 * a back button and a tip banner, and a right-side column with location and layer buttons. The
 * class only stores the scope, the content and the callbacks. The layout happens when invoke is
 * called during composition, and this must happen inside the ConstraintLayout that owns the passed
 * scope. The right column is anchored to the bottom panel's reference, so moving or resizing the
 * panel moves the buttons with it.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.compose.MapActionIcon

/**
 * 路段编辑页 Scaffold 内容。
 * 使用 ConstraintLayout 布局管理，包含底部面板、操作提示、返回按钮、定位与图层按钮。
 *
 * @param scope ConstraintLayoutScope
 * @param onHelpersChanged 未使用：ConstraintLayout 的 helpersHashCode 不对外公开
 * @param bottomSheet 底部面板内容
 * @param onBackPress 返回按钮点击回调
 * @param tipText 顶部操作提示文案
 * @param onFocusLocationClick 聚焦定位点击回调
 * @param onLayersSelectClick 图层选择点击回调
 */
class SegmentEditScaffoldContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val bottomSheet: @Composable () -> Unit,
    private val onBackPress: () -> Unit,
    private val tipText: String,
    private val onFocusLocationClick: () -> Unit,
    private val onLayersSelectClick: () -> Unit
) {
    /**
     * Runs as a composable via the invoke operator, so a holder instance is called like a function
     * from the ConstraintLayout content block.
     */
    @Composable
    operator fun invoke() {
        // Resetting before createRefs makes each composition start a fresh reference set rather
        // than adding to the references of an earlier pass.
        scope.reset()
        // The ref named backBtn is used to constrain the whole top row, not only the back button.
        val (backBtn, bottomSheetRef, rightOptionBtn) = scope.createRefs()

        // 底部面板
        Box(modifier = with(scope) {
            // Linking both start and end while keeping the default wrap-content width centres the
            // panel horizontally, with its width taken from the bottomSheet content. Its height is
            // fixed at 220dp and it sits flush with the parent bottom.
            Modifier.height(220.dp).constrainAs(bottomSheetRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
        }.background(
            Color.White,
            RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
        ).clickable(
            MutableInteractionSource(),
            null,
            // 拦截点击，避免穿透到下层地图
            onClick = {}
        )) {
            // The caller's content is drawn inside the rounded white surface, above the
            // click-absorbing modifier.
            bottomSheet()
        }

        // 顶部操作提示 + 返回按钮
        Row(
            modifier = with(scope) {
                // The padding comes after constrainAs, so it insets the row's children by 16dp on
                // each side while the row itself still spans the full width.
                Modifier
                    .height(40.dp)
                    .fillMaxWidth()
                    .constrainAs(backBtn) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Zero content padding on the 40dp square keeps the arrow icon centred without the
            // default button insets squeezing it.
            Button(
                onClick = onBackPress,
                modifier = Modifier.size(40.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                contentPadding = PaddingValues(0.dp),
                content = {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            )
            // fillMaxSize lets the tip banner take all the width left after the 40dp button and
            // the 8dp gap, at the row's 40dp height.
            Row(
                modifier = Modifier
                    .background(
                        Color.Black.copy(0.25f),
                        RoundedCornerShape(8.dp)
                    )
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The text's own alignment overrides the row's Top alignment, so the tip is
                // vertically centred in the banner.
                Text(
                    text = tipText,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }

        // 右侧：定位 + 图层按钮
        val columnConstraints = remember<ConstrainScope.() -> Unit>(bottomSheetRef) {
            {
                end.linkTo(parent.end)
                // The column's bottom sits directly on the panel's top edge with no margin, which
                // puts it 220dp above the parent bottom. The lambda is remembered with
                // bottomSheetRef as its key, so the same constraint block is reused across
                // recompositions.
                bottom.linkTo(bottomSheetRef.top)
            }
        }
        Column(
            modifier = with(scope) {
                // The column is 40dp wide and at least 80dp tall. With SpaceBetween and 12dp
                // vertical padding, the two icons sit at the top and bottom of the white card.
                Modifier
                    .heightIn(min = 80.dp)
                    .width(40.dp)
                    .constrainAs(rightOptionBtn, columnConstraints)
            }
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Remembering the wrapper with the callback as its key gives MapActionIcon the same
            // click lambda until the callback itself changes.
            val focusLocationClick = remember(onFocusLocationClick) { { onFocusLocationClick() } }
            MapActionIcon(true, R.mipmap.ic_current_location, onClick = focusLocationClick)
            // The same caching applies to the layer selection callback.
            val layersSelectClick = remember(onLayersSelectClick) { { onLayersSelectClick() } }
            MapActionIcon(false, R.mipmap.ic_select_map_style, onClick = layersSelectClick)
        }

    }
}
