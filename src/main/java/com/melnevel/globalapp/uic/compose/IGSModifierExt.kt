/*
 * Provides a click modifier that ignores taps arriving too soon after the last accepted one. The
 * time of the last accepted tap is kept in remembered Compose state, so it survives recomposition.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Default minimum gap between two accepted clicks, in milliseconds.
 */
const val VIEW_CLICK_INTERVAL_TIME: Int = 800

/**
 * 带时间间隔的点击
 *
 * @param time              间隔时间
 * @param enabled           是否生效
 * @param onClickLabel      标识点击效果
 * @param role              [Role] 用来描述什么角色的Composable
 * @param onClick           点击事件
 */
@Composable
fun Modifier.click(
    time: Int = VIEW_CLICK_INTERVAL_TIME,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier {
    var lastClickTime by remember { mutableStateOf(0L) }
    return clickable(enabled, onClickLabel, role) {
        val currentTimeMillis = System.currentTimeMillis()
        // With time 800, a tap at 1000 runs, one at 1500 is dropped and one at 1800 runs; with the
        // default, the first tap passes because lastClickTime starts at 0.
        if (currentTimeMillis - time >= lastClickTime) {
            onClick()
            // Updated only when a tap is accepted, so dropped taps do not extend the wait.
            lastClickTime = currentTimeMillis
        }
    }
}
