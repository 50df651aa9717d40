/*
 * Builds the Compose UI for heart-rate alert settings: a list of switches for the overall alert
 * and for high and low warnings, and two bottom sheets for picking a number or a zone. AlertLayout
 * holds no state of its own. Every checked flag, alert type, zone and value comes from the caller,
 * and every tap goes back out through a callback, so nothing on screen changes until the caller
 * recomposes with new values. Each row reads localePlaceholder.current to decide whether to show
 * shimmer placeholders. In the zone sheet, HeartRateZonePicker keeps the pending choice as local
 * state, and the StringPickerView wheel inside it writes to that state; the value is handed to
 * onConfirm only when the confirm text is tapped.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ThreeDigitalPicker
import com.melnevel.globalapp.uic.compose.localePlaceholder

/**
 * Maps zone numbers 1 to 6 to their label resources. AlertLayout looks up highZone and lowZone
 * here, and any number outside 1..6 misses and takes its fallback, so a new zone needs both a
 * string and an entry here. The fallbacks use zoneStringMap[5]!! and zoneStringMap[1]!!, so
 * removing key 5 or 1 would make a missed lookup throw.
 */
val zoneStringMap = mapOf(
    1 to R.string.zone_1,
    2 to R.string.zone_2,
    3 to R.string.zone_3,
    4 to R.string.zone_4,
    5 to R.string.zone_5,
    6 to R.string.zone_6,
)


/**
 * A 48dp white row with a label on the left and a controlled switch on the right. The caller's
 * modifier is chained with then after the row's own width, height, background and padding, so it
 * adds to those settings and cannot remove them.
 */
@Composable
fun AlertToggleableItem(
    modifier: Modifier = Modifier,
    title: String,
    textSize: TextUnit,
    checked: Boolean,
    enable: Boolean,
    onCheckChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White)
            .padding(horizontal = 16.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.placeholder(
                visible = localePlaceholder.current,
                highlight = PlaceholderHighlight.shimmer()
            ),
            color = Color(color = 0xFF494A4E),
            fontSize = textSize
        )
        // While placeholders are on, the switch is not composed at all, so only the title's
        // shimmer is visible and the row holds a single child.
        if (!localePlaceholder.current) {
            // The switch only shows `checked`, so a toggle appears to take effect only after the
            // caller feeds the new value back from onCheckChange.
            Switch(
                checked = checked,
                onCheckedChange = onCheckChange,
                enabled = enable,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f,
                )
            )
        }
    }
}

/**
 * Lays out three switch rows: the overall alert, then high and low warnings, each with its own
 * options block below it. The high and low rows are composed whatever heartRateChecked is. Within
 * each block, the type passed in picks which of the two radio options is selected. The callbacks
 * receive the option's AlertType, so one handler can serve both options.
 */
@Composable
fun AlertLayout(
    heartRateChecked: Boolean,
    onHeartRateChecked: (Boolean) -> Unit,
    highWarningType: AlertType,
    highZone: Int,
    highWarningValue: Long,
    highWarningChecked: Boolean,
    onHighWarningChecked: (Boolean) -> Unit,
    onHighWarningSwitch: (AlertType) -> Unit,
    onHighHeartRateValueClick: (AlertType) -> Unit,
    lowWarningType: AlertType,
    lowZone: Int,
    lowWarningValue: Long,
    lowWarningChecked: Boolean,
    onLowWarningChecked: (Boolean) -> Unit,
    onLowWarningSwitch: (AlertType) -> Unit,
    onLowHeartRateValueClick: (AlertType) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AlertToggleableItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.hr_alert),
            textSize = 16.sp,
            checked = heartRateChecked,
            enable = true,
            onCheckChange = onHeartRateChecked,
        )
        AlertToggleableItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.high_warning),
            textSize = 14.sp,
            checked = highWarningChecked,
            enable = true,
            onCheckChange = onHighWarningChecked,
        )
        // The manual and zone options exist only while the high warning switch is on. Turning it
        // off hides them, but the type, zone and value the caller passes stay unchanged.
        if (highWarningChecked) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp, bottom = 16.dp)
                    .background(Color(0xFFF0F0F0), RoundedCornerShape(4.dp))
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both options display the same highWarningValue. Only the selected option shows
                // it (see SensorSelectableItem), so only the selected option's value can be
                // tapped.
                SensorSelectableItem(
                    title = stringResource(id = R.string.custom_value),
                    isSelected = highWarningType == AlertType.Manual,
                    heartRateValue = "${highWarningValue}bmp",
                    onClick = {
                        onHighWarningSwitch(AlertType.Manual)
                    },
                    onValueClick = {
                        onHighHeartRateValueClick(AlertType.Manual)
                    }
                )
                // Example: with highZone = 3 and highWarningValue = 150, the label is the zone_3
                // text followed by ": 150bmp". With highZone = 0 or 7 the lookup misses, and the
                // zone_5 text is used with the same value.
                SensorSelectableItem(
                    title = stringResource(id = R.string.interval_selection),
                    isSelected = highWarningType == AlertType.ByZone,
                    // Unknown zones fall back to zone 5
                    heartRateValue = "${stringResource(id = zoneStringMap[highZone] ?: zoneStringMap[5]!!)}: ${highWarningValue}bmp",
                    onClick = {
                        onHighWarningSwitch(AlertType.ByZone)
                    },
                    onValueClick = {
                        onHighHeartRateValueClick(AlertType.ByZone)
                    }
                )
            }
        }
        // A 1dp divider between the high and low sections, drawn even when the high options are
        // hidden.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color(0xFFF0F0F0))
        )
        AlertToggleableItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.low_warning),
            textSize = 14.sp,
            checked = lowWarningChecked,
            enable = true,
            onCheckChange = onLowWarningChecked,
        )
        // Mirrors the high section with the low inputs. The only difference is the fallback zone
        // used for an unknown lowZone.
        if (lowWarningChecked){
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp, bottom = 16.dp)
                    .background(Color(0xFFF0F0F0), RoundedCornerShape(4.dp))
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SensorSelectableItem(
                    title = stringResource(id = R.string.custom_value),
                    isSelected = lowWarningType == AlertType.Manual,
                    heartRateValue = "${lowWarningValue}bmp",
                    onClick = {
                        onLowWarningSwitch(AlertType.Manual)
                    },
                    onValueClick = {
                        onLowHeartRateValueClick(AlertType.Manual)
                    }
                )
                SensorSelectableItem(
                    title = stringResource(id = R.string.interval_selection),
                    isSelected = lowWarningType == AlertType.ByZone,
                    // Unknown zones fall back to zone 1
                    heartRateValue = "${stringResource(id = zoneStringMap[lowZone] ?: zoneStringMap[1]!!)}: ${lowWarningValue}bmp",
                    onClick = {
                        onLowWarningSwitch(AlertType.ByZone)
                    },
                    onValueClick = {
                        onLowHeartRateValueClick(AlertType.ByZone)
                    }
                )
            }
        }
    }
}

/**
 * A radio option row with two separate tap targets. The left part (radio button and title) calls
 * onClick. The value text on the right exists only when the option is selected, and it calls
 * onValueClick. The placeholder flag is read once and applied to the radio button, the title and
 * the value.
 */
@Composable
fun SensorSelectableItem(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    heartRateValue: String,
    onClick: () -> Unit,
    onValueClick: () -> Unit,
) {
    val placeholder = localePlaceholder.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the left part all the width the value box leaves over, so tapping blank
        // space in the row also selects the option. indication = null removes the ripple. The
        // MutableInteractionSource is created anew on each recomposition rather than remembered.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The radio button has its own onClick as well, so a tap on the button and a tap
            // elsewhere in the left part both end up calling onClick.
            RadioButton(
                selected = isSelected,
                onClick = onClick,
                modifier = Modifier
                    .size(24.dp)
                    .placeholder(
                        visible = placeholder,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = Color(0xFFBDBDBD),
                )
            )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is kept to one line and at most 200dp wide, which leaves room for the
                // value text on the right.
                Text(
                    modifier = Modifier
                        .placeholder(
                            visible = placeholder,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .widthIn(max = 200.dp),
                    text = title,
                    color = Color(0xFF7C7C7E),
                    fontSize = 15.sp,
                    maxLines = 1
                )
            }
        }
        // An unselected option shows no value and has no second tap target, so onValueClick can
        // only fire for the selected option.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = onValueClick
                    )
            ) {
                Text(
                    modifier = Modifier
                        .placeholder(visible = placeholder, highlight = PlaceholderHighlight.shimmer())
                        .align(Alignment.CenterEnd),
                    text = heartRateValue,
                    color = MaterialTheme.colors.primary,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * A full-screen overlay with a bottom sheet that holds ThreeDigitalPicker. A tap anywhere outside
 * the sheet calls onCancelClick. The title, null, initValue, initRange and both callbacks are
 * passed to the picker positionally and unchanged.
 */
@Composable
fun BottomSelectValueView(
    initValue: Int,
    initRange: IntRange,
    onCancelClick: () -> Unit,
    onConfirm: (Int) -> Unit,
) {
    // imePadding shrinks the overlay by the keyboard's height, so the sheet aligned to the bottom
    // stays above the keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onCancelClick
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The empty clickable consumes taps inside the sheet. Without it, a tap in the sheet could
        // reach the backdrop below and cancel.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .fillMaxWidth()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = {}
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ThreeDigitalPicker(
                stringResource(id = R.string.custom_value),
                null,
                initValue,
                initRange,
                onCancelClick,
                onConfirm,
            )
        }
    }
}

/**
 * Uses the same overlay and sheet as BottomSelectValueView, but shows a zone wheel.
 * HeartRateZonePicker gets an empty title and keeps the pending value. The StringPickerView inside
 * it lists dataSource using the labels from heartRateMap. Confirm reports the last value the wheel
 * selected, or initValue if the wheel never reported a selection.
 */
@Composable
fun BottomSelectZoneView(
    initValue: Int,
    dataSource: List<Int>,
    heartRateMap: MutableMap<Int, String>,
    onCancelClick: () -> Unit,
    onConfirm: (Int) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onCancelClick
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .fillMaxWidth()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = {}
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The trailing lambda receives the picker's current value and its setter. Passing them
            // on as initValue and onValueChange ties the wheel to the pending state.
            HeartRateZonePicker(
                title = "",
                defaultValue = initValue,
                onCancel = onCancelClick,
                onConfirm = onConfirm,
            ) { value, onValueChange ->
                StringPickerView(
                    modifier = Modifier.fillMaxHeight(),
                    dataSource = dataSource,
                    heartRateMap = heartRateMap,
                    initValue = value,
                    onValueChange = onValueChange,
                )
            }
        }
    }
}

/**
 * Wraps a WheelView whose items are the Ints in dataSource, shown through heartRateMap. factory
 * configures the view when it is first created. update sets the data and default value again each
 * time it runs, so a new dataSource or initValue reaches the wheel.
 */
@Composable
fun StringPickerView(
    modifier: Modifier = Modifier,
    dataSource: List<Int>,
    heartRateMap: MutableMap<Int, String>,
    initValue: Int,
    onValueChange: (Int) -> Unit,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WheelView(context).apply {
                // An ARGB colour with zero alpha, so the wheel's indicator is drawn fully
                // transparent.
                setIndicatorColor(0x00000000)
                setSelectedTextColor(resources.getColor(R.color.colorPrimary))
                // Each item is an Int from dataSource, and its label is looked up in heartRateMap.
                // A key missing from the map makes the lookup return null.
                setFormatter { heartRateMap[it] }
                setOnWheelChangedListener(object : OnWheelChangedListener {
                    // The interface requires all four callbacks. Only onWheelSelected does
                    // anything; scroll, scroll-state and loop-finished events are ignored.
                    override fun onWheelScrolled(view: WheelView, offset: Int) {
                    }

                    // position is an index into the wheel's data, which update sets to dataSource,
                    // and it is turned back into the Int value. Example: with dataSource [1, 2,
                    // 3], position 2 calls onValueChange(3).
                    override fun onWheelSelected(view: WheelView, position: Int) {
                        onValueChange(dataSource[position])
                    }

                    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
                    }

                    override fun onWheelLoopFinished(view: WheelView) {
                    }
                })
            }
        },
        update = { view ->
            view.setData(dataSource)
            view.setDefaultValue(initValue)
        },
    )
}

/**
 * A header with cancel, title and confirm, above a 220dp body. In the body, a 44dp grey band is
 * centred behind the caller's content to mark the selection line. The pending value lives only
 * here until confirm is tapped.
 */
@Composable
fun HeartRateZonePicker(
    title: String,
    defaultValue: Int,
    onCancel: () -> Unit,
    onConfirm: (Int) -> Unit,
    content: @Composable RowScope.(value: Int, onValueChange: (Int) -> Unit) -> Unit
) {
    // remember has no key, so defaultValue is only read the first time this is composed. If a
    // different defaultValue arrives later, it does not reset the pending value while the picker
    // stays in composition.
    var heartRateZoneValue by remember { mutableStateOf(defaultValue) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .background(Color(0xFFF2F2F2))
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier.clickable(onClick = onCancel),
                color = Color.Black,
                fontSize = 15.sp,
            )
            Text(text = title, color = Color.Black, fontSize = 16.sp)
            // Confirm reports whatever heartRateZoneValue holds at tap time. Cancel passes no
            // value, so a pending change is dropped.
            Text(
                text = stringResource(id = R.string.sure),
                modifier = Modifier.clickable(onClick = {
                    onConfirm(heartRateZoneValue)
                }),
                color = MaterialTheme.colors.primary,
                fontSize = 15.sp,
            )
        }
        Box(
            modifier = Modifier
                .height(220.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // This empty row only draws the grey selection band. Because it comes first in the
            // Box, the content row is drawn on top of it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .align(Alignment.Center)
                    .background(color = Color(0xFFF2F2F2)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

            }
            // The content row fills the body's height and is centred horizontally. If the content
            // emits several pickers, spacedBy puts 30dp between them.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Center)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The wheel receives the current choice. Scrolling writes heartRateZoneValue,
                // which is read when Confirm is tapped and set back on the wheel when it updates.
                content(heartRateZoneValue) {
                    heartRateZoneValue = it
                }
            }
        }
    }
}
