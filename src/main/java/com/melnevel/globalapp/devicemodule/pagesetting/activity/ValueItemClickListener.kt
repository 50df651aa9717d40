/*
 * Reacts to a tap on a field value in the selection sheet. In add mode (operateType 0) it toggles
 * the value between status 0 and 1 and records it in currentlySelectedValueList. It refuses a new
 * pick once the page's fields plus the picks reach the device's maximum. In replace mode
 * (operateType 1) it swaps the field at the given position on the current page for the tapped one,
 * recomputes the page's graphicDisplay bitmask, flags edit mode and closes the dialog. The current
 * page is the one at activity.currentPagePosition among the shown pages of the selected plan.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.app.Dialog
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

import kotlin.jvm.internal.Ref

internal class ValueItemClickListener(
    private val operateType: Int,
    private val activity: GenericPageSettingActivity,
    private val currentlySelectedValueList: MutableList<Int>,
    private val recyclerView: RecyclerView,
    private val valueAdapter: Ref.ObjectRef<DataFieldValueAdapter?>,
    private val bottomDialog: Dialog,
    private val willBeReplacedDataFieldPosition: Int?,
    private val willBeReplacedDataFieldHeightRatio: Int?,
    private val willBeReplacedDataFieldSpanSize: Int?
) : DataFieldValueAdapter.OnItemClickListener {

    override fun onItemClick(bean: DataFieldSelectionValueBean) {
        LogUtils.e("onItemClick name = ${bean.dataFieldName} , selectStatus = ${bean.selectStatus} , value = ${bean.value}")

        if (operateType == 0) {
            // A value with status 2 matches neither branch, so tapping it in add mode does
            // nothing.
            if (bean.selectStatus == 0) {
                val pageBean = activity.viewModel.customPagePlanList.value?.first {
                    it.isSelected
                }?.pageList?.shownPages(activity.viewModel.deviceName)?.get(activity.currentPagePosition)

                // The test is equality, so a pick is refused when the total already equals the
                // maximum. For example, with a maximum of 8, 6 fields on the page and 2 picks, a
                // third pick shows the toast.
                if (pageBean!!.dataFieldList.size + currentlySelectedValueList.size ==
                    PageConfigUtil.getPixelLcdPageMaxDataSize(
                        deviceName = activity.viewModel.deviceName,
                        pageType = pageBean.pageType!!
                    )
                ) {
                    Toast.makeText(
                        recyclerView.context,
                        recyclerView
                            .context
                            .getString(
                                when (pageBean.pageType!!) {
                                    // Data pages get the eight-item message and every other page
                                    // type gets the two-item one.
                                    Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> R.string.up_to_eight_items_can_be_selected

                                    else -> R.string.up_to_two_items_can_be_selected
                                }
                            ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                bean.selectStatus = 1
                valueAdapter.element?.notifyDataSetChanged()
                currentlySelectedValueList.add(bean.value)
            } else if (bean.selectStatus == 1) {
                bean.selectStatus = 0
                valueAdapter.element?.notifyDataSetChanged()
                // Kotlin's remove takes an element, so this drops the first entry equal to the
                // value, not an index.
                currentlySelectedValueList.remove(bean.value)
            }
        }

        if (operateType == 1) {
            // Status 1 here is the field being replaced, as marked by HeadItemClickListener.
            // Values with status 2, which are already on the page, are not blocked.
            if (bean.selectStatus == 1) {
                Toast.makeText(
                    /* context = */ recyclerView.context,
                    /* text = */
                    recyclerView.context.getString(R.string.do_not_select_the_field_that_has_already_been_selected),
                    /* duration = */ Toast.LENGTH_SHORT
                ).show()
                return
            }

            val pageBean = activity.viewModel.customPagePlanList.value?.first {
                it.isSelected
            }?.pageList?.shownPages(activity.viewModel.deviceName)?.get(activity.currentPagePosition)

            // A null position throws here. The height ratio and span size may be null, and the
            // ratio falls back to 1 below.
            val willBeReplacedDataFieldPosition = this.willBeReplacedDataFieldPosition!!
            val willBeReplacedDataFieldHeightRatio = this.willBeReplacedDataFieldHeightRatio
            val willBeReplacedDataFieldSpanSize = this.willBeReplacedDataFieldSpanSize
            // The old field is removed and the new one is inserted at the same index, which keeps
            // the list length and order. The new field's index property is that position plus one.
            pageBean!!.dataFieldList.removeAt(willBeReplacedDataFieldPosition)
            // Graph display is only available for fields that have a graphical form
            val isGraphicalData = PageField.graphicalDataListBSC200.map { it.value }.contains(bean.value)
            pageBean.dataFieldList.add(
                index = willBeReplacedDataFieldPosition,
                element = CommonDataFieldBean(
                    dataFieldResId = PageField.allDataMap[bean.value],
                    imageResId = PageConfigUtil.getPixelLcdGraphImgResId(
                        activity.viewModel.deviceName,
                        value = bean.value,
                        heightRatio = willBeReplacedDataFieldHeightRatio ?: 1
                    ),
                    value = bean.value,
                    index = willBeReplacedDataFieldPosition + 1,
                    dataValue = PageConfigUtil.getDefaultDataValue(value = bean.value),
                    isEditStatus = true,
                    isShowGraph = isGraphicalData,
                    heightWeight = willBeReplacedDataFieldHeightRatio ?: 1,
                    spanSize = willBeReplacedDataFieldSpanSize
                )
            )

            // Each field contributes one bit, with the first field as the lowest bit. For example,
            // flags true, true, false reverse to 011, which parses to 3.
            val graphicDisplay = pageBean.dataFieldList.map { pageDataFieldBean ->
                if (pageDataFieldBean.isShowGraph == true) {
                    1
                } else {
                    0
                }
            }.reversed().joinToString("") {
                it.toString()
            }.toInt(2)
            pageBean.graphicDisplay = graphicDisplay

            // postValue delivers the change on the main thread later, after this click handler
            // returns.
            activity.viewModel.isEditStatus.postValue(true)

            bottomDialog.dismiss()

            return
        }
    }
}
