/*
 * Handles a tap on a value row in the field-selection dialog. In add mode it toggles the row
 * between status 0 and 1, keeping currentlySelectedValueList in step and refusing to go past the
 * page type's field limit. In replace mode it swaps the page's field at the given position for a
 * new CommonDataFieldBean, recomputes graphicDisplay, refreshes the fragment's adapter and closes
 * the dialog.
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

/**
 * The willBeReplaced values describe the field being swapped and are read only in replace mode,
 * where position and item type must be non-null.
 */
class ShowFieldSelectionDialogValueClickListener(
    private val operateType: Int,
    private val fragment: IGS630GenericChartPageFragment,
    private val currentlySelectedValueList: MutableList<Int>,
    private val recyclerView: RecyclerView,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val bottomDialog: Dialog,
    private val willBeReplacedDataFieldPosition: Int?,
    private val willBeReplacedDataFieldItemType: Int?,
    private val willBeReplacedDataFieldHeightRatio: Int?,
    private val willBeReplacedDataFieldSpanSize: Int?,
) : DataFieldValueAdapter.OnItemClickListener {
    override fun onItemClick(bean: DataFieldSelectionValueBean) {
        Log.e("IGS630GenericPageFragment","name = ${bean.dataFieldName} , selectStatus = ${bean.selectStatus} , value = ${bean.value}")
        // In add mode, status 0 means add and status 1 means remove; rows with status 2 fall
        // through with no effect.
        if (operateType == IGS630GenericChartPageFragment.TYPE_ADD) {
            //判断是否选中
            when (bean.selectStatus) {
                //添加
                0 -> {
                    //判断是否超出可添加的上限
                    val maxSelectsNum =
                        fragment.pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                            it.pageIndex == fragment.pageIndex
                        }!![0].dataFieldList.size +
                                currentlySelectedValueList.size
                    // pageType must be set here, or the !! throws.
                    val pageType = fragment.pageType!!
                    // The count is the fields already on the page plus those picked in this
                    // dialog. For example, with 2 on the page, 2 picked and a limit of 4, the
                    // toast shows and the tap returns. The check is for equality, so it relies on
                    // each add raising the count by one from below the limit.
                    if (maxSelectsNum == PageConfigUtil.getIGS630ChartPageMaxDataSize(pageType)) {
                        // The message picks the four-item or two-item wording from
                        // fragment.maxDataSize.
                        Toast.makeText(
                            recyclerView.context,
                            recyclerView.context?.getString(
                                if (fragment.maxDataSize == 4)
                                    R.string.up_to_four_items_can_be_selected else
                                    R.string.up_to_two_items_can_be_selected
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // Status and list change together, so the next tap on the same row takes the
                    // removal branch.
                    bean.selectStatus = 1
                    valueAdapter.element?.notifyDataSetChanged()
                    currentlySelectedValueList.add(bean.value)
                }
                //移除
                1 -> {
                    // On a MutableList<Int>, remove with an Int value removes that element (its
                    // first occurrence), not the item at that index.
                    bean.selectStatus = 0
                    valueAdapter.element?.notifyDataSetChanged()
                    currentlySelectedValueList.remove(bean.value)
                }
                else -> {}
            }
        } else if (operateType == IGS630GenericChartPageFragment.TYPE_REPLACE) {
            // In replace mode, only the field being replaced has status 1 here, so choosing it
            // again is rejected with a toast.
            if (bean.selectStatus == 1) {
                Toast.makeText(
                    recyclerView.context,
                    recyclerView.context?.getString(R.string.do_not_select_the_field_that_has_already_been_selected),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            //替换操作
            val generalPageBean =
                fragment.pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                    it.pageIndex == fragment.pageIndex
                }!![0]
            // Removing and then inserting at the same index keeps the list length and the order of
            // the other fields; the position must be in range.
            generalPageBean.dataFieldList.removeAt(willBeReplacedDataFieldPosition!!)
            // The new bean keeps the replaced field's item type, height ratio (default 1) and span
            // size. It also gets position + 1 and a flag that is true when the value appears in
            // PageField.graphicalDataList.
            generalPageBean.dataFieldList.add(
                willBeReplacedDataFieldPosition,
                CommonDataFieldBean(
                    PageField.allDataMap[bean.value],
                    PageConfigUtil.getGraphImgResId(
                        bean.value,
                        willBeReplacedDataFieldHeightRatio ?: 1
                    ),
                    bean.value,
                    willBeReplacedDataFieldPosition + 1,
                    willBeReplacedDataFieldItemType!!,
                    "0.0",
                    null,
                    PageField.graphicalDataList.map { it.value }.contains(bean.value),
                    willBeReplacedDataFieldHeightRatio ?: 1,
                    willBeReplacedDataFieldSpanSize
                )
            )
            //更新图标显示,一次性
            generalPageBean.graphicDisplay =
                generalPageBean.dataFieldList.map { data ->
                    data.isShowGraph == true
                }.map {
                    // graphicDisplay is a bitmask with bit i set when field i shows a graph.
                    // Reversing the flags makes field 0 the last, least significant digit, and the
                    // string is then parsed in base 2. For example, flags [true, false, true,
                    // true] give "1101", which is 13.
                    if (it) 1 else 0
                }.reversed().joinToString ("", transform = ShowFieldSelectionDialogItemClickIndexLambda).toInt(2)
            // The page grid is redrawn from the edited list, then the dialog closes; add mode does
            // neither here.
            fragment.mAdapter?.notifyDataSetChanged()
            bottomDialog.dismiss()
        }
    }
}
