package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/** Wrapper class for the entire LazyList content block to hold the captured members, instead of creating an unnamed lambda. */
internal class WheelSizeLazyListContent(
    private val activity: WheelSizeSelectActivity,
    private val isCustom: Boolean,
    private val isShowCustomWheelSize: MutableState<Boolean>,
    private val wheelSize: MutableState<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The first item in the list should be the "Custom size"
        lazyListScope.item {
            CustomSizeItemContent(activity, isCustom, isShowCustomWheelSize, wheelSize)
        }

        // Fetched on every content build, so the rows follow whatever getTierSizePairs returns
        // each time.
        val tierSizePairs = getTierSizePairs()
        // Preset labels are the keys, and Compose requires unique keys, so duplicate labels throw.
        lazyListScope.items(count = tierSizePairs.size, key = TierSizeLabelSelector(tierSizePairs)) { i ->
            TierSizeItemContent(tierSizePairs, activity, i, wheelSize)
        }
    }
}
