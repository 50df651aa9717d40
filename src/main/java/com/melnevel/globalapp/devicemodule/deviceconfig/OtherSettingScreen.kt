/*
 * Composes the other-settings page and keeps its one piece of local state, a remembered nullable
 * demo address. On first composition the screen checks whether the current device handler supports
 * motion state detection. It passes that result to loadDemoAddress inside a LaunchedEffect,
 * together with the state to fill. The address state object itself goes to the content, which can
 * read it once written.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * Other-settings page: the app bar (title, back, feature explanations) above the settings list.
 * The demo picture address is fetched once when the device supports motion state detection.
 */
@Composable
fun OtherSettingScreen(activity: OtherSettingActivity) {
    // Remembered so it survives recomposition; it stays null until something writes to it.
    val demoAddress: MutableState<String?> = remember { mutableStateOf(null) }
    val isSupportDemo = compatible(
        DeviceInformation.FunctionType.MOTION_STATE_DETECTION,
        activity.screenViewModel.currBleManagerHandler
    )
    // Keyed on isSupportDemo, so the load runs on first composition and again only when the
    // support result changes, cancelling any load still running.
    LaunchedEffect(isSupportDemo) {
        loadDemoAddress(isSupportDemo, activity, demoAddress)
    }
    QiWuTheme(isPlaceholder = activity.screenViewModel.isPlaceHolder) {
        Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F2))) {
            TopAppBar(
                title = { OtherSettingTitle(activity) },
                navigationIcon = { OtherSettingNavigationIcon(activity) },
                actions = { OtherSettingActions(activity) },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color.White
            )
            // Gets the state object rather than its value, so the content recomposes when the
            // address arrives.
            OtherSettingActivityContent(activity, demoAddress)
        }
    }
}

/**
 * Back arrow for the app bar's navigation slot, with a content description for accessibility.
 */
@Composable
internal fun BackIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

/**
 * Info icon for the help action, with a content description for accessibility.
 */
@Composable
internal fun ActionIcon() {
    Icon(Icons.Filled.Info, contentDescription = "Help")
}
