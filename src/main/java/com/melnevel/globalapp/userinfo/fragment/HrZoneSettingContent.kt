/*
 * Renders the heart-rate zone settings screen in Compose. It shows a calculation-type row, a
 * resting heart rate row for one type, and a table of five zones with their lower bpm bounds and
 * percentages, plus a bottom-sheet picker for editing one value at a time. The view model's
 * hrZoneType LiveData picks between two parallel data sets: type 0 uses the hrZoneNLow LiveData
 * and the zoneNPercent states, and any other value uses the Reserve variants. Table values come
 * from that LiveData and from MutableState objects the caller owns. A tap sets a local picker
 * code, and the picker's confirm callback writes back into the same LiveData or state and clears
 * the code, with neighbouring zones bounding each range.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ThreeDigitalPicker
import com.melnevel.globalapp.userinfo.fragment.UserHrZoneSettingFragment.Companion.MAX_RESTING_HR_VALUE
import com.melnevel.globalapp.userinfo.fragment.UserHrZoneSettingFragment.Companion.MIN_RESTING_HR_VALUE
import com.melnevel.globalapp.userinfo.view.ValueTextView
import com.melnevel.globalapp.userinfo.view.ZoneTextView
import com.melnevel.globalapp.userinfo.view.descriptSytle

/**
 * Takes the fragment, used for navigation, strings and its userInformationViewModel, plus states
 * owned by the caller. restHR and maxHR may be null. Each zone has a plain and a reserve
 * percentage stored as a fraction, so 0.72 stands for 72. Pickers write straight into these states
 * and into the view model's LiveData, so the caller sees edits without any return value.
 */
@Composable
internal fun HrZoneSettingContent(
    fragment: UserHrZoneSettingFragment,
    restHR: MutableState<Int?>,
    view: ComposeView,
    maxHR: MutableState<Int?>,
    zone5Percent: MutableState<Double>,
    zone5PercentReserve: MutableState<Double>,
    zone4Percent: MutableState<Double>,
    zone4PercentReserve: MutableState<Double>,
    zone3Percent: MutableState<Double>,
    zone3PercentReserve: MutableState<Double>,
    zone2Percent: MutableState<Double>,
    zone2PercentReserve: MutableState<Double>,
    zone1Percent: MutableState<Double>,
    zone1PercentReserve: MutableState<Double>
) {
    // The root has a clickable with no indication and an empty handler, so taps on blank areas of
    // the screen are consumed here and give no visual feedback.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { }
            )
    ) {
        // 0: no picker, -1: resting heart rate, 1..5: zone lower bound, 6: max heart rate, 11..15: zone percentage
        var showInput by remember { mutableStateOf(0) }

        // The bottom padding of 70dp keeps the table clear of the Done button, which is placed
        // over the same root Box at its bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(bottom = 70.dp)
                .align(Alignment.TopCenter)
        ) {
            // The back arrow hands off to the activity's back handling and saves nothing itself;
            // values already picked stay in the states and LiveData they were written to.
            TopAppBar(
                title = {
                    Text(
                        stringResource(id = R.string.calculation),
                        style = descriptSytle
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { fragment.requireActivity().onBackPressed() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color(0xFFFFFFFF)
            )
            // Calculation row, with a fixed label on the left and the current calculation type on
            // the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 56.dp)
                    .padding(start = 24.dp, end = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                Text(text = stringResource(id = R.string.calculation), style = descriptSytle)
                // Tapping the type hands off to the fragment. The label below is observed rather
                // than read once, so it follows any change the fragment makes to hrZoneType.
                Row(
                    modifier = Modifier
                        .height(height = 56.dp)
                        .clickable {
                            fragment.showCalculationPicker()
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // observeAsState gives null until the LiveData holds a value, and the check
                    // below treats null like any non-zero type.
                    val selectType by fragment.userInformationViewModel.hrZoneType.observeAsState()
                    Text(
                        stringResource(
                            id = if (selectType == 0) {
                                R.string.max_heart_rate_reserve_percentage
                            } else {
                                R.string.heart_rate_reserve_percentage
                            }
                        ),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = descriptSytle,
                        textAlign = TextAlign.Center
                    )
                    Image(
                        painter = painterResource(id = R.mipmap.icon_arrow_right),
                        contentDescription = ""
                    )
                }
            }
            // A separate subscription to the same hrZoneType LiveData. Only type 1 adds the
            // resting heart rate row; the reserve zone 1 picker uses that value as its lower
            // limit.
            val selectType by fragment.userInformationViewModel.hrZoneType.observeAsState()
            if (selectType == 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 56.dp)
                        .padding(start = 24.dp, end = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = stringResource(id = R.string.resting_heart), style = descriptSytle)
                    val hrS = restHR.value.toString()
                    // Tapping sets picker code -1, which only the reserve branch of the picker
                    // handles.
                    ValueTextView(
                        value = hrS, onClick = {
                            showInput = -1
                        })
                }
            }

            Spacer(
                modifier = Modifier
                    .height(height = 10.dp)
                    .background(color = Color.White)
            )
            // Grey header strip that labels the columns: the zone name on the left, then the bpm
            // and percent headings.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 24.dp)
                    .background(color = Color(0xFFF2F2F2))
                    .padding(start = 24.dp, end = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                Text(
                    text = view.context.getString(R.string.partition),
                    style = descriptSytle.copy(fontSize = 10.sp)
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "BMP",
                        modifier = Modifier.width(90.dp),
                        style = descriptSytle.copy(
                            fontSize = 10.sp,
                            textAlign = TextAlign.Start
                        )
                    )
                    Text(
                        text = "%",
                        modifier = Modifier.width(90.dp),
                        style = descriptSytle.copy(
                            fontSize = 10.sp,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
            // The table has four columns side by side: zone labels, a bracket image, bpm lower
            // bounds and percentages. Rows line up only through fixed heights, paddings and
            // spacings, so changing one column's padding or spacing moves it out of line with the
            // others.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp)
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // Labels run from zone 5 at the top down to zone 1, the same order as both value
                // columns, each on its own zone colour.
                Column(
                    modifier = Modifier.padding(vertical = 25.5.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    ZoneTextView(
                        Modifier.width(98.dp),
                        fragment.getString(R.string.zone_5),
                        Color(0x1F901AEB)
                    )
                    ZoneTextView(
                        Modifier.width(98.dp),
                        fragment.getString(R.string.zone_4),
                        Color(0x1FFF3C1F)
                    )
                    ZoneTextView(
                        Modifier.width(98.dp),
                        fragment.getString(R.string.zone_3),
                        Color(0x1FFBD409)
                    )
                    ZoneTextView(
                        Modifier.width(98.dp),
                        fragment.getString(R.string.zone_2),
                        Color(0x1F18BA37)
                    )
                    ZoneTextView(
                        Modifier.width(98.dp),
                        fragment.getString(R.string.zone_1),
                        Color(0x1F008DFA)
                    )
                }
                // The bracket image spans the rows at a fixed height of 272dp next to the labels.
                Column(modifier = Modifier.padding(vertical = 22.dp)) {
                    Image(
                        painter = painterResource(id = R.mipmap.heart_rate_brackets),
                        contentDescription = "heart rate",
                        modifier = Modifier
                            .height(272.dp)
                            .width(10.dp)
                    )
                }
                // Bpm column: the first row is the max heart rate, then the lower bounds of zones
                // 5 down to 1. Each tap sets the picker code equal to its zone number, or 6 for
                // the max.
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // The max heart rate comes from the caller's state, not from the view model,
                    // and picker code 6 writes back to that state.
                    ValueTextView(
                        value = maxHR.value.toString(),
                        onClick = { showInput = 6 }
                    )
                    val bpmType by fragment.userInformationViewModel.hrZoneType.observeAsState()
                    // Any non-zero type reads the Reserve LiveData and type 0 reads the plain
                    // ones. A null LiveData value is shown as an empty string.
                    if (bpmType != 0) {
                        val zone5Low by fragment.userInformationViewModel.hrZone5LowReserve.observeAsState()
                        ValueTextView(value = zone5Low?.toString() ?: "", onClick = { showInput = 5 })
                        val zone4Low by fragment.userInformationViewModel.hrZone4LowReserve.observeAsState()
                        ValueTextView(value = zone4Low?.toString() ?: "", onClick = { showInput = 4 })
                        val zone3Low by fragment.userInformationViewModel.hrZone3LowReserve.observeAsState()
                        ValueTextView(value = zone3Low?.toString() ?: "", onClick = { showInput = 3 })
                        val zone2Low by fragment.userInformationViewModel.hrZone2LowReserve.observeAsState()
                        ValueTextView(value = zone2Low?.toString() ?: "", onClick = { showInput = 2 })
                        val zone1Low by fragment.userInformationViewModel.hrZone1LowReserve.observeAsState()
                        ValueTextView(value = zone1Low?.toString() ?: "", onClick = { showInput = 1 })
                    } else {
                        val zone5Low by fragment.userInformationViewModel.hrZone5Low.observeAsState()
                        ValueTextView(value = zone5Low?.toString() ?: "", onClick = { showInput = 5 })
                        val zone4Low by fragment.userInformationViewModel.hrZone4Low.observeAsState()
                        ValueTextView(value = zone4Low?.toString() ?: "", onClick = { showInput = 4 })
                        val zone3Low by fragment.userInformationViewModel.hrZone3Low.observeAsState()
                        ValueTextView(value = zone3Low?.toString() ?: "", onClick = { showInput = 3 })
                        val zone2Low by fragment.userInformationViewModel.hrZone2Low.observeAsState()
                        ValueTextView(value = zone2Low?.toString() ?: "", onClick = { showInput = 2 })
                        val zone1Low by fragment.userInformationViewModel.hrZone1Low.observeAsState()
                        ValueTextView(value = zone1Low?.toString() ?: "", onClick = { showInput = 1 })
                    }
                }
                // Percent column: the shown number is the stored fraction times 100, rounded with
                // rint, taken from the reserve or plain state according to the type.
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // The max heart rate row is always 100 and has no tap handler, so it cannot be
                    // edited.
                    ValueTextView(value = "100")
                    val percentType by fragment.userInformationViewModel.hrZoneType.observeAsState()
                    // Example: zone5PercentReserve at 0.9 is shown as 90 for a non-zero type.
                    // Tapping it opens picker code 15.
                    ValueTextView(
                        value = (Math.rint((if (percentType != 0) zone5PercentReserve.value else zone5Percent.value) * 100).toInt()).toString(),
                        onClick = { showInput = 15 }
                    )
                    ValueTextView(
                        value = (Math.rint((if (percentType != 0) zone4PercentReserve.value else zone4Percent.value) * 100).toInt()).toString(),
                        onClick = { showInput = 14 }
                    )
                    ValueTextView(
                        value = (Math.rint((if (percentType != 0) zone3PercentReserve.value else zone3Percent.value) * 100).toInt()).toString(),
                        onClick = { showInput = 13 }
                    )
                    ValueTextView(
                        value = (Math.rint((if (percentType != 0) zone2PercentReserve.value else zone2Percent.value) * 100).toInt()).toString(),
                        onClick = { showInput = 12 }
                    )
                    ValueTextView(
                        value = (Math.rint((if (percentType != 0) zone1PercentReserve.value else zone1Percent.value) * 100).toInt()).toString(),
                        onClick = { showInput = 11 }
                    )
                }
            }
        }

        // The Done button is drawn after the table in the root Box and aligned to the bottom, so
        // it overlays the table's padded area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 21.dp, end = 21.dp)
                .padding(bottom = 48.dp)
                .align(Alignment.BottomCenter)
        ) {
            // finish() closes the activity. Like the back arrow, it stores nothing itself; edits
            // were already written when each picker was confirmed.
            Button(
                onClick = {
                    fragment.requireActivity().finish()
                },
                modifier = Modifier
                    .height(height = 48.dp)
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = Color(0xFFD9D9D9), shape = RoundedCornerShape(4.dp)
                    ),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
            ) {
                Text("Done")
            }
        }

        // Drawn last in the root Box, so the dimmed overlay sits above the table and the Done
        // button. Tapping the backdrop resets the code to 0, which removes the overlay without
        // storing anything.
        if (showInput != 0) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color(0x66000000))
                    .clickable {
                        showInput = 0
                    }
            ) {
                // The sheet's empty clickable consumes taps on it, so they do not reach the
                // backdrop and close the picker by accident.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .background(color = Color.White)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { }
                        )
                ) {
                    // Percentage pickers read the current type without observing it
                    if (fragment.userInformationViewModel.hrZoneType.value != 0) {
                        // Bounds here round with rint like the shown values, so they match them.
                        // Example: a stored 0.57 displays as 57, and although 0.57 * 100 is
                        // 56.99999999999999 in double, it gives a bound of 57.
                        when (showInput) {
                            // Zone 1 reserve percentage; it has no lower zone, so its start comes
                            // from the minimum below.
                            11 -> {
                                val value = Math.rint(zone1PercentReserve.value * 100).toInt()
                                val minimum = if (fragment.userInformationViewModel.hrZoneType.value != 0) {
                                    // Both states must be non-null here, or !! throws as the
                                    // picker opens. The inner type check repeats the outer one, so
                                    // this branch takes its first arm, and the two Ints divide as
                                    // integers.
                                    restHR.value!! / maxHR.value!!
                                } else {
                                    0
                                }
                                // The first lambda only closes the picker, and the second stores
                                // the pick as a fraction and closes it: 65 becomes 0.65. until
                                // leaves out the top, so zone 2 at 0.70 gives minimum..69.
                                ThreeDigitalPicker(
                                    "Zone 1", null, value,
                                    minimum until Math.rint(zone2PercentReserve.value * 100).toInt(),
                                    { showInput = 0 },
                                    { zone1PercentReserve.value = it / 100.0; showInput = 0 }
                                )
                            }
                            // Zone 2 must fall strictly between the zones 1 and 3 percentages:
                            // zone 1 at 60 and zone 3 at 80 give 61..79.
                            12 -> ThreeDigitalPicker(
                                "Zone 2", null, Math.rint(zone2PercentReserve.value * 100).toInt(),
                                Math.rint(zone1PercentReserve.value * 100).toInt() + 1 until Math.rint(zone3PercentReserve.value * 100).toInt(),
                                { showInput = 0 },
                                { zone2PercentReserve.value = it / 100.0; showInput = 0 }
                            )
                            // Same rule one step up: zone 3 lies strictly between the shown zone 2
                            // and zone 4 values.
                            13 -> ThreeDigitalPicker(
                                "Zone 3", null, Math.rint(zone3PercentReserve.value * 100).toInt(),
                                Math.rint(zone2PercentReserve.value * 100).toInt() + 1 until Math.rint(zone4PercentReserve.value * 100).toInt(),
                                { showInput = 0 },
                                { zone3PercentReserve.value = it / 100.0; showInput = 0 }
                            )
                            // Zone 4 lies strictly between zones 3 and 5, so a pick can never
                            // equal a neighbour after rounding.
                            14 -> ThreeDigitalPicker(
                                "Zone 4", null, Math.rint(zone4PercentReserve.value * 100).toInt(),
                                Math.rint(zone3PercentReserve.value * 100).toInt() + 1 until Math.rint(zone5PercentReserve.value * 100).toInt(),
                                { showInput = 0 },
                                { zone4PercentReserve.value = it / 100.0; showInput = 0 }
                            )
                            // Zone 5 has no upper neighbour, so it stops at 98 because until
                            // excludes 99: zone 4 at 85 gives 86..98.
                            15 -> ThreeDigitalPicker(
                                "Zone 5", null, Math.rint(zone5PercentReserve.value * 100).toInt(),
                                Math.rint(zone4PercentReserve.value * 100).toInt() + 1 until 99,
                                { showInput = 0 },
                                { zone5PercentReserve.value = it / 100.0; showInput = 0 }
                            )
                            else -> {
                            }
                        }
                    } else {
                        // Plain mode has the same shape as the reserve branch, but reads and
                        // writes the zoneNPercent states instead.
                        when (showInput) {
                            11 -> {
                                val value = Math.rint(zone1Percent.value * 100).toInt()
                                val minimum = if (fragment.userInformationViewModel.hrZoneType.value != 0) {
                                    // With the type 0 that led to this branch, the minimum is 0,
                                    // so zone 1 can go down to 0 percent.
                                    restHR.value!! / maxHR.value!!
                                } else {
                                    0
                                }
                                // Zone 2 at 0.70 gives 0..69 here, and a pick of 50 is stored as
                                // 0.5 in zone1Percent.
                                ThreeDigitalPicker(
                                    "Zone 1", null, value,
                                    minimum until Math.rint(zone2Percent.value * 100).toInt(),
                                    { showInput = 0 },
                                    { zone1Percent.value = it / 100.0; showInput = 0 }
                                )
                            }
                            // Example: zone 1 at 55 and zone 3 at 75 give 56..74, and the pick is
                            // stored back as a fraction.
                            12 -> ThreeDigitalPicker(
                                "Zone 2", null, Math.rint(zone2Percent.value * 100).toInt(),
                                Math.rint(zone1Percent.value * 100).toInt() + 1 until Math.rint(zone3Percent.value * 100).toInt(),
                                { showInput = 0 },
                                { zone2Percent.value = it / 100.0; showInput = 0 }
                            )
                            // Zone 3 lies strictly between the shown zone 2 and zone 4 plain
                            // percentages.
                            13 -> ThreeDigitalPicker(
                                "Zone 3", null, Math.rint(zone3Percent.value * 100).toInt(),
                                Math.rint(zone2Percent.value * 100).toInt() + 1 until Math.rint(zone4Percent.value * 100).toInt(),
                                { showInput = 0 },
                                { zone3Percent.value = it / 100.0; showInput = 0 }
                            )
                            // Zone 4 lies strictly between zones 3 and 5; the confirm callback
                            // divides by 100.0 so the state stays a fraction.
                            14 -> ThreeDigitalPicker(
                                "Zone 4", null, Math.rint(zone4Percent.value * 100).toInt(),
                                Math.rint(zone3Percent.value * 100).toInt() + 1 until Math.rint(zone5Percent.value * 100).toInt(),
                                { showInput = 0 },
                                { zone4Percent.value = it / 100.0; showInput = 0 }
                            )
                            // As in reserve mode, zone 5 tops out at 98 and starts one above zone
                            // 4.
                            15 -> ThreeDigitalPicker(
                                "Zone 5", null, Math.rint(zone5Percent.value * 100).toInt(),
                                Math.rint(zone4Percent.value * 100).toInt() + 1 until 99,
                                { showInput = 0 },
                                { zone5Percent.value = it / 100.0; showInput = 0 }
                            )
                            else -> {
                            }
                        }
                    }

                    // Unlike the percentage pickers, the bpm pickers observe the type. Codes
                    // 11..15 match no case here and codes -1..6 match none above, so one picker at
                    // most is drawn at a time.
                    val pickerType by fragment.userInformationViewModel.hrZoneType.observeAsState()
                    if (pickerType != 0) {
                        when (showInput) {
                            -1 -> {
                                // This title comes from string resources, while the zone pickers
                                // below use fixed titles.
                                val title = fragment.getString(R.string.resting_heart)
                                // The resting picker starts from restHR, else from the user info's
                                // quietHeartRate, kept within 30..100. A pick
                                // is written only into restHR and limited to 30..100.
                                val value = (restHR.value ?: fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate ?: 0).coerceIn(MIN_RESTING_HR_VALUE, MAX_RESTING_HR_VALUE)
                                // The range is inclusive at both ends, and confirming replaces
                                // restHR, which also moves the lower limit of the reserve zone 1
                                // picker.
                                ThreeDigitalPicker(
                                    title, null, value, MIN_RESTING_HR_VALUE..MAX_RESTING_HR_VALUE,
                                    { showInput = 0 },
                                    { restHR.value = it; showInput = 0 }
                                )
                            }
                            1 -> {
                                // The !! asserts need this LiveData to hold a value when code 1 is
                                // opened.
                                val value = fragment.userInformationViewModel.hrZone1LowReserve.value!!
                                // Zone 1's reserve lower bound starts at the resting heart rate
                                // and stays at least 2 below zone 2's: a rest of 60 with zone 2 at
                                // 120 gives 60..118. restHR must be set here or !! throws.
                                val range = restHR.value!!..(fragment.userInformationViewModel.hrZone2LowReserve.value!! - 2)
                                // Confirming writes straight into the view model's LiveData, and
                                // the observed bpm column then shows the new value.
                                ThreeDigitalPicker(
                                    "Zone 1", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone1LowReserve.value = it; showInput = 0 }
                                )
                            }
                            2 -> {
                                val value = fragment.userInformationViewModel.hrZone2LowReserve.value!!
                                // A middle zone keeps a gap of 2 bpm on both sides: zone 1 at 100
                                // and zone 3 at 130 give 102..128 for zone 2.
                                val range = (fragment.userInformationViewModel.hrZone1LowReserve.value!! + 2)..
                                        (fragment.userInformationViewModel.hrZone3LowReserve.value!! - 2)
                                // Confirming writes hrZone2LowReserve, which in turn bounds the
                                // zone 1 and zone 3 pickers the next time they open.
                                ThreeDigitalPicker(
                                    "Zone 2", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone2LowReserve.value = it; showInput = 0 }
                                )
                            }
                            3 -> {
                                val value = fragment.userInformationViewModel.hrZone3LowReserve.value!!
                                // Zone 3 stays 2 above zone 2 and 2 below zone 4; zone 2 at 120
                                // and zone 4 at 150 give 122..148.
                                val range = (fragment.userInformationViewModel.hrZone2LowReserve.value!! + 2)..
                                        (fragment.userInformationViewModel.hrZone4LowReserve.value!! - 2)
                                ThreeDigitalPicker(
                                    "Zone 3", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone3LowReserve.value = it; showInput = 0 }
                                )
                            }
                            4 -> {
                                val value = fragment.userInformationViewModel.hrZone4LowReserve.value!!
                                // Zone 4 is bounded the same way by zones 3 and 5, and all three
                                // LiveData must be set for the !! to pass.
                                val range = (fragment.userInformationViewModel.hrZone3LowReserve.value!! + 2)..
                                        (fragment.userInformationViewModel.hrZone5LowReserve.value!! - 2)
                                ThreeDigitalPicker(
                                    "Zone 4", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone4LowReserve.value = it; showInput = 0 }
                                )
                            }
                            5 -> {
                                val value = fragment.userInformationViewModel.hrZone5LowReserve.value!!
                                // The top zone's low is capped 2 below the maxHR state, or below
                                // hrZone5HighReserve while maxHR is unset.
                                val range = (fragment.userInformationViewModel.hrZone4LowReserve.value!! + 2)..
                                        ((maxHR.value ?: fragment.userInformationViewModel.hrZone5HighReserve.value!!) - 2)
                                // The pick goes into hrZone5LowReserve, which also sets the start
                                // of the max heart rate picker's range.
                                ThreeDigitalPicker(
                                    "Zone 5", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone5LowReserve.value = it; showInput = 0 }
                                )
                            }
                            6 -> {
                                // The picker starts from the maxHR state, or hrZone5HighReserve
                                // while maxHR is unset, and writes the pick into maxHR, not back
                                // into that LiveData. The range
                                // starts 2 above zone 5's low and stops at 255.
                                val value = maxHR.value ?: fragment.userInformationViewModel.hrZone5HighReserve.value!!
                                // Zone 5's low at 170 gives 172..255, so the max always stays at
                                // least 2 above the top zone's low bound.
                                val range = (fragment.userInformationViewModel.hrZone5LowReserve.value!! + 2)..255
                                // The pick goes into the caller's maxHR state and caps the zone 5
                                // picker the next time it opens.
                                ThreeDigitalPicker(
                                    "MHR", null, value, range,
                                    { showInput = 0 },
                                    { maxHR.value = it; showInput = 0 }
                                )
                            }
                            else -> {
                            }
                        }
                    } else {
                        // Plain mode has no resting heart rate case, and its zone 1 range starts
                        // at 0 rather than at restHR.
                        when (showInput) {
                            1 -> {
                                val value = fragment.userInformationViewModel.hrZone1Low.value!!
                                // Zone 2 at 120 gives 0..118; only hrZone2Low must be set, along
                                // with hrZone1Low for the starting value.
                                val range = 0..(fragment.userInformationViewModel.hrZone2Low.value!! - 2)
                                // Confirming writes hrZone1Low, which the observed bpm column
                                // shows once the LiveData changes.
                                ThreeDigitalPicker(
                                    "Zone 1", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone1Low.value = it; showInput = 0 }
                                )
                            }
                            2 -> {
                                val value = fragment.userInformationViewModel.hrZone2Low.value!!
                                // The same gap of 2 bpm as in reserve mode: zone 1 at 90 and zone
                                // 3 at 125 give 92..123.
                                val range = (fragment.userInformationViewModel.hrZone1Low.value!! + 2)..
                                        (fragment.userInformationViewModel.hrZone3Low.value!! - 2)
                                ThreeDigitalPicker(
                                    "Zone 2", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone2Low.value = it; showInput = 0 }
                                )
                            }
                            3 -> {
                                val value = fragment.userInformationViewModel.hrZone3Low.value!!
                                // Zone 3 is bounded by the plain zone 2 and zone 4 LiveData, each
                                // needing a value for !!.
                                val range = (fragment.userInformationViewModel.hrZone2Low.value!! + 2)..
                                        (fragment.userInformationViewModel.hrZone4Low.value!! - 2)
                                ThreeDigitalPicker(
                                    "Zone 3", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone3Low.value = it; showInput = 0 }
                                )
                            }
                            4 -> {
                                val value = fragment.userInformationViewModel.hrZone4Low.value!!
                                // Zone 4 stays 2 above zone 3 and 2 below zone 5.
                                val range = (fragment.userInformationViewModel.hrZone3Low.value!! + 2)..
                                        (fragment.userInformationViewModel.hrZone5Low.value!! - 2)
                                ThreeDigitalPicker(
                                    "Zone 4", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone4Low.value = it; showInput = 0 }
                                )
                            }
                            5 -> {
                                val value = fragment.userInformationViewModel.hrZone5Low.value!!
                                // The top zone's low stays 2 below maxHR (or hrZone5High while
                                // maxHR is unset) and 2 above zone 4's low.
                                val range = (fragment.userInformationViewModel.hrZone4Low.value!! + 2)..
                                        ((maxHR.value ?: fragment.userInformationViewModel.hrZone5High.value!!) - 2)
                                // The pick goes into hrZone5Low, which also sets the start of the
                                // max heart rate picker's range.
                                ThreeDigitalPicker(
                                    "Zone 5", null, value, range,
                                    { showInput = 0 },
                                    { fragment.userInformationViewModel.hrZone5Low.value = it; showInput = 0 }
                                )
                            }
                            6 -> {
                                val value = maxHR.value ?: fragment.userInformationViewModel.hrZone5High.value!!
                                // Same as in reserve mode: the start comes from maxHR, or
                                // hrZone5High while unset, and the result goes to maxHR.
                                val range = (fragment.userInformationViewModel.hrZone5Low.value!! + 2)..255
                                // maxHR gets the pick, so in both modes the max heart rate lives
                                // in the caller's state.
                                ThreeDigitalPicker(
                                    "MHR", null, value, range,
                                    { showInput = 0 },
                                    { maxHR.value = it; showInput = 0 }
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
