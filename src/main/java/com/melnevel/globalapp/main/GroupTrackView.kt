/*
 * Shows the create-or-join group dialog inside the app theme and passes the pager and the
 * callbacks through to its content.
 */
package com.melnevel.globalapp.main

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.theme.QiWuTheme

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CreateGroupDialog(
    pagerState: PagerState,
    onDismissRequest: () -> Unit,
    onCreateGroup: (nickname: String, maxMembersCount: Int) -> Unit,
    onJoinGroup: (id: String, maxMembersCount: Int) -> Unit,
) {
    QiWuTheme {
        // With usePlatformDefaultWidth false, the content sets its own width instead of taking the
        // platform dialog width.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The trailing () invokes the value returned by CreateGroupDialogContent.
            // onDismissRequest reaches both the dialog and this content.
            CreateGroupDialogContent(
                pagerState,
                onCreateGroup,
                onJoinGroup,
                onDismissRequest
            )()
        }
    }
}
