/*
 * Shows the data fields of one page of a BSC100 screen layout and lets the user swap any field
 * through a bottom-sheet dialog. The page is read from an activity-scoped
 * BSC100PageSettingViewModel. currentTabPosition picks the custom plan, the current page list or
 * the recommended plan, and currentPagePosition picks the page inside it. A grid adapter holds the
 * view model's own field list, so a replacement made in the dialog changes that list in place and
 * only needs a notifyDataSetChanged to appear. onCreateView must run first, because it sets the
 * view model, the positions and mAdapter that the click path relies on.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.BSC100PageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.util.ToastUtil
import com.squareup.picasso.Picasso

/**
 * Acts as the grid adapter's click listener, so a tap on a field comes back here as
 * onPageDataItemClick with the tapped index.
 */
class BSC100PageDataSettingFragment : Fragment(), OnBCS100PageDataSettingListener {

    /**
     * 0 reads customPagePlanList, 1 reads currentPageList and 2 reads recommendPagePlanList; any
     * other value gives an empty page.
     */
    private var currentTabPosition = 0
    private lateinit var binding: FragmentPageDataSettingBsc100Binding
    /**
     * Index into the chosen plan's pageList; it must be in range there, or get() throws.
     */
    private var currentPagePosition = 0
    /**
     * Kept as a field so the edit-status observer and the dialog's value clicks can both redraw
     * the grid.
     */
    private var mAdapter: BSC100PageDataAdapter? = null

    companion object {
        private const val CURRENT_TAB_POSITION = "CURRENT_TAB_POSITION"
        private const val CURRENT_PAGE_POSITION = "CURRENT_PAGE_POSITION"

        /**
         * Stores both positions in the arguments bundle, where onCreateView reads them back, so
         * they survive the fragment being recreated.
         */
        fun newInstance(currentTabPosition: Int, currentPagePosition: Int) =
            BSC100PageDataSettingFragment().apply {
                arguments = Bundle().apply {
                    putInt(CURRENT_TAB_POSITION, currentTabPosition)
                    putInt(CURRENT_PAGE_POSITION, currentPagePosition)
                }
            }
    }

    private lateinit var viewModel: BSC100PageSettingViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so every fragment of that activity gets the same view model and
        // sees the edits made here.
        viewModel = ViewModelProvider(
            requireActivity() as ViewModelStoreOwner,
            BaseViewModelFactory()
        ).get(BSC100PageSettingViewModel::class.java)
        binding = FragmentPageDataSettingBsc100Binding.inflate(
            inflater,
            container,
            false
        )
        // Without arguments both positions stay 0, so the first custom-plan page is shown.
        arguments?.let {
            currentTabPosition = it.getInt(CURRENT_TAB_POSITION, 0)
            currentPagePosition = it.getInt(CURRENT_PAGE_POSITION, 0)
        }
        LogUtils.e("currentTabPosition = $currentTabPosition , currentPagePosition = $currentPagePosition")
        // If there is no device info or no pbData, this block is skipped and no background image
        // is loaded at all.
        val deviceInfo = viewModel.deviceInfo.value
        deviceInfo?.pbData?.let { pbData ->
            val information = ScanUtil.getDeviceInfoByPbData(pbData)
            // The first image of type BACKGROUND_IN_PAGE_SETTING is loaded; with none, no
            // background is.
            val urlPath =
                information?.deviceImageList?.filter { deviceImage -> deviceImage.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING }
                    ?.firstOrNull()?.url
            LogUtils.d("PageSettingModule----urlPath = $urlPath")
            Picasso.get()
                .load(urlPath)
                .into(binding.bgDevice)
        }
        // The adapter gets the view model's list object itself, not a copy made here, so later
        // removeAt/add calls on that list show up after a refresh.
        val dataList = getDataList()
        LogUtils.e("dataList = $dataList")
        binding.rvPageData.apply {
            mAdapter = BSC100PageDataAdapter(
                binding.rvPageData.context,
                dataList,
                this@BSC100PageDataSettingFragment
            )
            // Two columns, with the span lookup making the first field fill a whole row; e.g. 5
            // fields give one row of 1 and then two rows of 2.
            layoutManager = GridLayoutManager(binding.rvPageData.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (position) {
                            0 -> 2
                            else -> 1
                        }
                    }
                }
            }
            adapter = mAdapter
        }
        // The value of the edit status is only checked for null; any non-null change just redraws
        // every grid item.
        viewModel.isEditStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                mAdapter?.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    /**
     * Walks view model, plan, page and field list, and falls back to an empty list when any step
     * is null or the tab is unknown. For tabs 0 and 2, first{} expects at least one plan with
     * isSelected set.
     */
    private fun getDataList() = when (currentTabPosition) {
        0 -> {
            viewModel.customPagePlanList.value?.first { pageInfo ->
                pageInfo.isSelected
            }?.pageList?.get(currentPagePosition)?.dataFieldList
        }
        1 -> {
            viewModel.currentPageList.value?.get(currentPagePosition)?.dataFieldList
        }
        2 -> {
            viewModel.recommendPagePlanList.value?.first { pageInfo ->
                pageInfo.isSelected
            }?.pageList?.get(currentPagePosition)?.dataFieldList
        }
        else -> {
            null
        }

    } ?: emptyList()

    /**
     * Reads the list again instead of using the one given to the adapter, so it sees earlier
     * replacements. The tapped field's value must be non-null here.
     */
    override fun onPageDataItemClick(position: Int) {
        val fieldValue = getDataList().get(position).value!!
        showFieldSelectionDialog(fieldValue, position)
    }

    /**
     * 显示选择页面数据的弹窗
     *
     * @param willBeReplacedDataFieldValue 将要被替换的数据字段值
     * @param willBeReplacedDataFieldPosition 将要被替换的数据位置（这里是液晶屏的数据列表，不是弹框中的列表）
     */
    private fun showFieldSelectionDialog(
        willBeReplacedDataFieldValue: Int,
        willBeReplacedDataFieldPosition: Int
    ) {
        val context = requireContext()
        val dialog = Dialog(context, R.style.BottomDialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.dialog_data_field_selection, null)
        dialog.setContentView(layoutView)
        val headDataList = mutableListOf<DataFieldSelectionHeadBean>()
        val valueDataList = mutableListOf<DataFieldSelectionValueBean>()
        //这部分数据是弹框中的整个页面数据和字段数据参数，不是液晶屏的数据列表；
        // 这里面会根据当前设备名，灌入不同的字段
        val bleDeviceName = viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: ""
        // Keys are category string resources and values are that category's selectable fields,
        // chosen for this screen position and device name.
        val pageDataMap =
            PageConfigUtil.getBSC100PageDataMap(willBeReplacedDataFieldPosition, bleDeviceName)
        // Starts as the speed category and becomes the key whose list holds the current value.
        // forEach does not stop early, so if several lists hold it, the last such key wins.
        var headPosition = R.string.speed
        pageDataMap.forEach { (strResId, pageDataList) ->
            val valueList = pageDataList.map { item -> item.value }
            // Only the matching category fills valueDataList, and the current value gets
            // selectStatus 1 so the dialog opens with it marked.
            if (valueList.contains(willBeReplacedDataFieldValue)) {
                headPosition = strResId
                pageDataList.forEach {
                    val valueDataBean = DataFieldSelectionValueBean(
                        context.getString(it.strResId),
                        it.value,
                        0
                    )
                    if (it.value == willBeReplacedDataFieldValue) {
                        valueDataBean.selectStatus = 1
                    }
                    valueDataList.add(valueDataBean)
                }
            }
        }
        // One head per key, in map order; only the key at headPosition is flagged selected and
        // gets the selected background.
        pageDataMap.keys.toList().forEachIndexed { index, i ->
            val dataFieldSelectionHeadBean = DataFieldSelectionHeadBean(
                i,
                index == pageDataMap.keys.toList().indexOf(headPosition),
                if (index == pageDataMap.keys.toList().indexOf(headPosition))
                    R.drawable.bg_page_data_type_selected
                else
                    R.drawable.bg_page_data_type_normal
            )
            headDataList.add(dataFieldSelectionHeadBean)
        }
        // Rounds the corners next to the selected head: the head above gets a bottom-right fillet
        // and the one below a top-right fillet. E.g. with 4 heads and index 2 selected, index 1
        // becomes bottom-right and index 3 top-right. At either end only one neighbour exists, and
        // at least 2 heads are needed.
        when (pageDataMap.keys.toList().indexOf(headPosition)) {
            0 -> {
                headDataList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
            }
            headDataList.size - 1 -> {
                headDataList[headDataList.size - 2].bgResId =
                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
            }
            else -> {
                headDataList[pageDataMap.keys.toList().indexOf(headPosition) - 1].bgResId =
                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
                headDataList[pageDataMap.keys.toList().indexOf(headPosition) + 1].bgResId =
                    R.drawable.bg_page_data_type_top_right_fillet_normal
            }
        }

        layoutView.findViewById<TextView>(R.id.tv_head_data_type).text =
            context.getString(headPosition)
        // Declared before either adapter exists so the head click handler can later notify the
        // value adapter through this captured variable.
        var headAdapter: DataFieldHeadAdapter? = null
        var valueDataAdapter: DataFieldValueAdapter? = null
        layoutView.findViewById<RecyclerView>(R.id.rv_head).apply {
            layoutManager = LinearLayoutManager(context)
            headAdapter =
                DataFieldHeadAdapter(headDataList, context, object : DataFieldHeadAdapter.OnItemClickListener {
                    // Redoes the selection and fillet rules used at open time for the clicked
                    // index, then fills the value list with that category's fields.
                    override fun onItemClick(position: Int) {
                        headDataList.forEachIndexed { index, dataFieldHeadBean ->
                            dataFieldHeadBean.isSelected = index == position
                            dataFieldHeadBean.bgResId = if (index == position)
                                R.drawable.bg_page_data_type_selected
                            else
                                R.drawable.bg_page_data_type_normal
                        }
                        when (position) {
                            0 -> {
                                headDataList[1].bgResId =
                                    R.drawable.bg_page_data_type_top_right_fillet_normal
                            }
                            headDataList.size - 1 -> {
                                headDataList[headDataList.size - 2].bgResId =
                                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
                            }
                            else -> {
                                headDataList[position - 1].bgResId =
                                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
                                headDataList[position + 1].bgResId =
                                    R.drawable.bg_page_data_type_top_right_fillet_normal
                            }
                        }
                        headAdapter?.notifyDataSetChanged()
                        // Clears and refills the list the value adapter already holds, so
                        // notifyDataSetChanged is enough and no new adapter is needed.
                        valueDataList.clear()
                        @StringRes val strResId = headDataList[position].headNameResId
                        layoutView.findViewById<TextView>(R.id.tv_head_data_type).text =
                            context?.getString(strResId)

                        pageDataMap[strResId]?.forEach {
                            val valueDataBean = DataFieldSelectionValueBean(
                                getString(it.strResId),
                                it.value,
                                0
                            )
                            // The field being replaced is marked only when the clicked category
                            // contains it; in other categories nothing is marked.
                            if (it.value == willBeReplacedDataFieldValue) {
                                valueDataBean.selectStatus = 1
                            }
                            valueDataList.add(valueDataBean)
                        }
                        valueDataAdapter?.notifyDataSetChanged()
                    }
                })
            adapter = headAdapter
        }

        layoutView.findViewById<RecyclerView>(R.id.rv_data_field).apply {
            layoutManager = LinearLayoutManager(context)
            valueDataAdapter =
                DataFieldValueAdapter(
                    valueDataList,
                    context,
                    object : DataFieldValueAdapter.OnItemClickListener {
                        // Replaces the tapped screen field with the chosen one. Each early return
                        // leaves the dialog open, and only a completed replacement dismisses it.
                        override fun onItemClick(dataFieldValue: DataFieldSelectionValueBean) {
                            LogUtils.e("name = ${dataFieldValue.dataFieldName} , selectStatus = ${dataFieldValue.selectStatus} , value = ${dataFieldValue.value}")
                            //点击已经选中的 item 时，只提示不替换
                            if (dataFieldValue.selectStatus == 1) {
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.do_not_select_the_field_that_has_already_been_selected),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            // The chosen value 0xFFFF is refused once the page already has 4
                            // fields holding 0xFFFF, and a toast is shown instead.
                            if (dataFieldValue.value == 0xFFFF) {
                                val emptyCount = getDataList().count {
                                    it.value == 0xFFFF
                                }
                                if (emptyCount == 4) {
                                    ToastUtil.show(
                                        context,
                                        context.getString(R.string.least_one_item_on_each_page)
                                    )
                                    return
                                }
                            }
                            // Uses the same tab and page lookup as getDataList. removeAt and then
                            // add at the same index keep the list's size and the other fields'
                            // order. The new bean takes its name from allDataMap and its starting
                            // value from getDefaultDataValue.
                            when (currentTabPosition) {
                                0 -> {
                                    viewModel.customPagePlanList.value?.first { pageInfo ->
                                        pageInfo.isSelected
                                    }?.pageList?.get(currentPagePosition)?.dataFieldList?.apply {
                                        removeAt(willBeReplacedDataFieldPosition)
                                        add(
                                            willBeReplacedDataFieldPosition, BSC100DataFieldBean(
                                                PageField.allDataMap[dataFieldValue.value],
                                                dataFieldValue.value,
                                                PageConfigUtil.getDefaultDataValue(dataFieldValue.value),
                                                true
                                            )
                                        )
                                    }
                                }
                                1 -> {
                                    viewModel.currentPageList.value?.get(currentPagePosition)?.dataFieldList?.apply {
                                        removeAt(willBeReplacedDataFieldPosition)
                                        add(
                                            willBeReplacedDataFieldPosition, BSC100DataFieldBean(
                                                PageField.allDataMap[dataFieldValue.value],
                                                dataFieldValue.value,
                                                PageConfigUtil.getDefaultDataValue(dataFieldValue.value),
                                                true
                                            )
                                        )
                                    }
                                }
                                2 -> {
                                    viewModel.recommendPagePlanList.value?.first { pageInfo ->
                                        pageInfo.isSelected
                                    }?.pageList?.get(currentPagePosition)?.dataFieldList?.apply {
                                        removeAt(willBeReplacedDataFieldPosition)
                                        add(
                                            willBeReplacedDataFieldPosition, BSC100DataFieldBean(
                                                PageField.allDataMap[dataFieldValue.value],
                                                dataFieldValue.value,
                                                PageConfigUtil.getDefaultDataValue(dataFieldValue.value),
                                                true
                                            )
                                        )
                                    }
                                }
                            }
                            // The grid adapter shares the edited list, so this redraw shows the
                            // new field without rebuilding anything.
                            mAdapter?.notifyDataSetChanged()
                            dialog.dismiss()
                        }
                    })
            adapter = valueDataAdapter
        }

        // No confirm step: a value tap applies the change at once, so the done button is hidden.
        layoutView.findViewById<TextView>(R.id.tv_done).visibility = View.GONE
        // Full screen width, and a height of three fifths of the screen in integer maths, e.g.
        // 2400 px gives 2400 / 5 * 3 = 1440.
        layoutView.layoutParams.let {
            it.width = getResources().getDisplayMetrics().widthPixels
            it.height = getResources().getDisplayMetrics().heightPixels / 5 * 3
            layoutView.layoutParams = it
        }
        // Anchors the dialog to the bottom of the window and sets the BottomDialog_Animation
        // window animations.
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        dialog.show()
    }
}
