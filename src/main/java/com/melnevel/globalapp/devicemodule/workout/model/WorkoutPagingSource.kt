/*
 * Loads the user's custom workouts from the API in pages of ten, starting at page 1 and only
 * moving forward. The page count worked out from the first response decides when loading stops.
 */
package com.melnevel.globalapp.devicemodule.workout.model

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.lineplan.NoDataError

import kotlin.math.ceil

class WorkoutPagingSource(
    val apiService: NewApiService,
    val uidEncrypted: String,
    val lang: Int
) : PagingSource<Int, CustomWorkoutItemBean>() {

    var totalPages = 0

    override fun getRefreshKey(state: PagingState<Int, CustomWorkoutItemBean>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CustomWorkoutItemBean> {
        return try {
            val currentPage = params.key ?: 1
            val response = apiService.getCustomWorkoutList(lang, uidEncrypted, currentPage, 10)

            if (currentPage == 1) {
                // Set only when page 1 loads. For example, a total of 23 gives ceil(2.3) = 3
                // pages, so page 3 returns a null next key and loading ends.
                totalPages = ceil(response.data.total / 10.0).toInt()
                LogUtils.e("WorkoutPagingSource totalPages = $totalPages")
            }
            // A null or empty item list throws NoDataError. The catch below turns it into an error
            // result rather than an empty page.
            if (null == response.data.items || response.data.items.isEmpty()) {
                throw NoDataError()
            }
            LoadResult.Page(
                data = response.data.items,
                prevKey = null,
                nextKey = if (currentPage == totalPages) null else currentPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
