package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R

/** 不存在时提示创建的文案 */
internal fun NotExistText(
    view: ComposeView,
): @Composable RowScope.() -> Unit = {
    Text(text = view.context.getString(R.string.not_exist_to_create))
}
