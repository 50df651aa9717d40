/*
 * Renders an area picker: a clickable row with the current area's localized name and a down arrow,
 * anchoring a dropdown of six area entries. The label and each entry's enabled flag are recomputed
 * from activity.viewModel.areaType on every composition, and the shared areaExpanded state decides
 * whether the menu is open. The row click, the dismissal and every entry click go to separate
 * action objects built from the same activity and areaExpanded.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.Typography

/**
 * Used like a composable function through operator invoke, so callers write
 * AreaMenuContent(activity, areaExpanded)() inside their own composition; the caller owns
 * areaExpanded.
 */
internal class AreaMenuContent(
    private val activity: BleMapManagementActivity,
    private val areaExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Maps the six known keys to localized names; any other value gives an empty label, so the
        // row shows only the arrow, e.g. "oceania" yields R.string.oceania.
        val text: String = when (activity.viewModel.areaType) {
            "south-america" -> activity.getString(R.string.south_america)
            "oceania" -> activity.getString(R.string.oceania)
            "africa" -> activity.getString(R.string.africa)
            "europe" -> activity.getString(R.string.europe)
            "asia" -> activity.getString(R.string.asia)
            "north-america" -> activity.getString(R.string.north_america)
            else -> ""
        }

        // The Box is the dropdown's anchor, so the menu is positioned relative to this row.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // remember keyed on areaExpanded keeps one click handler across recompositions and
            // builds a new one only when a different state object is passed in.
            Row(
                modifier = Modifier.clickable(onClick = remember(areaExpanded) { ToggleExpandedAction(areaExpanded) }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = text,
                    style = Typography.subtitle1,
                )
                Image(
                    painter = painterResource(R.mipmap.white_down_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                )
            }
            // Reading areaExpanded.value here subscribes this composition to it, so any change to
            // that state opens or closes the menu on the next recomposition.
            DropdownMenu(
                expanded = areaExpanded.value,
                onDismissRequest = remember(areaExpanded) { CollapseAreaMenu(areaExpanded) },
            ) {
                // The currently selected area is shown disabled
                DropdownMenuItem(
                    onClick = remember(activity, areaExpanded) { SelectAsiaArea(activity, areaExpanded) },
                    enabled = activity.viewModel.areaType != "asia",
                ) {
                    // The label object is created, then invoked with this item's RowScope receiver
                    // so its content lays out inside the item row.
                    AsiaAreaLabel(activity)(this)
                }
                DropdownMenuItem(
                    onClick = remember(activity, areaExpanded) { SelectEuropeArea(activity, areaExpanded) },
                    enabled = activity.viewModel.areaType != "europe",
                ) {
                    EuropeAreaLabel(activity)(this)
                }
                DropdownMenuItem(
                    onClick = remember(activity, areaExpanded) { SelectAfricaArea(activity, areaExpanded) },
                    enabled = activity.viewModel.areaType != "africa",
                ) {
                    AfricaAreaLabel(activity)(this)
                }
                DropdownMenuItem(
                    onClick = remember(activity, areaExpanded) { SelectNorthAmericaArea(activity, areaExpanded) },
                    enabled = activity.viewModel.areaType != "north-america",
                ) {
                    NorthAmericaAreaLabel(activity)(this)
                }
                DropdownMenuItem(
                    onClick = remember(activity, areaExpanded) { SelectSouthAmericaArea(activity, areaExpanded) },
                    enabled = activity.viewModel.areaType != "south-america",
                ) {
                    SouthAmericaAreaLabel(activity)(this)
                }
                DropdownMenuItem(
                    onClick = remember(activity, areaExpanded) { SelectOceaniaArea(activity, areaExpanded) },
                    enabled = activity.viewModel.areaType != "oceania",
                ) {
                    OceaniaAreaLabel(activity)(this)
                }
            }
        }
    }
}
