package com.melnevel.globalapp.friends.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.google.accompanist.pager.PagerScope
import com.melnevel.globalapp.common.LogUtils

// Pager content for FriendsActivity
// Renders FollowingList or FollowersList based on current page
class FriendsPagerContent(private val activity: FriendsActivity) {
    
    @Composable
    operator fun invoke(pagerScope: PagerScope, curPage: Int) {
        LogUtils.e("CurrentPage = $curPage")
        
        // Each branch collects only its own flow, so the hidden list is not observed; other page
        // numbers render nothing.
        when (curPage) {
            0 -> {
                // collectAsState recomposes this page whenever a new list is emitted.
                val followList by activity.viewModel.followList.collectAsState()
                activity.FollowingList(followList)
            }
            1 -> {
                val followerList by activity.viewModel.followerList.collectAsState()
                activity.FollowersList(followerList)
            }
        }
    }
}
