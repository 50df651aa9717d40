/*
 * Defines three fixed composable lambdas as top-level values, so every caller shares a single
 * instance of each.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * A 1 dp divider in a light grey for tab rows.
 */
internal val tabDivider: @Composable () -> Unit = {
    TabRowDefaults.Divider(modifier = Modifier.height(1.dp), color = Color(0xFFF0F0F0))
}

/**
 * Centered hint text from pls_add_remark, using the h6 style with only its color changed to grey.
 */
internal val remarkHint: @Composable () -> Unit = {
    Text(stringResource(R.string.pls_add_remark), textAlign = TextAlign.Center, style = MaterialTheme.typography.h6.copy(color = Color(0xFFBDBDBD)))
}

/**
 * Back icon drawn from a mipmap resource, with "back" as its content description.
 */
internal val backIcon: @Composable () -> Unit = {
    Image(painter = painterResource(R.mipmap.icon_back_common), contentDescription = "back")
}
