/*
 * Pages friend search results for the Paging library by calling apiService.searchFriend
 * synchronously with the member ID and keyword. The first load sends no page argument and hands
 * back next key 2. Later loads pass the key and add one, until a page holds fewer than 10 items.
 * Failures and the end of data go to the shared isNothingToLoad LiveData, not to the callback.
 */
package com.melnevel.globalapp.friends.add

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.melnevel.globalapp.core.ApiService

class AddFriendsSearchDataSource(
    val apiService: ApiService,
    private val memberID: String,
    private val searchKeyword: String,
    private val isNothingToLoad: MutableLiveData<SearchStatus>
) : PageKeyedDataSource<Int, FriendBean>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, FriendBean>
    ) {
        try {
            val response =
                apiService.searchFriend(memberID, searchKeyword).execute().body()!!
            // A null previous key disables backward paging, so the next request asks for page 2.
            callback.onResult(response.data, null, 2)
        } catch (ex: Exception) {
            // Any failure here, including a null body hitting !!, posts NothingToSearch and never
            // calls the callback.
            isNothingToLoad.postValue(SearchStatus.NothingToSearch)
            ex.printStackTrace()
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FriendBean>
    ) {
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FriendBean>
    ) {
        try {
            val response =
                apiService.searchFriend(memberID, searchKeyword, params.key).execute().body()!!
            // A page shorter than 10 items is the last one
            val noMoreData = response.data.size < 10

            if (noMoreData) {
                isNothingToLoad.postValue(SearchStatus.NoMoreData)
            }

            // For example, key 3 returning 10 items gives next key 4, while 7 items gives null and
            // paging stops.
            callback.onResult(response.data, if (noMoreData) null else params.key + 1)
        } catch (ex: Exception) {
            // On any failure NoMoreData is posted and the callback is not invoked.
            isNothingToLoad.postValue(SearchStatus.NoMoreData)
            ex.printStackTrace()
        }
    }

}
