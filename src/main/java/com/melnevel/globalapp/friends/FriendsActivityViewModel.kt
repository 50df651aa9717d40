/*
 * Holds the friends screen's shared LiveData state and runs its network calls. Follow changes and
 * the new-follower query each run on a new background thread with blocking execute calls. fetch
 * builds a paged list of ten items per page from either the follow or the follower endpoint. The
 * activity and its fragments observe the current page, the selected tab, the search text and the
 * refresh flag.
 */
package com.melnevel.globalapp.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.melnevel.globalapp.base.BasePagingFactory
import com.melnevel.globalapp.core.AttentionFriendBean
import com.melnevel.globalapp.core.FollowByIDRequestBean
import com.melnevel.globalapp.core.NewFollowerBean
import com.melnevel.globalapp.core.SetOrGetNewFollowerRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlin.concurrent.thread

@Suppress("DEPRECATION")
class FriendsActivityViewModel : BaseViewModel() {
    val currentPage = MutableLiveData(0)
    val selectedTab = MutableLiveData(0)
    var searchText = MutableLiveData("")
    val isRefreshing = MutableLiveData(false)

    fun changeFollow(memberID: String, item: AttentionFriendBean) {
        thread {
            try {
                // Status 1 sends a follow request and any other status sends an unfollow; the
                // response is not read, and the item itself is not changed here.
                if (item.status == 1) {
                    apiService.followByID(FollowByIDRequestBean(memberID, item.memberId.toInt())).execute()
                } else {
                    apiService.unFollowByID(FollowByIDRequestBean(memberID, item.memberId.toInt())).execute()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetch(memberID: String, keywords: String, type: Int): LiveData<PagedList<AttentionFriendBean>> {
        val api = apiService
        // Type 0 lists the followed users, any other type lists the followers
        val function = if (type == 0) api::getFollowList else api::getFollowerList
        val dataSourceFactory = BasePagingFactory<AttentionFriendBean>(function, 0, listOf(memberID, keywords),
            Pair(AttentionFriendBean("", 0, 0, "", "", 0, -1),
                AttentionFriendBean("", 0, 0, "", "", 0, -2)), null, null, null)
        val config = PagedList.Config.Builder().setPageSize(10).build()
        // Each call returns a new LiveData, and invalidating its current data source makes it load
        // a fresh list.
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }

    fun getIsHaveNewFollower(memberId: String, isClear: Boolean = false): LiveData<NewFollowerBean?> {
        val data = MutableLiveData<NewFollowerBean?>(null)
        thread {
            try {
                // When isClear is true the request sends 1, otherwise 0. postValue is used because
                // this runs off the main thread, and if the call fails the LiveData stays null.
                val response = apiService.setOrGetNewFollower(SetOrGetNewFollowerRequestBean(memberId, if (isClear) 1 else 0)).execute().body()
                data.postValue(response?.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return data
    }
}
