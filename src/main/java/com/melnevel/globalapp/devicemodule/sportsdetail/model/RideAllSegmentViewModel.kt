/*
 * Exposes a ride's segments from DataRepository as paged data, cached in viewModelScope so
 * collectors share loaded pages while the view model lives.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow

class RideAllSegmentViewModel : BaseViewModel() {

    private val dataRepository : DataRepository by lazy {
        DataRepository()
    }

    /**
     * Each call builds a new cached flow, so pages load again for every call.
     */
    fun getRideAllSegments(rideId: Int):Flow<PagingData<SegmentInfo>>{
        return dataRepository.getRideAllSegments(rideId).cachedIn(viewModelScope)
    }
}
