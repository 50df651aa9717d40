/*
 * Draws a device's other-settings screen as one column: an auto-shutdown switch with a 5/10/20/30
 * minute picker, a second switch, and two tappable rows that open heart-rate zone settings and
 * restore defaults. OtherSettingLayout keeps no setting state of its own; it shows the values it
 * is given and reports taps through callbacks, so the caller must feed back the new values for the
 * screen to change. The rows are built from the two OtherSettingToggleableItem overloads and
 * TimeSelectableTime. All three read LocalePlaceholder, and when it is true they cover their texts
 * with a shimmer and hide any switch or tick.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.uic.compose.LocalePlaceholder

/**
 * Only the two last-click timestamps are held here. Every other value comes from the parameters,
 * and every user action goes out through a callback.
 */
@Composable
fun OtherSettingLayout(
    autoShutdownEnable: Boolean,
    shutdownTime: Int,
    onShutdownEnableSwitch: (Boolean) -> Unit,
    onShutdownTimeSwitch: (Int) -> Unit,

    pressToSwitchEnable: Boolean,
    onPressToSwitchEnableSwitch: (Boolean) -> Unit,

    onHeartRateZoneClick: () -> Unit,

    onResetDefaultClick: () -> Unit
) {
    // Children stack top to bottom in this fixed order, and the picker panel appears between the
    // first switch and the grey divider only when auto-shutdown is on.
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // shutdownTime is compared in seconds. For example, 600 equals 10 * 60, so only the
        // 10-minute option is ticked. A value that matches none of 300, 600, 1200 or 1800, such as
        // 0 or 900, leaves every option unticked.
        val checkedValue5M: Boolean = shutdownTime == 5 * 60
        val checkedValue10M = shutdownTime == 10 * 60
        val checkedValue20M = shutdownTime == 20 * 60
        val checkedValue30M = shutdownTime == 30 * 60

        OtherSettingToggleableItem(
            modifier = Modifier.height(56.dp),
            title = stringResource(com.melnevel.globalapp.R.string.auto_shut_down),
            description = stringResource(com.melnevel.globalapp.R.string.not_use_is_auto_off),
            checked = autoShutdownEnable,
            enable = true,
            onCheckChange = onShutdownEnableSwitch
        )
        // The picker is composed only while the switch is on. Turning it off removes the options,
        // but nothing here changes shutdownTime.
        if (autoShutdownEnable) {
            // The inner padding sits inside the background, so the grey rounded panel is inset 16
            // dp from the sides and has 4 dp of grey above and below the options.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp, bottom = 16.dp)
                    .background(
                        color = Color(0xFFF0F0F0),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(vertical = 4.dp)
            ) {
                // Each option sends its duration in seconds. The tick moves only after the caller
                // passes the new shutdownTime back in.
                TimeSelectableTime(
                    title = "5" + stringResource(id = com.melnevel.globalapp.R.string.minute),
                    isCheck = checkedValue5M,
                    onClick = {
                        onShutdownTimeSwitch(5 * 60)
                    })
                TimeSelectableTime(
                    title = "10" + stringResource(id = com.melnevel.globalapp.R.string.minute),
                    isCheck = checkedValue10M,
                    onClick = {
                        onShutdownTimeSwitch(10 * 60)
                    })
                TimeSelectableTime(
                    title = "20" + stringResource(id = com.melnevel.globalapp.R.string.minute),
                    isCheck = checkedValue20M,
                    onClick = {
                        onShutdownTimeSwitch(20 * 60)
                    })
                TimeSelectableTime(
                    title = "30" + stringResource(id = com.melnevel.globalapp.R.string.minute),
                    isCheck = checkedValue30M,
                    onClick = {
                        onShutdownTimeSwitch(30 * 60)
                    })
            }
        }
        //分割线
        Spacer(
            modifier = Modifier
                .height(14.dp)
                .fillMaxWidth()
                .background(Color(0xFFF0F0F0))
        )

        // Uses the title-only overload, so this row has no description line and keeps the default
        // 48 dp height.
        OtherSettingToggleableItem(
            title = stringResource(com.melnevel.globalapp.R.string.button_switch_sports_mode),
            checked = pressToSwitchEnable,
            enable = true,
            onCheckChange = onPressToSwitchEnableSwitch
        )
        // Clicks within 800 ms of the last handled one are ignored
        var lastClickTime by remember { mutableStateOf(0L) }
        // The whole row is the tap target, including the arrow, and it shows the standard click
        // indication.
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable(enabled = true) {
                    val current = System.currentTimeMillis()
                    // Worked example: the last handled tap was at 10,000 ms. A tap at 10,500 gives
                    // 9,700 >= 10,000, which is false, so it is dropped and lastClickTime stays
                    // put. A tap at 10,800 gives 10,000 >= 10,000, which is true, so it fires.
                    // Because the start value is 0, the first tap always passes.
                    if (current - 800 >= lastClickTime) {
                        onHeartRateZoneClick.invoke()
                        lastClickTime = current
                    }
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is capped at 200 dp and one line, so long translations are cut instead of
            // pushing the arrow off the row.
            Text(
                text = stringResource(id = com.melnevel.globalapp.R.string.hr_zone_settings),
                modifier = Modifier.widthIn(max = 200.dp),
                fontSize = 16.sp,
                color = Color(0xFF242328),
                maxLines = 1
            )
            // The arrow is decorative, and a null contentDescription makes accessibility services
            // skip it.
            Image(
                painter = painterResource(com.melnevel.globalapp.R.mipmap.another_right_arrow),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        // Has its own timestamp, so a tap on the heart-rate row does not block a tap on the reset
        // row straight after it. Both timestamps are remembered across recompositions but start
        // again at 0 if this layout leaves composition.
        var lastResetClickTime by remember { mutableStateOf(0L) }

        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable(enabled = true) {
                    val current = System.currentTimeMillis()
                    if (current - 800 >= lastResetClickTime) {
                        onResetDefaultClick.invoke()
                        lastResetClickTime = current
                    }
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = com.melnevel.globalapp.R.string.restore_default_settings),
                modifier = Modifier.widthIn(max = 200.dp),
                fontSize = 16.sp,
                color = Color(0xFF242328),
                maxLines = 1
            )
            Image(
                painter = painterResource(com.melnevel.globalapp.R.mipmap.another_right_arrow),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * This overload shows a description under the title. Any height the caller passes is chained after
 * the built-in 48 dp height and 16 dp side padding.
 */
@Composable
fun OtherSettingToggleableItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    checked: Boolean,
    enable: Boolean,
    onCheckChange: (checked: Boolean) -> Unit
) {
    // When true, the texts below turn into shimmering blocks and the switch is left out entirely.
    val isPlaceholder = LocalePlaceholder.current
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
        // The title and description stack with no spacing or width cap here, so a long description
        // can extend toward the switch.
        Column {
            Text(
                text = title,
                modifier = Modifier.placeholder(
                    visible = isPlaceholder,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
                fontSize = 16.sp,
                color = Color(0xFF242328)
            )
            Text(
                text = description,
                modifier = Modifier.placeholder(
                    visible = isPlaceholder,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
                fontSize = 12.sp,
                color = Color(0xFF7C7C7E)
            )
        }
        // The Switch is the only control, so while the placeholder is shown the row takes no input
        // at all.
        if (!isPlaceholder) {
            // When checked, both the thumb and the track use the theme primary colour at full
            // alpha, so the thumb blends into the track.
            Switch(
                checked = checked,
                onCheckedChange = onCheckChange,
                enabled = enable,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f
                )
            )
        }
    }
}

/**
 * This overload has the same layout with a single title line, capped at 200 dp. Its checked thumb
 * is white, so it stays visible against the primary-coloured track.
 */
@Composable
fun OtherSettingToggleableItem(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    enable: Boolean,
    onCheckChange: (checked: Boolean) -> Unit
) {
    val isPlaceholder = LocalePlaceholder.current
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
            modifier = Modifier
                .placeholder(
                    visible = isPlaceholder,
                    highlight = PlaceholderHighlight.shimmer(),
                )
                .widthIn(max = 200.dp),
            text = title,
            fontSize = 16.sp,
            color = Color(0xFF242328),
            maxLines = 1
        )
        if (!isPlaceholder) {
            // onCheckChange receives the Switch's requested state. The shown state still follows
            // checked, so the caller must update it for the toggle to move.
            Switch(
                checked = checked,
                onCheckedChange = onCheckChange,
                enabled = enable,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f
                )
            )
        }
    }

}

/**
 * Draws one picker option as a label on the left and, when isCheck is true, a tick on the right.
 * Tapping the label area calls onClick.
 */
@Composable
fun TimeSelectableTime(title: String, isCheck: Boolean, onClick: () -> Unit) {
    // Only the label gets the shimmer. The tick still follows isCheck while the placeholder is
    // shown.
    val isPlaceholder = LocalePlaceholder.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp)
            .then(Modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this clickable area all the width left of the tick, so taps on the tick
        // itself are not handled. indication = null removes the ripple on tap.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) { onClick.invoke() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .placeholder(
                            visible = isPlaceholder,
                            highlight = PlaceholderHighlight.shimmer(),
                        )
                        .widthIn(max = 200.dp),
                    fontSize = 15.sp,
                    color = Color(0xDE000000),
                    maxLines = 1
                )
            }

        }

        // No space is kept for the tick when it is absent, and the weighted label area then fills
        // the whole row.
        if (isCheck) {
            Image(
                painter = painterResource(com.melnevel.globalapp.R.mipmap.red_tick),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
