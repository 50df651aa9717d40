/*
 * Shows a device's display settings as a Compose screen and passes every change to the view model.
 * Each control reads its current value from a view model field. On user input it assigns the new
 * value to that field and then calls write(), so the screen keeps no settings state of its own
 * apart from the drawer. Backlight duration is one of five fixed choices. Brightness uses one of
 * two layouts, chosen by the connected device's name: four fixed levels, or an auto toggle with
 * day and night sliders. Two effects keep a bottom drawer in step with a drawerType state.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.constants.BleConstants
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.globalapp.uic.compose.SliderItem
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import com.melnevel.globalapp.uic.compose.ToggleableItem

/*
 * @Description 屏幕显示设置
 */
class DisplaySettingActivity:BaseActivity<DisplaySettingViewModel>() {

    /**
     * Fetches the activity-scoped view model through the viewModels delegate. Reading value
     * creates it on first access and otherwise returns the instance retained for this activity,
     * including across configuration changes.
     */
    override fun initViewModel(): DisplaySettingViewModel {
        return viewModels<DisplaySettingViewModel>().value
    }

    /**
     * Runs the base onCreate first, then builds the whole screen inside setContent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
                val coroutineScope = rememberCoroutineScope()
                // The drawer starts closed. Gestures are disabled on the drawer below, so only the
                // two effects that follow open or close it.
                val state = rememberBottomDrawerState(BottomDrawerValue.Closed)
                // Selects which drawer content to show, and Null means no drawer. remember keeps
                // the value across recompositions but not across activity recreation.
                val drawerType = remember {
                    mutableStateOf(DrawerType.Null)
                }
                // Restarts whenever drawerType changes: Null closes the drawer and any other type
                // opens it. open() and close() suspend while the drawer animates, and a restart
                // cancels a run that is still animating.
                LaunchedEffect(key1 = drawerType.value) {
                    if (drawerType.value == DrawerType.Null) {
                        state.close()
                    } else {
                        state.open()
                    }
                }
                // Keyed on isClosed, so it runs once the drawer has finished closing. Resetting
                // drawerType to Null keeps both states in step. Without the reset, asking for the
                // same type again would not change the first effect's key, so that effect would
                // not restart and the drawer would stay closed.
                LaunchedEffect(key1 = state.isClosed) {
                    if (state.isClosed) {
                        drawerType.value = DrawerType.Null
                    }
                }


                QiWuTheme(false, viewModel.isPlaceholder) {
                    // Full-screen grey column with the app bar on top, then the drawer host that
                    // holds the settings list as its body.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFFF2F2F2)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The back arrow only calls onBackPressed. There is no separate save step,
                        // because each setting was already written when it changed.
                        TopAppBar(
                            title = {
                                Text(
                                    text = getString(R.string.display_setting),
                                    style = typography.subtitle1
                                )
                            },
                            navigationIcon = {
                                IconButton(
                                    onClick = {
                                        onBackPressed()
                                    }
                                ) {
                                    // ContentScale.Inside only scales the arrow down and never up,
                                    // so it is drawn at its own size unless it is larger than the
                                    // button.
                                    Image(
                                        painter = painterResource(id = R.drawable.arrow_back),
                                        contentDescription = "icon",
                                        contentScale = ContentScale.Inside
                                    )
                                }
                            },
                            backgroundColor = MaterialTheme.colors.primary,
                            contentColor = Color(0xFFFFFFFF)
                        )

                        // Modal bottom drawer wrapped around the settings list. gesturesEnabled is
                        // false, so the user cannot drag or swipe it open or shut, and only the
                        // effects on drawerType move it.
                        BottomDrawer(
                            drawerContent = {
                                Column(
                                    modifier = Modifier
                                        .height(280.dp)
                                        .fillMaxWidth()
                                        .background(Color.White)
                                        .padding(bottom = 16.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    when(drawerType.value){
                                        DrawerType.Distance->{

                                        }
                                        else -> {}
                                    }

                                }
                            },

                            drawerState = state,
                            gesturesEnabled = false,
                            drawerShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)

                        )
                        {
                            // verticalScroll lets the list grow past the screen height, and
                            // rememberScrollState keeps the scroll position across recompositions.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color(0xFFF2F2F2))
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Night backlight switch. The new value is stored on the view
                                // model before write() is called, so write() runs after the field
                                // is updated. Every control below uses the same assign-then-write
                                // order.
                                ToggleableItem(
                                    title = getString(R.string.night_backlight),
                                    checked = viewModel.isNocturnalBacklightOpen,
                                    onCheckedChange = {
                                        viewModel.isNocturnalBacklightOpen = it
                                        viewModel.write()
                                    }
                                )

                                //背光时长
                                StringTitleColumn(title = getString(R.string.backlight_duration)) {
                                    // Backlight duration is kept in seconds, with -1 meaning
                                    // always on.
                                    val value = viewModel.backlightValue
                                    // Turns the stored value into the same text that the matching
                                    // option below shows. For example, 120 gives "2" followed by
                                    // the minute string. Any other value, such as 45, gives an
                                    // empty label.
                                    val currValue = when (value) {
                                        -1 -> {
                                            //常亮
                                            getString(R.string.light_always_on)
                                        }
                                        15 -> {
                                            "15" + getString(R.string.second)
                                        }
                                        30 -> {
                                            "30" + getString(R.string.second)
                                        }
                                        // 60 and 120 are shown in minutes, as 1 and 2, rather than
                                        // in seconds.
                                        60 -> {
                                            "1" + getString(R.string.minute)
                                        }
                                        120 -> {
                                            "2" + getString(R.string.minute)
                                        }
                                        else -> {
                                            ""
                                        }

                                    }
                                    // Each option gets the current label as its title and its own
                                    // text as the item, and a click stores its code. The five
                                    // options write 15, 30, 60, 120 and -1, exactly the values the
                                    // when above maps back to text.
                                    SelectableItem(title = currValue,
                                        item = SelectableItemBean("15" + getString(R.string.second)),
                                        onItemClick = {
                                            viewModel.backlightValue = 15
                                            viewModel.write()
                                        })
                                    SelectableItem(
                                        title = currValue,
                                        item = SelectableItemBean("30" + getString(R.string.second)),
                                        onItemClick = {
                                            viewModel.backlightValue = 30
                                            viewModel.write()
                                        })
                                    SelectableItem(
                                        title = currValue,
                                        item = SelectableItemBean("1" + getString(R.string.minute)),
                                        onItemClick = {
                                            viewModel.backlightValue = 60
                                            viewModel.write()
                                        })
                                    SelectableItem(
                                        title = currValue,
                                        item = SelectableItemBean("2" + getString(R.string.minute)),
                                        onItemClick = {
                                            viewModel.backlightValue = 120
                                            viewModel.write()
                                        })
                                    // Always on writes -1, the value the label switch above turns
                                    // back into the always-on text.
                                    SelectableItem(
                                        title = currValue,
                                        item = SelectableItemBean(getString(R.string.light_always_on)),
                                        onItemClick = {
                                            viewModel.backlightValue = -1
                                            viewModel.write()
                                        })
                                }
                                //亮度
                                if (BleConstants.ONLY_SUPPORT_GEAR_OF_BRIGHTNESS_DEVICE.contains(
                                        viewModel.currBleManagerHandler?.deviceInfo?.deviceName
                                    )
                                ) {
                                    // This branch is taken only when the connected device's name
                                    // is found in ONLY_SUPPORT_GEAR_OF_BRIGHTNESS_DEVICE. A null
                                    // handler or device info passes a null name to that lookup.
                                    // These devices get four fixed levels stored in
                                    // diurnalBrightness only, and nocturnalBrightness is not
                                    // touched here.
                                    StringTitleColumn(title = getString(R.string.brightness)) {
                                        val brightness =
                                            viewModel.diurnalBrightness
                                        // Compares by exact float equality, so only the four
                                        // stored literals 0, 0.3, 0.6 and 0.9 produce a label. Any
                                        // other stored value, such as 0.5, falls to the empty
                                        // label.
                                        val type =
                                            when (brightness) {
                                                0.000000f -> {
                                                    getString(R.string.off)
                                                }
                                                0.300000f -> {
                                                    getString(R.string.low)
                                                }
                                                0.600000f -> {
                                                    getString(R.string.medium)
                                                }
                                                0.900000f -> {
                                                    getString(R.string.high)
                                                }
                                                else -> {
                                                    ""
                                                }

                                            }
                                        // Each level writes the same literal that the when above
                                        // tests, so a value set here always maps back to its own
                                        // label. For example, Low stores 0.3 and reads back as the
                                        // low string.
                                        SelectableItem(
                                            title = type,
                                            item = SelectableItemBean(getString(R.string.off)),
                                            onItemClick = {
                                                viewModel.diurnalBrightness = 0.000000f
                                                viewModel.write()
                                            })
                                        SelectableItem(
                                            title = type,
                                            item = SelectableItemBean(getString(R.string.low)),
                                            onItemClick = {
                                                viewModel.diurnalBrightness = 0.300000f
                                                viewModel.write()
                                            })
                                        SelectableItem(
                                            title = type,
                                            item = SelectableItemBean(getString(R.string.medium)),
                                            onItemClick = {
                                                viewModel.diurnalBrightness = 0.600000f
                                                viewModel.write()
                                            })
                                        SelectableItem(
                                            title = type,
                                            item = SelectableItemBean(getString(R.string.high)),
                                            onItemClick = {
                                                viewModel.diurnalBrightness = 0.900000f
                                                viewModel.write()
                                            })
                                    }
                                } else {
                                    // Every other device gets an auto toggle, then day and night
                                    // sliders bound to diurnalBrightness and nocturnalBrightness,
                                    // each given totalStep 9. Both sliders are disabled while
                                    // isAutoBacklight is true, and each position change is stored
                                    // and written at once.
                                    StringTitleColumn(title = getString(R.string.brightness)) {
                                        // Changing auto also changes the isSliderEnable value that
                                        // both sliders read, while their shown levels still come
                                        // from the stored brightness fields.
                                        ToggleableItem(
                                            title = getString(R.string.auto),
                                            checked = viewModel.isAutoBacklight,
                                            onCheckedChange = {
                                                viewModel.isAutoBacklight = it
                                                viewModel.write()
                                            }
                                        )
                                        //日间亮度
                                        SliderItem(
                                            isSliderEnable = viewModel.isAutoBacklight.not(),
                                            title = getString(R.string.daylight_brightness),
                                            progress = viewModel.diurnalBrightness,
                                            totalStep = 9,
                                            onPositionChange = {
                                                viewModel.diurnalBrightness = it
                                                viewModel.write()
                                            }
                                        )

                                        //夜间亮度
                                        SliderItem(
                                            isSliderEnable = viewModel.isAutoBacklight.not(),
                                            title = getString(R.string.night_brightness),
                                            progress = viewModel.nocturnalBrightness,
                                            totalStep = 9,
                                            onPositionChange = {
                                                viewModel.nocturnalBrightness = it
                                                viewModel.write()
                                            }
                                        )
                                    }
                                }
                            }


                        }
                    }
                }
        }
    }
}
