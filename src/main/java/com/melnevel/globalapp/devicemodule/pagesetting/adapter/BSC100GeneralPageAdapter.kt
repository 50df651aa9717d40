/*
 * Draggable list adapter with one row per BSC100 page, titled with the page string and the page
 * index. The row layout's switch is hidden, so rows show no toggle and reordering is left to the
 * draggable base class.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean

class BSC100GeneralPageAdapter @JvmOverloads constructor(
    private val mContext: Context,
    data: MutableList<BSC100PageBean>
) : BaseItemDraggableAdapter<BSC100PageBean, BaseViewHolder>( R.layout.item_page_setting, data){

    override fun convert(helper: BaseViewHolder?, item: BSC100PageBean?) {
        val tvPageTitle: TextView? = helper?.getView<TextView>(R.id.tvPageTitle)
        val pageSwitch: SwitchCompat? = helper?.getView<SwitchCompat>(R.id.pageSwitch)
        // INVISIBLE keeps the switch's space in the row, so titles line up with rows in other
        // lists that use the same layout.
        pageSwitch?.visibility = View.INVISIBLE
        // This is plain concatenation with no separator; a null item appends "null".
        tvPageTitle?.text = mContext.getString(R.string.page) + item?.pageIndex
    }
}
