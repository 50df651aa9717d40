/*
 * Gives a GridLayoutManager the span width of each cell from the page's data field at the same
 * position, using 2 when spanSize is null; positions must index dataFieldList.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import androidx.recyclerview.widget.GridLayoutManager

import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean

class RefreshViewWeightSpanSizeLookup(
    private val pageBean: GeneralPageBean
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val dataFieldBean = pageBean.dataFieldList[position]
        return dataFieldBean.spanSize ?: 2
    }

}
