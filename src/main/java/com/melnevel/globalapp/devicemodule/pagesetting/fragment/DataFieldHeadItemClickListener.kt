/*
 * Handles a tap on a data category in the field picker. It marks that category as selected,
 * reshapes the corners of its neighbours, shows the category's name in the header text view, and
 * rebuilds the shared value list from the page data map for that category. Each entry in the
 * rebuilt list is tagged with a selection status. The head adapter and the value adapter are then
 * told to redraw, if they have been set.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData

import kotlin.jvm.internal.Ref

/**
 * The adapters come in through Ref.ObjectRef holders, so the listener reads whatever adapter the
 * holder contains at tap time; a null element skips that refresh.
 */
class DataFieldHeadItemClickListener(
    private val headBeanList: List<DataFieldSelectionHeadBean>,
    private val headAdapter: Ref.ObjectRef<DataFieldHeadAdapter?>,
    private val valueBeanList: MutableList<DataFieldSelectionValueBean>,
    private val contentView: View,
    private val recyclerView: RecyclerView,
    private val pageDataMap: Map<Int, List<PageData>>,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val fragment: PageDataSettingFragment,
    private val operateType: Int,
    private val willBeReplacedDataFieldValue: Int?,
    private val currentlySelectedValueList: MutableList<Int>
) : DataFieldHeadAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // Every entry is first reset, so only the tapped one keeps the selected background before
        // the neighbours are restyled below.
        headBeanList.forEachIndexed { index, dataFieldSelectionHeadBean ->
            dataFieldSelectionHeadBean.isSelected = index == position
            dataFieldSelectionHeadBean.bgResId =
                if (index == position) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
        }
        //为挨着选中item的项设置圆角
        //head条目点击后，要重置所有选中项的背景样式：圆角
        if (position == 0) {
            // Neighbours get rounded corners facing the tapped item. For example, with four
            // categories and position 2 tapped, item 1 gets the bottom-right fillet and item 3
            // gets the top-right fillet. Tapping the first item changes only item 1, and tapping
            // the last changes only the second-to-last.
            headBeanList[1].bgResId =
                R.drawable.bg_page_data_type_top_right_fillet_normal
        } else if (position == headBeanList.size - 1) {
            headBeanList[headBeanList.size - 2].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
        } else {
            headBeanList[position - 1].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
            headBeanList[position + 1].bgResId =
                R.drawable.bg_page_data_type_top_right_fillet_normal
        }
        headAdapter.element?.notifyDataSetChanged()
        //点击列表项后，清空value列表并填充新数据
        valueBeanList.clear()
        // The category's name resource ID is both the header text and the key into pageDataMap; a
        // key with no entry leaves the value list empty.
        headBeanList[position].headNameResId.apply {
            contentView.findViewById<TextView>(R.id.tv_head_data_type).text =
                recyclerView.context?.getString(this)
            pageDataMap[this]?.forEach {
                DataFieldSelectionValueBean(
                    fragment.getString(it.strResId),
                    it.value,
                    0
                ).apply {
                    // Status 2 marks a field already on the current page, and 0 marks a field
                    // still free. The checks that follow override this with 1 for the field being
                    // replaced, or for a field already picked in add mode.
                    selectStatus = if (fragment.pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == fragment.pageIndex }!![0].dataFieldList.map { it.value }
                            .contains(it.value)
                    ) 2 else 0
                    if (operateType == PageDataSettingFragment.TYPE_REPLACE && it.value == willBeReplacedDataFieldValue
                    ) {
                        selectStatus = 1
                    }

                    if (operateType == PageDataSettingFragment.TYPE_ADD && currentlySelectedValueList.contains(it.value)) {
                        selectStatus = 1
                    }


                    valueBeanList.add(this)
                }
            }

        }
        // The value list was cleared and refilled in place, so a full refresh is needed for the
        // adapter to show the new category.
        valueAdapter.element?.notifyDataSetChanged()
    }
}
