/*
 * Draws one row of an activity list as Jetpack Compose UI: a 64dp picture on the left, then the
 * title, date and a stats line, and an enter arrow on the right. The row has three states, picked
 * from the constructor values. A null item draws shimmer placeholders over sample text. A private
 * item shows a lock icon and masked values, and the row cannot be clicked. Otherwise the real data
 * is shown. Unit settings and unit labels come from the PersonalCenterActivity passed in, and the
 * same activity and item go to ActivityItemClickAction as the click handler. The row is used by
 * calling the instance as a function inside a composition.
 */
package com.melnevel.globalapp.personal

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.BaiduMapStaticMapAPI
import com.melnevel.globalapp.core.FriendActivityInfo
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * All state is fixed at construction, so a new instance is needed to show a different item or
 * privacy state. A null item means the data is still loading. numberStyle only styles the distance
 * figure.
 */
class PersonalCenterActivityItemRow(
    private val isPrivate: Boolean,
    private val item: FriendActivityInfo?,
    private val activity: PersonalCenterActivity,
    private val numberStyle: TextStyle
) {

    /**
     * Because invoke is an operator, a caller inside a composable can write row() to emit this
     * row.
     */
    @Composable
    operator fun invoke() {
        // The row has a fixed height of 80dp. Clicks are turned off when isPrivate is true, so a
        // private entry cannot be opened. The click action is still built with the item, which may
        // be null in the placeholder state.
        Row(
            modifier = Modifier
                .height(80.dp)
                .clickable(enabled = !isPrivate, onClick = ActivityItemClickAction(item, activity)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // This 64x64 box is always laid out, so the text column starts at the same x in every
            // state. The shimmer covers it only while item is null.
            Box(
                modifier = Modifier
                    .width(64.dp)
                    .height(64.dp)
                    .placeholder(
                        visible = item == null,
                        highlight = PlaceholderHighlight.shimmer() // optional, highlight effect
                    )
            ) {
                // With a null item the box has no children, and the shimmer placeholder alone
                // fills it.
                if (item != null) {
                    if (isPrivate) {
                        // Private entries never load a remote image. They show a gray rounded
                        // square with a centred 24x28dp lock icon instead.
                        Box(
                            modifier = Modifier
                                .width(64.dp)
                                .height(64.dp)
                                .background(
                                    color = colorResource(id = R.color.new_gray),
                                    shape = RoundedCornerShape(4.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_lock),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp, 28.dp)
                            )
                        }
                    } else {
                        // Type 0 shows a thumbnail or a track map, and type 1 shows a fixed
                        // drawable. Any other value draws nothing, and the box stays empty with no
                        // shimmer because item is non-null.
                        when (item.exerciseType) {
                            0 -> {
                                // Copying the property into a local val gives one stable value for
                                // the null-or-empty check, and lets it smart-cast to a non-null
                                // String in the else branch.
                                val thumbnail = item.thumbnail
                                if (thumbnail.isNullOrEmpty()) {
                                    // No thumbnail: show a static map of the track instead
                                    val mapUrl = BaiduMapStaticMapAPI.getStaticPolylineMapUrl(
                                        item.gpsCoords ?: "", 100, 100
                                    )
                                    // If the URL builder returns an empty string, for example when
                                    // no map can be made from the coordinates, no image is drawn
                                    // and the box stays blank.
                                    if (mapUrl != "") {
                                        // This logs at error level on every composition of this
                                        // branch, with the tag MainActivityAdapter.
                                        Log.e("MainActivityAdapter", "mapUrl = $mapUrl")
                                        // The map is requested at 100x100 and scaled into a 64dp
                                        // square. Coil loads it through the image loader from
                                        // LocalImageLoader, and the painter is remembered across
                                        // recompositions.
                                        Image(
                                            painter = rememberImagePainter(
                                                request = ImageRequest.Builder(LocalContext.current)
                                                    .data(mapUrl)
                                                    .build(),
                                                imageLoader = LocalImageLoader.current
                                            ),
                                            contentDescription = "",
                                            modifier = Modifier.size(64.dp)
                                        )
                                    }
                                } else {
                                    // The gray rounded background sits behind the thumbnail, so
                                    // the slot looks filled while the image loads or if it fails.
                                    Box(
                                        modifier = Modifier
                                            .width(64.dp)
                                            .height(64.dp)
                                            .background(
                                                color = colorResource(id = R.color.new_gray),
                                                shape = RoundedCornerShape(4.dp)
                                            ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        val thumbnailUrl = thumbnail
                                        Image(
                                            painter = rememberImagePainter(
                                                request = ImageRequest.Builder(LocalContext.current)
                                                    .data(thumbnailUrl)
                                                    .build(),
                                                imageLoader = LocalImageLoader.current
                                            ),
                                            contentDescription = "",
                                            modifier = Modifier.size(64.dp)
                                        )

                                    }
                                }
                            }
                            // A bundled drawable is used here, so no network request is made.
                            1 -> {
                                Image(
                                    painter = painterResource(id = R.mipmap.icon_indoor_cycling),
                                    contentDescription = "",
                                    modifier = Modifier.size(64.dp)
                                )
                            }
                        }
                    }

                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives this box all the width left after the picture and the spacers. That
            // keeps the 16dp trailing spacer on screen however long the text is.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The 24dp end padding keeps room for the 24dp enter arrow, which is aligned
                // CenterEnd in the same box. Without it, text would run under the arrow.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 24.dp)) {
                    Text(
                        text = when {
                            // The sample text exists only to give the shimmer a realistic width.
                            // The placeholder modifier hides the text itself.
                            item == null -> "Indoor Cycling"
                            isPrivate -> "*******"
                            else -> item.title ?: ""
                        },
                        color = colorResource(id = R.color.color_494A4E),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.placeholder(
                            visible = item == null,
                            highlight = PlaceholderHighlight.shimmer() // optional, highlight effect
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = when {
                            // This is a sample date string that only sizes the shimmer while
                            // loading.
                            item == null -> "2022/04/06 15:35"
                            isPrivate -> "*******"
                            else -> {
                                // startTime is formatted by DigitalDisplayUtil, with the activity
                                // passed as the context.
                                DigitalDisplayUtil.getDisplayDate(activity, item.startTime)
                            }
                        },

                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 10.sp,
                        modifier = Modifier.placeholder(
                            visible = item == null,
                            highlight = PlaceholderHighlight.shimmer() // optional, highlight effect
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The stats line has a fixed height of 22dp, so the shimmer block keeps its
                    // size while empty. Text children align by baseline, so the larger number and
                    // the smaller labels share one baseline.
                    Row(
                        verticalAlignment = Alignment.Bottom,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(22.dp)
                            .placeholder(
                                visible = item == null,
                                highlight = PlaceholderHighlight.shimmer() // optional, highlight effect
                            )
                    ) {
                        // When item is null this row has no children. The shimmer still covers the
                        // full width and the 22dp height.
                        if (item != null) {
                            // rideDistance is widened to Double and formatted to two decimals for
                            // the length unit type set in activity.mUnitTypeLength. A private
                            // entry shows a masked placeholder in the same shape.
                            Text(
                                text = if (isPrivate) "--.--" else ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                    item.rideDistance.toDouble(),
                                    activity.mUnitTypeLength
                                ),
                                style = numberStyle,
                                modifier = Modifier.alignByBaseline()
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            // The unit label still shows for private entries, so only the values
                            // are masked.
                            Text(
                                text = activity.lengthUnit(),
                                color = colorResource(id = R.color.color_494A4E),
                                fontSize = 12.sp,
                                modifier = Modifier.alignByBaseline()
                            )
                            // This gap is slightly wider than the later 8dp gap before the speed
                            // icon.
                            Spacer(modifier = Modifier.width(8.84.dp))
                            // Images have no text baseline, so each icon sits in a full-height box
                            // aligned to its bottom-start. This puts it on the bottom edge of the
                            // row instead.
                            Box(modifier = Modifier.fillMaxHeight(),contentAlignment = Alignment.BottomStart){
                                Image(
                                    painter = painterResource(id = R.mipmap.icon_clock),
                                    contentDescription = "",
                                    modifier = Modifier.size(14.dp)
                                )
                            }

                            // The 2dp gap between an icon and its value matches the gaps used for
                            // the other values.
                            Spacer(modifier = Modifier.width(2.dp))
                            // recordTime is formatted by DigitalDisplayUtil.secondToTime, and
                            // private entries show a masked time pattern.
                            Text(
                                text = if (isPrivate) "--:--:--" else DigitalDisplayUtil.secondToTime(
                                    item.recordTime
                                ),
                                color = colorResource(id = R.color.color_494A4E),
                                fontSize = 12.sp,
                                modifier = Modifier.alignByBaseline()
                            )
                            // This 8dp gap separates the time group from the speed group.
                            Spacer(modifier = Modifier.width(8.dp))
                            Box(modifier = Modifier.fillMaxHeight(),contentAlignment = Alignment.BottomStart){
                                Image(
                                    painter = painterResource(id = R.mipmap.icon_speed),
                                    contentDescription = "",
                                    modifier = Modifier.size(14.dp)
                                )
                            }

                            Spacer(modifier = Modifier.width(2.dp))
                            // Multiplying by 3.6 turns m/s into km/h before formatting, so 5 m/s
                            // becomes 18 km/h. The converter then formats it to one decimal for
                            // the current unit type.
                            Text(
                                // avgSpeed is converted from m/s to km/h
                                text = if (isPrivate) "--.--" else ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                    item.avgSpeed * 3.6f,
                                    activity.mUnitTypeLength
                                ),
                                color = colorResource(id = R.color.color_494A4E),
                                fontSize = 12.sp,
                                modifier = Modifier.alignByBaseline()
                            )
                            // This is the same 2dp gap used between the distance value and its
                            // unit.
                            Spacer(modifier = Modifier.width(2.dp))
                            // As the last item in the row, the speed unit is the first to be
                            // squeezed. It is kept to one line with an ellipsis, so it cannot
                            // break the 22dp height.
                            Text(
                                text = activity.speedUnit(),
                                color = colorResource(id = R.color.color_494A4E),
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                modifier = Modifier.alignByBaseline()
                            )
                        }

                    }
                }
                // The enter arrow appears only for a loaded, non-private item. This matches the
                // states in which the row can be clicked.
                if (item != null) {
                    if (!isPrivate) {
                        Image(
                            painter = painterResource(id = R.mipmap.icon_enter),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .align(alignment = Alignment.CenterEnd)
                        )
                    }
                }

            }
            // The trailing 16dp mirrors the leading spacer, so the content keeps equal side
            // margins.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

}
