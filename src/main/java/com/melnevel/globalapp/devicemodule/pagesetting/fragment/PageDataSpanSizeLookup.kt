/*
 * Sets how many grid spans each data item takes: view types listed in
 * PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY take two spans, and every other type takes one.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity

class PageDataSpanSizeLookup(private val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (recyclerView.adapter?.getItemViewType(position)) {
            in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY -> 2
            else -> 1
        }
    }
}
