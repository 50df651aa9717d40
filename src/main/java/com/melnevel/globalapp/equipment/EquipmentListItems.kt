/*
 * Builds the rows of an equipment setting list in Compose. The LazyListScope extensions each add
 * one list item: a large header for the current value, or a text row. selectorItemForEquipment
 * draws one tappable choice from its payload and puts a tick on the selected one. Every row has a
 * white background, and DividerView draws the 1dp line used between rows.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/** One selectable row of an equipment setting list: its text, whether it is the chosen one, its dividers. */
data class SelectorItemForEquipment(
    val title: String,
    val isItemSelected: Boolean,
    val onItemSelectedListener: () -> Unit,
    val showItemTopDivider: Boolean = false,
    val showItemBottomDivider: Boolean = false,
)

/** The current value of the setting, at the top of its list. */
fun LazyListScope.equipmentInfo(contentText: Double) = item {
    /**
     * The value goes through display() and is always labelled mm, whatever unit the rest of the
     * app uses.
     */
    Text(
        text = "${contentText.display()} mm",
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        color = Color(0xFF242328),
        fontSize = 28.sp
    )
}

/** A row of text (with an optional title): a heading or a hint of an equipment setting list. */
fun LazyListScope.equipmentItems(
    title: String? = null,
    contentText: String,
    isShowBottomDivider: Boolean = false,
    isSpace: Boolean = false,
    isBold: Boolean = true,
) = item {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        // The spacer sits inside the white column, so the 12dp gap above the row is white too.
        if (isSpace) Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            // A title takes the remaining width through weight(1f), which pushes the content text
            // to the right end; with no title, the content sits at the start.
            title?.let { Text(text = it, modifier = Modifier.weight(1f), color = Color(0xFF242328), fontSize = 15.sp) }
            Text(
                text = contentText,
                color = Color(0xFF494A4E),
                fontSize = 15.sp,
                fontWeight = if (isBold) FontWeight.Medium else FontWeight.Normal
            )
        }
        if (isShowBottomDivider) DividerView()
    }
}

@Composable
fun selectorItemForEquipment(payload: SelectorItemForEquipment) {
    // The whole column, dividers included, is the click target. The row only reads isItemSelected,
    // so the listener must update whatever supplies the payloads for the tick to move.
    Column(Modifier.fillMaxWidth().background(Color.White).clickable(onClick = payload.onItemSelectedListener)) {
        if (payload.showItemTopDivider) DividerView()
        Row(Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = payload.title, modifier = Modifier.weight(1f), color = Color(0xFF242328), fontSize = 15.sp)
            if (payload.isItemSelected) {
                // Unselected rows draw nothing here; the fixed 48dp row height keeps selected and
                // unselected rows the same size.
                Image(painter = painterResource(R.mipmap.red_tick), contentDescription = "checked", modifier = Modifier.size(24.dp))
            }
        }
        if (payload.showItemBottomDivider) DividerView()
    }
}

@Composable
fun DividerView() {
    Divider(modifier = Modifier.fillMaxWidth().height(1.dp), color = Color(0xFFF0F0F0))
}
