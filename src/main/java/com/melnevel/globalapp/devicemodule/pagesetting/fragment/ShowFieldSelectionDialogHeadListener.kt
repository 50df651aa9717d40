/*
 * Handles a tap on a category header in the field selection dialog. It marks the tapped header
 * selected, reshapes the corner backgrounds of its neighbours, then rebuilds the shared value list
 * from pageDataMap, keyed by the header's name resource. Both lists are owned by the caller, and
 * they are redrawn only through adapters held in Ref cells, which may still be null. Each rebuilt
 * field gets a status: 2 if it is already on the current page, 1 if it is the field being replaced
 * or already picked in add mode, otherwise 0.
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

internal class ShowFieldSelectionDialogHeadListener(
    private val headBeanList: MutableList<DataFieldSelectionHeadBean>,
    private val headAdapter: Ref.ObjectRef<DataFieldHeadAdapter?>,
    private val valueBeanList: MutableList<DataFieldSelectionValueBean>,
    private val contentView: View,
    private val recyclerView: RecyclerView,
    private val pageDataMap: Map<Int, List<PageData>>,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val fragment: IGS630PageDataSettingFragment,
    private val operateType: Int,
    private val willBeReplacedDataFieldValue: Int?,
    private val currentlySelectedValueList: MutableList<Int>,
) : DataFieldHeadAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        //header背景处理
        headBeanList.forEachIndexed { index, _ ->
            headBeanList[index].isSelected = index == position
            headBeanList[index].bgResId = if (index == position) {
                R.drawable.bg_page_data_type_selected
            } else {
                R.drawable.bg_page_data_type_normal
            }
        }
        //选中位置【0】的时候需要对它之下的headitem进行规整(因为被选中了与它连接的右边圆角就需要变化)
        if (position == 0) {
            headBeanList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
        } else if (position == headBeanList.size - 1) { //选中最后一位的时候需要对它之上的headitem进行规整(因为被选中了与它连接的右边圆角就需要变化)
            headBeanList[headBeanList.size - 2].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
        } else {//其他按位正常规整
            headBeanList[position - 1].bgResId =
                R.drawable.bg_page_data_type_bottom_right_fillet_normal
            headBeanList[position + 1].bgResId =
                R.drawable.bg_page_data_type_top_right_fillet_normal
        }
        // Header backgrounds are recalculated in place, so one full refresh redraws them all.
        headAdapter.element?.notifyDataSetChanged()
        //处理完head的背景设置,开始更新内容列表(内容列表思路：根据headbean的headNameResId 快速映射 内容列表集合)
        valueBeanList.clear() //清空内容
        val strResId = headBeanList[position].headNameResId
        contentView.findViewById<TextView>(R.id.tv_head_data_type).text = recyclerView.context?.getString(strResId)
        // A header with no entry in the map leaves the value list empty, so the dialog shows no
        // fields.
        val dataFieldList = pageDataMap[strResId]
        dataFieldList?.forEach {
            //先加数据
            val bean = DataFieldSelectionValueBean(fragment.getString(it.strResId), it.value, 0)
            //已经添加到当前页面的字段标记为状态2
            val currPageBean = fragment.pageSettingViewModel.pageBean.value
            // The current page is looked up again for every field, and the first page with the
            // fragment's pageIndex is used; a missing page fails here.
            val currBean =
                currPageBean?.generalPageList?.filter { it.pageIndex == fragment.pageIndex }
            val list = currBean!![0].dataFieldList
            val value = mutableListOf<Int>()
            list.forEach { item ->
                value.add(item.value)
            }
            // Status 2 is set first, so the checks below can override it. For example, in replace
            // mode the field being replaced is also on the page, but it ends up as 1.
            bean.selectStatus = if (value.contains(it.value)) {
                2
            } else {
                0
            }
            //兼容一下部分字段已经存在不可修改的情况(修改操作传来的参数)
            if (operateType == IGS630PageDataSettingFragment.TYPE_REPLACE && it.value == willBeReplacedDataFieldValue) {
                bean.selectStatus = 1
            }
            // Picks made earlier in add mode stay marked as 1 when the user switches between
            // categories.
            if (operateType == IGS630PageDataSettingFragment.TYPE_ADD && currentlySelectedValueList.contains(it.value)) {
                bean.selectStatus = 1
            }
            valueBeanList.add(bean)
        }
        valueAdapter.element?.notifyDataSetChanged() //更新内容列表
    }
}
