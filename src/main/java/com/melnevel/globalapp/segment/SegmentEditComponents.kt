/*
 * Builds the segment editor from pieces the caller supplies. The scaffold layers the given map
 * under a full-screen ConstraintLayout. The bottom sheet only shows the figures and indices it
 * receives: it reports slider moves through onValueChange, and the end of a drag through
 * resetStartEndPosition followed by update. The save dialog keeps its title, type and surface in
 * remembered state that belongs to the dialog alone. Its two Choices rows read and highlight that
 * state, while the lambda paired with each label handles the tap. The repeat dialog only passes a
 * tapped segment's id, or a dismissal, back to the caller.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.UnitType

/*
 * The Compose pieces of the screen that cuts a segment out of a ride: the map with its tool
 * buttons and the bottom panel, the panel's range slider and figures, the save dialog (title,
 * segment type, road surface) and the dialog listing the existing segments it repeats.
 */

private val primary = Color(0xFFFF3C1F)
/**
 * Colour of values, titles and unselected chip labels; grey below is for captions and the
 * secondary column of the repeat list.
 */
private val text = Color(0xFF242328)
private val grey = Color(0xFF8C8C8C)

/**
 * Map and controls share one full-size Box; everything the content lambda places in the
 * ConstraintLayout is positioned relative to the whole screen, on top of the map.
 */
@Composable
internal fun SegmentEditScaffold(
    lengthLimitText: String,
    map: @Composable () -> Unit,
    bottomSheet: @Composable () -> Unit,
    onBackClick: () -> Unit,
    onPositionFocus: () -> Unit,
    onSwitchMapStyle: () -> Unit
) {
    // Box draws later children above earlier ones, so map() has to come first or it would cover
    // the buttons and the sheet.
    Box(modifier = Modifier.fillMaxSize()) {
        map()
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The call's result is invoked at once with the trailing (), inside the
            // ConstraintLayout scope passed as this; its second argument is an empty lambda.
            SegmentEditScaffoldContent(this, {}, bottomSheet, onBackClick, lengthLimitText, onPositionFocus, onSwitchMapStyle)()
        }
    }
}

/**
 * The start and end of the segment on one slider over the ride's points ([locationListSize]), with
 * the segment's distance, ascent and slope, a reset of both ends and the save button. Each end keeps
 * to its allowed range, so the segment stays between the shortest and longest length.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomSheet(
    preLocationList: List<Location>,
    locationList: List<Location>,
    affixLocationList: List<Location>,
    startIndex: Int,
    startIndexRange: IntRange,
    endIndex: Int,
    endIndexRange: IntRange,
    locationListSize: IntRange,
    distance: Double,
    ascent: Double,
    ascentPercentage: Double,
    length2StringFunc: String,
    unitType: UnitType,
    onSaveClick: () -> Unit,
    update: () -> Unit,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    resetStartEndPosition: () -> Unit
) {
    // SpaceBetween keeps the figures at the top and the buttons at the bottom of the sheet, with
    // the slider between them however tall the sheet is.
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.SpaceBetween) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The converter's text is followed by length2StringFunc exactly as the caller passed
            // it.
            Figure(ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(distance, unitType) + length2StringFunc, stringResource(R.string.distance))
            Figure(ValueUnitConverter.getAltitudeIntegerWithUnit(ascent, unitType), stringResource(R.string.total_ascent))
            // ascentPercentage is a fraction, so 0.034 shows as "3.4%"; the %% gives a literal
            // percent sign, and String.format uses the device locale's decimal separator.
            Figure(String.format("%.1f%%", ascentPercentage * 100), stringResource(R.string.segment_ascent_percentage))
        }
        // Each thumb is cut to a whole index and clamped into its own range; maxOf stops coerceIn
        // from throwing when a range is reversed, pinning it to its first value. Example: with
        // start range 0..40 and end range 60..200, dragging to 55.7..58.2 gives 55 → 40 and 58 →
        // 60, so 40f..60f is reported. A result with start ≥ end is dropped, so the thumbs stay on
        // the caller's indices. valueRange is at least one wide: 0..0 becomes 0f..1f. On release,
        // resetStartEndPosition runs before update.
        RangeSlider(
            value = startIndex.toFloat()..endIndex.toFloat(),
            onValueChange = { range ->
                val start = range.start.toInt().coerceIn(startIndexRange.first, maxOf(startIndexRange.first, startIndexRange.last))
                val end = range.endInclusive.toInt().coerceIn(endIndexRange.first, maxOf(endIndexRange.first, endIndexRange.last))
                if (start < end) onValueChange(start.toFloat()..end.toFloat())
            },
            valueRange = locationListSize.first.toFloat()..maxOf(locationListSize.first + 1, locationListSize.last).toFloat(),
            onValueChangeFinished = { resetStartEndPosition(); update() },
            colors = SliderDefaults.colors(thumbColor = primary, activeTrackColor = primary)
        )
        // Both buttons use weight(1f), so they split the row width equally, with 12 dp between
        // them.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Cancel calls the same resetStartEndPosition the slider uses on release, but is not
            // followed by update.
            Button(
                onClick = resetStartEndPosition, modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF0F0F0))
            ) { Text(stringResource(R.string.cancel), color = text) }
            // Save stays disabled until locationList holds at least two points.
            Button(
                onClick = onSaveClick, modifier = Modifier.weight(1f), enabled = locationList.size >= 2,
                colors = ButtonDefaults.buttonColors(backgroundColor = primary)
            ) { Text(stringResource(R.string.save), color = Color.White) }
        }
    }
}

/**
 * A value over its caption; declared on RowScope so weight(1f) can give each of the three figures
 * an equal share of the row.
 */
@Composable
private fun androidx.compose.foundation.layout.RowScope.Figure(value: String, label: String) {
    Column(modifier = Modifier.weight(1f)) {
        Text(value, color = text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(label, color = grey, fontSize = 12.sp)
    }
}

/**
 * Names the new segment and picks its type and road surface. Save passes the title, type and
 * surface on, and does nothing while the title is blank.
 */
@Composable
internal fun SegmentSaveDialog(onBackPress: () -> Unit, onConfirm: (String, Int, Int) -> Unit) {
    // All dialog state is remembered here, so it starts fresh each time the dialog enters
    // composition and is lost when it leaves.
    val title = remember { mutableStateOf("") }
    // Type and surface are list positions in the Choices rows below, both starting on the first
    // entry (index 0).
    val segmentType = remember { mutableStateOf(0) }
    val roadSurfaceType = remember { mutableStateOf(0) }
    // Attached to the title field below and asked for focus from the LaunchedEffect.
    val focusRequester = remember { FocusRequester() }
    // A tap outside or the back key goes to onBackPress, the same as Cancel.
    Dialog(onDismissRequest = onBackPress) {
        // background comes before padding in the chain, so the white rounded card also covers the
        // 16 dp padding.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(16.dp)
                .SegmentSaveDialogImePadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(stringResource(R.string.create_segment), color = text, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            TextField(
                value = title.value,
                onValueChange = SegmentSaveDialogTitleChange(title),
                placeholder = { Text(stringResource(R.string.title)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
            )
            // Keyed on Unit, the effect starts once when the dialog is composed and is not
            // restarted by recomposition. It runs after composition is applied, by which time the
            // field's focusRequester modifier is attached.
            LaunchedEffect(Unit, SegmentSaveDialogRequestFocus(focusRequester))
            Text(stringResource(R.string.segment_type), color = grey, fontSize = 13.sp)
            // Choices highlights the entry whose list position equals segmentType, so the order of
            // these pairs decides which label a stored value 0–3 stands for.
            Choices(
                segmentType,
                listOf(
                    stringResource(R.string.segment_type_sprint) to SegmentTypeSelect0A(segmentType),
                    stringResource(R.string.climb) to SegmentTypeSelect1A(segmentType),
                    stringResource(R.string.downhill) to SegmentTypeSelect2A(segmentType),
                    stringResource(R.string.other) to SegmentTypeSelect3A(segmentType)
                )
            )
            Text(stringResource(R.string.road_surface), color = grey, fontSize = 13.sp)
            // Same scheme for the surface: positions 0–3 in this list are the values
            // roadSurfaceType holds.
            Choices(
                roadSurfaceType,
                listOf(
                    stringResource(R.string.road_surface_pavement) to RoadSurfaceSelect0A(roadSurfaceType),
                    stringResource(R.string.road_surface_off_road) to RoadSurfaceSelect1A(roadSurfaceType),
                    stringResource(R.string.road_surface_soil) to RoadSurfaceSelect2A(roadSurfaceType),
                    stringResource(R.string.road_surface_mix) to RoadSurfaceSelect3A(roadSurfaceType)
                )
            )
            // End arrangement puts Cancel and Save together at the right edge.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onBackPress) { Text(stringResource(R.string.cancel), color = grey) }
                // The click handler gets the state holders themselves, not their current values,
                // so it can read what is selected at the moment of the tap.
                TextButton(onClick = SegmentSaveDialogSaveClick(onConfirm, title, segmentType, roadSurfaceType)) {
                    Text(stringResource(R.string.save), color = primary)
                }
            }
        }
    }
}

/**
 * One chip per pair, selected when its index equals selected.value. background is applied before
 * clickable and padding, so the colour and the tap area both cover the padded chip. This function
 * never writes selected; each pair's lambda handles the tap.
 */
@Composable
private fun Choices(selected: MutableState<Int>, choices: List<Pair<String, () -> Unit>>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        choices.forEachIndexed { index, (label, select) ->
            Text(
                label,
                color = if (selected.value == index) Color.White else text,
                fontSize = 13.sp,
                modifier = Modifier
                    .background(if (selected.value == index) primary else Color(0xFFF0F0F0), RoundedCornerShape(4.dp))
                    .clickable(onClick = select)
                    .padding(horizontal = 10.dp, vertical = 4.dp)
            )
        }
    }
}

/**
 * The segments the new one repeats (the server refused to save it): each can be opened by its id;
 * dismissing closes the list.
 */
@Composable
internal fun repeatSegmentDialog(
    segments: List<RepetitionSegmentBean>,
    onDismiss: () -> Unit,
    onOpenSegment: (String) -> Unit
) {
    // Dismissing the dialog and pressing OK both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.segment_already_exists), color = text) },
        text = {
            Column {
                // One full-width row per segment: tapping anywhere on it opens that segment's id,
                // with its num in grey at the end. With an empty list only the title and OK show.
                segments.forEach { segment ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onOpenSegment(segment.id) }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(segment.title, modifier = Modifier.weight(1f), color = text)
                        Text(segment.num, color = grey)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok), color = primary) } }
    )
}
