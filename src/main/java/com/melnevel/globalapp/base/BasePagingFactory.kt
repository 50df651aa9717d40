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
 * @param statusCheckPair Input implicit bean pair passed on to the data source
 * @param isLoading Loading state callback
 * @param cacheKey Data cache key
 * @param aCache Local data cache
 */
class BasePagingFactory<RESPONSE : BasePagingResponseBean<DATA>, DATA : Serializable>(
    private val aCall: KFunction<Call<RESPONSE>>,
    private val initialPage: Int = 1,
    private val requestArgus: List<Any>,
    private val statusCheckPair: Pair<DATA, DATA>,
    private val isLoading: MutableLiveData<Boolean>? = null,
    private val cacheKey: String? = null,
    private val aCache: ACache? = null
) : DataSource.Factory<Int, DATA>() {
    private val baseSourceLiveData = MutableLiveData<BaseDataSource<RESPONSE, DATA>>()
    /**
     * Paging calls create() each time the previous source is invalidated; every call builds a new
     * source with the same arguments, so each refresh restarts at initialPage with the same
     * requestArgus.
     */
    override fun create(): DataSource<Int, DATA> {
        val source = BaseDataSource(
            aCall, initialPage, requestArgus, statusCheckPair, isLoading, cacheKey, aCache
        )
        baseSourceLiveData.postValue(source)
        return source
    }
}
