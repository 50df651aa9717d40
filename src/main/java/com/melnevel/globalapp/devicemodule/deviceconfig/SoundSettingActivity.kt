/*
 * Shows a Compose screen of sound options for the connected device. Each change updates a field on
 * the view model and then saves it with writeAutomaticSetting. A key tone switch is always shown.
 * The cue tone appears either as a plain on/off switch or as a three-way choice, depending on
 * whether the device name is in a constant list. A bottom drawer follows a DrawerType state held
 * in SoundSettingScreen: child composables only report a new type through a callback, and two
 * effects keep that type and the drawer's open state in step.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomDrawer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import com.melnevel.globalapp.R
import com.melnevel.globalapp.constants.BleConstants
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.Typography
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem

class SoundSettingActivity : BaseActivity<SoundSettingViewModel>() {
    /**
     * Builds a ViewModelLazy over this activity's ViewModelStore and default factory and reads
     * value at once, so the view model is created or fetched when this method runs and is scoped
     * to the activity.
     */
    override fun initViewModel(): SoundSettingViewModel =
        ViewModelLazy(
            SoundSettingViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }).value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SoundSettingScreen()
        }
    }

    /**
     * drawerType is the single source of truth for the drawer. Setting any type other than Null
     * opens it, and any close of the drawer sets the type back to Null. Because of that reset, a
     * later request for the same type still changes state and reopens the drawer.
     */
    @Composable
    private fun SoundSettingScreen() {
        var drawerType by remember {
            mutableStateOf(DrawerType.Null)
        }
        val scope = rememberCoroutineScope()
        val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        // Open or close the drawer to follow the selected drawer type
        LaunchedEffect(drawerType) {
            if (drawerType == DrawerType.Null) {
                drawerState.close()
            } else {
                drawerState.open()
            }
        }
        // Keyed on isClosed, this runs on first composition and again each time the drawer's
        // closed state flips. On the first run the type is already Null, so nothing changes.
        LaunchedEffect(drawerState.isClosed) {
            if (drawerState.isClosed) {
                drawerType = DrawerType.Null
            }
        }
        QiWuTheme(isPlaceholder = viewModel.isPlaceHolder) {
            Box(drawerState, drawerType, { drawerType = it })
        }
    }

    @Composable
    private fun Box(
        drawerState: BottomDrawerState,
        drawerType: DrawerType,
        onDrawerType: (type: DrawerType) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF2F2F2)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = {
                    Text(
                        text = getString(R.string.ringtone_setting),
                        style = Typography.subtitle1
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onBackPressed() }) {
                        Icon(Icons.Rounded.ArrowBack, null)
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color.White
            )
            // With gestures disabled the user cannot swipe the drawer, so it moves only when
            // drawerType changes through the effects above.
            BottomDrawer(
                drawerContent = {
                },
                drawerState = drawerState,
                gesturesEnabled = false,
                drawerShape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
                content = {
                    SoundSettingsContent(drawerType, onDrawerType)
                }
            )
        }
    }

    @Composable
    private fun SoundSettingsContent(
        drawerType: DrawerType,
        onDrawerType: (type: DrawerType) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF2F2F2))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each handler on this screen sets the view model field first and then calls
            // writeAutomaticSetting.
            ToggleableItem(
                icon = null,
                title = getString(R.string.key_tone),
                checked = viewModel.isKeySound,
                enabled = true
            ) {
                viewModel.isKeySound = it
                viewModel.writeAutomaticSetting()
            }
            // The device name is read through safe calls, so it is null when there is no current
            // handler or no device info. Listed devices get a two-state switch; the rest get the
            // three-way list.
            if (BleConstants.ONLY_SUPPORT_SWITCH_OF_CUE_TONE_DEVICE.contains(viewModel.currBleManagerHandler?.deviceInfo?.deviceName)) {
                ToggleableItem(
                    icon = null,
                    title = getString(R.string.cue_tone),
                    checked = viewModel.cueToneState == 1,
                    enabled = true
                ) {
                    // Only 0 and 1 are written here, and checked tests for exactly 1. For example,
                    // a stored 2 shows the switch as off, and turning it on writes 1.
                    viewModel.cueToneState = if (it) 1 else 0
                    viewModel.writeAutomaticSetting()
                }
            } else {
                StringTitleColumn(getString(R.string.cue_tone)) {
                    CueToneItems(drawerType, onDrawerType)
                }
            }
        }
    }

    @Composable
    private fun CueToneItems(
        drawerType: DrawerType,
        onDrawerType: (type: DrawerType) -> Unit
    ) {
        // Maps the stored cue tone code to its label: 0 is off, 1 is on, and 2 is on only when
        // riding. Any other code gives an empty label. This current label is passed to every
        // SelectableItem along with that item's own label.
        val valueStr = when (viewModel.cueToneState) {
            0 -> getString(R.string.off)
            1 -> getString(R.string.on)
            2 -> getString(R.string.turn_on_only_when_you_start_riding)
            else -> ""
        }
        SelectableItem(null, valueStr, SelectableItemBean(getString(R.string.off)), onItemClick = {
            viewModel.cueToneState = 0
            viewModel.writeAutomaticSetting()
        })
        SelectableItem(null, valueStr, SelectableItemBean(getString(R.string.on)), onItemClick = {
            viewModel.cueToneState = 1
            viewModel.writeAutomaticSetting()
        })
        SelectableItem(
            null,
            valueStr,
            SelectableItemBean(getString(R.string.turn_on_only_when_you_start_riding)),
            {
                // Picking this option stores code 2 and writes it, the same way the other two
                // options do.
                viewModel.cueToneState = 2
                viewModel.writeAutomaticSetting()
            },
            {
                // This second callback sets DrawerType.Distance. The effect in SoundSettingScreen
                // turns that into opening the bottom drawer.
                onDrawerType(DrawerType.Distance)
            }
        )
    }
}
