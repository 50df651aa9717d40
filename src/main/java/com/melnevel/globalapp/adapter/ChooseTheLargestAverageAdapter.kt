/*
 * Binds each peak power entry to one text cell: its type string, parsed as a whole number and
 * formatted by CommonUtils.formatSecond, or the none1 string when it is null or empty. A white
 * rounded background marks the selected entry.
 */
package com.melnevel.globalapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.util.CommonUtils

class ChooseTheLargestAverageAdapter :
    BaseQuickAdapter<RideActivityDescriptionBean.PeakPowerBean, BaseViewHolder>(R.layout.item_choose_the_largest_average) {
    override fun convert(helper: BaseViewHolder?, item: RideActivityDescriptionBean.PeakPowerBean?) {
        if (item != null) {
            if (item.type.isNullOrEmpty()) {
                helper?.setText(R.id.tvValue, mContext.getString(R.string.none1))
            } else {
                helper?.setText(R.id.tvValue, CommonUtils.formatSecond(item.type.toInt()))
            }
            // Both branches set a background, so a recycled row never keeps the highlight of an
            // earlier item.
            if (item.isSelected) {
                helper?.setBackgroundRes(R.id.tvValue, R.drawable.shape_ffffff_4dp)
            } else {
                helper?.setBackgroundRes(R.id.tvValue, R.color.transparent)
            }
        }
    }
}
