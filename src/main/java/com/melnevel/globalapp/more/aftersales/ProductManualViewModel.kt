/*
 * Loads product manual data for an after-sales screen and exposes it to the UI. The manual list is
 * a cold flow that reads the disk cache, then calls the API on the IO dispatcher. On success it
 * rewrites the cache; on failure it posts networkError. Language lists for one manual id are
 * fetched in a private main-thread scope and pushed into a StateFlow, while isLoading and a
 * Compose error flag track the request.
 */
package com.melnevel.globalapp.more.aftersales

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.ManualLanguage
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProductManualViewModel : BaseViewModel() {

    val networkError: MutableLiveData<Boolean> = MutableLiveData()
    private val mIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mIsLoading.asStateFlow()

    private val _manualLanguageList = MutableStateFlow(listOf<ManualLanguage>())
    val manualLanguageList: StateFlow<List<ManualLanguage>> = _manualLanguageList.asStateFlow()


    var manualLanguageListError by mutableStateOf(false)

    // Emits the cached manuals first, then the list fetched from the server.
    fun getProductManualList(): Flow<List<ProductManualShowBean>> {
        return flow {
            // A failed or null cache read emits nothing, so only the network result can reach the
            // collector.
            AppCacheDiskManager.getInstance().getProductManualList().getOrNull()?.let { productManuals ->
                buildList {
                    // Each manual becomes two rows: a header with its name, then a row with its
                    // devices, so two manuals give four items.
                    productManuals.forEach { productManual ->
                        add(ProductManualShowBean(headerName = productManual.name))
                        add(ProductManualShowBean(dataList = productManual.device.toMutableList()))
                    }
                }.also { emit(it) }
            }

            runCatching {
                newApiService.getManualList().data
            }.onSuccess {
                // The cache is written before the emit, so the next call starts from this fresh
                // list.
                AppCacheDiskManager.getInstance().putProductManualList(it)
                buildList {
                    it.forEach { productManual ->
                        add(ProductManualShowBean(headerName = productManual.name))
                        add(ProductManualShowBean(dataList = productManual.device.toMutableList()))
                    }
                }.also { n ->
                    emit(n)
                }
            }.onFailure {
                // postValue is used because this flow runs on the IO dispatcher; any cached list
                // already emitted stays the last value.
                networkError.postValue(true)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This is not viewModelScope, so onCleared must cancel it.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    fun getManualLanguageList(id: Int) {
        coroutineScope.launch {
            try {
                // The flag is reset before each request so a retry clears the previous failure.
                manualLanguageListError = false
                mIsLoading.value = true
                withContext(Dispatchers.IO) {
                    newApiService.getManualInfoList(id).data
                }.run {
                    _manualLanguageList.emit(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                manualLanguageListError = true
            } finally {
                // Runs on success, failure or cancellation, so loading never stays stuck on.
                mIsLoading.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
    }
}
