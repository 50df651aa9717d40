/*
 * Builds a fresh AddFriendsSearchDataSource on each create call, passing on the same service,
 * member ID, keyword and status LiveData. It posts every new source to a private LiveData that
 * this class never reads.
 */
package com.melnevel.globalapp.friends.add

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.melnevel.globalapp.core.ApiService

class FriendsSearchFactory(
    val apiService: ApiService,
    private val memberID: String,
    private val searchKeyword: String,
    private val isNothingToLoad: MutableLiveData<SearchStatus>
) : DataSource.Factory<Int, FriendBean>() {
    private val friendsSearchDataSourceLiveData = MutableLiveData<AddFriendsSearchDataSource>()

    override fun create(): DataSource<Int, FriendBean> {
        val source =
            AddFriendsSearchDataSource(apiService, memberID, searchKeyword, isNothingToLoad)
        friendsSearchDataSourceLiveData.postValue(source)
        return source
    }
}
