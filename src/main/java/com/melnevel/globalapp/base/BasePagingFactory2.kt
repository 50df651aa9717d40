package com.melnevel.globalapp.base

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.melnevel.globalapp.util.ACache
import java.io.Serializable
import kotlin.reflect.KFunction
import retrofit2.Call

/**
 * Paged data provider
 *
 * @param aCall Retrofit API method, called with requestArgus followed by the page number
 * @param initialPage The first loading page
 * @param requestArgus Request arguments
 * @param statusCheckPair Input implicit bean pair, the first value is shown when the initial load fails, the second when a later page fails to load
 * @param isLoading Loading state callback
 * @param cacheKey Data cache key
 * @param aCache Local data cache
 */
class BasePagingFactory2<RESPONSE : BasePagingResponseBean2<DATA>, DATA : Serializable>(
    private val aCall: KFunction<Call<RESPONSE>>,
    private val initialPage: Int = 1,
    private val requestArgus: List<Any>,
    private val statusCheckPair: Pair<DATA, DATA>,
    private val isLoading: MutableLiveData<Boolean>? = null,
    private val cacheKey: String? = null,
    private val aCache: ACache? = null
) : DataSource.Factory<Int, DATA>() {
    private val baseSourceLiveData = MutableLiveData<BaseDataSource2<RESPONSE, DATA>>()
    override fun create(): DataSource<Int, DATA> {
        // Each invalidation builds a new BaseDataSource2, so its counters and tempResponse start
        // empty. With the default initialPage of 1 the source gets no previous key and loadBefore
        // does nothing; pass 0 to page backward.
        val source = BaseDataSource2(
            aCall, initialPage, requestArgus, statusCheckPair, isLoading, cacheKey, aCache
        )
        baseSourceLiveData.postValue(source)
        return source
    }
}
