/*
 * Pages a list through a Retrofit call passed as a function reference, called with the fixed
 * request arguments plus an Int page number, and keeps the first-page response in an ACache under
 * cacheKey. At start a cached first page is shown at once, with initialPage as its next key, so
 * the next append fetches the first page again. loadAfter then stores that response in
 * tempResponse and invalidates, and a loadInitial that finds tempResponse set serves it, caches it
 * again and moves on to initialPage + 1. Failures and empty first pages show up as single status
 * items from statusCheckPair, and isLoading is raised only around first-page work.
 */
package com.melnevel.globalapp.base

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.melnevel.globalapp.util.ACache
import java.io.Serializable
import kotlin.reflect.KFunction
import retrofit2.Call

/**
 * The page number is always passed as the last argument, after requestArgus in order;
 * statusCheckPair.first marks a failed or empty first page and second a failed later page.
 */
open class BaseDataSource<RESPONSE : BasePagingResponseBean<DATA>, DATA : Serializable> (
    private val aCall: KFunction<Call<RESPONSE>>,
    private val initialPage: Int,
    private val requestArgus: List<Any>,
    private val statusCheckPair: Pair<DATA, DATA>,
    private val isLoading: MutableLiveData<Boolean>? = null,
    private val cacheKey: String? = null,
    private val aCache: ACache? = null
) :
    PageKeyedDataSource<Int, DATA>() {

    /**
     * Holds a first-page response fetched by loadAfter or loadBefore until loadInitial uses it and
     * sets it back to null.
     */
    var tempResponse: RESPONSE? = null

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, DATA>
    ) {
        try {
            isLoading?.postValue(true)
            // A cache hit returns initialPage itself as the next key, so the following loadAfter
            // fetches the first page again rather than page initialPage + 1.
            val cache = aCache?.getAsObject(cacheKey)
            if (cache != null && cache is BasePagingResponseBean<*>) {
                callback.onResult(cache.data as MutableList<DATA>, null, initialPage)
            } else if (tempResponse != null) {
                tempResponse!!.data.let {
                    aCache?.put(cacheKey, tempResponse)
                    callback.onResult(
                        tempResponse!!.data,
                        null,
                        initialPage + 1
                    )
                }
                tempResponse = null
            } else {
                // A first page that is empty, or has no body or data, ends the load with the status
                // item, as a failure does.
                aCall.call(
                    *requestArgus.toTypedArray(),
                    initialPage
                ).execute()
                    .body()
                    ?.let { body ->
                        body.data?.let {
                            if (it.isNotEmpty()) {
                                aCache?.put(cacheKey, body)
                                callback.onResult(
                                    it,
                                    if (initialPage == 0) initialPage - 1 else null,
                                    initialPage + 1
                                )
                            } else {
                                callback.onResult(listOf(statusCheckPair.first), null, null)
                            }
                        }
                    } ?: callback.onResult(listOf(statusCheckPair.first), null, null)
            }
        } catch (e: Exception) {
            // With both keys null, paging stops in both directions after the status item.
            callback.onResult(listOf(statusCheckPair.first), null, null)
            e.printStackTrace()
        } finally {
            isLoading?.postValue(false)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, DATA>) {
        try {
            // The loading flag is raised only for the first-page fetch that follows a cache hit.
            if (params.key == initialPage) isLoading?.postValue(true)
            aCall.call(
                *requestArgus.toTypedArray(),
                params.key
            ).execute()
                .body()!!.let {
                    // A fresh first page is kept for loadInitial after invalidation
                    if (params.key == initialPage) {
                        tempResponse = it
                        invalidate()
                    } else {
                        // The next key is the current one plus one, so page 3 asks for page 4
                        // next.
                        callback.onResult(it.data, params.key + 1)
                    }
                }
        } catch (e: Exception) {
            // A null next key ends appending after the status item.
            callback.onResult(listOf(statusCheckPair.second), null)
            e.printStackTrace()
        } finally {
            if (params.key == initialPage) isLoading?.postValue(false)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, DATA>) {
        // This matches loadInitial, which gives a previous key only when initialPage is 0; for any
        // other start no request is made here.
        if (initialPage == 0) {
            try {
                if (params.key == initialPage) isLoading?.postValue(true)
                aCall.call(
                    *requestArgus.toTypedArray(),
                    params.key
                ).execute()
                    .body()!!.let {
                        if (params.key == initialPage) {
                            tempResponse = it
                            invalidate()
                        } else {
                            // Keys run downward here: key -1 loads that page and asks for -2 next.
                            callback.onResult(it.data, params.key - 1)
                        }
                    }
            } catch (e: Exception) {
                callback.onResult(listOf(statusCheckPair.second), null)
                e.printStackTrace()
            } finally {
                if (params.key == initialPage) isLoading?.postValue(false)
            }
        }
    }

    /**
     * Overwrites the cached page with a String before invalidating, so the type check in
     * loadInitial finds no cached page and falls through to tempResponse or a network request.
     */
    override fun invalidate() {
        aCache?.put(cacheKey, "")
        super.invalidate()
    }

}
