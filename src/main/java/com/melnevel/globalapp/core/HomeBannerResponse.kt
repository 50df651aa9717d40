/*
 * Pairs the Boolean isShow with a list of SlideshowBean entries as one value.
 */
package com.melnevel.globalapp.core

data class HomeBannerResponse(
    val isShow: Boolean,
    val slideshow: List<SlideshowBean>
)
