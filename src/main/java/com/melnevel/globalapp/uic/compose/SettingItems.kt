/*
 * Stateless setting rows sharing three colours: group and row wrappers, single-choice rows, a
 * switch row, a slider row and a row with an arrow. None keeps state of its own; each shows the
 * values passed in and hands taps, toggles and drags back through callbacks, so the caller must
 * store the new value for the row to change. The choice rows mark an item as chosen by comparing
 * its name with a string from the caller.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

/**
 * Red marks the chosen item and the switch when on, TitleGrey is for secondary text and TextDark
 * for main labels.
 */
private val Red = Color(0xFFFF3C1F)
private val TitleGrey = Color(0xFF888888)
private val TextDark = Color(0xFF242328)

/** A settings group: its [title] in grey above the rows of [content]. */
@Composable
fun StringTitleColumn(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Padding is start 16, top 12, end 16, bottom 8, so the title sits closer to its rows than
        // to what is above.
        Text(text = title, color = TitleGrey, fontSize = 13.sp, modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 8.dp))
        // The rows of content stack on one white block, apart from the title above it.
        Column(modifier = Modifier.fillMaxWidth().background(Color.White), content = content)
    }
}

/** A row with [title] at its start and [framgment] (a field or choices) after it. */
@Composable
fun StringTitleRow(title: String, framgment: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // End padding keeps 12 dp between the title and framgment, which runs in RowScope and may
        // use weight.
        Text(text = title, color = TextDark, fontSize = 15.sp, modifier = Modifier.padding(end = 12.dp))
        framgment()
    }
}

/**
 * One choice of a list: [item]'s name (with its value and unit), marked when it is the chosen
 * [title]. A tap chooses it; [onDrawerScene], where given, opens the drawer that edits its value.
 */
@Composable
fun SelectableItem(
    icon: Int? = null,
    title: String?,
    item: SelectableItemBean,
    onItemClick: (SelectableItemBean) -> Unit,
    onDrawerScene: (() -> Unit)? = null
) {
    // Selection is plain name equality with title, so two items sharing a name are both marked.
    val selected = title == item.name
    // A tap reports the item first and only then opens the drawer, when onDrawerScene is given.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White)
            .clickable { onItemClick(item); onDrawerScene?.invoke() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
        }
        // Weight 1 makes the name fill the free width, pushing the value and check mark to the
        // end.
        Text(text = item.name, color = if (selected) Red else TextDark, fontSize = 15.sp, modifier = Modifier.weight(1f))
        // Joins whichever of defaultValue and unit are non-null: "50" and "%" give "50 %", only
        // "%" gives "%", both null give an empty string.
        val value = listOfNotNull(item.defaultValue, item.unit).joinToString(" ")
        // An empty join skips this text.
        if (value.isNotEmpty()) Text(text = value, color = TitleGrey, fontSize = 14.sp)
        if (selected) Text(text = "✓", color = Red, fontSize = 16.sp, modifier = Modifier.padding(start = 8.dp))
    }
}

/** A choice with its description below its name, marked when its name is [tag]. */
@Composable
fun SelectableItemWithDesc(item: SelectableItemBean, tag: String?, onClick: () -> Unit) {
    val selected = tag == item.name
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.name, color = if (selected) Red else TextDark, fontSize = 15.sp)
            // The description line appears only when it is non-null.
            item.description?.let { Text(text = it, color = TitleGrey, fontSize = 12.sp) }
        }
        if (selected) Text(text = "✓", color = Red, fontSize = 16.sp)
    }
}

/** A choice laid out in a row of choices, marked when its name is [text]. */
@Composable
fun RowScope.SelectableRowItem(text: String?, item: SelectableItemBean, onChooseItem: () -> Unit) {
    val selected = text == item.name
    // As a RowScope extension every item takes weight 1, so the choices share the row equally. The
    // outer 4 dp padding comes before the background and click, leaving an untappable gap between
    // cells, while the inner 8 dp sits inside the coloured cell.
    Text(
        text = item.name,
        color = if (selected) Color.White else TextDark,
        fontSize = 14.sp,
        modifier = Modifier
            .weight(1f)
            .padding(4.dp)
            .background(if (selected) Red else Color(0xFFF2F2F2))
            .clickable(onClick = onChooseItem)
            .padding(vertical = 8.dp),
        textAlign = androidx.compose.ui.text.style.TextAlign.Center
    )
}

/** An on/off row: [title] and a switch showing [checked]; a change goes to [onCheckedChange]. */
@Composable
fun ToggleableItem(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    enabled: Boolean = true,
    icon: Int? = null,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier.height(56.dp).background(Color.White).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (icon != null) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
        }
        Text(text = title, color = TextDark, fontSize = 15.sp, modifier = Modifier.weight(1f))
        // The switch keeps no state; it shows checked, so unless the caller passes the new value
        // after onCheckedChange it springs back. With enabled false it ignores taps.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedThumbColor = Red, checkedTrackColor = Red)
        )
    }
}

/** A level from 0 to 1 in [totalStep] steps, set with a slider under [title]; off while not [isSliderEnable]. */
@Composable
fun SliderItem(isSliderEnable: Boolean, title: String, progress: Float, totalStep: Int, onPositionChange: (Float) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Progress 0.456 shows as 46%; Math.round rounds halves up.
        Text(text = "$title  ${Math.round(progress * 100)}%", color = TextDark, fontSize = 15.sp)
        // Slider steps counts stops between the ends, so totalStep 5 gives 4 and positions 0, 0.2,
        // … 1; totalStep 1 or less gives 0, a continuous slider, and maxOf keeps it from going
        // negative.
        Slider(
            value = progress,
            onValueChange = onPositionChange,
            valueRange = 0f..1f,
            steps = maxOf(0, totalStep - 1),
            enabled = isSliderEnable
        )
    }
}

/** A row that opens a page: [title] and an arrow. */
@Composable
fun BoxItem(title: String, onClick: () -> Unit) {
    // The whole row is the tap target; the arrow is a text character, not an image.
    Row(
        modifier = Modifier.fillMaxWidth().height(52.dp).background(Color.White).clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = TextDark, fontSize = 15.sp, modifier = Modifier.weight(1f))
        Text(text = "›", color = TitleGrey, fontSize = 20.sp)
    }
}
