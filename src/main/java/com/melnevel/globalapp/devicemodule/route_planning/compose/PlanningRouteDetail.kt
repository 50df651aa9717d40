/*
 * Provides Compose building blocks for the route planning screens: an address line, distance and
 * climb labels, three white bottom sheets for start, end, waypoint and destination points, and two
 * floating map button columns. DistanceLabel is the shared piece: callers pass a raw number and a
 * UnitType from CommonUtils.getUnitType, and it turns them into a number string and a unit string.
 * The bottom sheets and the button columns all put an empty clickable on their background, so a
 * tap on them is consumed there and not by what lies beneath. MapActionIcon is used by both button
 * columns and draws an optional separator under each icon. The waypoint sheet keeps the chosen
 * MarkerType in remembered state, and the point display sheet loads its address once in a
 * coroutine.
 */
package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.CommonUtils
import androidx.compose.ui.text.style.TextAlign
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.melnevel.globalapp.uic.compose.CommonRedButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.accompanist.placeholder.material.placeholder
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import com.melnevel.globalapp.common.Util
import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState

/**
 * Shows one address string in dark text with 16dp side padding. Because softWrap is false, the
 * text does not break at the row width, so only explicit line breaks in the string can make a
 * second line, and maxLines caps those at two.
 */
@Composable
fun StartAndEndAddresses(
    addresses: String,
    textSp: TextUnit,
    fontWeight: FontWeight
) {
    Row(modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically){
        Text(addresses,
            color = Color(0XFF242328),
            fontSize = textSp,
            fontWeight = fontWeight,
            softWrap = false,
            maxLines = 2,
            fontFamily = FontFamily.SansSerif)
    }
}

/**
 * Lays out the total distance and then, only when each is non-null, the ascent and the descent,
 * all on one baseline. The number sizes are 30sp for distance and 22sp for altitude. A null ascend
 * drops both its label and its trailing spacer, so the descent then follows the distance's spacer
 * directly and no double gap appears.
 */
@Composable
fun DistanceAscendDescendView(distance:Double,ascend:Double?,descend:Double?){
    Row(modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The distance and altitude labels get different unit types from CommonUtils.getUnitType,
        // so their values can be formatted in different units.
        DistanceLabel(textSp = 30.sp,
            unitSp = 12.sp,
            distance = distance,
            modifier = Modifier.alignByBaseline(),
            type = CommonUtils.getUnitType("distance")
        )

        // This spacer is always drawn, so with both altitudes null a 16dp empty gap is left after
        // the distance.
        Spacer(modifier = Modifier.width(16.dp))
        // The icon lambda is placed inside DistanceLabel's own row before the number, and it is
        // pinned to that row's bottom and raised 3dp.
        ascend?.let {
            DistanceLabel(textSp = 22.sp,
                unitSp = 10.sp,
                distance = it,
                modifier = Modifier.alignByBaseline(),
                type = CommonUtils.getUnitType("altitude"),
                icon = {
                    Image(painter = painterResource(id = R.mipmap.ascend), contentDescription = "",
                        modifier = Modifier.align(Alignment.Bottom).padding(bottom = 3.dp))
                })
            // This gap belongs to the ascent block, so it only appears when there is a descent or
            // nothing after it.
            Spacer(modifier = Modifier.width(16.dp))
        }
        descend?.let {
            DistanceLabel(textSp = 22.sp,
                unitSp = 10.sp,
                distance = it,
                modifier = Modifier.alignByBaseline(),
                type = CommonUtils.getUnitType("altitude"),
                icon = {
                    Image(painter = painterResource(id = R.mipmap.descend), contentDescription = "",
                        modifier = Modifier.align(Alignment.Bottom).padding(bottom = 3.dp))
                })
        }
    }
}

/**
 * Draws an optional icon, a large number and a smaller grey unit, in that order. The number and
 * the unit align by baseline, so text of different sizes (for example 30sp and 12sp) sits on one
 * line. The caller's modifier goes on the outer row, which lets a parent row align several labels
 * by their first baseline.
 */
@Composable
fun DistanceLabel(
    textSp: TextUnit,
    unitSp: TextUnit,
    distance: Double,
    modifier: Modifier = Modifier,
    type: UnitType,
    icon: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // When an icon is given, a fixed 2dp gap separates it from the number. With no icon, the
        // row starts at the number.
        icon?.let { prefix ->
            prefix()
            Spacer(modifier = Modifier.width(2.dp))
        }

        // formatDistance returns a pair of strings for the number and its unit. The destructured
        // distance hides the Double parameter, so from here on distance means the formatted text.
        val (distance, unit) = CommonUtils.formatDistance(distance, type)

        // The DIN-Medium typeface is looked up through FontUtil with the application context from
        // Utils.getApp() each time this composes.
        Text(
            fontFamily = FontFamily(
                FontUtil.getTypeface(
                    Utils.getApp(),
                    "DIN-Medium.otf"
                )
            ),
            modifier = Modifier.alignByBaseline(),
            text = distance,
            fontSize = textSp,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.width(2.dp))

        Text(
            modifier = Modifier.alignByBaseline(),
            text = unit,
            fontSize = unitSp,
            color = Color(0xFF7C7C7E)
        )

    }
}

// Bottom sheet with the start and end point buttons, the optional distance label
// and the address line.
@Composable
fun AddStartOrEndPointBottomView(
    distance: Double?,
    onSetStartClick: (() -> Unit)? = null,
    onSetEndClick: (() -> Unit)? = null,
    getAddress: String? = null
) {
    // The sheet has rounded top corners only, so it reads as rising from the screen's bottom edge.
    // The inner padding comes after the clickable, so the tap-consuming area also covers the 16dp
    // side margins.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            // swallows clicks so they don't reach the map below
            .clickable(onClick = {})
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(28.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both callbacks are optional. With a null callback the button still shows and takes
            // taps, but nothing happens.
            CommonRedButton(
                { onSetStartClick?.invoke() }, stringResource(id = R.string.set_starting_point), TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                ),
                Modifier.height(32.dp)
            )
            Spacer(Modifier.width(24.dp))
            CommonRedButton(
                { onSetEndClick?.invoke() }, stringResource(id = R.string.set_end_point), TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                ),
                Modifier.height(32.dp)
            )
        }
        Spacer(Modifier.height(16.dp))
        // Only the label is skipped for a null distance. The spacers before and after stay, so the
        // sheet then shows a 32dp gap between the buttons and the address.
        distance?.let {
            DistanceLabel(
                30.sp,
                12.sp,
                it,
                Modifier,
                CommonUtils.getUnitType("distance")
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(painterResource(R.mipmap.icon_location), contentDescription = "")
            Spacer(Modifier.width(5.dp))
            // A null address shows as empty text here, with no loading placeholder, unlike the
            // other two sheets.
            Text(
                text = getAddress ?: "",
                color = Color(0xFF000000),
                fontSize = 10.sp
            )
        }
        Spacer(Modifier.height(36.dp))
    }
}

// Bottom view that shows a start or end point: its name, an optional distance label, and an
// address line that is filled in asynchronously.
@Composable
fun ShowStartOrEndPointBottomView(
    pointName: String,
    distance: Double?,
    getAddress: (suspend () -> String)? = null
) {
    // The rounded shape sets radii for the top-left, top-right, bottom-right and bottom-left
    // corners in that order, so only the top is rounded, as in the other sheets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
            .clickable { }
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        Text(pointName, fontSize = 24.sp, color = Color.Black, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))

        //distance
        if (distance != null) {
            // The distance row appears only for a non-null distance, while the 14dp spacer below
            // it is kept either way.
            DistanceLabel(30.sp, 12.sp, distance, Modifier, type = CommonUtils.getUnitType("distance"))
        }

        Spacer(modifier = Modifier.height(14.dp))

        // addressString starts as null, and the Text below uses that null as the signal to draw a
        // placeholder shimmer instead of an address.
        var addressString by remember {
            mutableStateOf<String?>(null)
        }

        // The key is the constant true, so the effect runs once when this view enters composition.
        // A different getAddress lambda passed on a later recomposition does not restart it. If
        // getAddress is null, addressString stays null and the placeholder stays visible.
        LaunchedEffect(true) {
            addressString = getAddress?.let {
                it.invoke()
            }
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(R.mipmap.icon_location),
                contentDescription = "",
            )
            Spacer(modifier = Modifier.width(5.dp))

            Text(
                addressString ?: "",
                fontSize = 10.sp,
                color = Color.Black,
                modifier = Modifier.placeholder(visible = addressString == null)
            )
        }

        Spacer(modifier = Modifier.height(36.dp))
    }
}

// Bottom view for adding a waypoint or a destination: a red add button, the point type
// choices, the point title and an address line.
@Composable
fun AddWaypointOrDestinationBottomView(
    pointName: String,//waypoint默认名称
    isEndEnable: Boolean,//EndPoint是否能被选择
    defaultMarkerType: MarkerType = MarkerType.WayPoint,//默认添加点类型
    getAddress: String?=null,
    onAddClick: (markerType: MarkerType) -> Unit,
) {

    // The chosen type is remembered from defaultMarkerType on first composition only. A different
    // default passed later does not reset a selection already shown.
    var state by remember {
        mutableStateOf(defaultMarkerType)
    }
    Column(
        Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFFFFFFF), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .clickable {
            }
            .padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Spacer(modifier = Modifier.height(28.dp))
        // The add button reports whichever type is selected at the moment of the click, not the
        // default.
        CommonRedButton(
            onClick = { onAddClick(state) },
            text = stringResource(id = com.melnevel.globalapp.R.string.add), textStyle = TextStyle(
            color = Color.White, fontSize = 13.sp, fontWeight  = FontWeight.Medium), modifier = Modifier.height(32.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth().padding(start = 3.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Tapping either radio button only updates state, and that recomposes both the
                // buttons and the title below.
                RadioButton(selected = state== MarkerType.WayPoint, { state = MarkerType.WayPoint}, Modifier.size(14.dp), colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary))

                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(id = R.string.waypoint),
                    color = Color.Black, fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(modifier = Modifier.width(35.dp))
            // When isEndEnable is false, the destination choice is not drawn at all, so the user
            // can only pick a waypoint.
            if (isEndEnable){
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = state== MarkerType.EndPoint, { state = MarkerType.EndPoint}, Modifier.size(14.dp), isEndEnable ,colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary))
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = stringResource(id = R.string.destination),
                        color = Color.Black, fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }

        }
        Spacer(modifier = Modifier.height(16.dp))
        // The title follows the selection: it shows pointName for a waypoint and the fixed
        // destination string for an end point.
        Text(
            text = if (state== MarkerType.WayPoint) pointName else stringResource(id = R.string.destination),
            color = Color.Black, fontSize = 24.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier,

            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            Image(
                painterResource(id = R.mipmap.icon_location),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The address is passed in directly, so the placeholder shows while the caller's value
            // is null and goes away when the caller recomposes this view with text.
            Text(text = getAddress ?: "", modifier = Modifier.placeholder(visible = getAddress == null), color = Color.Black, fontSize = 10.sp)

        }
        Spacer(modifier = Modifier.height(36.dp))
    }
}

/**
 * A 48dp-wide white column of three icons: my location, map style and full screen. It is at least
 * 144dp tall, and SpaceBetween spreads the icons over any extra height.
 */
@Composable
fun LineDetailsMapActionMenu(
    isFullScreen: Boolean = false,
    onSelectMapStyleClick: (() -> Unit)? = null,
    onMoveToMyLocationClick: (() -> Unit)? = null,
    onFullScreenClick: ((Boolean) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .width(48.dp)
            .heightIn(min = 144.dp) // 确保高度至少为144dp
            .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
            .clickable { } // 阻止穿透点击
            .padding(vertical = 12.dp), // 上下padding各为12dp
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 我的位置
        MapActionIcon(
            iconRes = R.mipmap.ic_current_location,
            onClick = { onMoveToMyLocationClick?.invoke() }
        )

        // 选择样式
        MapActionIcon(
            iconRes = R.mipmap.ic_select_map_style,
            onClick = { onSelectMapStyleClick?.invoke() }
        )

        // 全屏
        val zoomIcon = if (isFullScreen) {
            R.mipmap.ic_map_zoom_out
        } else {
            R.mipmap.ic_map_zoom_in
        }
        // The last icon turns off its separator so no line hangs below the column. The callback
        // gets the negated flag, so the caller learns the requested new state. The icon shows
        // zoom-out while already full screen and zoom-in otherwise.
        MapActionIcon(
            false,
            iconRes = zoomIcon,
            onClick = { onFullScreenClick?.invoke(!isFullScreen) }
        )
    }
}

// Lays out the map action buttons in a column.
@Composable
fun MapActionMenu(
    currentSelectRouteMethodPainter: Painter,
    onSelectMapRouteMethodChange: () -> Unit,
    onSelectMapStyleClick: (() -> Unit)? = null,
    showMoreIcon: Boolean = false,
    wayType: Boolean,
    changeWayTypeClick: (() -> Unit)? = null,
    showReversalIcon: Boolean = false,
    onReversalClick: (() -> Unit)? = null,
    showStepBackIcon: Boolean = false,
    canStepBack: Boolean = false,
    onStepBackClick: (() -> Unit)? = null,
    showStepForwardIcon: Boolean = false,
    canStepForward: Boolean = false,
    onStepForwardClick: (() -> Unit)? = null,
    onMoveToMyLocationClick: (() -> Unit)? = null,
    showMoveToCurrentLinePosition: Boolean = false,
    onMoveToCurrentLinePositionClick: (() -> Unit)? = null,
    onSearchClick: (() -> Unit)? = null
) {
    // The outer column is transparent and only 40dp wide, so just the white boxes inside are
    // visible.
    Column(
        modifier = Modifier
            .width(40.dp)
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The route method switch is shown only when Util.isGlobal() returns false. Its painter
        // comes from the caller and is tinted dark grey here.
        if (!Util.isGlobal()){

            // 切换路线规划方式
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(Color.White, shape = RoundedCornerShape(8.dp))
                    .clickable { onSelectMapRouteMethodChange() },
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.foundation.Image(
                    painter = currentSelectRouteMethodPainter,
                    contentDescription = "change current route method",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Color(0xFF414545))
                )
            }
            // This 8dp gap sits inside the branch, so in the global case the button group starts
            // right at the top.
            Spacer(Modifier.height(8.dp))
        }

        // 功能按钮组
        Column(
            modifier = Modifier
                .width(40.dp)
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .clickable { }
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 切换地图样式
            MapActionIcon(
                iconRes = R.mipmap.ic_select_map_style,
                onClick = { onSelectMapStyleClick?.invoke() }
            )

            // 切换单程/往返
            if (showMoreIcon) MapActionIcon(
                iconRes = if (wayType) R.mipmap.ic_unidirectional else R.mipmap.icon_round_trip,
                onClick = { changeWayTypeClick?.invoke() }
            )
            // Each optional icon is added only when its show flag is true, so the group's height
            // grows and shrinks with the number of flags set.
            if (showReversalIcon) MapActionIcon(
                iconRes = R.mipmap.ic_reversal,
                onClick = { onReversalClick?.invoke() }
            )
            // When canStepBack is false, the grey icon is drawn and the clickable is disabled, so
            // onStepBackClick cannot fire. Step forward works the same way.
            if (showStepBackIcon) MapActionIcon(
                iconRes = if (canStepBack) R.mipmap.ic_step_back else R.mipmap.ic_step_back_gray,
                onClick = { onStepBackClick?.invoke() },
                enabled = canStepBack
            )
            if (showStepForwardIcon) MapActionIcon(
                iconRes = if (canStepForward) R.mipmap.ic_step_forward else R.mipmap.ic_step_forward_gray,
                onClick = { onStepForwardClick?.invoke() },
                enabled = canStepForward
            )
            // This icon jumps to the current position on the line. It uses the same drawable as
            // the my-location button of the other menu, while the always-shown button below has
            // its own icon.
            if (showMoveToCurrentLinePosition) MapActionIcon(
                iconRes = R.mipmap.ic_current_location,
                onClick = { onMoveToCurrentLinePositionClick?.invoke() }
            )

            // This icon is always last and the only one without a separator, so every icon above
            // it has a line below it and none is left dangling.
            MapActionIcon(
                showLine = false,
                iconRes = R.mipmap.ic_current_position,
                onClick = { onMoveToMyLocationClick?.invoke() }
            )
        }
    }
}

/**
 * Draws a 24dp clickable icon and, when showLine is true, a 22dp by 0.5dp grey line with 6dp above
 * and below it. The line is emitted into the caller's column rather than wrapped in its own, so
 * the caller's arrangement spaces icons and lines as separate children.
 */
@Composable
fun MapActionIcon(
    showLine: Boolean = true,
    @DrawableRes iconRes: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The icon has no content description, so accessibility services get no label for it.
    val painter = painterResource(id = iconRes)
    Image(painter, contentDescription = "", modifier = Modifier
        .size(24.dp)
        .clickable(enabled = enabled, onClick = onClick))
    if (showLine) {
        // Thin separator line below the icon
        Spacer(modifier = Modifier.height(6.dp))
        Spacer(
            modifier = Modifier
                .height(0.5.dp)
                .width(22.dp)
                .background(Color(0xFFD9D9D9))
        )
        Spacer(modifier = Modifier.height(6.dp))
    }
}

/**
 * Writes value into the given state, which makes any composable reading that state recompose.
 */
private fun setStringState(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Does the same as setStringState for a MarkerType state, such as the waypoint and destination
 * selection.
 */
private fun setMarkerTypeState(state: MutableState<MarkerType>, value: MarkerType) {
    state.value = value
}
