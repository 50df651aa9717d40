/*
 * Builds the paged search-results list. If the refresh load failed and no append is loading, it
 * shows one full-width error block and stops. Otherwise it emits one row per paged user, keyed by
 * memberId and drawn with the activity's RecommendUserItem.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SearchedUser
import java.net.SocketTimeoutException

internal class SearchedListLazyColumnContent(private val items: LazyPagingItems<SearchedUser>,private val activity: AddFriendsActivity) : (LazyListScope) -> Unit {
	@OptIn(ExperimentalFoundationApi::class)
	override fun invoke(lazyListScope: LazyListScope) {
		LogUtils.e("lazySize:" + items.itemCount)
		// The error item is shown only when the refresh failed and nothing is loading
		if (items.loadState.refresh is LoadState.Error && items.loadState.append !is LoadState.Loading) {
			// This cast repeats the type test made on refresh in the condition above.
			val pagingState = items.loadState.refresh as LoadState.Error
			pagingState.error.printStackTrace()
			val isConnectionError = pagingState.error is SocketTimeoutException
			lazyListScope.item {
				Column(
					horizontalAlignment = Alignment.CenterHorizontally,
					verticalArrangement = Arrangement.Center,
					modifier = Modifier.fillParentMaxWidth()
				) {
					Spacer(modifier = Modifier.height(150.dp))
					Image(
						painter = painterResource(R.mipmap.ic_load_no_data),
						contentDescription = "",
						modifier = Modifier
							.width(150.dp)
							.height(150.dp)
					)
					Spacer(modifier = Modifier.height(20.dp))
					Column {
						Text(
							text = stringResource(R.string.net_error),
							color = Color(0xFF979797), fontSize = 18.sp
						)
					}
				}
			}
			// Returning here leaves the error block as the list's only item, so no user rows are
			// added.
			return
		}
		// itemKey maps each index to its user's memberId. Reading items[index] also tells Paging
		// that this position was accessed, which is how loading of further pages gets triggered.
		lazyListScope.items(items.itemCount, key = items.itemKey { user -> user.memberId }) { index -> val user = items[index]
			// A null entry is a placeholder that has not loaded yet, and it renders nothing.
			if (user != null) {
				activity.RecommendUserItem(item = user)
			}
		}
	}
}
