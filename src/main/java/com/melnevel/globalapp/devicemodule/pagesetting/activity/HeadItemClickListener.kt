/*
 * Handles a tap on a data-type heading in the field-selection sheet. It restyles all headings so
 * the tapped one is highlighted, then rebuilds the shared value list with that type's fields and
 * sets each field's selection status. Both adapters sit in Ref.ObjectRef holders and may still be
 * null when a click arrives; in that case no refresh happens. With operateType 0 it marks values
 * already picked in this sheet, and with operateType 1 it marks the field being replaced.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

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

internal class HeadItemClickListener(
    private val headBeanList: List<DataFieldSelectionHeadBean>,
    private val headAdapter: Ref.ObjectRef<DataFieldHeadAdapter?>,
    private val valueBeanList: MutableList<DataFieldSelectionValueBean>,
    private val contentView: View,
    private val recyclerView: RecyclerView,
    private val pageDataMap: Map<Int, List<PageData>>,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val activity: GenericPageSettingActivity,
    private val operateType: Int,
    private val willBeReplacedDataFieldValue: Int?,
    private val currentlySelectedValueList: MutableList<Int>
) : DataFieldHeadAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // Each heading first gets the plain selected or normal background.
        for ((index, headBean) in headBeanList.withIndex()) {
            headBean.isSelected = index == position
            headBean.bgResId = if (index == position) {
                R.drawable.bg_page_data_type_selected
            } else R.drawable.bg_page_data_type_normal
        }

        // The neighbours of the tapped heading then get a rounded corner on the side facing it.
        // For example, tapping position 2 of 5 gives position 1 a bottom-right fillet and position
        // 3 a top-right fillet.
        when (position) {
            0 -> {
                headBeanList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
            }

            // At the last position, only the heading above it is rounded.
            headBeanList.size - 1 -> {
                headBeanList[headBeanList.size - 2].bgResId =
                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
            }

            else -> {
                headBeanList[position - 1].bgResId =
                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
                headBeanList[position + 1].bgResId =
                    R.drawable.bg_page_data_type_top_right_fillet_normal
            }
        }

        headAdapter.element?.notifyDataSetChanged()

        valueBeanList.clear()
        // The heading's string resource id is also the key into pageDataMap, and a missing key
        // leaves the value list empty.
        val strResId = headBeanList[position].headNameResId
        contentView.findViewById<TextView>(R.id.tv_head_data_type).text =
            recyclerView.context?.getString(
                strResId
            )

        pageDataMap[strResId]?.forEach { pageData ->
            val valueBean = DataFieldSelectionValueBean(
                activity.getString(pageData.strResId),
                pageData.value,
                0
            )
            // The current page is looked up again for every value, and first throws if no plan is
            // selected.
            val dataFieldList = activity.viewModel.customPagePlanList.value?.first {
                    it.isSelected
                }?.pageList?.shownPages(activity.viewModel.deviceName)?.get(activity.currentPagePosition)!!.dataFieldList
            dataFieldList.map { fieldBean -> fieldBean.value }.also {
                // Status 2 marks a value already on the current page and 0 one that is not. The
                // mode checks below can overwrite either with 1.
                valueBean.selectStatus = if (it.contains(pageData.value)) {
                    2
                } else {
                    0
                }
            }

            // In replace mode, only the value of the field being replaced is marked 1.
            if (operateType == 1) {
                willBeReplacedDataFieldValue?.let {
                    if (it == pageData.value) {
                        valueBean.selectStatus = 1
                    }
                }
            }

            // In add mode, values picked earlier in this sheet stay marked 1 when the user
            // switches headings.
            if (operateType == 0) {
                if (currentlySelectedValueList.contains(pageData.value)) {
                    valueBean.selectStatus = 1
                }
            }

            valueBeanList.add(
                /* element = */ valueBean
            )
        }
        valueAdapter.element?.notifyDataSetChanged()
    }
}
