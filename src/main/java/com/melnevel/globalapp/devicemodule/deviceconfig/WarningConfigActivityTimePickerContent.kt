/*
 * Row content for picking a time value in three parts, split into hour, minute and second. The
 * incoming Int goes through DigitalDisplayUtil.secondToTime, and the colon-separated result fills
 * three remembered MutableState values. Three BasePickerView wheels, separated by dash Text,
 * display these values. Each wheel's change goes to a callback object that receives onValueChange
 * and all three states, so the pickers and callbacks share the same state. The minute and second
 * ranges are recomputed from the current hour on each recomposition.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.util.DigitalDisplayUtil

internal val WarningConfigActivityTimePickerContent: @Composable RowScope.(value: Int, onValueChange: (Int) -> Unit) -> Unit =
    { value, onValueChange ->
        val time = DigitalDisplayUtil.secondToTime(value)
        val hour = remember {
            // remember has no key here, so the parts come from the value seen on first
            // composition. Each split needs at least three numeric colon-separated fields, or the
            // indexing or toInt throws.
            mutableStateOf(time.split(":")[0].toInt())
        }
        val minute = remember {
            mutableStateOf(time.split(":")[1].toInt())
        }
        val second = remember {
            mutableStateOf(time.split(":")[2].toInt())
        }
        BasePickerView(
            Modifier
                .fillMaxHeight()
                .width(50.dp),
            0..13, step = 1, initValue = hour.value, onValueChange = remember(hour, onValueChange, minute, second) {
                // onValueChange and the three states are the keys, so this callback object is
                // rebuilt only when one of them changes.
                TimePickerHourCallback(onValueChange, hour, minute, second)
            }
        )
        Text(
            "-",
            modifier = Modifier.align(Alignment.CenterVertically),
            textAlign = TextAlign.Center
        )
        // The minute range depends on the selected hour
        BasePickerView(
            Modifier
                .fillMaxHeight()
                .width(50.dp),
            step = 1, initValue = minute.value, range = when (hour.value) {
                // With hour 12, minutes are limited to 0..1. With hour 0, minutes run 1..60, so
                // minute 0 is not offered. Hours 1 to 11 and 13 get the full 0..60.
                12 -> 0..1
                0 -> 1..60
                else -> 0..60
            }, onValueChange = remember(minute, onValueChange, hour, second) {
                TimePickerMinuteCallback(onValueChange, minute, hour, second)
            }
        )
        Text(
            "-",
            modifier = Modifier.align(Alignment.CenterVertically),
            textAlign = TextAlign.Center
        )
        BasePickerView(
            Modifier
                .fillMaxHeight()
                .width(50.dp),
            step = 1, initValue = second.value, range = if (hour.value == 12) {
                // Seconds shrink to 0..1 only for hour 12. Unlike minutes, hour 0 keeps the full
                // 0..60 range here.
                0..1
            } else {
                0..60
            }, onValueChange = remember(second, onValueChange, hour, minute) {
                TimePickerSecondsCallback(onValueChange, second, hour, minute)
            }
        )
    }
