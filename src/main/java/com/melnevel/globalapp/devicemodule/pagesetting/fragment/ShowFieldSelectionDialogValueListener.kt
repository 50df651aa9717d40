/*
 * Handles a tap on a field in the selection dialog. In add mode it toggles the field in the
 * caller's pending list, up to a limit of ten fields per page. In replace mode it swaps the chosen
 * field into the page at the replaced field's position and closes the dialog. Statuses follow the
 * head listener: 0 is free, 1 is picked or being replaced, 2 is already on the page.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import kotlin.jvm.internal.Ref

internal class ShowFieldSelectionDialogValueListener(
    private val operateType: Int,
    private val fragment: IGS630PageDataSettingFragment,
    private val currentlySelectedValueList: MutableList<Int>,
    private val recyclerView: RecyclerView,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val bottomDialog: Dialog,
    private val willBeReplacedDataFieldPosition: Int?,
    private val willBeReplacedDataFieldItemType: Int?,
    private val willBeReplacedDataFieldHeightRatio: Int?,
    private val willBeReplacedDataFieldSpanSize: Int?,
) : DataFieldValueAdapter.OnItemClickListener {
    /**
     * In add mode, a field with status 2 is ignored. In replace mode, any field except one with
     * status 1 is accepted, including fields already on the page.
     */
    override fun onItemClick(bean: DataFieldSelectionValueBean) {
        Log.e(
            "IGS630PageDataSettingFragment",
            "name = ${bean.dataFieldName} , selectStatus = ${bean.selectStatus} , value = ${bean.value}"
        )
        //新增操作：可多选字段
        if (operateType == IGS630PageDataSettingFragment.TYPE_ADD) {
            //点击之后要区分不同的状态：2:不可选状态什么也不能做
            if (bean.selectStatus == 0) {
                val currPageBean = fragment.pageSettingViewModel.pageBean.value
                val currBean =
                    currPageBean?.generalPageList?.filter { it.pageIndex == fragment.pageIndex }
                val list = currBean!![0].dataFieldList

                // The count is fields already on the page plus pending picks. For example, with 7
                // on the page and 3 picked the total is 10, so the next pick shows a toast and
                // nothing changes.
                if (list.size + currentlySelectedValueList.size == 10) {
                    Toast.makeText(
                        recyclerView.context,
                        recyclerView.context.getString(
                            R.string.up_to_ten_items_can_be_selected
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // The status changes before the refresh so the row redraws as picked. The value
                // also goes into the shared list, which the head listener reads when the category
                // changes.
                bean.selectStatus = 1
                valueAdapter.element?.notifyDataSetChanged()
                currentlySelectedValueList.add(bean.value)
            } else if (bean.selectStatus == 1) {
                bean.selectStatus = 0
                valueAdapter.element?.notifyDataSetChanged()
                // This removes the first list element equal to the value, not an index.
                currentlySelectedValueList.remove(bean.value)
            }
        } else if (operateType == IGS630PageDataSettingFragment.TYPE_REPLACE) {
            // In replace mode, status 1 marks the field being replaced, so choosing it again is
            // refused.
            if (bean.selectStatus == 1) {
                Toast.makeText(
                    recyclerView.context,
                    recyclerView.context.getString(
                        R.string.do_not_select_the_field_that_has_already_been_selected
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            //开始替换
            val currPageBean = fragment.pageSettingViewModel.pageBean.value
            val currBean =
                currPageBean?.generalPageList?.filter { it.pageIndex == fragment.pageIndex }
            // The first page entry whose pageIndex matches is edited in place.
            val pageField = currBean!![0]
            //删除被替换的字段
            pageField.dataFieldList.removeAt(willBeReplacedDataFieldPosition!!)
            //添加新的字段
            val allDataMap = PageField.allDataMap[bean.value]
            val willBeReplacedDataFieldEnglishTitle = allDataMap
            // The new bean's index is the one-based form of the list position.
            val willBeReplacedDataFieldIndex = willBeReplacedDataFieldPosition + 1
            val willBeReplacedDataFieldItemType = willBeReplacedDataFieldItemType!!
            val contains = PageField.graphicalDataList.map { item ->
                item.value
            }.contains(bean.value)
            // A missing height ratio counts as 1, both for the image lookup and for heightWeight.
            val willBeReplacedDataFieldImgRes =
                PageConfigUtil.getGraphImgResId(
                    bean.value,
                    if (willBeReplacedDataFieldHeightRatio == null) {
                        1
                    } else {
                        willBeReplacedDataFieldHeightRatio!!
                    }
                )
            val defaultDataValue = PageConfigUtil.getDefaultDataValue(bean.value)
            val willBeReplacedDataFieldValue = bean.value
            val willBeReplacedDataFieldHeightRatio = if (willBeReplacedDataFieldHeightRatio == null) {
                1
            } else {
                willBeReplacedDataFieldHeightRatio!!
            }
            // The span is passed through as given and may be null; where
            // CommonDataFieldSpanSizeLookup reads this bean, null means 2 spans.
            val willBeReplacedDataFieldSpanSize = willBeReplacedDataFieldSpanSize
            val element =
                CommonDataFieldBean(
                    willBeReplacedDataFieldEnglishTitle,
                    willBeReplacedDataFieldImgRes,
                    willBeReplacedDataFieldValue,
                    willBeReplacedDataFieldIndex,
                    willBeReplacedDataFieldItemType,
                    defaultDataValue,
                    isShowGraph = contains,
                    heightWeight = willBeReplacedDataFieldHeightRatio,
                    spanSize = willBeReplacedDataFieldSpanSize
                )
            // The new field is inserted at the old position, so the order of the other fields is
            // unchanged. graphicDisplay is then rebuilt from the flags: [graph, none, graph,
            // graph] gives 1,0,1,1, which reversed reads 1101 and parses in base 2 as 13, so the
            // first field is the lowest bit.
            pageField.dataFieldList.add(
                willBeReplacedDataFieldPosition, element
            )
            //重新更新图形化状态(每个字段是否显示图形作为一位，倒序拼成二进制数)
            pageField.graphicDisplay = pageField.dataFieldList.map { item ->
                item.isShowGraph
            }.map { item ->
                if (item == true) 1 else 0
            }.reversed().joinToString("", transform = ReplaceFieldGraphicFlagFormatter).toInt(2)
            // The page grid refreshes and the dialog closes only after a successful replace.
            fragment.mAdapter?.notifyDataSetChanged()
            bottomDialog.dismiss()
        }
    }
}
