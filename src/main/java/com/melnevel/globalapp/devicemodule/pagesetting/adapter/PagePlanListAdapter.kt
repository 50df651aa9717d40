/*
 * Binds plan entries as tab items. Each item shows the title, and only the selected entry shows an
 * underline indicator whose width is the title's measured text width. When the adapter is built
 * for custom plans, a spacer appears after the last tab only.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PagePlanInfo

class PagePlanListAdapter(private val isCustom: Boolean = false) : BaseQuickAdapter<BSC100PagePlanInfo, BaseViewHolder>(R.layout.common_tab_item_layout) {
    override fun convert(helper: BaseViewHolder?, item: BSC100PagePlanInfo?) {
        item?.let {
            val rightSpacingView = helper?.getView<View>(R.id.rightSpacing) as View
            val textView = helper.getView<View>(R.id.textView) as TextView
            val indicatorView = helper.getView<View>(R.id.indicator) as View
            textView.text = it.title
            val rect = Rect()
            // Measures the drawn extent of the title with the TextView's paint, so the indicator
            // matches the glyphs and not the view's full width.
            textView.paint.getTextBounds(it.title, 0, it.title?.length ?: 1, rect)
            val width = rect.width()
            LogUtils.e("TextView width = ${width}")
            // Both branches set the text state and the indicator visibility, because a recycled
            // holder may still show an earlier entry's state.
            if (it.isSelected) {
                textView.isSelected = true
                indicatorView.visibility = View.VISIBLE
                val layoutParams = indicatorView.layoutParams
                // Width is in pixels, taken from the measured bounds.
                layoutParams.width = width
                indicatorView.layoutParams = layoutParams
            } else {
                textView.isSelected = false
                indicatorView.visibility = View.GONE
            }

            LogUtils.e("mData size = ${mData.size} , layoutPosition = ${helper.layoutPosition}")
            // Custom plans leave a trailing gap after the last tab
            if (isCustom && helper.layoutPosition == mData.size - 1) {
                rightSpacingView.visibility = View.VISIBLE
            } else {
                rightSpacingView.visibility = View.GONE
            }
        }
    }
}
