/*
 * Fills a lazy list from paged route data according to the paging load state. While the first
 * refresh is loading and nothing is loaded, it shows ten skeleton rows. On a refresh or append
 * error it shows an empty-data screen or a reload button instead of the list and stops. Otherwise
 * it adds one keyed row per loaded route.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInfo

class RouteListContent(
    private val lazyPagingItems: LazyPagingItems<RouteInfo>,
    private val activity: RoutePlanListActivity,
    private val isCollected: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {

        val lazySize = lazyPagingItems
        LogUtils.e("lazySize:${lazySize.itemCount}")
        // Branches are checked in order, so a loading refresh wins over an append error that is
        // still reported.
        when {
            //--------------搜索第一页-----------------------------
            (lazySize.loadState.refresh is LoadState.Loading) -> {
                // If a refresh is loading while items are already loaded, nothing is added here
                // and control falls through to render the current items.
                if (lazySize.itemCount == 0) {
                    lazyColumn.item {
                        // 10 placeholder items while the first page loads
                        val list = MutableList(10) { null as RouteInfo? }
                        for (info in list) {
                            activity.RouteItem(info = info)
                        }
                    }
                }
            }

            //--------------后部分加载错误---------------------------
            (lazySize.loadState.append is LoadState.Error) || (lazySize.loadState.refresh is LoadState.Error) -> {
                // The when condition guarantees one of the two states is an Error, so the cast
                // cannot fail. A refresh error takes priority; for example refresh NotLoading with
                // append Error uses the append error.
                val load = (lazySize.loadState.refresh as? LoadState.Error)
                    ?: (lazySize.loadState.append as LoadState.Error)
                load.error.printStackTrace()
                //判断如果是无数据
                if ((load.error is NoDataError) && (lazySize.loadState.refresh is LoadState.Error)) {
                    lazyColumn.item {
                        // The collected list and the normal list use different empty-state texts
                        // and images.
                        if (isCollected) {
                            ErrorItem(
                                activity.getString(R.string.no_data_collect),
                                R.mipmap.no_collected,
                                modifier = Modifier.fillParentMaxSize(),
                            )
                        } else {
                            ErrorItem(
                                activity.getString(R.string.no_data_line),
                                R.mipmap.no_content,
                                modifier = Modifier.fillParentMaxSize(),
                            )

                        }

                    }
                } else {
                    lazyColumn.item {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 100.dp)
                        ) {
                            ErrorWithButtonItem(
                                activity.getString(R.string.reload_content),
                                R.mipmap.ic_no_network,
                            ) { lazySize.refresh() }
                        }
                    }
                }
                // Returning here keeps the already loaded items from being drawn under the error
                // view.
                return
            }

            else -> {

            }
        }
        //显示加载成功的列表
        lazyColumn.items(lazySize.itemCount, key = lazySize.itemKey { it.roadId }) { index -> val message = lazySize[index]
            // Entries not yet loaded come back null and produce no row.
            message?.let { activity.RouteItem(info = it) }
        }
        if (lazySize.loadState.append is LoadState.Error) {
        }
    }

}
