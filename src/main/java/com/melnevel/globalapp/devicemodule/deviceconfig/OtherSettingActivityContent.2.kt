/*
 * Renders the "other settings" screen: a top bar with back and help buttons, a bottom drawer
 * holding function details, and a content area showing RecyclingCompose for a device address. One
 * drawerType state drives the drawer. One effect opens or closes drawerState to match it, and
 * another resets drawerType to Null whenever the drawer ends up closed, so the two stay in step. A
 * third effect, keyed on the device's motion-state-detection support, sets demoAddress, and the
 * content area renders only once that address is non-null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import kotlinx.coroutines.launch

/**
 * Implementing the composable function type lets an instance be passed anywhere a composable
 * content lambda is accepted.
 */
class OtherSettingActivityContent(
    private val activity: OtherSettingActivity,
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // Scope tied to this composition; the help drawer's close callback launches on it.
        val coroutineScope = rememberCoroutineScope()
        val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        // Single source of truth for the drawer: Null means closed, Help means open showing the
        // functions details layout.
        val drawerType: MutableState<DrawerType> = remember { mutableStateOf(DrawerType.Null) }
        // Restarts whenever drawerType changes, e.g. Help to Null runs close() and Null to Help
        // runs open(); these suspend while animating, and a newer change cancels the running one.
        LaunchedEffect(drawerType.value) {
            launch {
                if (drawerType.value == DrawerType.Null) {
                    drawerState.close()
                } else {
                    drawerState.open()
                }
            }
        }
        // If the drawer ends up closed while drawerType is still Help, the help button would later
        // set Help again, the key would not change and the drawer would not reopen, so drawerType
        // is reset here; the guard avoids a redundant write.
        LaunchedEffect(drawerState.isClosed) {
            if (drawerState.isClosed && drawerType.value != DrawerType.Null) {
                drawerType.value = DrawerType.Null
            }
        }
        // Stays null until the effect below picks an address, and while null the content area
        // stays empty.
        val demoAddress: MutableState<String?> = remember { mutableStateOf(null) }
        // Keyed on whether the current device supports motion state detection
        LaunchedEffect(activity.screenViewModel.currBleManagerHandler?.let {
            compatible(
                DeviceInformation.FunctionType.MOTION_STATE_DETECTION,
                it
            )
        }) {
            // The handler is read again rather than taken from the key; with no handler nothing is
            // set and demoAddress stays null.
            if (activity.screenViewModel.currBleManagerHandler != null) {
                val gestureRecognitionV2Support =
                    compatible(
                        DeviceInformation.FunctionType.MOTION_STATE_DETECTION,
                        activity.screenViewModel.currBleManagerHandler!!
                    )
                // Only devices without motion-state detection get an address; when the function is
                // supported, demoAddress stays null and RecyclingCompose is not shown.
                if (!gestureRecognitionV2Support) {
                    // Demo mode gets a non-null address that is not taken from the handler, so the
                    // content still renders without a real device address.
                    if (activity.screenViewModel.userSettingState.isDemo()) {
                        demoAddress.value = ""
                    } else {
                        demoAddress.value =
                            activity.screenViewModel.currBleManagerHandler!!.getAddress()
                    }
                }
            }
        }
        // The placeholder flag from the view model is passed to the theme.
        QiWuTheme(isPlaceHolder = activity.screenViewModel.isPlaceHolder()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF2F2F2))
            ) {
                // The back button delegates to the activity's back handling; the action button
                // toggles the help drawer.
                TopAppBar(
                    title = {
                        Text(
                            text = activity.getString(R.string.other_settings),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W500,
                        )
                    },
                    navigationIcon = {
                        androidx.compose.material.IconButton(
                            onClick = {
                                activity.onBackPressed()
                            }
                        ) {
                            androidx.compose.material.Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = ""
                            )
                        }
                    },
                    actions = {
                        androidx.compose.material.IconButton(
                            modifier = Modifier.padding(10.dp),
                            onClick = {
                                if (drawerState.isOpen) {
                                    // The drawer is driven only through drawerType, so this tap
                                    // closes it through the effect above instead of calling
                                    // drawerState directly.
                                    drawerType.value = DrawerType.Null
                                } else {
                                    drawerType.value = DrawerType.Help
                                }
                            }
                        ) {
                            androidx.compose.material.Icon(
                                Icons.Default.Error,
                                contentDescription = ""
                            )
                        }
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color.White
                )
                // With gestures disabled, the drawer moves only when drawerType changes.
                BottomDrawer(
                    drawerContent = {
                        Box(modifier = Modifier.background(
                            if (drawerType.value == DrawerType.Null) Color.Transparent else DEFAULT_WHITE_BACKGROUND_COLOR,
                            shape = RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp
                            )
                        ).fillMaxWidth().navigationBarsPadding())
                        when (drawerType.value) {
                            // Null still gives the drawer a full-width, empty child so its content
                            // slot is never blank while it is closed.
                            DrawerType.Null -> {
                                Box(modifier = Modifier.fillMaxWidth())
                            }
                            DrawerType.Help -> {
                                // When the activity has no current device information,
                                // UPDATE_FIRMWARE is used as the show-from source.
                                FunctionsDetailsLayout(
                                    activity.currentDeviceInformation?.showFrom
                                        ?: DeviceInformation.ShowFrom.UPDATE_FIRMWARE
                                ) {
                                    // Setting Null here restarts the first effect, which animates
                                    // the drawer closed.
                                    coroutineScope.launch {
                                        drawerType.value = DrawerType.Null
                                    }
                                }
                            }
                        }
                    },
                    drawerState = drawerState,
                    gesturesEnabled = false,
                    drawerShape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp
                    ),
                ) {
                    Box {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.Transparent)
                        ) {
                            // Rendered only after the effect has chosen an address; it recomposes
                            // if demoAddress changes.
                            demoAddress.value?.let {
                                RecyclingCompose(
                                    activity = activity,
                                    deviceAddress = it
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
