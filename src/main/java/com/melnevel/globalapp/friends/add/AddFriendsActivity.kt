/*
 * Runs the add-friends screens: one lists users the viewer may be interested in and recommended
 * users, and the other searches users with paged results and a history of past searches. onCreate
 * copies the local recommendation setting into AddFriendsViewModel and requests both lists. It
 * then builds a NavHost that starts on ROUTE_ADD_USERS and takes its graph from
 * AddFriendsNavGraph. The view model is the shared state: pages read its state flows and
 * networkError, and write inputText and search requests back to it. Opening a profile goes through
 * myActivityLauncher, and clickType records which list to reload when the profile closes. The
 * search history is a view-binding layout shown through AndroidView; its adapter, click listeners
 * and visibility only work once initSearchHistoryRecyclerView has run.
 */
package com.melnevel.globalapp.friends.add

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.core.SearchedUser
import com.melnevel.globalapp.databinding.SearchHistoryLayoutBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.uic.compose.IGSAvatarFrame
import com.melnevel.globalapp.uic.compose.IGSSearchBar
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * initViewModel returns the AddFriendsViewModel instance, and every page below reads and writes
 * its state through viewModel.
 */
class AddFriendsActivity : UIBaseActivity<AddFriendsViewModel>() {
    override fun initViewModel(): AddFriendsViewModel {
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes, so loaded lists and inputText survive rotation.
        return ViewModelProvider(this)[AddFriendsViewModel::class.java]
    }
    /**
     * Inflated on first access and then held for the activity's lifetime. SearchHistoryView and
     * initSearchHistoryRecyclerView both work on this one instance, so listeners set on it persist
     * each time the view is shown again.
     */
    val searchHistoryBinding by lazy { SearchHistoryLayoutBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before setContent, so the flag is already in the view model when the first list
        // requests are made.
        viewModel.isIndividuationRecommend = LocalCacheManager.getInstance().getIndividuationRecommendStatus()

        // navController is remembered, so the same controller survives recomposition and is shared
        // by the navigation collector and the NavHost.
        setContent {
            val navController = rememberNavController()

            // ✅ 在协程中执行控制逻辑
            androidx.compose.runtime.LaunchedEffect(Unit) {
                // Keyed on Unit, this coroutine starts once when the content enters composition
                // and is cancelled when it leaves. It hands the controller to
                // collectNavigateToSearchResults.
                collectNavigateToSearchResults(navController)
            }
            // Requests both lists. InterestedUsersPart and RecommendUsersPart read the results
            // from the interestedUsers and recommendUsers state flows.
            viewModel.getInterestedUsers()
            viewModel.getRecommendUsers()

            // The graph comes from AddFriendsNavGraph, which receives this activity; the start
            // destination is ROUTE_ADD_USERS.
            NavHost(
                navController = navController,
                startDestination = ROUTE_ADD_USERS,
                builder = AddFriendsNavGraph(this@AddFriendsActivity)
            )
        }
    }

    /**
     * Holds the route names used for navigation and the two clickType values that tell the result
     * callback which list to refresh.
     */
    companion object {
        // 定义页面路由
        const val ROUTE_ADD_USERS = "AddUsers"
        const val ROUTE_SEARCH_USERS = "SearchUsers"
        const val CLICK_INTERESTED_USER = 1
        const val CLICK_RECOMMENDED_USER = 2
    }

    // 当前点击的操作按钮
    var clickType = -1

    /**
     * 定义ActivityResult用于页面返回时刷新感兴趣或推荐用户数据
     */
    val myActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The launcher is registered as a property initializer, so registration happens during
            // construction, before the activity starts, as the Activity Result API requires. The
            // callback ignores the result code and data and looks only at clickType, which the
            // caller sets just before launch. clickType is not reset afterwards, and the initial
            // -1 or any other unknown value refreshes nothing. Example: a tap on a recommended
            // avatar sets 2, so returning from the profile reloads recommended users.
            when (clickType) {
                // Interested users are reloaded with the false argument here, unlike the
                // no-argument calls made on first load and on retry.
                CLICK_INTERESTED_USER -> viewModel.getInterestedUsers(false)
                CLICK_RECOMMENDED_USER -> viewModel.getRecommendUsers()
                else -> {}
            }
        }

    /**
     * Content of the add-users destination. The title bar's back action finishes the whole
     * activity. A network error replaces both lists with a retry item. Otherwise isLoading,
     * supplied by the caller, chooses between a centered spinner and the two user sections.
     */
    @Composable
    fun AddUsersPage(isLoading: Boolean) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.new_gray))
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题栏
            IGSTitleBar(
                title = getString(R.string.add_friend),
                onBackClick = {
                    finish()
                }
            )

            // This is only a tappable look-alike of the search field; typing happens on the search
            // page.
            SearchBarPreview()

            // networkError is checked before isLoading, so while an error is set the spinner is
            // never shown, even during loading.
            if (viewModel.networkError) {
                ErrorWithButtonItem(
                    errorMessageString = getString(R.string.reload_content),
                    errorImageResourceID = R.mipmap.ic_no_network
                ) {
                    // 重新加载数据
                    viewModel.getInterestedUsers()
                    // Retry repeats the same two requests made in onCreate.
                    viewModel.getRecommendUsers()
                }
            } else {
                if (isLoading) {
                    // 显示转圈样式
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {

                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(R.color.colorPrimary)
                        )
                    }
                } else {

                    // Each part draws nothing when its list is null or empty, so with both lists
                    // empty only the 8dp spacer remains below the search bar.
                    InterestedUsersPart()
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
                    RecommendUsersPart()
                }
            }
        }

    }

    /**
     * A Box handles the tap instead of a text field. The click calls navigateToSearch on the view
     * model, and indication = null removes the ripple. The remembered interactionSource is passed
     * explicitly because this clickable overload takes one together with the custom indication.
     */
    @Composable
    fun SearchBarPreview() {
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .background(colorResource(R.color.colorPrimary))
                .fillMaxWidth()
                .height(56.dp)
                .padding(start = 16.dp, end = 16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // No navigation happens here; the request goes to the view model.
                    viewModel.navigateToSearch()
                },
            contentAlignment = Alignment.Center // 内容居中
        ) {
            Row(
                modifier = Modifier
                    .background(Color.White, shape = RoundedCornerShape(8.dp))
                    .height(40.dp)
                    .fillMaxWidth()
                    .border(
                        border = BorderStroke(width = 0.5.dp, color = Color(0x1F000000)),
                        shape = RoundedCornerShape(8.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                Icon(
                    painter = painterResource(id = R.mipmap.icon_search),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp, 16.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.search_for_friend_id_or_name),
                    color = colorResource(id = R.color.color_909198),
                    fontSize = 14.sp
                )
            }
        }
    }

    @Composable
    fun InterestedUsersPart() {
        // collectAsState recomposes this part whenever the flow emits. A null value or an empty
        // list draws nothing, not even the heading.
        val interestedUsers = viewModel.interestedUsers.collectAsState()
        interestedUsers.value?.let { users ->

            if (users.isNotEmpty()) {
                // Square top and rounded bottom corners, the mirror of RecommendUsersPart's card,
                // which sits 8dp below.
                Column(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = 0.dp,// 顶部直角
                                topEnd = 0.dp,// 顶部直角
                                bottomStart = 8.dp,// 底部圆角
                                bottomEnd = 8.dp// 底部圆角
                            )
                        )
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(id = R.string.you_might_be_interested),
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 13.5.dp,
                            end = 0.dp,
                            bottom = 13.5.dp
                        ),
                        color = colorResource(id = R.color.data_field_color_black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )

                    LazyRow(
                        modifier = Modifier.padding(bottom = 16.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp), // 确保最后一项有右边距
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // InterestedUsersRowContent returns a function that is invoked with this
                        // LazyRow's LazyListScope as receiver to emit the items. It receives the
                        // State object, not a snapshot of the list.
                        InterestedUsersRowContent(interestedUsers, this@AddFriendsActivity)(this)
                    }
                }
            }
        }


    }

    /**
     * A fixed 132dp card with a thin border and zero elevation, so there is no shadow.
     * InterestedUserItemContent builds the body through Content(), which also receives this
     * activity.
     */
    @Composable
    fun InterestedUserItem(item: RecommendUser) {
        Card(
            modifier = Modifier
                .width(132.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White,
            border = BorderStroke(
                width = 0.5f.dp,
                color = colorResource(R.color.color_d9d9d9)
            ),
            elevation = 0.dp // 移除阴影
        ) {
            InterestedUserItemContent(
                user = item,
                activity = this@AddFriendsActivity
            ).Content()
        }
    }

    // --------- 关注按钮状态 ----------
    @Composable
    fun FollowButton(userId: Int, isAttention: Int = 0) {
        LogUtils.e("SearchedFollowButton userId = $userId , isAttention = $isAttention")
        // rememberSaveable keeps the follow state across recomposition and configuration change,
        // but it has no key. isAttention is read only the first time, so a later, different
        // argument for the same slot does not change the button. The click handlers receive the
        // state holder itself, not its value.
        val isFollowedState = rememberSaveable { mutableStateOf(isAttention) }
        val isFollowed by isFollowedState
        val interactionSource = remember { MutableInteractionSource() }

        // A local class that only bundles the two values chosen below; it is destructured into
        // bgColor and text.
        data class ButtonState(val color: Color, val text: String)
        // FOLLOWED and FRIEND share the grey color and differ only in label. Every other value
        // gets the primary color, darkened while pressed.
        val buttonState = when (isFollowed) {
            AddFriendsViewModel.FOLLOWED -> ButtonState(
                color = colorResource(R.color.color_d9d9d9),
                text = stringResource(id = R.string.followed)
            )

            AddFriendsViewModel.FRIEND -> ButtonState(
                color = colorResource(R.color.color_d9d9d9),
                text = stringResource(id = R.string.mutual_concern)
            )

            else -> ButtonState(
                color = when {
                    // The pressed state is collected only in this branch, so only the follow state
                    // changes shade on touch; the grey states keep one color.
                    interactionSource.collectIsPressedAsState().value ->
                        colorResource(R.color.color_primary_button_pressed)

                    else -> colorResource(R.color.colorPrimary)
                },
                text = stringResource(id = R.string.follow)
            )
        }
        val (bgColor, text) = buttonState

        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = bgColor
        )

        // The button gets the same interactionSource, so the pressed state read above reflects
        // touches on this button.
        Button(
            onClick = {
                when (isFollowed) {
                    // The work is launched in the activity's lifecycleScope, not a composition
                    // scope. It keeps running if this item scrolls out of a lazy list and is
                    // cancelled only when the activity is destroyed. The helper object is built
                    // and then invoked with ().
                    AddFriendsViewModel.NOT_FOLLOWED -> lifecycleScope.launch {
                        FollowButtonAddFollowing(
                            this@AddFriendsActivity,
                            userId,
                            isFollowedState
                        )()
                    }

                    // Both the followed and the mutual states lead to the unfollow helper.
                    AddFriendsViewModel.FOLLOWED, AddFriendsViewModel.FRIEND -> lifecycleScope.launch {
                        FollowButtonDelFollowing(
                            this@AddFriendsActivity,
                            userId,
                            isFollowedState
                        )()
                    }
                }
            },
            modifier = Modifier
                .width(84.dp)
                .height(32.dp),
            colors = buttonColors,
            interactionSource = interactionSource,
            elevation = null,
            contentPadding = PaddingValues(horizontal = 1.dp),
            shape = RoundedCornerShape(4.dp)
        ) {
            FollowButtonText(text)
        }
    }

    /**
     * Shows a header with a refresh button that calls getRecommendUsers again, a divider, then a
     * LazyColumn filling the remaining height. As in InterestedUsersPart, nothing is drawn when
     * the list is null or empty, so the refresh button disappears too.
     */
    @Composable
    fun RecommendUsersPart() {
        val recommendedUsers = viewModel.recommendUsers.collectAsState()
        recommendedUsers.value?.let { users ->
            if (users.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = 8.dp,// 顶部圆角
                                topEnd = 8.dp,// 顶部圆角
                                bottomStart = 0.dp,// 底部直角
                                bottomEnd = 0.dp// 底部直角
                            )
                        )
                        .fillMaxHeight()
                        .fillMaxWidth()
                ) {
                    // 标题栏
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 13.5.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ), // 添加内边距避免贴边
                        contentAlignment = Alignment.TopStart
                    ) {
                        // 左侧文本
                        Text(
                            text = stringResource(id = R.string.suggestion_friend),
                            modifier = Modifier
                                .align(Alignment.CenterStart),
                            color = colorResource(R.color.data_field_color_black),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )

                        // 右侧按钮
                        Button(
                            onClick = { viewModel.getRecommendUsers() },
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .width(80.dp)
                                .height(30.dp),
                            elevation = null,
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.new_gray)
                            ),
                            contentPadding = PaddingValues(horizontal = 1.dp)
                        ) {
                            reloadSuggestionText()
                        }
                    }

                    // 分割线
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 13.5.dp) // 左边距16dp
                            .height(0.5.dp)
                            .background(colorResource(R.color.divider_line_color))
                    )

                    // 可滚动的推荐用户列表
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Same pattern as the interested row: the returned function is applied to
                        // this LazyColumn's scope and receives the State, not the list.
                        RecommendUsersLazyListContent(recommendedUsers, this@AddFriendsActivity)(this)
                    }

                }
            }
        }


    }

    /**
     * One 64dp row with avatar, name and ride distance, and a follow button. Only the avatar opens
     * the profile.
     */
    @Composable
    fun RecommendUserItem(item: SearchedUser) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp) // 左右间距16dp
                .height(64.dp), // 整个Item高度64dp
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 头像
            IGSAvatarFrame(
                item.avatar,
                item.gender,
                50,
                50
            ) {
                // Set before launch, so the result callback reloads recommended users when
                // PersonalCenterActivity returns.
                clickType = CLICK_RECOMMENDED_USER
                // 点击打开个人中心Activity
                val intent = Intent(this@AddFriendsActivity, PersonalCenterActivity::class.java)
                // The profile screen receives the member ID under the key FRIEND_MEMBER_ID.
                intent.putExtra(
                    "FRIEND_MEMBER_ID",
                    item.memberId
                )
                // Launched through myActivityLauncher rather than startActivity, so the result
                // callback runs on return.
                myActivityLauncher.launch(intent)
            }

            Spacer(modifier = Modifier.width(16.dp)) // 头像与文字间距16dp

            // 文本区域（垂直排列）
            Column(
                modifier = Modifier
                    .weight(1f), // 占据剩余空间
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 用户名
                Text(
                    text = item.nickName,
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // The ride line shows the ODO label, then the distance from getDistanceKmInteger,
                // which takes totalRideDistance as a Double and mUnitTypeLength. Last comes the
                // unit text from getUnitDistanceKm, called with 0.0 since only its returned string
                // is displayed.
                Spacer(modifier = Modifier.height(4.dp)) // 用户名与骑行信息间距4dp

                // 骑行信息
                Row(
                    verticalAlignment = Alignment.Top
                ) {

                    // "ODO"
                    Text(
                        text = stringResource(id = R.string.odo),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 12.sp,
                        maxLines = 1
                    )

                    // 数值
                    Text(
                        text = ValueUnitConverter.getDistanceKmInteger(
                            item.totalRideDistance.toDouble(),
                            mUnitTypeLength
                        ).toString(),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 12.sp,
                        maxLines = 1
                    )

                    Spacer(modifier = Modifier.width(2.dp))  // 数值与单位间距2dp

                    // 单位 "km"
                    Text(
                        text = ValueUnitConverter.getUnitDistanceKm(0.0, mUnitTypeLength),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 12.sp,
                        maxLines = 1
                    )
                }
            }

            // 关注按钮
            item.isAttention?.let {
                // A null isAttention falls back to FollowButton's default of 0.
                FollowButton(
                    userId = item.memberId,
                    isAttention = it
                )
            } ?: FollowButton(
                userId = item.memberId
            )
        }
    }

    //------------- 搜索用户页面 ----------
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun SearchUsersPage(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current) {
        val isLoading = viewModel.isSearchLoading.collectAsState()
        val isSearchLoading = viewModel.isSearchLoading.collectAsState()
        // searchUsers holds a Flow of PagingData, not a list; SearchedList turns it into lazy
        // paging items.
        val searchUsers = viewModel.searchUsers.collectAsState()
        val inputText = viewModel.inputText
        // remember is keyed on the inputText value read just above, so the derived state is
        // rebuilt whenever the text changes. It is true only for an empty string, so even a single
        // space hides the history.
        val showSearchHistory = remember(inputText) {
            derivedStateOf {
                viewModel.inputText.isEmpty()
            }
        }

        // The observer clears inputText when the owner's lifecycle reaches ON_DESTROY, so the view
        // model does not keep the old query. If the page leaves composition first, onDispose
        // removes the observer and the text is kept. A new lifecycleOwner disposes the old
        // observer before one is added to the new owner.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LogUtils.d("SearchUsersPage---- ON_DESTROY")
                    // 页面销毁前触发的回调
                    // 清空搜索输入内容
                    viewModel.inputText = ""
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }


        // 在 LaunchedEffect 中响应 viewModel.inputText 的变化
        LaunchedEffect(key1 = viewModel.inputText) {
            // Keyed on the text, this effect restarts on every change and tells the view model
            // whether the field is empty, the same test that showSearchHistory uses.
            LogUtils.d("viewModel.inputText = ${viewModel.inputText}")
            viewModel.isVisibleSearchHistoryLayout(viewModel.inputText.isEmpty())
        }


        Column(
            modifier = Modifier
                .background(colorResource(R.color.new_gray))
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 搜索条区域（56dp高）
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.colorPrimary))
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(56.dp),
                contentAlignment = Alignment.Center // 内容居中
            ) {
                // The bar is controlled: it shows viewModel.inputText and writes each edit back,
                // so the text lives in the view model, not in the composable.
                IGSSearchBar(
                    text = viewModel.inputText,
                    onTextChange = { viewModel.inputText = it },
                    hint = stringResource(id = R.string.search_for_friend_id_or_name),
                    onSearch = { searchText ->
                        if (searchText.isNotEmpty() && !searchText.isBlank()) {
                            // Reached only for non-blank text, since isBlank also covers empty.
                            // Input such as three spaces is neither saved nor used to hide the
                            // history, but searchUsers still runs with it and the keyboard still
                            // closes.
                            viewModel.isVisibleSearchHistoryLayout(false)
                            viewModel.addSearchHistory(searchText)
                        }
                        viewModel.searchUsers(searchText)
                        SoftKeyboardUtil.hideSoftKeyboard(this@AddFriendsActivity)
                    },
                    onClear = { viewModel.clearSearchedUsers() }
                )
            }

            // The history view sits above the results in the same Column rather than replacing
            // them.
            if (showSearchHistory.value) {
                SearchHistoryView()
            }

            LogUtils.e("SearchUsersPage isLoading = ${isLoading.value}")

            //联网请求时触发,请求完成后关闭
            if (isLoading.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {

                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.colorPrimary)
                    )
                }
            } else {
                // Shown whenever the page is not loading, including before any search; what it
                // shows then depends on the flow the view model currently holds.
                SearchedList(searchedUsers = searchUsers.value)
            }

            // Unlike the add-users page, a network error here adds a dialog on top of the page
            // instead of replacing it. Dismissing the dialog only clears the flag.
            if (viewModel.networkError) {
                // The title text comes from the shared BaseViewModel.networkStatus and is treated
                // as NotConnect when that holds null. usePlatformDefaultWidth = false lets
                // fillMaxWidth(0.8f) size the dialog instead of the platform's default width.
                AlertDialog(
                    onDismissRequest = {
                        viewModel.networkError = false
                    },
                    confirmButton = {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // SearchUsersButtonContent builds the confirm area from this Column's
                            // scope and the activity.
                            SearchUsersButtonContent(this, this@AddFriendsActivity)()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(
                            start = 0.dp,
                            top = 20.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .padding(horizontal = 0.dp),
                    title = {
                        val networkStatus =
                            BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect
                        Text(text = getString(networkDescription(networkStatus)))
                    },
                    properties = DialogProperties(
                        // 不使用平台默认宽度
                        usePlatformDefaultWidth = false
                    )
                )
            }
        }
    }

    /**
     * Collects the paging flow into LazyPagingItems, which load pages as the LazyColumn scrolls.
     * The rows come from SearchedListLazyColumnContent applied to the list scope.
     */
    @Composable
    fun SearchedList(searchedUsers: Flow<PagingData<SearchedUser>>) {
        val searchedUsersPaging = searchedUsers.collectAsLazyPagingItems()
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White)

        ) {
            SearchedListLazyColumnContent(searchedUsersPaging, this@AddFriendsActivity)(this)
        }
    }

    @Composable
    fun SearchHistoryView() {
        // The factory hands back the activity-owned binding root instead of inflating a new view,
        // so the adapter and listeners set in initSearchHistoryRecyclerView carry over. update
        // only logs; visibility is driven by the showSearchHistoryLayout collector, not by
        // Compose.
        AndroidView(
            factory = { context ->
                LogUtils.d("AndroidView -- factory")
                searchHistoryBinding.root
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                LogUtils.d("AndroidView -- update")
            }
        )

    }

    // 配置搜索记录的RecyclerView
    fun initSearchHistoryRecyclerView() {
        // Flexbox with ROW and WRAP lets history entries flow left to right and wrap onto new
        // lines.
        val layoutManager = FlexboxLayoutManager(this)
        // 水平需要相邻的元素在同一行显示
        layoutManager.flexDirection = FlexDirection.ROW
        // 需要多行展开
        layoutManager.flexWrap = FlexWrap.WRAP

        searchHistoryBinding.rvSearchHistory.layoutManager = layoutManager
        // The adapter lives in the view model. It is filled from the cached history only when
        // getAddFriendSearchHistory reports success; otherwise it keeps whatever data it already
        // had.
        searchHistoryBinding.rvSearchHistory.adapter = viewModel.roadBookSearchHistoryAdapter
        LocalCacheManager.getInstance().getAddFriendSearchHistory().onSuccess { historyList ->
            viewModel.roadBookSearchHistoryAdapter.setNewData(historyList)
        }
        // Forces the history layout visible at setup, before any text has been typed.
        viewModel.isVisibleSearchHistoryLayout(true)

        // The position is looked up in the adapter, and a null item ends the handler with no
        // action.
        viewModel.roadBookSearchHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->

            val item = viewModel.roadBookSearchHistoryAdapter.getItem(position) ?: return@setOnItemChildClickListener

            when (view.id) {
                R.id.ivDelete -> {
                    LogUtils.d("删除$item")
                    // The title check runs after the delete, so it sees the adapter's data as the
                    // view model left it and hides the title if that data is now empty.
                    viewModel.deleteSearchHistory(position)
                    isVisibleSearchTitleOrDeleteAllIcon(searchHistoryBinding)
                }

                R.id.tvLabel -> {
                    LogUtils.d("点击$item")
                    // A tapped label acts like typing it and pressing search: the field is filled,
                    // the entry is saved again, the search runs and the keyboard closes.
                    viewModel.inputText = item
                    viewModel.addSearchHistory(item)
                    viewModel.searchUsers(item)
                    SoftKeyboardUtil.hideSoftKeyboard(this@AddFriendsActivity)
                }
            }
        }

        searchHistoryBinding.ivDeleteAllHistory.setOnClickListener {
            // Deletion happens only after confirmation; cancel closes the dialog with no change.
            MaterialDialog(this@AddFriendsActivity).show {
                message(R.string.sure_delete_all_search)
                negativeButton(R.string.cancel)
                positiveButton(R.string.confirm) {
                    viewModel.deleteAllSearchHistory()
                    // The adapter is cleared explicitly here, so the visibility check that follows
                    // always finds it empty and hides the title.
                    viewModel.roadBookSearchHistoryAdapter.setNewData(mutableListOf())
                    isVisibleSearchTitleOrDeleteAllIcon(searchHistoryBinding)
                }
            }
        }

        // 监听是否显示搜索记录区域
        lifecycleScope.launch {
            // Collects in lifecycleScope for as long as the activity lives. Each emitted Boolean
            // sets the binding root to VISIBLE or GONE, and GONE takes no layout space.
            viewModel.showSearchHistoryLayout.collect { isVisible ->
                searchHistoryBinding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Only llSearchHistoryTitle is toggled: GONE when the adapter has no data, VISIBLE otherwise.
     * It reads the adapter at call time, so call it after any change to the adapter's data.
     */
    fun isVisibleSearchTitleOrDeleteAllIcon(binding: SearchHistoryLayoutBinding) {
        // 只有当有搜索记录时，才显示“搜索记录”标题和全部删除按钮
        binding.llSearchHistoryTitle.visibility =
            if (viewModel.roadBookSearchHistoryAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

}
