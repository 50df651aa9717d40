/*
 * Turns a confirm press in the group dialog into either a create or a join request. It reads the
 * chosen interval label and converts it to seconds. It then picks the callback from the pager's
 * current page and finally clears focus.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
private class CreateGroupDialogConfirmAction(
    private val fiveSeconds: String,
    private val tenSeconds: String,
    private val oneMinute: String,
    private val pagerState: PagerState,
    private val onCreateGroup: (String, Int) -> Unit,
    private val onJoinGroup: (String, Int) -> Unit,
    private val focusManager: FocusManager,
    private val updateIntervalString: MutableState<String>,
    private val groupNickname: MutableState<String>,
    private val groupID: MutableState<String>,
) : () -> Unit {
    /**
     * All three MutableState values are read here at call time, not at construction, so one
     * instance always sees the user's latest edits.
     */
    override fun invoke() {
        val interval = updateIntervalString.value
        // Map the selected interval label to seconds; unknown labels fall back to 5
        val second = when {
            // Branches are tested in order, so if two labels were equal strings the first one
            // wins, e.g. fiveSeconds equal to tenSeconds yields 5.
            interval == fiveSeconds -> 5
            interval == tenSeconds -> 10
            interval == oneMinute -> 60
            else -> 5
        }

        // Page 0 creates a group, any other page joins one
        if (pagerState.currentPage == 0) {
            onCreateGroup(groupNickname.value, second)
        } else {
            onJoinGroup(groupID.value, second)
        }

        // Runs after the callback, so focus is dropped only once the field values have already
        // been passed on.
        focusManager.clearFocus()
    }
}
