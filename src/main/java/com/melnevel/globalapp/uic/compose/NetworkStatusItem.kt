package com.melnevel.globalapp.uic.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.NetworkStatus

/** The banner a page shows while the network is down or poor: [tip], and a tap dismisses it. */
@Composable
fun NetworkStatusItem(modifier: Modifier = Modifier, tip: String, onClick: () -> Unit) {
    Text(
        text = tip,
        color = Color.White,
        fontSize = 14.sp,
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFFFF3C1F))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    )
}

/** The message that tells the user what a failed request met. */
@StringRes
fun networkDescription(status: NetworkStatus): Int = when (status) {
    NetworkStatus.NotConnect -> R.string.no_network_currently
    NetworkStatus.TimeOut -> R.string.poor_network
    NetworkStatus.Unknown -> R.string.server_maintenance
    NetworkStatus.Connected -> R.string.netwo_err
}

@StringRes
@JvmName("networkDescriptionOf")
fun NetworkStatus.networkDescription(): Int = networkDescription(this)
