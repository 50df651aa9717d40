/*
 * Supplies the dialog's paged following list from Repository, optionally filtered by key.
 */
package com.melnevel.globalapp.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.Repository
import kotlinx.coroutines.flow.Flow

class IGSFriendsShareViewModel : ViewModel() {
    //分享列表
    fun getFollowingPagingData(
        uidEncrypted: String,
        key: String? = null
    ): Flow<PagingData<FollowingItem>> {
        // cachedIn keeps loaded pages in viewModelScope across configuration changes; each call
        // builds a new cached stream.
        return Repository.getFollowingList(uidEncrypted, key).cachedIn(viewModelScope)
    }
}
