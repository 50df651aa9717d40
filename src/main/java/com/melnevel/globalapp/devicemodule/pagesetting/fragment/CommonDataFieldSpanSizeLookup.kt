/*
 * Gives each grid item the span width stored on its bean, or 2 spans when spanSize is null.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean

internal class CommonDataFieldSpanSizeLookup(
    private val dataList: MutableList<CommonDataFieldBean>,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return dataList[position].spanSize ?: 2
    }

}
