/*
 * Builds the group track screen's Compose tree: a top app bar above a box that stacks the map, a
 * button for the user's own position, the selected member's card and two dialogs. Everything reads
 * its state from the activity and its view model, so changing showCancelGroupTrack,
 * showShareDialog or mLastSelectedMarker recomposes the matching part.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog

/**
 * Implemented as a composable function type so the activity can construct it with itself and
 * invoke it inside the theme.
 */
internal class GroupTrackOnCreateContent(
    private val activity: GroupTrackActivity
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is another function object built with the activity and invoked directly,
            // like this class.
            TopAppBar(
                navigationIcon = { GroupTrackNavigationIcon(activity) },
                title = { GroupTrackContent(activity)() },
                actions = { GroupTrackTopBarActions(activity) },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color(0xFFFFFFFF),
            )
            // Later children of the box draw above earlier ones, so the map sits beneath the
            // button and the card.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                activity.MapView()
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 58.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(
                            id = R.mipmap.move_camera_to_me,
                        ),
                        contentDescription = "dismiss button",
                        modifier = Modifier
                            .size(36.dp)
                            .clickable(onClick = groupTrackCenterOnSelf(activity))
                    )
                }
                // Shown only while the flag is true; the confirm and dismiss handlers are built
                // from the activity.
                if (activity.showCancelGroupTrack) {
                    BaseConfirmDialog(
                        confirmText = stringResource(id = R.string.confirm),
                        cancelText = stringResource(id = R.string.cancel),
                        textContent = { GroupTrackExitText(activity) },
                        onConfirm = groupTrackExit(activity),
                        onDismiss = groupTrackDismissCancel(activity))
                }
                // The card appears only while a member is selected; null hides it.
                activity.viewModel.mLastSelectedMarker?.let { marker ->
                    activity.UserInformationCard(modifier = Modifier.align(Alignment.BottomCenter), data = marker)
                }
                if (activity.showShareDialog) {
                    // A Dialog opens in its own window, so it appears above the map whatever its
                    // order in the box; a dismiss request runs the handler built from the
                    // activity.
                    Dialog(onDismissRequest = groupTrackDismissShare(activity)) {
                        GroupTrackShareContent(activity)()
                    }
                }
            }
        }
    }
}
