/*
 * Backs an add-friends screen by loading two lists of recommended users, running paged user
 * searches, following and unfollowing users, and keeping a search-history list. Each loader runs
 * on viewModelScope, calls DataRepository on Dispatchers.IO, and publishes results through private
 * mutable flows that are exposed read-only. networkError is Compose state shared by the two
 * recommendation loaders and the search. Search history lives in the adapter's data and is written
 * to LocalCacheManager after every change.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.core.SearchedUser
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookSearchHistoryAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddFriendsViewModel : BaseViewModel() {

    companion object {
        const val NOT_FOLLOWED = 0
        const val FOLLOWED = 1
        const val FRIEND = 2
    }

    private val dataRepository: DataRepository by lazy { DataRepository() }
    val roadBookSearchHistoryAdapter: RoadBookSearchHistoryAdapter by lazy { RoadBookSearchHistoryAdapter() }
    /**
     * Passed unchanged to both recommendation requests, so changing it only affects the next
     * getInterestedUsers or getRecommendUsers call.
     */
    var isIndividuationRecommend = true

    private val coroutineScope: CoroutineScope = viewModelScope
    //推荐好友数据相关
    private val mIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mIsLoading.asStateFlow()

    private val mInterestedUsers = MutableStateFlow<List<RecommendUser>>(listOf())
    val interestedUsers = mInterestedUsers.asStateFlow()

    private val mRecommendUsers = MutableStateFlow<List<RecommendUser>>(listOf())
    val recommendUsers: StateFlow<List<RecommendUser>> = mRecommendUsers.asStateFlow()

    //搜索好友相关
    private val mIsSearchLoading = MutableStateFlow(false)
    val isSearchLoading: StateFlow<Boolean> = mIsSearchLoading.asStateFlow()

    /**
     * Holds a whole paging flow rather than a list, so the UI collects the inner flow; it is an
     * empty flow until a search finishes and again after clearSearchedUsers.
     */
    private val mSearchUsers = MutableStateFlow<Flow<PagingData<SearchedUser>>>(emptyFlow())
    val searchUsers: StateFlow<Flow<PagingData<SearchedUser>>> = mSearchUsers.asStateFlow()
    var networkError by mutableStateOf(false)

    var inputText by mutableStateOf("")

    private val _showSearchHistoryLayout = MutableStateFlow(true)
    val showSearchHistoryLayout = _showSearchHistoryLayout.asStateFlow()

    /**
     * The buffered channel keeps navigation events sent while nothing is collecting, and
     * receiveAsFlow hands each event to only one collector, once.
     */
    private val mNavigateToSearchResults = Channel<Boolean>(Channel.BUFFERED)
    val navigateToSearchResults = mNavigateToSearchResults.receiveAsFlow()

    /**
     * With showLoading false the list refreshes without touching isLoading, and the finally block
     * resets the flag only when this call set it.
     */
    fun getInterestedUsers(showLoading: Boolean = true) {
        coroutineScope.launch {
            try {
                // Cleared before the request and set again only by an exception, so a success
                // hides an error left by an earlier call.
                networkError = false
                if (showLoading) {
                    mIsLoading.value = true
                }
                val response = withContext(Dispatchers.IO) {
                    dataRepository.getInterestUsers(isIndividuationRecommend)
                }
                mInterestedUsers.emit(response.data)
            } catch (e: Exception) {
                e.printStackTrace()
                networkError = true
            } finally {
                if (showLoading) {
                    mIsLoading.value = false
                }
            }
        }
    }

    /**
     * Unlike getInterestedUsers, this sets no loading flag, but it writes the same networkError,
     * so whichever call finishes last decides what the UI shows.
     */
    fun getRecommendUsers() {
        coroutineScope.launch {
            try {
                networkError = false
                val response =
                    withContext(Dispatchers.IO) {
                        dataRepository.getRecommendUsers(isIndividuationRecommend)
                    }
                mRecommendUsers.emit(response.data)
            } catch (e: Exception) {
                networkError = true
                e.printStackTrace()
            }
        }
    }

    fun navigateToSearch() {
        coroutineScope.launch {
            mNavigateToSearchResults.send(true)
        }
    }

    fun searchUsers(key: String) {
        coroutineScope.launch {
            try {
                mIsSearchLoading.value = true
                // cachedIn(viewModelScope) keeps loaded pages alive across recollection, for
                // example after a configuration change.
                val searchResult = withContext(Dispatchers.IO) {
                    dataRepository.getSearchUsers(key)
                        .flow
                        .cachedIn(viewModelScope)
                }
                mSearchUsers.emit(searchResult)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The error flag here comes from the connection status in BaseViewModel, not from
                // whether the search threw, and is set even on success.
                networkError = networkStatus.value != NetworkStatus.Connected
                mIsSearchLoading.value = false
            }
        }
    }

    fun clearSearchedUsers() {
        coroutineScope.launch {
            mSearchUsers.emit(emptyFlow())
        }
    }

    /** 关注好友*/
    suspend fun addFollowing(followUserId: Int): Boolean? {
        // Any failure returns null; false is the server reporting no attention back.
        return try {
            // The response's isAttention value is returned as is; any exception becomes null.
            dataRepository.addFollowing(followUserId).data.isAttention
        } catch (e: Exception) {
            null
        }
    }

    /** 取消关注好友*/
    suspend fun delFollowing(followUserId: Int): Boolean {
        return try {
            // Null data makes !! throw, which the catch turns into false, the same result as a
            // request failure.
            dataRepository.delFollowing(followUserId).data!!
        } catch (e: Exception) {
            false
        }
    }


    fun isVisibleSearchHistoryLayout(visible: Boolean) {
        _showSearchHistoryLayout.value = visible
    }

    /**
     * Moves a repeated keyword to the front instead of duplicating it and caps the list at 10.
     * Example: with 10 entries and a new word, inserting gives 11 and the last is dropped; with an
     * existing word, removing and reinserting keeps the size.
     */
    fun addSearchHistory(keyWords: String) {
        if (roadBookSearchHistoryAdapter.data.contains(keyWords)) {
            val indexOf = roadBookSearchHistoryAdapter.data.indexOf(keyWords)
            roadBookSearchHistoryAdapter.remove(indexOf)
        }
        roadBookSearchHistoryAdapter.addData(0, keyWords)
        if (roadBookSearchHistoryAdapter.data.size > 10) {
            roadBookSearchHistoryAdapter.remove(roadBookSearchHistoryAdapter.data.lastIndex)
        }
        refreshTheSearchHistoryCache()
    }

    fun deleteSearchHistory(position: Int) {
        roadBookSearchHistoryAdapter.remove(position)
        refreshTheSearchHistoryCache()
    }

    fun deleteAllSearchHistory() {
        // Empties the history list before the cache is rewritten.
        roadBookSearchHistoryAdapter.setNewData(null)
        refreshTheSearchHistoryCache()
    }

    /**
     * Saves the adapter's full current list, so every change above must go through this method to
     * persist.
     */
    private fun refreshTheSearchHistoryCache() {
        LocalCacheManager.getInstance()
            .saveAddFriendSearchHistory(roadBookSearchHistoryAdapter.data)
    }
}
