/*
 * Reacts to Paging load states for the road book search list, switching between the result list
 * and the no-data page.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityRoadBookSearchBinding
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError

internal class LoadStateListener(
    private val binding: ActivityRoadBookSearchBinding, 
    private val activity: RoadBookSearchActivity
) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(it: CombinedLoadStates) {
        // A finished refresh hides the no-data frame, where 8 is View.GONE, and sets the list back
        // to full opacity.
        if (it.refresh is LoadState.NotLoading) {
            LogUtils.e("LoadState---NotLoading")
            binding.flNoData.setVisibility(8)
            binding.rvData.setAlpha(1.0f)
        } else if (it.refresh is LoadState.Loading) {
            LogUtils.e("LoadState---Loading")
        } else if (it.append is LoadState.Error || it.refresh is LoadState.Error) {
            LogUtils.e("LoadState---Error")
            val refresh = it.refresh
            // A NoDataError calls showNoDataPage() with its default argument. Any other error
            // calls it with false.
            if ((refresh as LoadState.Error).error is NoDataError && it.refresh is LoadState.Error) {
                activity.showNoDataPage()
            } else {
                activity.showNoDataPage(false)
            }
        }
    }
}
