/*
 * Builds the auto-setting page as a light grey column with a primary-coloured app bar above a
 * bottom drawer that wraps the main content. The drawer content and the main content get the same
 * drawer-type state, so a write through one recomposes the other. The passed drawer state alone
 * decides whether the drawer is shown.
 */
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
 * Holds no state of its own: the drawer position, the drawer type and the scope for drawer work
 * are all supplied and owned by the caller.
 */
class AutoSettingScreen(
    private val drawerState: BottomDrawerState,
    private val activity: AutoSettingActivity,
    private val drawerTypeDelegate: MutableState<DrawerType>,
    private val scope: CoroutineScope
) {
    @ExperimentalMaterialApi
    @Composable
    fun invoke() {

        Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F2))) {

            TopAppBar(
                title = { AutoSettingTitle(activity = activity)() },
                navigationIcon = { BackIconButton(activity = activity)() },
                actions = { ScanMessageAction(activity = activity)(this) },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color(0xFFFFFFFF)
            )

            BottomDrawer(
                drawerContent = {
                    AutoSettingBottomDrawerContent(
                        activity = activity,
                        drawerType = drawerTypeDelegate,
                        scope = scope
                    )
                },
                drawerState = drawerState,
                gesturesEnabled = false,
                drawerShape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp
                ),
                content = { AutoSettingContent(activity = activity, state = drawerTypeDelegate) }
            )

        }
    }



}
