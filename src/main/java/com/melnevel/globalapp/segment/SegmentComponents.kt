/*
 * Most composables here take plain data and callbacks, while the segment detail entry points pass
 * the activity and scope on to SegmentSheetContentSlot, MapToolBoxContent and MapViewContent.
 * TitleBar backs the three top bars, and ToolButton backs every map tool. The leaderboard preview
 * in the sheet reuses SegmentRankItem. The only local state is the collect flag in
 * SegmentSheetContent, which starts from the bean and is reset when a different bean arrives.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.CoroutineScope

/*
 * The Compose pieces of the segment screens: the top bars, the detail sheet with the segment's
 * figures and its leaderboard preview, the map tool box, and the rows of the leaderboard and of the
 * rider's attempts.
 */

private val primary = Color(0xFFFF3C1F)
/**
 * text and grey are the two text colors used throughout. primary marks the checked group button.
 */
private val text = Color(0xFF242328)
private val grey = Color(0xFF8C8C8C)

/**
 * A 48dp white bar: a back icon, then a title that takes the remaining width through weight and
 * ellipsizes on one line, then any actions the caller adds.
 */
@Composable
private fun TitleBar(title: String, onBack: () -> Unit, actions: @Composable () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clickable comes before padding, so the whole 48dp square takes touches while the icon
        // draws in the inner 24dp (48 - 2 × 12).
        Image(
            painterResource(R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier
                .size(48.dp)
                .clickable(onClick = onBack)
                .padding(12.dp)
        )
        Text(
            title, modifier = Modifier.weight(1f), color = text, fontSize = 17.sp,
            fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
        // actions runs inside the Row, so its icons sit to the right of the weighted title.
        actions()
    }
}

@Composable
internal fun SegmentDetailTopBar(
    onClickBack: () -> Unit,
    onClickShare: () -> Unit,
    onClickShareToFriend: () -> Unit
) {
    // The friends share icon is placed before the general share icon, at the far end.
    TitleBar(stringResource(R.string.segment_detail), onClickBack) {
        Image(
            painterResource(R.mipmap.share_to_inner_friends), contentDescription = "share to friends",
            modifier = Modifier.size(48.dp).clickable(onClick = onClickShareToFriend).padding(12.dp)
        )
        Image(
            painterResource(R.mipmap.ic_share_2), contentDescription = "share",
            modifier = Modifier.size(48.dp).clickable(onClick = onClickShare).padding(12.dp)
        )
    }
}

/** The sheet under the map: the activity's state, through [SegmentSheetContentSlot]. */
@Composable
internal fun ColumnScope.SegmentDetailSheet(activity: SegmentDetailActivity, scope: CoroutineScope) {
    // with makes the slot the receiver, so Content() resolves on it within this ColumnScope.
    with(SegmentSheetContentSlot(activity, scope)) { Content() }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SegmentDetailFab(
    expanded: MutableState<Boolean>,
    scope: CoroutineScope,
    activity: SegmentDetailActivity,
    scaffoldState: BottomSheetScaffoldState
) {
    MapToolBoxContent(expanded, scope, activity, scaffoldState)
}

@Composable
internal fun SegmentDetailBody(activity: SegmentDetailActivity) {
    MapViewContent(activity)
}

/** Buttons over the map: map style, full-screen map on/off, and back to the whole segment. */
@Composable
internal fun MapToolBox(
    onFitCamera: () -> Unit,
    onOpenMapMode: () -> Unit,
    isZoom: Boolean,
    onZoomChange: (Boolean) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ToolButton(R.mipmap.ic_map_style_streets, "map style", onOpenMapMode)
        // The arrow shows the opposite state: isZoom true shows the down arrow. A tap sends
        // !isZoom, and the caller owns the state.
        ToolButton(if (isZoom) R.mipmap.ic_down_arrow_black else R.mipmap.ic_up_arrow_black, "full map") { onZoomChange(!isZoom) }
        ToolButton(R.mipmap.ic_current_position, "whole segment", onFitCamera)
    }
}

@Composable
private fun ToolButton(icon: Int, description: String, onClick: () -> Unit) {
    // clip runs before background, so the white fill is rounded. The 40dp box is fully clickable,
    // and the icon draws in the inner 24dp.
    Image(
        painterResource(icon), contentDescription = description,
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(8.dp)
    )
}

/**
 * The segment's figures (distance, average slope, ascent), the rider's best, the top three with a
 * way to the whole leaderboard, the rider's attempts, and collecting the segment.
 */
@Composable
internal fun SegmentSheetContent(
    segmentDetailBean: SegmentDetailBean?,
    segmentLocations: List<Location>?,
    unitTypeLength: UnitType,
    onOpenAllActivities: () -> Unit,
    onOpenRank: () -> Unit,
    onToggleAttend: (Boolean) -> Unit
) {
    // Nothing is drawn until the detail bean arrives.
    val bean = segmentDetailBean ?: return
    // remember is keyed on bean, so a new bean resets the flag from isCollect, where only 1 means
    // collected. Taps made in between keep the local value.
    var collected by remember(bean) { mutableStateOf(bean.isCollect == 1) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(bean.title, modifier = Modifier.weight(1f), color = text, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Image(
                painterResource(if (collected) R.mipmap.icon_collected else R.mipmap.icon_not_collected),
                contentDescription = "collect",
                modifier = Modifier.size(40.dp).clickable {
                    // The local flag flips first, so the icon changes at once. Then the new value
                    // is reported. Nothing here reverts the flag if the caller's request fails.
                    collected = !collected
                    onToggleAttend(collected)
                }.padding(8.dp)
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            Figure(
                ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(bean.distance, unitTypeLength),
                stringResource(R.string.distance)
            )
            // avgSlope is a fraction, so 0.056 shows as "5.6%". String.format uses the default
            // locale, so the decimal mark may be a comma.
            Figure(String.format("%.1f%%", bean.avgSlope * 100), stringResource(R.string.steep_slope))
            Figure(
                ValueUnitConverter.getAltitudeIntegerWithUnit(bean.totalAscent.toDouble(), unitTypeLength),
                stringResource(R.string.total_ascent)
            )
        }
        // The line shows "--" when the rider has no ranking score.
        Text(
            stringResource(R.string.personal_best) + ": " +
                    (bean.myRankingScore?.let { DigitalDisplayUtil.secondToTime(it.rideTotalTime) } ?: "--"),
            color = text, fontSize = 14.sp
        )
        Spacer(Modifier.height(12.dp))
        // The header opens the full leaderboard, and segmentsNum is shown as its count.
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenRank), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.leaderboard), modifier = Modifier.weight(1f), color = text, fontWeight = FontWeight.Bold)
            Text("${bean.segmentsNum}", color = grey)
        }
        // Each preview row opens the same full leaderboard, not the tapped rider.
        bean.topThreeScore.forEach { SegmentRankItem(it, onOpenRank) }
        Spacer(Modifier.height(12.dp))
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenAllActivities), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.all_activities), modifier = Modifier.weight(1f), color = text, fontWeight = FontWeight.Bold)
            // The attempt count is the size of myComparisonScore.
            Text("${bean.myComparisonScore.size}", color = grey)
        }
        // The extra 8dp bottom space is added only when no segment locations are known.
        if (segmentLocations == null) Spacer(Modifier.height(8.dp))
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.Figure(value: String, label: String) {
    // weight(1f) on each Figure splits the row into three equal columns.
    Column(modifier = Modifier.weight(1f)) {
        Text(value, color = text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(label, color = grey, fontSize = 12.sp)
    }
}

@Composable
internal fun SegmentRankTopBar(onBack: () -> Unit) {
    TitleBar(stringResource(R.string.leaderboard), onBack)
}

/** One of the leaderboard's groups (overall, women, men); the checked one is filled. */
@Composable
internal fun SegmentGroupButton(isChecked: Boolean, text: String, onClick: () -> Unit) {
    // A checked button is filled with primary and has white text. An unchecked button reverses the
    // two.
    Text(
        text,
        color = if (isChecked) Color.White else primary,
        fontSize = 13.sp,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(if (isChecked) primary else Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 2.dp)
    )
}

/** A leaderboard row: place, rider, time on the segment and the day of the ride. */
@Composable
internal fun SegmentRankItem(record: SegmentRecord, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 32dp width keeps avatars aligned whether the place has one digit or two.
        Text("${record.index}", modifier = Modifier.width(32.dp), color = text, fontWeight = FontWeight.Bold)
        // clip comes before background, so the grey circle shows while the avatar loads or when
        // none draws.
        Image(
            rememberImagePainter(record.avatar), contentDescription = "avatar",
            modifier = Modifier.size(32.dp).clip(CircleShape).background(grey)
        )
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(record.nickName, color = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // createTime is shown as the stored string, with no formatting.
            Text(record.createTime, color = grey, fontSize = 12.sp)
        }
        // rideTotalTime is in seconds and is turned into clock text by secondToTime.
        Text(DigitalDisplayUtil.secondToTime(record.rideTotalTime), color = text, modifier = Modifier.padding(end = 16.dp))
    }
}

@Composable
internal fun SegmentActivitiesTopBar(onBackPressed: () -> Unit) {
    TitleBar(stringResource(R.string.all_activities), onBackPressed)
}

/** One of the rider's attempts: the day of the ride and the time on the segment. */
@Composable
internal fun SegmentActivitiesItem(item: SegmentActivityRecord, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // rideStartTime is shown unformatted. Its weight pushes the time to the row's end.
        Text(item.rideStartTime, modifier = Modifier.weight(1f), color = text)
        Text(DigitalDisplayUtil.secondToTime(item.rideTotalTime), color = text, modifier = Modifier.padding(end = 16.dp))
    }
}
