/*
 * Renders one dropdown menu row for each label and icon pair inside a ColumnScope. Clicking a row
 * whose label equals the one-way or round-trip string resource launches a coroutine that changes
 * the view model's way type. Every click, matching or not, then writes false to the shared
 * expanded state and logs the index and label. Each row's background is read from
 * activity.isOneWay during composition, so the highlighted entry follows whatever that flag holds
 * when the menu recomposes.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.WayType
import kotlinx.coroutines.launch

internal class DropdownItems(private val activity: PlanningRouteActivity, private val items: List<String>, private val itemsImg: List<Int>, private val expanded: androidx.compose.runtime.MutableState<Boolean>) {
    /**
     * Declared as a ColumnScope extension, so it can only be invoked with both this instance and a
     * ColumnScope receiver in scope, such as a column-shaped menu body.
     */
    @androidx.compose.runtime.Composable
    operator fun androidx.compose.foundation.layout.ColumnScope.invoke() {
        val lifecycleScope = activity.lifecycleScope
        // Labels and icons are paired by position, and zip stops at the shorter list, so three
        // labels with two icons produce only two rows.
        items.zip(itemsImg).forEachIndexed { index, pair ->
        val itemName = pair.first
        val itemImg = pair.second
        // The label is matched against localized string resources, so labels must come from those
        // same resources; any other text only closes the menu and logs.
        androidx.compose.material.DropdownMenuItem(onClick = {
            if (itemName == activity.getString(R.string.unidirectional))
            {
                // The way-type change runs in a coroutine on the activity's lifecycleScope, which
                // cancels it if that lifecycle is destroyed.
                lifecycleScope.launch {
                    activity.viewModel.changeWayType(WayType.OneWay)
                }
            }else if(itemName == activity.getString(R.string.round_trip))
            {
                lifecycleScope.launch {
                    activity.viewModel.changeWayType(WayType.TwoWay)
                }
            }


            expanded.value = false
            LogUtils.d("DropdownMenuItem onClick  index = $index  $itemName")

        }, modifier = androidx.compose.ui.Modifier.height(36.dp), contentPadding = androidx.compose.foundation.layout.PaddingValues(start = 4.dp, end = 4.dp)) {
            // White for the other entries, grey for the one matching the current way type
            val bgColor =
                if (
                    if (itemName == activity.getString(R.string.unidirectional)) {
                        // The one-way entry is grey while isOneWay is true, and the round-trip
                        // entry is grey while it is false; any other label stays white.
                        !activity.isOneWay
                    } else {
                        // Example: with isOneWay false, the round-trip row gives false || false,
                        // which is false, so the grey colour is picked.
                        itemName != activity.getString(R.string.round_trip) || activity.isOneWay
                    }
                ) {
                    0xffffffff
                } else {
                    0xfff2f2f2
                }
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth().height(36.dp)
                    .background(
                        Color(bgColor),
                        RoundedCornerShape(4.dp)
                    ),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                // The 12dp spacers on both sides sit inside the item's own 4dp content padding.
                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))

                androidx.compose.foundation.Image(
                    painter = androidx.compose.ui.res.painterResource(id = itemImg), contentDescription = ""
                )

                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(4.dp))

                androidx.compose.material.Text(
                    text = itemName,
                    color = Color(0xff494a4e),
                    fontSize = 15.sp,
                )

                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))

            }
        }
    }

    }
}
