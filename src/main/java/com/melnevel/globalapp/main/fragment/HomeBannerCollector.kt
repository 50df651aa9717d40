/*
 * Applies each successful banner result to the fragment's banner view. When isShow is false the
 * banner is hidden. When it is true the banner is shown and given a new slide adapter, circle
 * indicator, lifecycle observer and click listener. A failed result is ignored, leaving the banner
 * as it was.
 */
package com.melnevel.globalapp.main.fragment

import android.view.View
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.HomeBannerResponse
import com.melnevel.globalapp.core.SlideshowBean
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.flow.FlowCollector

internal class HomeBannerCollector(private val fragment: HomeFragment)
    : FlowCollector<Result<HomeBannerResponse>> {
    override suspend fun emit(result: Result<HomeBannerResponse>) {
        if (result.isSuccess) {
            val homeBannerResponse = result.getOrNull()!!
            LogUtils.d("------HOME---  首页banner ${homeBannerResponse} ")
            fragment.binding.banner.visibility = if (homeBannerResponse.isShow) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (homeBannerResponse.isShow) {
                // Every successful emission with isShow true rebuilds the banner from the new
                // slideshow list instead of updating the old adapter.
                fragment.binding.banner
                    .setAdapter(SlideshowBannerAdapter(homeBannerResponse.slideshow))
                    .addBannerLifecycleObserver(fragment.activity)
                    .setIndicator(CircleIndicator(fragment.context))
                    .setOnBannerListener(HomeBannerClickListener<SlideshowBean>(fragment))
            }
        }
    }
}
