package com.melnevel.globalapp.main.fragment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/** 提示文案，16sp 粗体 */
internal fun PromptTextContent(
    fragment: DeviceManagementFragment,
): @Composable () -> Unit = {
    Text(
        text = fragment.getString(R.string.prompt),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
