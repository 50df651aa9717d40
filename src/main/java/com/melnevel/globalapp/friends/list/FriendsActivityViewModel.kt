/*
 * Loads two paged lists of FollowingItem, follows and followers, and performs follow and unfollow
 * calls through DataRepository. Each load asks the repository for a pager, caches its flow in a
 * new child scope and publishes that flow through a StateFlow. The UI collects the outer StateFlow
 * and then the inner paging flow. For each list, the previous page scope is cancelled once its
 * replacement has been published.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow

class FriendsActivityViewModel : BaseViewModel() {

    private val dataRepository: DataRepository by lazy { DataRepository() }
    private val coroutineScope = MainScope()
    private val _followList = MutableStateFlow<Flow<PagingData<FollowingItem>>>(emptyFlow())
    val followList: StateFlow<Flow<PagingData<FollowingItem>>> = _followList.asStateFlow()
    private var followListScope: CoroutineScope? = null

    private val _followerList = MutableStateFlow<Flow<PagingData<FollowingItem>>>(emptyFlow())
    val followerList: StateFlow<Flow<PagingData<FollowingItem>>> = _followerList.asStateFlow()
    private var followerListScope: CoroutineScope? = null

    /**
     * Compose state: composables that read it recompose when it changes, unlike the plain
     * currentPage below.
     */
    var isShowConfirmDialog: Boolean by mutableStateOf(false)
    var currentPage = 0

    suspend fun getFollowList(key: String? = null, isGetCache: Boolean = false) {
        try {
            // The new Job has the ViewModel's Job as its parent, so clearing the ViewModel also
            // cancels this scope and its cached pages, while the scope can still be cancelled on
            // its own when it is replaced.
            val pageScope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
            withContext(Dispatchers.IO) {
                // cachedIn keeps loaded pages in a child of the ViewModel scope, so a collector that restarts
                // reuses them instead of reloading. Each call builds a fresh flow that replaces
                // the previous one.
                dataRepository.getFollowList(key, isGetCache).flow.cachedIn(pageScope)
            }.let {
                _followList.emit(it)
                // Cancelling after emit means collectors already hold the new flow before the old
                // cache stops; if loading throws, nothing is emitted and the previous list stays.
                followListScope?.cancel()
                followListScope = pageScope
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as getFollowList, for the follower list and its own scope.
     */
    suspend fun getFollowerList(key: String? = null, isGetCache: Boolean = false) {
        try {
            val pageScope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
            withContext(Dispatchers.IO) {
                dataRepository.getFollowerList(key, isGetCache).flow.cachedIn(pageScope)
            }.let {
                _followerList.emit(it)
                followerListScope?.cancel()
                followerListScope = pageScope
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun addFollowing(followUserId: Int): Boolean {
        return try {
            dataRepository.addFollowing(followUserId)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    suspend fun delFollowing(followUserId: Int): Boolean {
        return try {
            // Returns the repository's own result flag; a null data value throws inside the try
            // and so also yields false.
            dataRepository.delFollowing(followUserId).data!!
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        const val NOT_FRIEND = 0
        const val FRIEND = 1
    }

}
