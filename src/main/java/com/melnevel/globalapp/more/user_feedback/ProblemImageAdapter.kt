/*
 * Binds each ProblemImageBean row of a RecyclerView list to an image cell using Coil: type 0 shows
 * a fixed add-image placeholder, and any other type loads the picture file at imagePath. Taps on
 * the image and on the delete icon are passed to the adapter's child-click listener.
 */
package com.melnevel.globalapp.more.user_feedback

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ProblemImageBean
import java.io.File

class ProblemImageAdapter : BaseQuickAdapter<ProblemImageBean, BaseViewHolder>(R.layout.item_problem_image) {
    override fun convert(helper: BaseViewHolder?, item: ProblemImageBean?) {
        item ?: return
        helper?.apply {
            // Both views are registered on every bind, including for the placeholder, so the
            // listener must tell the cases apart by the item's imageType.
            addOnClickListener(R.id.ivImage)
            addOnClickListener(R.id.ivDelete)
            // The delete icon's visibility is set from whether imageType is 1, independently of
            // the placeholder branch below.
            setGone(R.id.ivDelete, item.imageType == 1)
            if(item.imageType == 0){
                val ivImage = getView<ImageView>(R.id.ivImage)
                Coil.imageLoader(ivImage.context).enqueue(
                    ImageRequest.Builder(ivImage.context)
                        .data(R.mipmap.ic_add_img)
                        .target(ivImage)
                        .build()
                )
            }else{
                val ivImage = getView<ImageView>(R.id.ivImage)
                // Any imageType other than 0 requires a non-null imagePath, or the !! throws
                // during binding.
                val file=File(item.imagePath!!)
                Coil.imageLoader(ivImage.context).enqueue(
                    ImageRequest.Builder(ivImage.context)
                        .data(file)
                        .target(ivImage)
                        .build()
                )
            }
        }
    }
}
