/*
 * Handles a banner click according to the slide's type. Type 1 opens its content as a web page and
 * type 2 starts the competition details screen with the content. Type 3 reports the click and then
 * opens a transparent-title web page with the content and code. Other types, or data that is not a
 * SlideshowBean, do nothing.
 */
package com.melnevel.globalapp.main.fragment

import com.blankj.utilcode.util.RomUtils
import com.melnevel.globalapp.competition.detail.CompetitionDetailsActivity
import com.melnevel.globalapp.core.BannerBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SlideshowBean
import com.youth.banner.listener.OnBannerListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class HomeBannerClickListener<T>(private val fragment: HomeFragment) : OnBannerListener<T> {
    override fun OnBannerClick(bannerData: T, position: Int) {
        // The safe cast leaves type null for any other data, so the !! uses in the branches only
        // run on a non-null bean.
        val bean = bannerData as? SlideshowBean
        val type = bean?.type
        when (type) {
            1 -> {
                fragment.openWebPage(url = bean!!.content)
            }
            2 -> {
                CompetitionDetailsActivity.start(fragment.requireActivity(), bean!!.content)
            }
            3 -> {
                fragment.lifecycleScope.launch {
                    // Report the banner click; the page opens whether or not reporting succeeds
                    runCatching {
                        // Both steps run in order in one coroutine, so the report finishes or
                        // fails before the page opens.
                        NewApiService.instance.bannerAppOperation(
                            BannerBean(
                                source = bean!!.code,
                                phoneBrand = RomUtils.getRomInfo().name,
                                type = 1
                            )
                        )
                    }
                    fragment.openTransparentTitleWebPage(
                        url = bean!!.content,
                        code = bean.code
                    )
                }
            }
        }
    }
}
