/*
 * Reacts to a tap on a data field in the picker dialog, acting according to whether the dialog
 * adds fields or replaces one. In add mode it toggles a field between free and picked, keeping
 * currentlySelectedValueList in step with the beans and refusing to go past a per-page limit. In
 * replace mode it swaps the chosen field into the current page's field list at the replaced slot,
 * refreshes the page adapter and closes the dialog. It relies on the status values set when the
 * value list is built.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.app.Dialog
import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField

import kotlin.jvm.internal.Ref

class DataFieldValueItemClickListener(
    private val operateType: Int,
    private val fragment: PageDataSettingFragment,
    private val currentlySelectedValueList: MutableList<Int>,
    private val recyclerView: RecyclerView,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val bottomDialog: Dialog,
    private val willBeReplacedDataFieldPosition: Int?,
    private val willBeReplacedDataFieldItemType: Int?
) : DataFieldValueAdapter.OnItemClickListener {

    override fun onItemClick(bean: DataFieldSelectionValueBean) {
        Log.e(
            "PageDataSettingFragment",
            "name = ${bean.dataFieldName} , selectStatus = ${bean.selectStatus} , value = ${bean.value}"
        )

        //通过该class当前的值来确定当前是追加还是替换
        when (operateType) {
            //当前为追加新数据项
            PageDataSettingFragment.TYPE_ADD -> {
                // Only statuses 0 and 1 are handled here, so tapping a field already on the page
                // (status 2) does nothing.
                when (bean.selectStatus) {
                    0 -> {
                        // For generation 2 the limit is ten, counting the fields the page already
                        // has plus those picked so far. For example, 7 existing plus 3 picked
                        // makes 10, so the tap shows a toast and nothing is added. The early
                        // return keeps the generation 3 branch from also running.
                        if (fragment.generation == 2) {
                            val list =
                                fragment.pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == fragment.pageIndex }
                            if (list!![0].dataFieldList.size + currentlySelectedValueList.size == 10) {
                                Toast.makeText(
                                    recyclerView.context,
                                    recyclerView.context.getString(R.string.up_to_ten_items_can_be_selected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                bean.selectStatus = 1
                                valueAdapter.element?.notifyDataSetChanged()
                                currentlySelectedValueList.add(bean.value)
                            }
                            return
                        }

                        // Generation 3 limits depend on the page type: two fields for elevation
                        // and map pages, eight for data pages, and no action for any other type.
                        if (fragment.generation == 3) {
                            val list =
                                fragment.pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == fragment.pageIndex }
                            val pageType = list!![0].pageType
                            Log.e("PageDataSettingFragment", "pageType = $pageType")
                            when (pageType) {
                                //类型为「图表」的页面，每页可添加2项数据
                                Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION, Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                                    val pageList =
                                        fragment.pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == fragment.pageIndex }
                                    // With 1 existing field and 1 picked, 1 + 1 = 2, so the tap is
                                    // refused. The bean's status, the adapter and the picked list
                                    // change together only when there is room.
                                    if (pageList!![0].dataFieldList.size + currentlySelectedValueList.size == 2) {
                                        Toast.makeText(
                                            recyclerView.context,
                                            recyclerView.context.getString(R.string.up_to_two_items_can_be_selected),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        return
                                    }
                                    bean.selectStatus = 1
                                    valueAdapter.element?.notifyDataSetChanged()
                                    currentlySelectedValueList.add(bean.value)
                                }
                                //类型为「数据」的页面，每页可添加8项数据
                                Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                                    val pageList =
                                        fragment.pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == fragment.pageIndex }
                                    if (pageList!![0].dataFieldList.size + currentlySelectedValueList.size == 8) {
                                        Toast.makeText(
                                            recyclerView.context,
                                            recyclerView.context.getString(R.string.up_to_eight_items_can_be_selected),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        return
                                    }
                                    bean.selectStatus = 1
                                    valueAdapter.element?.notifyDataSetChanged()
                                    currentlySelectedValueList.add(bean.value)
                                }

                                else -> {

                                }
                            }
                        }


                    }
                    // Tapping a picked field unpicks it and drops its value from the pending list,
                    // which lowers the count used by the limits by one.
                    1 -> {
                        bean.selectStatus = 0
                        valueAdapter.element?.notifyDataSetChanged()
                        currentlySelectedValueList.remove(bean.value)
                    }
                }
            }
            //替换为其他数据项
            PageDataSettingFragment.TYPE_REPLACE -> {
                //替换数据类型时已选这部分无法 再选
                when (bean.selectStatus) {
                    // Status 1 here marks the field being replaced, so choosing it again is
                    // refused with a toast.
                    1 -> {
                        Toast.makeText(
                            recyclerView.context,
                            recyclerView.context.getString(R.string.do_not_select_the_field_that_has_already_been_selected),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    else -> {
                        // Any other status replaces in place: the old bean is removed and the new
                        // one is inserted at the same position, with an index one higher than that
                        // position. For example, position 2 gets index 3. The item type is carried
                        // over, and the display value starts at "0.0".
                        fragment.pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == fragment.pageIndex }!!.get(0).apply {
                            dataFieldList.removeAt(willBeReplacedDataFieldPosition!!)
                            dataFieldList.add(
                                willBeReplacedDataFieldPosition,
                                CommonDataFieldBean(
                                    PageField.allDataMap[bean.value]!!,
                                    value = bean.value,
                                    index = willBeReplacedDataFieldPosition + 1,
                                    itemType = willBeReplacedDataFieldItemType!!,
                                    dataValue = "0.0"
                                )
                            )
                        }
                        // The page's own adapter redraws the changed field list before the dialog
                        // closes.
                        fragment.mAdapter?.notifyDataSetChanged()
                        bottomDialog.dismiss()
                    }
                }
            }
        }
    }
}
