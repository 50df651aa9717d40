/*
 * Shows each month as a tab. convert sets the title from the month's abbreviation string resource,
 * then marks the selected month by setting the title's selected state and showing the indicator
 * view.
 */
package com.melnevel.globalapp.main.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfo
import com.melnevel.globalapp.util.DigitalDisplayUtil

class MyActivityMonthAdapter :
    BaseQuickAdapter<ActivitySummaryAndMonthInfo.MonthInfo, BaseViewHolder>(R.layout.item_my_activity_month) {


    override fun convert(helper: BaseViewHolder, item: ActivitySummaryAndMonthInfo.MonthInfo?) {
        item?.let {
            val view = helper.getView<TextView>(R.id.title)
            val indicatorView = helper.getView<View>(R.id.indicator)
            // getValue throws if the month has no entry in monthMapAbbreviation.
            view.text =
                mContext.getString(DigitalDisplayUtil.monthMapAbbreviation.getValue(item.month))
            // Both states are set explicitly because recycled holders keep the previous month's
            // selection and indicator.
            if (item.isSelected) {
                view.isSelected = true
                indicatorView.visibility = View.VISIBLE
            } else {
                view.isSelected = false
                indicatorView.visibility = View.GONE
            }
        }
    }

}
