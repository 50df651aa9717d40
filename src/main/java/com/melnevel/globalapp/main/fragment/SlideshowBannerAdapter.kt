/*
 * Binds each banner slide by loading its image with Glide into the holder's image view, with the
 * corners rounded by 8 dp converted to pixels.
 */
package com.melnevel.globalapp.main.fragment

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melnevel.globalapp.core.SlideshowBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class SlideshowBannerAdapter(list: List<SlideshowBean>) : BannerImageAdapter<SlideshowBean>(list) {
    override fun onBindView(holder: BannerImageHolder?, data: SlideshowBean?, position: Int, size: Int) {
        // A null holder binds nothing, while null data still starts a load, with a null image.
        holder?.let {
            Glide.with(it.itemView)
                .load(data?.image)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(8F))))
                .into(it.imageView)
        }
    }
}
