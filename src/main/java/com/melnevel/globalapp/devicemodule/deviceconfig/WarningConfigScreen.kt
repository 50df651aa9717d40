package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Alarm-setting page: an app bar above a bottom drawer, with drawer state, scope and activity
 * supplied by the caller. The drawer content and its body share drawerType.
 */
class WarningConfigScreen(
    private val drawerState: BottomDrawerState,
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>,
    private val scope: CoroutineScope
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F2))) {
            TopAppBar(
                title = AlarmSettingTitle(activity),
                navigationIcon = { WarningConfigNavigationIcon(activity)() },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color(0xFFFFFFFF)
            )
            // Gestures are off, so the drawer opens and closes only through drawerState.
            BottomDrawer(
                drawerContent = { BottomDrawerContent(activity, activity.viewModel, drawerType, scope) },
                drawerState = drawerState,
                gesturesEnabled = false,
                drawerShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                content = { WarningConfigContent(activity, drawerType)() }
            )
        }
    }
}
