/*
 * Binds each MapStyleBean to a row with its image and name; isSelected switches the image
 * background between a bordered shape and white, and the name color between colorPrimary and a
 * fixed text color.
 */
package com.melnevel.globalapp.dialog.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.dialog.bean.MapStyleBean

class MapStyleAdapter : BaseQuickAdapter<MapStyleBean, BaseViewHolder>(R.layout.item_map_style){


    override fun convert(helper: BaseViewHolder?, item: MapStyleBean?) {
        // A null item leaves the recycled row as it was.
        item?:return

        helper?.apply {
            setImageResource(R.id.ivStyle, item.styleImage)
            setText(R.id.tvStyle, item.styleName)
            setBackgroundRes(R.id.ivStyle,if(item.isSelected) R.drawable.shape_o_ff3c1f_w_2dp_4dp else R.color.white)
            setTextColor(R.id.tvStyle, ContextCompat.getColor(mContext,if(item.isSelected) R.color.colorPrimary else R.color.color_242328))
        }
    }
}
