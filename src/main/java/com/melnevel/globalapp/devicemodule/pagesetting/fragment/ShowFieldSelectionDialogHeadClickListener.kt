/*
 * Handles a tap on a category header in the field-selection dialog by restyling the headers so
 * that only the tapped one is highlighted, then rebuilding valueBeanList from pageDataMap for that
 * category. Both adapters are held in Ref.ObjectRef, so they can be set after this listener is
 * built, and each notify is skipped while a ref is null. Each value row gets selectStatus 2 when
 * the current page already holds that value, 1 when it is the field being replaced or was already
 * picked in add mode, and 0 otherwise.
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

class ShowFieldSelectionDialogHeadClickListener(
    private val headBeanList: MutableList<DataFieldSelectionHeadBean>,
    private val headAdapter: Ref.ObjectRef<DataFieldHeadAdapter?>,
    private val valueBeanList: MutableList<DataFieldSelectionValueBean>,
    private val contentView: View,
    private val recyclerView: RecyclerView,
    private val pageDataMap: Map<Int, List<PageData>>,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val fragment: IGS630GenericChartPageFragment,
    private val operateType: Int,
    private val willBeReplacedDataFieldValue: Int?,
    private val currentlySelectedValueList: MutableList<Int>,
) : DataFieldHeadAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Exactly one header ends up selected, and every other header is reset to the plain
        // background before its neighbours are adjusted below.
        headBeanList.forEachIndexed { index, item ->
            item.isSelected = index == position
            item.bgResId =
                if (index == position) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
        }
        // The neighbours of the selected header get rounded-corner backgrounds: the one after it
        // gets a top-right fillet and the one before it a bottom-right fillet. Index 1 or size - 2
        // is read here, so at least two headers are needed. For example, with 4 headers and
        // position 2, index 1 gets bottom-right and index 3 gets top-right.
        if (position == 0) {
            headBeanList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
        } else if (position == headBeanList.size - 1) {
            headBeanList[headBeanList.size - 2].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
        } else {
            headBeanList[position - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
            headBeanList[position + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
        }
        // Notified once, after every header bean has been updated.
        headAdapter.element?.notifyDataSetChanged()

        //更新字段值
        valueBeanList.clear()
        // The header's string resource id is the key into pageDataMap; a missing key gives null,
        // which leaves the just-cleared value list empty.
        val tagDataList = pageDataMap[headBeanList[position].headNameResId]
        // The dialog title shows the tapped header's name.
        contentView.findViewById<TextView>(R.id.tv_head_data_type).text =
            recyclerView.context?.getString(
                headBeanList[position].headNameResId
            )
        tagDataList?.forEach { item ->
            DataFieldSelectionValueBean(
                fragment.getString(item.strResId),
                item.value,
                0
            )
                .apply {
                    // The current page is the first general page whose pageIndex equals the
                    // fragment's; a null list or no match throws here, and the lookup runs again
                    // for every item.
                    val dataFieldList =
                        fragment.pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                            it.pageIndex == fragment.pageIndex
                        }!![0].dataFieldList
                    // A value already among the page's fields is marked 2.
                    selectStatus =
                        if (dataFieldList.map { it.value }.contains(item.value)) 2 else 0

                    //将正在被替换的设置为选中状态
                    if (operateType == IGS630GenericChartPageFragment.TYPE_REPLACE
                        && item.value == willBeReplacedDataFieldValue
                    ) {
                        // In replace mode, the field being replaced gets 1 even though it is on
                        // the page; for example, replacing value 5 gives 1 rather than 2.
                        selectStatus = 1
                    }
                }
                .also {
                    // In add mode, values picked earlier keep status 1 after a switch of category,
                    // because currentlySelectedValueList is not cleared by a header tap.
                    if (operateType == IGS630GenericChartPageFragment.TYPE_ADD) {
                        //处理选中状态
                        if (currentlySelectedValueList.contains(item.value)) {
                            it.selectStatus = 1
                        }
                    }
                }.also {
                    // Appended to the list the value adapter shows, so the row order follows
                    // tagDataList.
                    valueBeanList.add(it)
                }
        }
        valueAdapter.element?.notifyDataSetChanged()
    }
}
