/*
 * Renders a Compose screen for editing an FTP value and seven power zones, each shown both as a
 * watt lower bound held in the fragment's view model and as a fraction held in one of the
 * MutableState objects passed in. Tapping a value cell stores a code in the local dig state. A
 * non-zero code makes an overlay appear with a ThreeDigitalPicker whose starting value and allowed
 * range come from that zone's neighbours. The picker's callbacks write the choice back and reset
 * dig to 0. Watt edits go into the view model's LiveData, while FTP and percentage edits go into
 * the shared MutableState objects. The Save button passes only the seven fractions to the
 * fragment's savePowerZone.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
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
import com.melnevel.globalapp.userinfo.view.ValueTextView
import com.melnevel.globalapp.userinfo.view.ZoneTextView
import com.melnevel.globalapp.userinfo.view.descriptSytle

/**
 * Takes the fragment (used for strings, back navigation, the view model and saving), the hosting
 * ComposeView (read here only for its context), the ftp state and one fraction state per zone,
 * from zone 7 down to zone 1. invoke() reads and writes these states directly, so whoever created
 * them and holds the same objects sees every edit without any callback.
 */
internal class PwrZoneSettingContent(private val fragment:UserPwrZoneSettingFragment,
                                     private val ftp: MutableState<Int>,
                                     private val view:ComposeView,
                                     private val zone7Percent: MutableState<Double>,
                                     private val zone6Percent: MutableState<Double>,
                                     private val zone5Percent: MutableState<Double>,
                                     private val zone4Percent: MutableState<Double>,
                                     private val zone3Percent: MutableState<Double>,
                                     private val zone2Percent: MutableState<Double>,
                                     private val zone1Percent: MutableState<Double>,) {
    /**
     * Called like a function from inside a composition. Reading ftp, the zone states and the
     * observed LiveData during composition makes Compose redraw the affected cells whenever any of
     * them changes.
     */
    @Composable
    operator fun invoke() {

        // The empty clickable with no indication consumes taps on empty areas of the screen
        // without showing a ripple. Children declared later in this Box are drawn on top of
        // earlier ones, which is what lets the overlay further down cover everything.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            // 0 hides the picker; any other value selects which value is being edited
            var dig by remember {
                // This uses remember rather than rememberSaveable, so an open picker is not
                // restored if this composition is recreated; it starts closed again.
                mutableStateOf(0)
            }
            // Main content is declared first so that the Save button box and the picker overlay,
            // declared later in the same Box, are drawn above it. The 70 dp bottom padding
            // reserves space at the bottom, where the Save button is aligned.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(bottom = 70.dp)
                    .align(Alignment.TopCenter)
            ) {
                // The back arrow calls the activity's onBackPressed. Nothing in this method saves
                // edits before leaving, so unsaved fractions are only passed on if Save was tapped
                // first.
                TopAppBar(
                    title = {
                        Text(text = this@PwrZoneSettingContent.fragment.getString(R.string.partition))
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            this@PwrZoneSettingContent.fragment.requireActivity().onBackPressed()
                        }) {
                            // contentDescription is null, so accessibility services get no label
                            // for this icon from here.
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color(0xffffffff)
                )
                // FTP row: a label on the left and the current ftp value on the right.
                // SpaceBetween pushes the two apart across the 24 dp padded width.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 24.dp)
                ) {
                    Text(text = stringResource(id = R.string.power_ftp), style = descriptSytle)
                    // The picker for this row starts from the ftp shown here.
                    ValueTextView(
                        Modifier,
                        ftp.value.toString()
                    ) {
                        // -1 is the code the when block below maps to the FTP picker; it is kept
                        // apart from 0, which means no picker is open.
                        dig = -1
                    }
                }
                // Height-only spacer of 10 dp separating the FTP row from the zone table header.
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                        .background(Color.White)
                )
                // Grey header strip above the zone table. Its two fixed 90 dp titles, W and %, sit
                // over the watt and percentage columns.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(Color(0xffF2F2F2))
                        .padding(horizontal = 24.dp)
                ) {
                    // This label reads the string through the ComposeView's context, while the
                    // other labels go through the fragment; both resolve the same resource id.
                    Text(
                        text = this@PwrZoneSettingContent.view.context.getString(R.string.partition),
                        style = descriptSytle.copy(fontSize = 10.sp)
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(20.dp),
                    ) {
                        Text(
                            text = "W", modifier = Modifier.width(90.dp),
                            style =
                            descriptSytle.copy(
                                fontSize = 10.sp,
                                textAlign = TextAlign.Start,
                            )
                        )
                        Text(
                            text = "%", modifier = Modifier.width(90.dp),
                            style =
                            descriptSytle.copy(
                                fontSize = 10.sp,
                                textAlign = TextAlign.Start,
                            )
                        )
                    }
                }
                // Four side-by-side columns listed from zone 7 at the top down to zone 1: zone
                // labels, a bracket image, watt lower bounds, and percentages.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp)
                ) {
                    // The label column uses 25.5 dp vertical padding and 16 dp spacing, while the
                    // value columns use 20 dp spacing. Changing either shifts the labels against
                    // the value rows, and seven labels sit beside eight value cells.
                    Column(
                        modifier = Modifier.padding(vertical = 25.5.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Each label background is a zone colour with alpha 0x1F, so it shows as a
                        // faint tint; the colours step from zone 7 at the top to grey for zone 1.
                        ZoneTextView(
                            modifier = Modifier.width(98.dp), label =
                            this@PwrZoneSettingContent.fragment.getString(
                                R.string.zone_7
                            ), backgroundColor = Color(0x1F901AEB)
                        )
                        ZoneTextView(
                            modifier = Modifier.width(98.dp),
                            this@PwrZoneSettingContent.fragment.getString(
                                R.string.zone_6
                            ), backgroundColor = Color(0x1FFF3C1F)
                        )
                        ZoneTextView(
                            modifier = Modifier.width(98.dp),
                            this@PwrZoneSettingContent.fragment.getString(
                                R.string.zone_5
                            ), backgroundColor = Color(0x1FFF910F)
                        )
                        ZoneTextView(
                            modifier = Modifier.width(98.dp),
                            this@PwrZoneSettingContent.fragment.getString(
                                R.string.zone_4
                            ), backgroundColor = Color(0x1FFBD409)
                        )
                        ZoneTextView(
                            modifier = Modifier.width(98.dp),
                            this@PwrZoneSettingContent.fragment.getString(
                                R.string.zone_3
                            ), backgroundColor = Color(0x1F18BA37)
                        )
                        ZoneTextView(
                            modifier = Modifier.width(98.dp),
                            this@PwrZoneSettingContent.fragment.getString(
                                R.string.zone_2
                            ), backgroundColor = Color(0x1F008DFA)
                        )
                        ZoneTextView(
                            modifier = Modifier.width(98.dp),
                            this@PwrZoneSettingContent.fragment.getString(
                                R.string.zone_1
                            ), backgroundColor = Color(0x1F7C7C7E)
                        )
                    }
                    Column(modifier = Modifier.padding(vertical = 22.dp)) {
                        // The bracket is a fixed 384 dp tall image. It does not follow the height
                        // of the rows beside it, so changing row spacing or cell size needs a
                        // matching image height.
                        Image(
                            painter = painterResource(id = R.mipmap.power_brackets),
                            contentDescription = "power zone",
                            modifier = Modifier
                                .height(384.dp)
                                .width(10.dp)
                        )
                    }

                    // Watt column. Every cell reads a lower-bound LiveData from the view model,
                    // and its tap stores that zone's watt picker code.
                    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                        val viewModel = this@PwrZoneSettingContent.fragment.userInformationViewModel
                        // observeAsState subscribes to the LiveData while this cell is in
                        // composition and yields null until a value arrives, which the elvis shows
                        // as an empty string. The top two cells both show zone 7's lower bound and
                        // both open its picker; only the first passes true.
                        ValueTextView(
                            Modifier,
                            viewModel.powerZone7Low.observeAsState().value?.toString() ?: "",
                            true
                        ) {
                            // Watt codes run 6 down to 1 for zones 7 to 2, so each maps to exactly
                            // one branch of the when block and none collides with 0 (closed) or -1
                            // (FTP).
                            dig = 6
                        }
                        ValueTextView(
                            Modifier,
                            viewModel.powerZone7Low.observeAsState().value?.toString() ?: ""
                        ) {
                            dig = 6
                        }
                        ValueTextView(
                            Modifier,
                            viewModel.powerZone6Low.observeAsState().value?.toString() ?: ""
                        ) {
                            dig = 5
                        }
                        ValueTextView(
                            Modifier,
                            viewModel.powerZone5Low.observeAsState().value?.toString() ?: ""
                        ) {
                            dig = 4
                        }
                        ValueTextView(
                            Modifier,
                            viewModel.powerZone4Low.observeAsState().value?.toString() ?: ""
                        ) {
                            dig = 3
                        }
                        ValueTextView(
                            Modifier,
                            viewModel.powerZone3Low.observeAsState().value?.toString() ?: ""
                        ) {
                            dig = 2
                        }
                        ValueTextView(
                            Modifier,
                            viewModel.powerZone2Low.observeAsState().value?.toString() ?: ""
                        ) {
                            dig = 1
                        }
                        ValueTextView(
                            Modifier,
                            viewModel.powerZone1Low.observeAsState().value?.toString() ?: ""
                        ) {
                            // Zone 1 uses -2 because 0 already means that no picker is open.
                            dig = -2
                        }
                    }
                    // Percent column. Each cell shows its fraction times 100, truncated toward
                    // zero by toInt; for example, 0.75 is shown as 75.
                    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                        ValueTextView(
                            Modifier,
                            (this@PwrZoneSettingContent.zone7Percent.value * 100).toInt().toString(),
                            true
                        ) {
                            // Percent codes are the watt codes plus 10, running 16 down to 11 for
                            // zones 7 to 2, with -12 for zone 1. This keeps both sets distinct
                            // from each other and from 0 and -1.
                            dig = 16
                        }
                        ValueTextView(
                            Modifier,
                            (this@PwrZoneSettingContent.zone7Percent.value * 100).toInt().toString()
                        ) {
                            dig = 16
                        }
                        ValueTextView(
                            Modifier,
                            (this@PwrZoneSettingContent.zone6Percent.value * 100).toInt().toString()
                        ) {
                            dig = 15
                        }
                        ValueTextView(
                            Modifier,
                            (this@PwrZoneSettingContent.zone5Percent.value * 100).toInt().toString()
                        ) {
                            dig = 14
                        }
                        ValueTextView(
                            Modifier,
                            (this@PwrZoneSettingContent.zone4Percent.value * 100).toInt().toString()
                        ) {
                            dig = 13
                        }
                        ValueTextView(
                            Modifier,
                            (this@PwrZoneSettingContent.zone3Percent.value * 100).toInt().toString()
                        ) {
                            dig = 12
                        }
                        ValueTextView(
                            Modifier,
                            (this@PwrZoneSettingContent.zone2Percent.value * 100).toInt().toString()
                        ) {
                            dig = 11
                        }
                        ValueTextView(
                            Modifier,
                            (this@PwrZoneSettingContent.zone1Percent.value * 100).toInt().toString()
                        ) {
                            dig = -12
                        }
                    }
                }
            }
            // Bottom-aligned Save area, declared after the content so it is drawn above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 21.dp)
                    .padding(bottom = 48.dp)
                    .align(Alignment.BottomCenter)
            ) {
                // Passes the seven fractions in order from zone 7 to zone 1. The ftp state and the
                // watt bounds in the view model are not arguments here. While a picker is open,
                // the overlay's scrim covers this button, so Save can only be tapped with dig at
                // 0.
                Button(
                    onClick = {
                        this@PwrZoneSettingContent.fragment.savePowerZone(
                            zone7Percent.value,
                            zone6Percent.value,
                            zone5Percent.value,
                            zone4Percent.value,
                            zone3Percent.value,
                            zone2Percent.value,
                            zone1Percent.value
                        )
                    },
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .border(1.dp, Color(0xffD9D9D9), RoundedCornerShape(4.dp)),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    Text(text = this@PwrZoneSettingContent.fragment.getString(R.string.save))
                }
            }
            // The overlay exists only while a picker code is set. Because it is the last child of
            // the outer Box, it is drawn over both the table and the Save button.
            if (dig != 0) {
                // Semi-transparent black scrim. Tapping it sets dig to 0, which closes the picker
                // without writing any value.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x66000000))
                        .clickable { dig = 0 }
                ) {
                    // The sheet's own empty clickable consumes taps inside it, so they do not
                    // reach the scrim below and close the picker by accident.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                            .background(Color.White)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {}
                            )
                    ) {
                        val viewModel = this@PwrZoneSettingContent.fragment.userInformationViewModel
                        // Each branch passes a title, null, the current value, the allowed range,
                        // a lambda that only closes, and a trailing lambda that receives the
                        // chosen value, writes it and closes. Any code not listed falls to the
                        // empty else branch, which shows a blank sheet that only the scrim can
                        // close.
                        when (dig) {
                            -1 -> {
                                // Starts from the FTP shown on this screen.
                                // The choice is limited to 100..500 W and is written only to the
                                // ftp state, not to the view model.
                                ThreeDigitalPicker(
                                    this@PwrZoneSettingContent.fragment.getString(R.string.power_ftp),
                                    null,
                                    ftp.value,
                                    100..500,
                                    { dig = 0 }
                                ) { value ->
                                    ftp.value = value
                                    // Setting dig back to 0 removes the overlay on the next
                                    // recomposition, while the FTP row picks up the new ftp value.
                                    dig = 0
                                }
                            }
                            -2 -> {
                                // The zone 1 watt range runs from 0 up to 2 W below zone 2's lower
                                // bound; with zone 2 at 150 this gives 0..148. The !! operators
                                // throw a NullPointerException if either LiveData has no value
                                // yet, even though the cells above show such values as empty text.
                                ThreeDigitalPicker(
                                    "Zone 1",
                                    null,
                                    viewModel.powerZone1Low.value!!,
                                    0..(viewModel.powerZone2Low.value!! - 2),
                                    { dig = 0 }
                                ) { value ->
                                    viewModel.powerZone1Low.value = value
                                    // Assigning value goes through LiveData.setValue, which must
                                    // run on the main thread; observeAsState then recomposes the
                                    // zone 1 watt cell.
                                    dig = 0
                                }
                            }
                            1 -> {
                                // Each middle watt zone must stay at least 2 W above the zone
                                // below and 2 W under the zone above. With zone 1 at 120 and zone
                                // 3 at 180, zone 2 may range over 122..178. If the neighbours are
                                // less than 4 W apart, the start exceeds the end and the IntRange
                                // is empty.
                                ThreeDigitalPicker(
                                    "Zone 2",
                                    null,
                                    viewModel.powerZone2Low.value!!,
                                    (viewModel.powerZone1Low.value!! + 2)..(viewModel.powerZone3Low.value!! - 2),
                                    { dig = 0 }
                                ) { value ->
                                    viewModel.powerZone2Low.value = value
                                    dig = 0
                                }
                            }
                            2 -> {
                                // Same 2 W margins as zone 2, bounded by zone 2 below and zone 4
                                // above. All three bounds are read when this branch composes, so
                                // they reflect any earlier edits made in this session.
                                ThreeDigitalPicker(
                                    "Zone 3",
                                    null,
                                    viewModel.powerZone3Low.value!!,
                                    (viewModel.powerZone2Low.value!! + 2)..(viewModel.powerZone4Low.value!! - 2),
                                    { dig = 0 }
                                ) { value ->
                                    viewModel.powerZone3Low.value = value
                                    dig = 0
                                }
                            }
                            3 -> {
                                ThreeDigitalPicker(
                                    "Zone 4",
                                    null,
                                    viewModel.powerZone4Low.value!!,
                                    (viewModel.powerZone3Low.value!! + 2)..(viewModel.powerZone5Low.value!! - 2),
                                    { dig = 0 }
                                ) { value ->
                                    viewModel.powerZone4Low.value = value
                                    dig = 0
                                }
                            }
                            4 -> {
                                // Zone 5 is bounded by zones 4 and 6. Edits are checked only
                                // against neighbours at the time the picker opens; changing a
                                // neighbour later does not re-check this value.
                                ThreeDigitalPicker(
                                    "Zone 5",
                                    null,
                                    viewModel.powerZone5Low.value!!,
                                    (viewModel.powerZone4Low.value!! + 2)..(viewModel.powerZone6Low.value!! - 2),
                                    { dig = 0 }
                                ) { value ->
                                    viewModel.powerZone5Low.value = value
                                    dig = 0
                                }
                            }
                            5 -> {
                                ThreeDigitalPicker(
                                    "Zone 6",
                                    null,
                                    viewModel.powerZone6Low.value!!,
                                    (viewModel.powerZone5Low.value!! + 2)..(viewModel.powerZone7Low.value!! - 2),
                                    { dig = 0 }
                                ) { value ->
                                    viewModel.powerZone6Low.value = value
                                    dig = 0
                                }
                            }
                            6 -> {
                                // Zone 7 has no zone above it, so its ceiling is a fixed 999 W and
                                // only its floor depends on zone 6.
                                ThreeDigitalPicker(
                                    "Zone 7",
                                    null,
                                    viewModel.powerZone7Low.value!!,
                                    (viewModel.powerZone6Low.value!! + 2)..999,
                                    { dig = 0 }
                                ) { value ->
                                    viewModel.powerZone7Low.value = value
                                    dig = 0
                                }
                            }
                            -12 -> {
                                // toBigDecimal builds the decimal from the double's string form,
                                // so movePointRight(2) turns 0.55 into exactly 55. The range runs
                                // from 0 up to one point below zone 2's percentage.
                                ThreeDigitalPicker(
                                    "Zone 1",
                                    null,
                                    zone1Percent.value.toBigDecimal().movePointRight(2).toInt(),
                                    0..(zone2Percent.value.toBigDecimal().movePointRight(2).toInt() - 1),
                                    { dig = 0 }
                                ) { value ->
                                    zone1Percent.value = value / 100.0
                                    // The picker works in whole percentage points, and dividing by
                                    // 100.0 stores a fraction; choosing 45 stores 0.45.
                                    dig = 0
                                }
                            }
                            11 -> {
                                // Percentage zones keep a 1-point gap on each side. With zone 1 at
                                // 0.55 and zone 3 at 0.90, zone 2 may range over 56..89.
                                ThreeDigitalPicker(
                                    "Zone 2",
                                    null,
                                    (zone2Percent.value * 100).toInt(),
                                    ((zone1Percent.value * 100).toInt() + 1)..((zone3Percent.value * 100).toInt() - 1),
                                    { dig = 0 }
                                ) { value ->
                                    zone2Percent.value = value / 100.0
                                    // Only this zone's fraction changes. Nothing in this method
                                    // recomputes the watt bounds in the view model from it, so the
                                    // two columns are edited independently.
                                    dig = 0
                                }
                            }
                            12 -> {
                                ThreeDigitalPicker(
                                    "Zone 3",
                                    null,
                                    (zone3Percent.value * 100).toInt(),
                                    ((zone2Percent.value * 100).toInt() + 1)..((zone4Percent.value * 100).toInt() - 1),
                                    { dig = 0 }
                                ) { value ->
                                    zone3Percent.value = value / 100.0
                                    dig = 0
                                }
                            }
                            13 -> {
                                // Zone 4 is bounded by zones 3 and 5 with the same 1-point
                                // margins; with 0.75 and 0.90 the range is 76..89.
                                ThreeDigitalPicker(
                                    "Zone 4",
                                    null,
                                    (zone4Percent.value * 100).toInt(),
                                    ((zone3Percent.value * 100).toInt() + 1)..((zone5Percent.value * 100).toInt() - 1),
                                    { dig = 0 }
                                ) { value ->
                                    zone4Percent.value = value / 100.0
                                    dig = 0
                                }
                            }
                            14 -> {
                                ThreeDigitalPicker(
                                    "Zone 5",
                                    null,
                                    (zone5Percent.value * 100).toInt(),
                                    ((zone4Percent.value * 100).toInt() + 1)..((zone6Percent.value * 100).toInt() - 1),
                                    { dig = 0 }
                                ) { value ->
                                    zone5Percent.value = value / 100.0
                                    dig = 0
                                }
                            }
                            15 -> {
                                // Zone 6 is capped one point below zone 7's current percentage, so
                                // zone 7 must be raised first to give zone 6 more room.
                                ThreeDigitalPicker(
                                    "Zone 6",
                                    null,
                                    (zone6Percent.value * 100).toInt(),
                                    ((zone5Percent.value * 100).toInt() + 1)..((zone7Percent.value * 100).toInt() - 1),
                                    { dig = 0 }
                                ) { value ->
                                    zone6Percent.value = value / 100.0
                                    dig = 0
                                }
                            }
                            // The ceiling divides by the ftp state edited on this screen, so it
                            // needs no saved user bean.
                            // With an ftp of 250, 999.0 / 250 * 100 = 399.6, which truncates to
                            // 399.
                            16 -> {
                                // upper bound is 999 W expressed as a percentage of the FTP
                                ThreeDigitalPicker(
                                    "Zone 7",
                                    null,
                                    (zone7Percent.value * 100).toInt(),
                                    ((zone6Percent.value * 100).toInt() + 1)..(999.0 / ftp.value * 100).toInt(),
                                    { dig = 0 }
                                ) { value ->
                                    zone7Percent.value = value / 100.0
                                    // If ftp were 0, the zone 7 ceiling would divide to Infinity,
                                    // which Kotlin's toInt turns into Int.MAX_VALUE. The FTP
                                    // picker itself only offers 100..500, so that case can only
                                    // arise from an ftp state handed in at 0.
                                    dig = 0
                                }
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
