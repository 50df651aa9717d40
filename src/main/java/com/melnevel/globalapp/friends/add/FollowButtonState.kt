package com.melnevel.globalapp.friends.add

import androidx.compose.ui.graphics.Color

/**
 * 关注按钮的状态数据类
 *
 * @property buttonColor 按钮背景色
 * @property text 按钮显示的文字
 */
data class ButtonState(
    var buttonColor: Color,
    var text: String
)
