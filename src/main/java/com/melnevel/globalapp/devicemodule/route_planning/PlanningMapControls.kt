/*
 * Provides two stateless planner composables. Every click is passed straight to a caller callback.
 * MapWithControlsView layers a map with a location button and a style button. MapActionView shows
 * the way-type menu, reverse, undo and redo buttons. The dropdown's open state stays with the
 * caller.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.compose.MapActionIcon

/**
 * The planner's map with its two buttons on the right: the user's position and the map style.
 * shouldAddIndicator shows the user's location on the map. mapContent draws the map (the planner's
 * body draws it with its point panels over it).
 */
@Composable
fun MapWithControlsView(
    shouldAddIndicator: Boolean,
    mapViewInterface: MapViewAbstractLayer,
    useCurrentLocationClick: () -> Unit,
    mapStyleClick: () -> Unit,
    mapContent: @Composable () -> Unit = { AndroidView(factory = { mapViewInterface.view }, modifier = Modifier.fillMaxSize()) },
) {
    // Runs on first composition and whenever the flag changes. Only true calls showUserLocation,
    // and turning it false removes nothing.
    LaunchedEffect(shouldAddIndicator) {
        if (shouldAddIndicator) mapViewInterface.showUserLocation()
    }
    // The map is drawn first, so the button column sits over it at the top right.
    Box(modifier = Modifier.fillMaxSize()) {
        mapContent()
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 60.dp, end = 12.dp)
                .width(40.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .padding(vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MapActionIcon(iconRes = R.mipmap.ic_current_location, onClick = useCurrentLocationClick)
            MapActionIcon(false, iconRes = R.mipmap.ic_select_map_style, onClick = mapStyleClick)
        }
    }
}

/**
 * The planner's edit buttons: undo (labelled undoBtnText), redo, reverse, and the way-type button
 * that opens a menu of menuItems; text and iconRes show the current way type. The menu's open
 * state belongs to the caller, which onActionMenuChange tells of every change.
 */
@Composable
fun MapActionView(
    isShowUndo: Boolean,
    isShowMenu: Boolean,
    isShowReverse: Boolean,
    canUndo: Boolean,
    canRedo: Boolean,
    isShowActionMenu: Boolean,
    text: String,
    iconRes: Int,
    menuItems: List<String>,
    menuDrawables: List<Int>,
    onUndoClick: () -> Unit,
    onRedoClick: () -> Unit,
    onReverseClick: () -> Unit,
    onSelectClick: () -> Unit,
    undoBtnText: String,
    onActionMenuChange: (Boolean) -> Unit,
) {
    // Buttons stack from the top in this order: way-type menu, reverse, undo with its label, redo.
    Column(
        modifier = Modifier
            .width(56.dp)
            .background(Color.White, RoundedCornerShape(4.dp))
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isShowMenu) {
            Box {
                // Asks the caller for the opposite of isShowActionMenu. The menu opens or closes
                // only when the caller passes the new value back.
                MapActionIcon(iconRes = iconRes, onClick = { onActionMenuChange(!isShowActionMenu) })
                // A tap outside the menu asks the caller to close it.
                DropdownMenu(expanded = isShowActionMenu, onDismissRequest = { onActionMenuChange(false) }) {
                    // menuDrawables is read at the same index, so it needs at least as many
                    // entries as menuItems or indexing fails.
                    menuItems.forEachIndexed { index, item ->
                        DropdownMenuItem(onClick = {
                            onActionMenuChange(false)
                            // Choosing the way type already shown changes nothing.
                            if (item != text) onSelectClick()
                        }) {
                            // The icon's own click does nothing, so a tap anywhere on the row goes
                            // through the row's onClick.
                            MapActionIcon(false, iconRes = menuDrawables[index], onClick = {})
                            Text(item, fontSize = 12.sp, modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        }
        if (isShowReverse) {
            MapActionIcon(iconRes = R.mipmap.ic_reversal, onClick = onReverseClick)
        }
        if (isShowUndo) {
            // When canUndo is false the button is disabled and shows the grey icon.
            MapActionIcon(
                iconRes = if (canUndo) R.mipmap.ic_step_back else R.mipmap.ic_step_back_gray,
                enabled = canUndo,
                onClick = onUndoClick
            )
            // The label is a second tap target for undo, enabled by the same canUndo rule.
            Text(undoBtnText, fontSize = 10.sp, color = Color(0xFF7C7C7E), modifier = Modifier.clickable(enabled = canUndo, onClick = onUndoClick))
        }
        // Redo is composed whatever isShowUndo says. When canRedo is false it is disabled and
        // shows the grey icon.
        MapActionIcon(
            false,
            iconRes = if (canRedo) R.mipmap.ic_step_forward else R.mipmap.ic_step_forward_gray,
            enabled = canRedo,
            onClick = onRedoClick
        )
    }
}
