/*
 * Pages DATA items from a Retrofit call whose arguments are requestArgus followed by a page
 * number, executing each request synchronously on the paging thread. loadInitial serves a cached
 * response first, then a held tempResponse, then the network; when it finishes with next key
 * initialPage, loadAfter fetches that page into tempResponse and invalidates. loadAfterSize and
 * isNoMoreData are shared with loadBefore, which polls them before loading earlier pages. Failures
 * and empty results deliver a statusCheckPair placeholder item instead of data.
 */
package com.melnevel.globalapp.base

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.ACache
import java.io.Serializable
import kotlin.reflect.KFunction
import retrofit2.Call

/**
 * Paged data source
 *
 * @param aCall Retrofit API method, called with requestArgus followed by the page number
 * @param initialPage The first loading page
 * @param requestArgus Request arguments
 * @param statusCheckPair Input implicit bean pair, the first value is shown when the initial load fails or finds nothing, the second when a later page fails to load
 * @param isLoading Loading state callback
 * @param cacheKey Data cache key
 * @param aCache Local data cache
 */
open class BaseDataSource2<RESPONSE : BasePagingResponseBean2<DATA>, DATA : Serializable>(
    private val aCall: KFunction<Call<RESPONSE>>,
    private val initialPage: Int,
    private val requestArgus: List<Any>,
    private val statusCheckPair: Pair<DATA, DATA>,
    private val isLoading: MutableLiveData<Boolean>? = null,
    private val cacheKey: String? = null,
    private val aCache: ACache? = null
) : PageKeyedDataSource<Int, DATA>() {

    /**
     * A fetched page held across invalidate(); loadInitial delivers it once and then clears it.
     */
    var tempResponse: RESPONSE? = null
    /**
     * Running count of items delivered after the start; loadBefore waits for it to reach 5.
     */
    var loadAfterSize = 0
    /**
     * Set once an empty page, a failed request or a null body is seen; it also releases
     * loadBefore's wait.
     */
    var isNoMoreData = false
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, DATA>
    ) {
        // Records whether callback.onResult has already run, so the catch block never calls it a
        // second time.
        var isCall = false
        try {
            isLoading?.postValue(true)

            val response =
                this.aCache?.getAsObject(this.cacheKey) as? BasePagingResponseBean2<DATA>
            // Reset here because the same counters would otherwise carry over into a fresh initial
            // load.
            this.loadAfterSize = 0
            this.isNoMoreData = false
            if (response != null) {
                // Show the cached page first; loading initialPage next replaces it with fresh data
                callback.onResult(response.data, null, initialPage)
            } else if (this.tempResponse != null) {
                tempResponse!!.data.isEmpty()
                // Stores the held page under cacheKey before delivering it with next key
                // initialPage + 1.
                this.aCache?.put(this.cacheKey, this.tempResponse)
                callback.onResult(
                    tempResponse!!.data,
                    null,
                    initialPage + 1
                )
                isCall = true
                tempResponse = null
            } else {
                // execute() blocks until the response arrives; the body is null when the server
                // returns no body.
                val requestData = this.aCall.call(
                    *requestArgus.toTypedArray(), initialPage
                ).execute().body()

                if (requestData != null) {
                    // An empty first page ends paging: the placeholder becomes the only item and
                    // both keys are null.
                    if (requestData.data.isNullOrEmpty()) {
                        isNoMoreData = true
                        callback.onResult(listOf(statusCheckPair.first), null, null)
                        return
                    }
                    this.loadAfterSize += requestData.data.size
                    this.aCache?.put(this.cacheKey, requestData)
                    // The previous key is -1 only when initialPage is 0, which is the only case
                    // where loadBefore does anything; for example, initialPage 1 gives keys null
                    // and 2.
                    callback.onResult(
                        requestData.data,
                        if (initialPage == 0) initialPage - 1 else null,
                        initialPage + 1
                    )
                    isCall = true
                } else {
                    isNoMoreData = true
                    callback.onResult(listOf(statusCheckPair.first), null, null)
                    return
                }

                // 向下多加载一页，用于判断是否还有下一页
                val nextPageData = this.aCall.call(
                    *requestArgus.toTypedArray(), initialPage + 1
                ).execute().body()

                // This page is not delivered; it is only used to set isNoMoreData early.
                if (null != nextPageData) {
                    LogUtils.e("BasePaging2---loadInitial size = ${nextPageData.data.size}")

                    if (nextPageData.data.isNullOrEmpty()) {
                        isNoMoreData = true
                    }
                }
            }

        } catch (e: Exception) {
            this.isNoMoreData = true
            // If a failure happens after data was delivered, for example in the extra next-page
            // request, only the flag is set.
            if (!isCall) {
                callback.onResult(listOf(statusCheckPair.first), null, null)
            }
            LogUtils.e("BasePaging2---loadInitial exception = $e")
        } finally {
            isLoading?.postValue(false)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, DATA>) {
        try {
            // Key initialPage is reached only after a cached first page, because that path hands
            // initialPage out as the next key.
            if (params.key == initialPage) {
                isLoading?.postValue(true)
            }

            // A null body throws here, and the catch ends paging with the second placeholder.
            val response = this.aCall.call(
                *requestArgus.toTypedArray(), params.key
            ).execute().body()!!

            if (response.data.isNullOrEmpty()) {
                isNoMoreData = true
            }

            if (params.key == initialPage) {
                this.tempResponse = response
                this.loadAfterSize += response.data.size
                // No callback is made for this key; the fetched page is delivered from
                // tempResponse by the reload that invalidate() starts.
                invalidate()
            } else {
                this.loadAfterSize += response.data.size
                callback.onResult(response.data, params.key + 1)
            }
        } catch (e: Exception) {
            this.isNoMoreData = true
            callback.onResult(listOf(statusCheckPair.second), null)
            LogUtils.e("BasePaging2---loadAfter exception = $e")
        } finally {
            if (params.key == initialPage) {
                isLoading?.postValue(false)
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, DATA>) {

        // For any other initialPage the callback is never called, so no earlier pages load.
        if (initialPage == 0) {
            try {
                // Wait until enough following data is loaded or there is no more
                do {
                    // Polls every 100 ms; for example, a 3-item first page keeps it waiting until
                    // loadAfter raises the count to 5 or more, or marks the end.
                    Thread.sleep(100L)
                } while (!isNoMoreData && loadAfterSize < 5)

                if (params.key == initialPage) {
                    isLoading?.postValue(true)
                }

                val response = aCall.call(
                    *requestArgus.toTypedArray(), params.key
                ).execute().body()!!

                if (params.key == initialPage) {
                    tempResponse = response
                    invalidate()
                } else {
                    // Keys count downward, so the page after -1 is -2.
                    callback.onResult(response.data, params.key - 1)
                }
            } catch (e: Exception) {
                callback.onResult(listOf(statusCheckPair.second), null)
                LogUtils.e("BasePaging2---loadBefore exception = $e")
            } finally {
                if (params.key == initialPage) {
                    isLoading?.postValue(false)
                }
            }
        }
    }

    override fun invalidate() {
        // Overwrites the cached entry for cacheKey before the source is invalidated.
        aCache?.put(this.cacheKey, "")
        super.invalidate()
    }
}
