/*
 * Renders year chips with BaseQuickAdapter. A selected year gets the shape_ffffff_4dp background
 * and color_242328 text, and other years get shape_f2f2f2_4dp and color_494A4E. A null item is
 * styled as unselected, and its text is set to null.
 */
package com.melnevel.globalapp.activity.personal_records.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.YearListBean

class YearListAdapter : BaseQuickAdapter<YearListBean, BaseViewHolder>(R.layout.item_year_list) {
    override fun convert(helper: BaseViewHolder?, item: YearListBean?) {
        helper?.apply {
            setBackgroundRes(
                R.id.tvYear,
                if (null == item || !item.selected) R.drawable.shape_f2f2f2_4dp else R.drawable.shape_ffffff_4dp
            )
            setTextColor(
                R.id.tvYear,
                ContextCompat.getColor(
                    mContext,
                    if (null != item && item.selected) R.color.color_242328 else R.color.color_494A4E
                )
            )
            setText(R.id.tvYear, item?.year)
        }
    }
}
