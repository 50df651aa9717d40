/*
 * Shows a two-page pager of follow and follower lists in Compose, with a follow button on each
 * row. The starting page comes from the intent and is copied into viewModel.currentPage. The pager
 * keeps that value current, and the result launcher, the button labels and the click handling all
 * read it. Each list collects a paging flow into lazy items inside a swipe-to-refresh container. A
 * button click either sets requestingUserId and raises viewModel.isShowConfirmDialog, or follows
 * straight away. Other screens open this one through jump.
 */
package com.melnevel.globalapp.friends.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FriendsActivity : UIBaseActivity<FriendsActivityViewModel>() {

    // Reloads the list of the current page after returning from a started activity
    internal val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The value of viewModel.currentPage decides which list reloads. Any page other than 0
            // or 1 reloads nothing, and the result code and data are ignored.
            when (viewModel.currentPage) {
                0 -> lifecycleScope.launch {
                    viewModel.getFollowList()
                }
                1 -> lifecycleScope.launch {
                    viewModel.getFollowerList()
                }
            }
        }

    /**
     * Holds the page the pager opens on. It is read from the intent in onCreate and defaults to 0.
     */
    private var currentIndex: Int = 0

    override fun initViewModel(): FriendsActivityViewModel =
        ViewModelProvider(this)[FriendsActivityViewModel::class.java]


    @OptIn(ExperimentalPagerApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same "index" key that jump writes. A missing extra opens the follow page.
        currentIndex = intent.getIntExtra(INDEX_ARG, 0)
        // Horizontal padding that narrows each of the two tab indicators to 32dp
        indicationPadding = BaseTools.px2dp(
            this,
            (resources.displayMetrics.widthPixels / 2 - BaseTools.dp2px(this, 32f)) / 2f
        )
        setContent {
            val model = viewModel
            // Runs loadFriendLists on lifecycleScope, so the load is cancelled when the activity
            // is destroyed. The call sits in the setContent body, so it runs each time this block
            // is composed.
            lifecycleScope.launch {
                loadFriendLists(model)
            }
            // Sets the page before the pager exists, so the launcher and the buttons see the
            // starting page before the first LaunchedEffect runs.
            viewModel.currentPage = currentIndex
            val pagerState = rememberPagerState(currentIndex)
            val scope = rememberCoroutineScope()
            // The title order matches the page indices: 0 is follow and 1 is follower. The
            // launcher and FollowButton use the same mapping.
            val titles = arrayListOf(
                getString(R.string.follow),
                getString(R.string.follower),
            )
            MaterialTheme {
                // Keyed on the current page, so it runs again on every page change and keeps
                // viewModel.currentPage equal to the visible page.
                LaunchedEffect(pagerState.currentPage) {
                    viewModel.currentPage = pagerState.currentPage
                }
                // FriendsPagerContent returns a composable, which is invoked at once with the
                // pager state, the titles and the coroutine scope.
                FriendsPagerContent(this@FriendsActivity, pagerState, titles, scope)()
            }
        }
    }

    @Composable
    fun FollowingList(friendsListFlow: Flow<PagingData<FollowingItem>>) {
        // Collecting inside the composable ties the paging flow to this composition.
        val friendsList: LazyPagingItems<FollowingItem> =
            friendsListFlow.collectAsLazyPagingItems()
        // Refreshing starts as false. The same state object goes to both SwipeRefresh and
        // FollowingListContent.
        val swipeRefreshState: SwipeRefreshState = rememberSwipeRefreshState(false)

        // The refresh callback is built from the lazy items by FollowingListRefresh.
        SwipeRefresh(
            swipeRefreshState, onRefresh = FollowingListRefresh(friendsList), modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()

        ) {
            FollowingListContent(swipeRefreshState, friendsList, this@FriendsActivity)()
        }
    }

    @Composable
    fun FollowersList(friendsListFlow: Flow<PagingData<FollowingItem>>) {
        // Works the same as FollowingList, but the refresh callback comes from RefreshFollowers
        // and the rows come from FollowersListContent.
        val friendsList: LazyPagingItems<FollowingItem> =
            friendsListFlow.collectAsLazyPagingItems()
        val swipeRefreshState: SwipeRefreshState = rememberSwipeRefreshState(false)
        SwipeRefresh(
            swipeRefreshState, onRefresh = RefreshFollowers(friendsList), modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()

        ) {
            FollowersListContent(swipeRefreshState, friendsList, this@FriendsActivity)()
        }
    }

    /**
     * A null item is a loading placeholder row.
     */
    @Composable
    fun UserItem(item: FollowingItem? = null) {
        // The activity is passed to UserItemContent, and the composable it returns is invoked
        // inside the theme.
        MaterialTheme {
            UserItemContent(item, this)()
        }
    }

    /**
     * Set once in onCreate. For example, on a 1080px-wide screen where 32dp is 96px, each tab is
     * 540px wide and the padding is (540 - 96) / 2 = 222px, then converted back with px2dp.
     */
    internal var indicationPadding = 0

    @Composable
    fun FollowButton(item: FollowingItem? = null) {

        // Only real rows are logged. Placeholder calls with a null item skip this.
        item?.let { LogUtils.e("FollowButton item = $item , currentPage = ${viewModel.currentPage}") }

        // Remembered per button and passed to followRequest, which uses it to show the spinner
        // during the follow call.
        val isRequesting = remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        val currentPage = viewModel.currentPage
        // The pressed state only changes the background color in the non-FRIEND branch.
        val isPressed: Boolean by interactionSource.collectIsPressedAsState()
        val status = item?.status

        // Bundles the color and label so they can be destructured below.
        data class ButtonState(val bcColor: Color, val buttonContent: String)

        // A FRIEND on either page gets a grey button labelled mutual_concern, and it stays grey
        // when pressed. Otherwise the button uses the primary color. On page 1, a NOT_FRIEND shows
        // the follow label. On page 0, a non-FRIEND shows the followed label.
        val buttonState =
            if ((currentPage == 0 || currentPage == 1) && status == FriendsActivityViewModel.FRIEND) {//按钮状态要根据当前页面考虑
                ButtonState(
                    if (isPressed) colorResource(id = R.color.color_d9d9d9) else colorResource(id = R.color.color_d9d9d9),
                    stringResource(R.string.mutual_concern)
                )
            } else {
                val bcColor = if (isPressed)
                    colorResource(id = R.color.color_primary_button_pressed)
                else
                    colorResource(id = R.color.colorPrimary)

                val buttonContent =
                    if (currentPage == 1) stringResource(R.string.follow) else stringResource(R.string.followed)

                ButtonState(bcColor, buttonContent)
            }
        val (bcColor, buttonContent) = buttonState


        // The box stays 84x32dp whether or not it has content. A null item shows only the shimmer,
        // because its content is skipped below.
        Box(modifier = Modifier
            .width(84.dp)
            .height(32.dp)
            .placeholder(
                visible = item == null,
                highlight = PlaceholderHighlight.shimmer()
            ),
            contentAlignment = Alignment.Center
        ) {
            item?.let { item1 ->
                if (isRequesting.value) {
                    // The spinner is 32dp, so it fills the button's height while a request runs.
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = colorResource(id = R.color.colorPrimary)
                    )
                } else {
                    // Reads viewModel.currentPage when clicked, not the currentPage value captured
                    // during composition.
                    Button(onClick = {
                        when (viewModel.currentPage) {
                            0 -> {//跟随列表 -> 取消关注
                                // Records which member the confirmation dialog acts on before the
                                // dialog is shown.
                                requestingUserId = item1.memberId
                                viewModel.isShowConfirmDialog = true
                            }
                            1 -> {//跟随者列表
                                // Any status other than NOT_FRIEND or FRIEND does nothing on
                                // click.
                                when (item1.status) {
                                    FriendsActivityViewModel.NOT_FRIEND -> {//未互相跟随 -> 和Ta互相跟随
                                        // Following back happens at once, with no confirmation
                                        // step. The spinner covers the follow call; the list then reloads.
                                        lifecycleScope.launch {
                                            followRequest(item1, isRequesting)
                                        }
                                    }
                                    FriendsActivityViewModel.FRIEND -> {//互相跟随 -> 互相关注
                                        requestingUserId = item1.memberId
                                        viewModel.isShowConfirmDialog = true
                                    }
                                }
                            }
                        }
                    },
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        interactionSource = interactionSource,
                        elevation = null,
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = bcColor
                        ),
                        contentPadding = PaddingValues(horizontal = 1.dp)
                    ) {
                        Text(text = buttonContent, color = Color.White)
                    }
                }
            }
        }
    }

    /**
     * Stays -1 until a button click stores a member id before showing the dialog.
     */
    internal var requestingUserId = -1

    companion object {
        /**
         * jump writes this key as a literal string with the same value.
         */
        private const val INDEX_ARG = "index"

        /**
         * Pass 0 to open the follow page or 1 to open the follower page. Any other value becomes
         * the starting page unchanged.
         */
        fun jump(context: Context, currentIndex: Int) {
            val intent = Intent(context, FriendsActivity::class.java)
            intent.putExtra("index", currentIndex)
            context.startActivity(intent)
        }

    }
}
