/*
 * Renders a full-screen Compose page for editing five speed-zone lower bounds, which live as
 * LiveData on the fragment's userInformationViewModel. The page shows zone labels, a colour bar
 * image and the current values. Tapping a value stores that zone's number (1 to 5) in a remembered
 * MutableState, and any non-zero state draws a dimmed overlay holding a ThreeDigitalPicker for
 * that zone. Each picker gets a range that keeps its value at least 2 away from the neighbouring
 * zones' current values. Confirming hands the value to a setter object that also receives the
 * state, or, for zone 5, writes it inline and resets the state to 0. The back icon calls
 * fragment.close() and SAVE calls fragment.updateValue().
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ThreeDigitalPicker
import com.melnevel.globalapp.userinfo.view.ValueTextView
import com.melnevel.globalapp.userinfo.view.ZoneTextView
import com.melnevel.globalapp.userinfo.view.descriptSytle
import com.melnevel.globalapp.util.UnitType

/**
 * 功能：在 ComposeView 中渲染速度区间设置内容
 */
internal class SpeedZoneSettingContent(
    private val fragment: UserSpeedZoneSettingFragment,
    private val view: ComposeView
) {

    /**
     * Reads the selected zone; because this reads a Compose MutableState, the caller is recomposed
     * when the value later changes.
     */
    private fun zoneIndex(state: MutableState<Int>): Int {
        return state.value
    }

    /**
     * Writing here triggers recomposition of every reader of the state, which is how the picker
     * overlay appears (1 to 5) or disappears (0).
     */
    private fun setZoneIndex(state: MutableState<Int>, value: Int) {
        state.value = value
    }

    /**
     * As an operator, invoke lets the owner call the instance like a function, e.g. content(),
     * from inside a composition. It must run in a composable context because it calls remember and
     * observeAsState.
     */
    @Composable
    operator fun invoke() {
        // The empty clickable with no indication makes the whole area take taps without a ripple,
        // so they are not passed to what lies beneath this ComposeView. The state is created with
        // remember, not rememberSaveable, so an open picker is lost if the composition is
        // recreated.
        Box(modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }, content = {
            // 当前选中的 Zone，0 表示未选择
            val state = remember { mutableStateOf(0) }
            // 主内容容器
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(bottom = 70.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                /** 标题Bar  */
                TopAppBar(
                    title = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                            modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth()
                        ) {
                            // weight(1f) lets the title take the row's free width so
                            // TextAlign.Center centres it in that space rather than in the text's
                            // own width.
                            Text(
                                text = "Speed Zone Configuration",
                                fontSize = 16.sp,
                                modifier = Modifier.wrapContentWidth().weight(1f),
                                textAlign = TextAlign.Center
                            )
                        }
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color(0xFFFFFFFF),
                    navigationIcon = {
                        androidx.compose.material.IconButton(onClick = {
                            fragment.close() //点击关闭按钮
                        }) {
                            androidx.compose.foundation.Image(
                                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.arrow_back),
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(17.dp),
                                contentDescription = "back"
                            )
                        }
                    }
                )

                // Header strip for the two columns below: the partition label on the left and the
                // speed unit over the value column.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(Color(0xFFF2F2F2))
                        .padding(horizontal = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = view.context.getString(R.string.partition),
                        style = descriptSytle.copy(fontSize = 10.sp)
                    )
                    // The unit follows the ViewModel's length setting: Metric shows KMH and any
                    // other UnitType shows MPH. Only this label changes; the stored numbers are
                    // shown as they are.
                    Text(
                        text = if (fragment.userInformationViewModel.mUnitTypeLength == UnitType.Metric) "KMH" else "MPH",
                        style = descriptSytle.copy(
                            fontSize = 10.sp,
                            textAlign = TextAlign.Start
                        ),
                        modifier = Modifier.width(90.dp)
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    /** 最左侧区间显示  */
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(top = 25.5.dp, bottom = 25.5.dp)
                    ) {
                        // Labels run from zone 5 at the top down to zone 1, matching the top-down
                        // order of the value column on the right. Each gets a translucent tint of
                        // its zone colour.
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_5),
                            backgroundColor = Color(0x1F901AEB)
                        )
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_4),
                            backgroundColor = Color(0x1FFF3C1F)
                        )
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_3),
                            backgroundColor = Color(0x1FFBD409)
                        )
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_2),
                            backgroundColor = Color(0x1F18BA37)
                        )
                        ZoneTextView(
                            label = fragment.getString(R.string.zone_1),
                            backgroundColor = Color(0x1F008DFA)
                        )
                    }
                    /** 中间区间显示  */
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(vertical = 22.dp)
                    ) {
                        // A fixed 272dp by 10dp bar drawn between the labels and the values; the
                        // vertical paddings of the three columns line the labels and values up
                        // against it.
                        Image(
                            painter = painterResource(id = R.mipmap.speed_zone),
                            modifier = Modifier
                                .height(272.dp)
                                .width(10.dp),
                            contentDescription = "heart rate"
                        )
                    }

                    /** 最右侧区间显示  */
                    Column(
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                    ) {
                        // Each value row observes its LiveData with observeAsState, so it redraws
                        // when a picker writes a new value. A null value shows as an empty string
                        // rather than failing. This top row draws an arrow and, on tap, opens the
                        // zone 5 picker.
                        ValueTextView(value = fragment.userInformationViewModel.speedZone5Low.observeAsState().value?.toString()
                            ?: "", isAddArrow = true) {
                            setZoneIndex(state, 5)
                        }
                        ValueTextView(value = fragment.userInformationViewModel.speedZone5Low.observeAsState().value?.toString()
                            ?: "") {
                            setZoneIndex(state, 5)
                        }
                        // Rows below follow the same pattern, each opening the picker for its own
                        // zone number.
                        ValueTextView(value = fragment.userInformationViewModel.speedZone4Low.observeAsState().value?.toString()
                            ?: "") {
                            setZoneIndex(state, 4)
                        }
                        ValueTextView(value = fragment.userInformationViewModel.speedZone3Low.observeAsState().value?.toString()
                            ?: "") {
                            setZoneIndex(state, 3)
                        }
                        ValueTextView(value = fragment.userInformationViewModel.speedZone2Low.observeAsState().value?.toString()
                            ?: "") {
                            setZoneIndex(state, 2)
                        }
                        ValueTextView(value = fragment.userInformationViewModel.speedZone1Low.observeAsState().value?.toString()
                            ?: "") {
                            setZoneIndex(state, 1)
                        }
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 21.dp)
                    .padding(bottom = 48.dp)
                    .align(Alignment.BottomCenter)
            ) {
                // Saving is delegated to fragment.updateValue(). While a picker is open, the
                // full-screen overlay lies on top of this button and absorbs its taps, so save can
                // only run with no picker shown.
                Button(
                    onClick = { fragment.updateValue() },
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .border(
                            1.dp,
                            Color(0xFFD9D9D9),
                            RoundedCornerShape(4.dp)
                        ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
                ) {
                    Text(
                        text = "SAVE",
                        fontWeight = FontWeight.W500,
                        color = Color(0xFF8253FB),
                        fontSize = 16.sp,
                        modifier = Modifier.padding(top = 0.dp, bottom = 0.dp)
                    )
                }
            }

            // 选择Zone弹窗
            if (zoneIndex(state) != 0) {
                // Declared after the column and the save button, so it is drawn above them. A tap
                // on the dim area sets the state to 0, closing the picker without applying a
                // value.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x66000000))
                        .clickable(
                            onClick = { setZoneIndex(state, 0) }
                        )
                ) {
                    // 让底部对话框与屏幕底部齐
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .clip(
                                shape = RoundedCornerShape(
                                    topStart = 8.dp,
                                    topEnd = 8.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                            .background(Color.White)
                            .clickable(
                                onClick = { },
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() }
                            )
                    ) {
                        // Only the picker matching the selected zone is composed. Every branch
                        // reads LiveData values with !!, which throws if any of them is null, so
                        // all five bounds must be loaded in the ViewModel before a value row is
                        // tapped.
                        when (zoneIndex(state)) {
                            // Zone 1's range runs from 0 up to zone 2's bound minus 2; e.g. with
                            // zone 2 at 15 the picker range is 0..13. Confirm hands the value to
                            // SpeedZone1LowSetter along with the state.
                            1 -> {
                                ThreeDigitalPicker(
                                    title = "Zone 1",
                                    null,
                                    initValue = fragment.userInformationViewModel.speedZone1Low.value!!,
                                    onCancel = { setZoneIndex(state, 0) },
                                    onConfirm = SpeedZone1LowSetter(fragment, state),
                                    limitRange = IntRange(
                                        0,
                                        fragment.userInformationViewModel.speedZone2Low.value!! - 2
                                    )
                                )
                            }

                            // Zone 2 must stay 2 clear of both neighbours: with zone 1 at 10 and
                            // zone 3 at 20 the range is 12..18. If the neighbours are closer than
                            // 4 apart, e.g. 10 and 13, IntRange(12, 11) is empty.
                            2 -> {
                                ThreeDigitalPicker(
                                    title = "Zone 2",
                                    null,
                                    initValue = fragment.userInformationViewModel.speedZone2Low.value!!,
                                    onCancel = { setZoneIndex(state, 0) },
                                    onConfirm = SpeedZone2LowSetter(fragment, state),
                                    limitRange = IntRange(
                                        fragment.userInformationViewModel.speedZone1Low.value!! + 2,
                                        fragment.userInformationViewModel.speedZone3Low.value!! - 2
                                    )
                                )
                            }

                            // Same rule between zones 2 and 4: with zone 2 at 18 and zone 4 at 30
                            // the range is 20..28. Confirm goes to SpeedZone3LowSetter together
                            // with the state.
                            3 -> {
                                ThreeDigitalPicker(
                                    title = "Zone 3",
                                    null,
                                    initValue = fragment.userInformationViewModel.speedZone3Low.value!!,
                                    onCancel = { setZoneIndex(state, 0) },
                                    onConfirm = SpeedZone3LowSetter(fragment, state),
                                    limitRange = IntRange(
                                        fragment.userInformationViewModel.speedZone2Low.value!! + 2,
                                        fragment.userInformationViewModel.speedZone4Low.value!! - 2
                                    )
                                )
                            }

                            // Range runs from zone 3's bound plus 2 to zone 5's bound minus 2. The
                            // confirm handler is Zone4LowSetter, which is given the fragment and
                            // the state like the others.
                            4 -> {
                                ThreeDigitalPicker(
                                    title = "Zone 4",
                                    null,
                                    initValue = fragment.userInformationViewModel.speedZone4Low.value!!,
                                    onCancel = { setZoneIndex(state, 0) },
                                    onConfirm = Zone4LowSetter(fragment, state),
                                    limitRange = IntRange(
                                        fragment.userInformationViewModel.speedZone3Low.value!! + 2,
                                        fragment.userInformationViewModel.speedZone5Low.value!! - 2
                                    )
                                )
                            }

                            // Zone 5 has no upper neighbour, so its range is capped at 150; with
                            // zone 4 at 30 it is 32..150. Confirm writes the value straight into
                            // speedZone5Low, which updates the top value rows through their
                            // observers, then sets the state to 0 to close the overlay. Setting
                            // LiveData.value must happen on the main thread, which holds for a
                            // Compose click callback.
                            5 -> {
                                ThreeDigitalPicker(
                                    title = "Zone 5",
                                    null,
                                    initValue = fragment.userInformationViewModel.speedZone5Low.value!!,
                                    onCancel = { setZoneIndex(state, 0) },
                                    onConfirm = { newValue: Int ->
                                                                                            fragment.userInformationViewModel.speedZone5Low.value = newValue

                                        setZoneIndex(state, 0)
                                    },
                                    limitRange = IntRange(
                                        fragment.userInformationViewModel.speedZone4Low.value!! + 2,
                                        150
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })
    }
}
