/*
 * Builds the rows of a paged equipment list and serves as the content block of a LazyColumn. Each
 * call reads the refresh and append load states of pagingItems and adds at most one status row: a
 * loading placeholder, a network error with a retry button, or an empty-list view. It then adds
 * one row per entry of lazyPagingItems, drawn by the activity's EquipmentItem with the supplied
 * callbacks. The shared isStartLoadingState flag is set once a refresh is seen and gates the empty
 * view, so the order in which load states arrive across recompositions matters.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.R
import com.melnevel.globalapp.lineplan.ErrorItem
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import java.net.SocketTimeoutException

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed straight to a LazyColumn as its
 * content. An isRetiredList value of 1 selects the no-retirement message in the empty view, and
 * any other value selects the add-equipment prompt.
 */
class EquipmentLazyListContent(
    private val pagingItems: LazyPagingItems<EquipmentBean>,
    private val lazyPagingItems: LazyPagingItems<EquipmentBean>,
    private val isStartLoadingState: MutableState<Boolean>,
    private val isRetiredList: Int,
    private val activity: EquipmentManagementActivity,
    private val navigator: NavHostController,
    private val onEditClick: () -> Unit,
    private val onResetMillage: () -> Unit,
    private val onRetiredStatusChange: (String, Int) -> Unit,
    private val onItemDelete: (String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val refreshState = pagingItems.loadState.refresh
        if (refreshState is LoadState.Loading) {
            // Recording that a refresh has started is what later allows the empty view. Until then
            // the flag keeps whatever value the caller gave it, and an empty list that is not
            // loading may show no status row at all.
            isStartLoadingState.value = true

            if (pagingItems.itemCount == 0) {
                // The placeholder is added only while no rows exist, so refreshing a list that
                // already has rows keeps them visible below and adds no loading row.
                lazyColumn.item(content = ComposableSingletonsEquipmentManagementActivityKt.emptyLoadingItem)
            }
        } else if (pagingItems.loadState.append !is LoadState.Loading) {
            // Returning early on refresh error means neither the empty view nor any item rows are
            // added, only the error row with its reload button.
            if (refreshState is LoadState.Error) {
                // 刷新失败时不再添加列表项
                refreshState.error.printStackTrace()
                // A SocketTimeoutException picks the time-out message, and any other refresh
                // exception picks the poor-network message. The button's retry() asks paging to
                // run the failed load again.
                val isTimeout = refreshState.error is SocketTimeoutException
                lazyColumn.item {
                    ErrorWithButtonItem(
                        stringResource(if (isTimeout) R.string.request_time_out else R.string.poor_network),
                        stringResource(R.string.reload_content),
                        R.mipmap.ic_no_network
                    ) { pagingItems.retry() }
                }
                return
            }

            // The empty view needs all three conditions. For example, if append ended in Error
            // with 0 items, or no refresh has been seen yet, no status row is added.
            if (pagingItems.loadState.append is LoadState.NotLoading
                && isStartLoadingState.value
                && pagingItems.itemCount == 0
            ) {
                lazyColumn.item {
                    // With value 1 the message fills the parent's size. Other values show the bike
                    // image, hint text and add button stacked from the top.
                    if (isRetiredList == 1) {
                        ErrorItem(
                            stringResource(R.string.no_retirement),
                            R.mipmap.no_content,
                            modifier = Modifier.fillParentMaxSize()
                        )
                    } else {
                        Column(
                            modifier = Modifier
                                .background(Color.Transparent)
                                .fillMaxSize()
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.equipment_bike),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(horizontal = 41.5.dp)
                                    .padding(top = 138.dp)
                                    .size(128.dp)
                            )
                            Text(
                                stringResource(id = R.string.you_are_not_equipped),
                                modifier = Modifier
                                    .padding(horizontal = 32.dp, vertical = 8.dp)
                                    .padding(top = 8.dp),
                                color = Color(0xFF7C7C7E),
                                fontSize = 14.sp
                            )
                            Spacer(modifier = Modifier.height(32.dp))
                            // The click handler is built by the activity from navigator, and the
                            // button label is a shared composable.
                            Button(
                                onClick = activity.AddEquipmentAction(navigator),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp),
                                shape = RoundedCornerShape(4.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                                content = ComposableSingletonsEquipmentManagementActivityKt.addBikeButtonLabel
                            )
                        }
                    }
                }
            }
        }

        // 加载列表项
        lazyColumn.items(count = lazyPagingItems.itemCount) { index ->
            val item = lazyPagingItems[index]
            // Rows are counted and read from lazyPagingItems, while the status logic above reads
            // pagingItems. Indexing into the paged items also lets paging load nearby pages. A
            // null entry at index makes the !! assertion throw NullPointerException.
            activity.EquipmentItem(
                item!!,
                onEditClick,
                onResetMillage,
                onRetiredStatusChange,
                onItemDelete
            )
        }
    }
}
