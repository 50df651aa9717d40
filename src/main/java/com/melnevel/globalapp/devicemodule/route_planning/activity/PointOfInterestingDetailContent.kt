/*
 * Builds the Compose UI for a point-of-interest detail screen from two callable classes. Both hold
 * the activity and read and write state on activity.viewModel. PointOfInterestingDetailBody lays
 * out the top app bar, a map built from the route's track points, a tap hint while there are no
 * markers, and the unsaved-changes and loading dialogs. PointOfInterestingDetailSheet shows an
 * editor for the focused marker's description and type, a list of all markers, and a save button.
 * Setting viewModel.focusedMarker, from a list row or the close icon, decides which marker the
 * editor shows and whether the type row and save button are active.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Card
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.MutableState
import androidx.compose.ui.viewinterop.AndroidView
import com.melnevel.globalapp.equipment.BackPressHandler
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog
import com.melnevel.globalapp.uic.compose.LoadingDialog
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Holds the activity whose viewModel supplies the markers and focus state, plus pxValue, which
 * this class only passes on to DropdownTypeItems.
 */
internal class PointOfInterestingDetailSheet(
    private val activity: PointOfInterestingDetailActivity,
    private val pxValue: Float,
) {
    /**
     * Emits nothing inside its column when there are no markers. Otherwise it shows the marker
     * list, and an editor card above it whenever focusModel is not -1.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // gray colours the Type label and darkGray the selected type name; the text field repeats
        // darkGray's value inline.
        val gray = Color(0xFF7C7C7E)
        val darkGray = Color(0xFF242328)

        // Despite its name, this holds the text shown in the description field, not a focus flag.
        // It starts as "placeholder content" until the LaunchedEffect below replaces it, and it is
        // also handed to DropdownTypeItems.
        val isGuideTagTextFieldFocused = remember { mutableStateOf("placeholder content") }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Returning from the Column lambda skips both the editor and the list, so an empty
            // marker collection leaves only an empty column.
            if (activity.viewModel.markers.isEmpty()) {
                return@Column
            }

            // The editor card is hidden while focusModel is -1. A value of 0 also shows a shimmer
            // placeholder over the text field, and the same -1 check further down hides the save
            // row.
            if (activity.viewModel.focusModel != -1) {
                Column(
                    modifier = Modifier
                        .height(112.dp)
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Kept as a state object as well as a delegated var, so the same expansion
                    // flag can be passed to DropdownTypeItems along with the text state.
                    val expandedState = remember { mutableStateOf(false) }
                    var expanded by expandedState
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {

                        // Reruns whenever focusedMarker changes and copies that marker's
                        // description into the field. When focusedMarker is null, or the marker
                        // has no description, the field becomes empty. Typing does not rerun it,
                        // because the only key is the focused marker.
                        LaunchedEffect(key1 = activity.viewModel.focusedMarker) {
                            isGuideTagTextFieldFocused.value =
                                activity.viewModel.markers[activity.viewModel.focusedMarker]?.description ?: ""
                        }

                        val focusRequester: FocusRequester = remember { FocusRequester() }
                        val focusManager = LocalFocusManager.current

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .align(Alignment.CenterStart)
                                .padding(end = 56.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Edits go to the local state above and to the focused marker's
                            // detail in the view model.
                            BasicTextField(
                                value = isGuideTagTextFieldFocused.value,
                                onValueChange = DescriptionChangeHandler(activity, isGuideTagTextFieldFocused),
                                textStyle = TextStyle(
                                    color = Color(0xFF242328),
                                    fontSize = 12.sp,
                                ),
                                modifier = Modifier
                                    .height(40.dp)
                                    .fillMaxWidth()
                                    .align(Alignment.CenterStart)
                                    .background(Color(0xFFF9F9F9), RoundedCornerShape(4.dp))
                                    .placeholder(
                                        visible = activity.viewModel.focusModel == 0,
                                        highlight = PlaceholderHighlight.shimmer(),
                                    ),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        focusManager.clearFocus()
                                    }
                                ),
                                singleLine = true,
                                decorationBox = { innerTextField ->
                                    Box(contentAlignment = Alignment.CenterStart) {
                                        innerTextField()
                                    }
                                },
                            )
                        }
                        // The close icon clears focusedMarker. That hides the type row, disables
                        // the save button and, through the LaunchedEffect, empties the description
                        // field.
                        if (activity.viewModel.focusedMarker != null) {
                            IconButton(
                                onClick = {
                                    activity.viewModel.focusedMarker = null
                                },
                                modifier = Modifier.align(Alignment.CenterEnd),
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                    // The type row exists only while a marker is focused, because its label and
                    // dropdown read that marker's entry.
                    if (activity.viewModel.focusedMarker != null) {
                        Row(
                            modifier = Modifier.height(24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = activity.getString(R.string.type),
                                color = gray,
                                fontSize = 12.sp,
                            )
                            Spacer(
                                modifier = Modifier.width(8.dp)
                            )
                            Box(
                                modifier = Modifier
                            ) {
                                Row(
                                    modifier = Modifier
                                        .clickable { expanded = true }
                                        .fillMaxHeight(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Looks up the focused marker's type in typeMap and uses the
                                    // pair's second element as a string resource. When the type
                                    // has no entry, the label falls back to R.string.yes.
                                    Text(
                                        text = activity.getString(
                                            typeMap[activity.viewModel.markers[activity.viewModel.focusedMarker]?.type]?.second
                                                ?: R.string.yes,
                                        ),
                                        color = darkGray,
                                        fontSize = 12.sp,
                                    )
                                    Image(
                                        painter = painterResource(id = R.mipmap.down_arrow_2),
                                        contentDescription = "arrow",
                                        modifier = Modifier.fillMaxHeight(),
                                    )
                                }
                                // Opens when the type row is clicked and closes on dismiss, with a
                                // fixed height of 160dp.
                                DropdownMenu(
                                    expanded = expanded,
                                    onDismissRequest = { expanded = false },
                                    modifier = Modifier.height(160.dp),
                                ) {
                                    DropdownTypeItems(activity, pxValue, isGuideTagTextFieldFocused, expandedState)
                                }
                            }
                        }
                    }
                }
            }
            // Takes a reversed view of a snapshot of the markers as key/value pairs, so the list
            // below runs from the last entry to the first.
            val reversedMarkers = activity.viewModel.markers.toList().asReversed()

            Column(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // Caps the list at 242dp (6 * 40 + 2). Taller content scrolls inside this column
                // while the save row below stays in place.
                Column(
                    modifier = Modifier
                        .heightIn(
                            min = 0.dp,
                            max = (6 * 40 + 2).dp,
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // With three markers, the rows get order numbers 3, 2 and 1 from top to
                    // bottom, since index 0 is the last entry and orderId is size - index.
                    reversedMarkers.forEachIndexed { index, entry ->
                        // Newest marker is listed first but keeps its original order number
                        val orderId = activity.viewModel.markers.size - index
                        // Each row is tinted light gray when its key equals focusedMarker, so the
                        // highlight follows focus set by a row click or cleared by the close icon.
                        activity.PointItem(
                            Modifier
                                .background(
                                    Color(
                                        if (entry.first == activity.viewModel.focusedMarker) 0xFFF2F2F2 else 0xFFFFFFFF
                                    )
                                )
                                .clickable {
                                    // Focusing a row drives the editor: the LaunchedEffect reloads
                                    // this marker's description and the type row shows its type.
                                    activity.viewModel.focusedMarker = entry.first
                                },
                            orderId,
                            entry.second.type,
                            entry.second.description,
                        )
                    }
                }
                // The save row uses the same focusModel check as the editor card, so the two
                // appear and disappear together.
                if (activity.viewModel.focusModel != -1) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The button is enabled only while a marker is focused. Pressing it
                        // saves the markers, and the activity finishes once the save succeeds.
                        Button(
                            onClick = SaveClick(activity),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(44.dp),
                            enabled = activity.viewModel.focusedMarker != null,
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
                        ) {
                            Text(
                                text = activity.getString(R.string.yes),
                                fontSize = 14.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Holds the activity plus state owned by the caller. isShowSaveDialog is shared by the back
 * handler and the confirm dialog, while cameraPosition and pxValue go to the map view factory.
 */
internal class PointOfInterestingDetailBody(
    private val activity: PointOfInterestingDetailActivity,
    private val isShowSaveDialog: MutableState<Boolean>,
    private val pxValue: Float,
    private val cameraPosition: MutableState<LatLng>,
) {

    /**
     * Stacks the content column, the tap hint card and the dialogs in one Box, so the hint card is
     * drawn over the bottom of the map.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
            ) {

                // Back presses go to BackOrSaveAction, which gets isShowSaveDialog so it can show
                // the save dialog.
                BackPressHandler(onBackPressed = BackOrSaveAction(activity, isShowSaveDialog))

                // The title comes from the launching intent's TITLE_KEY extra and falls back to an
                // empty string. The back icon and save action are built from the activity on each
                // composition.
                TopAppBar(
                    title = {
                        Text(activity.intent.getStringExtra(PointOfInterestingDetailActivity.TITLE_KEY) ?: "")
                    },
                    navigationIcon = {
                        BackIconButton(activity)()
                    },
                    actions = {
                        with(SaveAction(activity)) { invoke() }
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color(0xFFFFFFFF)
                )

                // Route track points shown on the map
                val routeInfo = activity.viewModel.lineDetailsInfoState?.routeInfo
                // points is null when there is no line details state, route info or track list.
                // Otherwise each track becomes a LatLng, in the same order.
                val points = routeInfo?.tracks?.map {
                    LatLng(
                        it.latitude,
                        it.longitute
                    )
                }

                // AndroidView calls the factory only when the view is first created. The map
                // therefore receives the points and camera state present at that moment, and later
                // changes to lineDetailsInfoState do not rebuild it here.
                AndroidView(
                    factory = { context: Context ->
                        PointOfInterestingDetailActivityMapViewFactory(activity, points, pxValue, cameraPosition)(context)
                    },
                    modifier = Modifier
                        .fillMaxSize()
                )
            }

            // While no markers exist, a hint card overlays the bottom of the map; it disappears as
            // soon as the marker collection is non-empty.
            if (activity.viewModel.markers.size == 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Card(
                        shape = RoundedCornerShape(12.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(132.dp),
                        backgroundColor = MaterialTheme.colors.primary // 背景颜色
                    ) {
                        PointOfInterestingDetailActivityTapHint(activity)()
                    }
                }
            }

            // Yes and No both just hide the dialog; only dismissing it finishes the screen.
            if (isShowSaveDialog.value) {
                // Shown only while isShowSaveDialog is true. Its body text comes from
                // UnsavedCaveatText, and dismissing it finishes the activity through
                // FinishActivityAction.
                BaseConfirmDialog(
                    confirmText = activity.getString(R.string.yes),
                    cancelText = activity.getString(R.string.no),
                    onConfirm = {
                        isShowSaveDialog.value = false
                    },
                    onCancel = {
                        isShowSaveDialog.value = false
                    },
                    onDismiss = {
                        FinishActivityAction(activity)()
                    },
                    textContent = UnsavedCaveatText(activity).content)
            }

            if (activity.viewModel.isShowLoadingDialog) {
                // The dismiss callback does nothing, so the loading dialog stays up until
                // isShowLoadingDialog turns false.
                LoadingDialog(onDismissRequest = {})
            }

        }
    }
}
