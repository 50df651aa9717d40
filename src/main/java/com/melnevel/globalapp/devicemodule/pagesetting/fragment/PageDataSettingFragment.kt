/*
 * Lets the user edit which data fields one device page shows and how they are laid out, working
 * directly on the page object held by an activity-scoped PageSettingViewModel. Each action looks
 * the page up again by filtering generalPageList on pageIndex and taking the first match, changes
 * its dataFieldList in place, and then tells PageDataAdapter to redraw. Fields are added through a
 * bottom dialog confirmed with Done, replaced by tapping a field, deleted, dragged into a new
 * order, or restyled when a page holds five or six fields. Adding, deleting, dragging and
 * restyling reassign every field's itemType from getItemTypeList, which depends on generation,
 * field count and pageMode, while a replaced field keeps its old itemType. For generation 3,
 * adding and deleting also recompute pageMode from the field count and page type, and the add
 * button is re-checked against maxDataFieldSize after each add or delete.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso
import java.util.Collections

/**
 * 页面数据设置
 */
class PageDataSettingFragment : Fragment(), OnPageDataSettingListener {

    /**
     * Assigned in onCreateView from the activity's ViewModelStore, so the pageBean edited here is
     * the same instance other fragments of that activity read; touching it before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pageSettingViewModel: PageSettingViewModel
    /**
     * Built over the selected page's dataFieldList; every edit in this class changes that list
     * first and then notifies this adapter, so the two must stay in step.
     */
    var mAdapter: PageDataAdapter? = null
    /**
     * Root of the inflated layout; every later view lookup goes through it with safe calls, so
     * those updates do nothing while it is null.
     */
    private var convertView: View? = null
    /**
     * Chooses the field catalog (2 uses pageDataMap, any other value pageDataMap520), the
     * item-type tables, the field cap, and whether pageMode is recomputed after add or delete
     * (only 3).
     */
    var generation: Int = 2
    private var deviceName = ""
    private var initialIndex: Int? = null
    /**
     * Key for every page lookup in this class; each lookup takes the first page with this index,
     * so if no page matches, the [0] or get(0) calls throw.
     */
    var pageIndex: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Scoped to requireActivity() rather than this fragment, which is what lets the edits made
        // here be seen outside it; BaseViewModelFactory creates the instance on first request.
        pageSettingViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(PageSettingViewModel::class.java)
        convertView = inflater.inflate(R.layout.fragment_page_data_setting, container, false)

        // Arguments come from newInstance; a missing key falls back to generation 2 and page 1,
        // while a null bundle leaves pageIndex null.
        arguments?.let {
            generation = it.getInt(GENERATION_ARG, 2)
            pageIndex = it.getInt(PAGE_INDEX_ARG, 1)
            deviceName = it.getString(DEVICE_NAME_ARG, "")
        }

        // The !! throws if pageBean or its list is null, and [0] throws if no page has this
        // pageIndex, so creation fails early for an unknown page.
        initialIndex = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].initialIndex

        Log.e(TAG, "generation = $generation , pageIndex = $pageIndex , initialIndex = $initialIndex")

        // The background is only attempted when the device info carries pbData, which ScanUtil
        // parses into the image list.
        pageSettingViewModel.deviceInfo.value?.pbData?.let {
            // Uses the first image of type BACKGROUND_IN_PAGE_SETTING; with none, no background
            // is loaded.
            val imageList = ScanUtil.getDeviceInfoByPbData(it)?.deviceImageList?.filter { it.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING }
            val urlPath: String? = imageList?.firstOrNull()?.url
            LogUtils.d("PageSettingModule----urlPath = $urlPath")
            // Picasso loads asynchronously into bg_device after the view is returned.
            Picasso.get().load(urlPath).into(convertView?.findViewById<ImageView>(R.id.bg_device))
        }

        // Same lookup as above; the !! on the next line throws if no page matches.
        val generalPageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)
        // The style picker is shown only for modes in supportSwitchingPageModeList. 1161 and 1097
        // highlight style 1, and 1098 and 138 highlight style 2, matching the modes the two style
        // buttons below assign for six and five fields. A listed mode outside these four shows the
        // panel with the layout's default icons.
        if (generalPageBean!!.pageMode in PageField.supportSwitchingPageModeList) {
            convertView?.findViewById<LinearLayout>(R.id.ll_style_content)?.visibility = View.VISIBLE
            when (generalPageBean.pageMode) {
                1161 -> {
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_6_type1_selected)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_6_type2_normal)
                }
                1098 -> {
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_6_type1_normal)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_6_type2_selected)
                }
                1097 -> {
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_5_type1_selected)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_5_type2_normal)
                }
                138 -> {
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_5_type1_normal)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_5_type2_selected)
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the panel's space, so the grid below does not shift
            // when the panel hides.
            convertView?.findViewById<LinearLayout>(R.id.ll_style_content)?.visibility = View.INVISIBLE
        }

        val rvPageData = convertView?.findViewById<RecyclerView>(R.id.rv_page_data)
        // The !! throws if the layout has no rv_page_data. Passing this as listener routes item
        // taps and deletes to onPageDataItemClick and onPageDataItemDelete.
        mAdapter = PageDataAdapter(
            rvPageData!!.context,
            pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList,
            this
        )
        // Two spans per row: an item whose view type gets span 1 shares its row with the next such
        // item, while span 2 takes the whole row.
        val gridLayoutManager = GridLayoutManager(rvPageData.context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 半宽的数据项占一列, 其余占整行
                return when (rvPageData.adapter?.getItemViewType(position)) {
                    3, 6, 7, 8, 9, 10, 11 -> 1
                    else -> 2
                }
            }
        }
        rvPageData.layoutManager = gridLayoutManager
        rvPageData.adapter = mAdapter

        // Long-press dragging in all four directions is enabled through callback; the property is
        // created with the fragment, so it exists before this line runs.
        val mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(rvPageData)

        // Style 1 only acts on five or six fields: 5 sets pageMode 1097 and retypes the fields 2,
        // 3, 3, 10, 11, while 6 sets 1161 and retypes them 2, 3, 8, 9, 10, 11. Any other count
        // only redraws. The inner lookup finds the same page again through
        // generalPageBean.pageIndex.
        convertView?.findViewById<LinearLayout>(R.id.ll_style_1)?.setOnClickListener {
            val generalPageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)!!
            when (generalPageBean.dataFieldList.size) {
                5 -> {
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_5_type1_selected)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_5_type2_normal)
                    val pageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == generalPageBean.pageIndex }?.get(0)!!
                    pageBean.dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                        commonDataFieldBean.itemType = getItemTypeList(5, 1097)[index]
                    }
                    pageBean.pageMode = 1097
                }
                6 -> {
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_6_type1_selected)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_6_type2_normal)
                    val pageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == generalPageBean.pageIndex }?.get(0)!!
                    pageBean.dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                        commonDataFieldBean.itemType = getItemTypeList(6, 1161)[index]
                    }
                    pageBean.pageMode = 1161
                }
            }

            mAdapter?.notifyDataSetChanged()
        }

        // Style 2 mirrors style 1: five fields get pageMode 138 and six get 1098. In generation 3
        // that yields types 6, 7, 4, 10, 11 and 6, 7, 3, 3, 10, 11. In generation 2
        // getItemTypeList ignores pageMode, so only the icons and pageMode change.
        convertView?.findViewById<LinearLayout>(R.id.ll_style_2)?.setOnClickListener {
            val generalPageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)!!
            when (generalPageBean.dataFieldList.size) {
                5 -> {
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_5_type1_normal)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_5_type2_selected)
                    val pageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == generalPageBean.pageIndex }?.get(0)!!
                    pageBean.dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                        commonDataFieldBean.itemType = getItemTypeList(5, 138)[index]
                    }
                    pageBean.pageMode = 138
                }
                6 -> {
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_6_type1_normal)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_6_type2_selected)
                    val pageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == generalPageBean.pageIndex }?.get(0)!!
                    pageBean.dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                        commonDataFieldBean.itemType = getItemTypeList(6, 1098)[index]
                    }
                    pageBean.pageMode = 1098
                }
            }
            mAdapter?.notifyDataSetChanged()
        }

        // Opens the dialog in add mode; the button's enabled state is kept by refreshAddBtnStatus.
        convertView?.findViewById<Button>(R.id.btn_add)?.setOnClickListener {
            showFieldSelectionDialog(TYPE_ADD)
        }

        // Sets the initial enabled state before the view is shown.
        refreshAddBtnStatus()
        return convertView
    }

    /**
     * Enables the add button only while the page is below its cap. Example: a generation 3
     * elevation page with 2 fields gives 2 < 2, so the button is disabled. For generations other
     * than 2 and 3 the cap is null and the button keeps whatever state it had.
     */
    private fun refreshAddBtnStatus() {
        val maxDataFieldSize = maxDataFieldSize() ?: return
        val selectedPage = pageSettingViewModel.pageBean.value!!.generalPageList.filter { it.pageIndex == pageIndex }[0]
        convertView?.findViewById<Button>(R.id.btn_add)?.let { btnAdd ->
            btnAdd.isEnabled = selectedPage.dataFieldList.size < maxDataFieldSize
        }
    }

    /**
     * Passes the tapped field's value so the dialog opens on the category holding it, and its
     * itemType so the replacement keeps the same layout slot; position must be inside
     * dataFieldList.
     */
    override fun onPageDataItemClick(position: Int) {
        val willBeReplacedDataFieldValue = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)!!.dataFieldList[position].value
        val itemType = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)!!.dataFieldList[position].itemType
        showFieldSelectionDialog(TYPE_REPLACE, willBeReplacedDataFieldValue, position, itemType)
    }

    /**
     * After removing, every remaining field is retyped for the new count, with five and six fields
     * taking the style 1 modes 1097 and 1161. Example: deleting one of seven generation 3 fields
     * leaves six, typed 2, 3, 8, 9, 10, 11. Deleting the last field leaves an empty list, and the
     * loop does nothing.
     */
    override fun onPageDataItemDelete(position: Int) {
        val generalPageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)!!
        val dataFieldList = generalPageBean.dataFieldList
        dataFieldList.removeAt(position)
        dataFieldList.forEachIndexed { index, commonDataFieldBean ->
            commonDataFieldBean.itemType = when (dataFieldList.size) {
                5 -> getItemTypeList(dataFieldList.size, 1097)[index]
                6 -> getItemTypeList(dataFieldList.size, 1161)[index]
                else -> getItemTypeList(dataFieldList.size)[index]
            }
        }

        // Only generation 3 updates the style panel here: it shows with style 1 highlighted for
        // five or six fields, matching the retyping above, and hides otherwise. pageMode is then
        // taken from the PageField map for the page type and new count, and the !! throws if that
        // map has no entry for the count.
        if (generation == 3) {
            when (dataFieldList.size) {
                5 -> {
                    convertView?.findViewById<LinearLayout>(R.id.ll_style_content)?.visibility = View.VISIBLE
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_5_type1_selected)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_5_type2_normal)
                }
                6 -> {
                    convertView?.findViewById<LinearLayout>(R.id.ll_style_content)?.visibility = View.VISIBLE
                    convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_6_type1_selected)
                    convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_6_type2_normal)
                }
                else -> {
                    convertView?.findViewById<LinearLayout>(R.id.ll_style_content)?.visibility = View.INVISIBLE
                }
            }

            when (generalPageBean.pageType) {
                Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                    generalPageBean.pageMode = PageField.pageModeDataMap520[generalPageBean.dataFieldList.size]!!
                }
                Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> {
                    generalPageBean.pageMode = PageField.pageModeClimbingMap520[generalPageBean.dataFieldList.size]!!
                }
                Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                    generalPageBean.pageMode = PageField.pageModeNavigationMap520[generalPageBean.dataFieldList.size]!!
                }
                else -> {
                    generalPageBean.pageMode = PageField.pageModeDataMap520[generalPageBean.dataFieldList.size]!!
                }
            }
        }
        // A full redraw is used because removing one field can change the view type of every other
        // field.
        mAdapter?.notifyDataSetChanged()

        // A deletion may take the page back under its cap and re-enable the add button.
        refreshAddBtnStatus()
    }


    /**
     * @param operateType 0: 添加, 1: 替换
     * @param willBeReplacedDataFieldValue 被替换的数据项的Value值
     */
    private fun showFieldSelectionDialog(operateType: Int, willBeReplacedDataFieldValue: Int? = null, willBeReplacedDataFieldPosition: Int? = null, willBeReplacedDataFieldItemType: Int? = null) {
        // Builds two parallel lists for the dialog: categories for the left RecyclerView and the
        // values of one category for the right one. In add mode the first category is preselected.
        // In replace mode the category holding the field being replaced is preselected.
        var headAdapter: DataFieldHeadAdapter? = null
        val dataFieldHeadList = mutableListOf<DataFieldSelectionHeadBean>()
        var dataFieldValueAdapter: DataFieldValueAdapter? = null
        val dataFieldValueList = mutableListOf<DataFieldSelectionValueBean>()
        // Keys are string resource ids of categories, as the getString(headKey) call below shows,
        // and each maps to the list of values offered in that category.
        val pageDataMap = if (generation == 2) PageField.pageDataMap else PageField.pageDataMap520
        // Used as the dialog title. In add mode it stays R.string.speed; in replace mode it
        // becomes the category containing the replaced value.
        var headKey: Int = R.string.speed
        // selectStatus: 0 未选中, 1 选中, 2 已存在(不可选)
        if (operateType == TYPE_ADD) {
            // Only the first category's values are listed at first. Index 1 gets the top-right
            // rounded background so it meets the selected head, and any value already on the page
            // is marked 2 so it cannot be added twice.
            pageDataMap.keys.toList().forEachIndexed { index, dataFieldHead ->
                when (index) {
                    0 -> {
                        dataFieldHeadList.add(DataFieldSelectionHeadBean(dataFieldHead, true, R.drawable.bg_page_data_type_selected))
                        pageDataMap[dataFieldHead]?.forEach { dataFieldValue ->
                            val dataFieldSelectionValueBean = DataFieldSelectionValueBean(getString(dataFieldValue.strResId), dataFieldValue.value, 0)

                            val pageDataFieldList = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)!!.dataFieldList
                            dataFieldSelectionValueBean.selectStatus = if (dataFieldValue.value in pageDataFieldList.map { it.value }) {
                                2
                            } else {
                                0
                            }

                            dataFieldValueList.add(dataFieldSelectionValueBean)
                        }
                    }
                    1 -> dataFieldHeadList.add(DataFieldSelectionHeadBean(dataFieldHead, false, R.drawable.bg_page_data_type_top_right_fillet_normal))
                    else -> dataFieldHeadList.add(DataFieldSelectionHeadBean(dataFieldHead, false, R.drawable.bg_page_data_type_normal))
                }
            }
        } else {
            // Every category whose list contains the replaced value contributes all its values,
            // and headKey ends on the last such category. If none contains it, the value list
            // stays empty.
            pageDataMap.forEach { (dataFieldHead, pageDataList) ->
                if (pageDataList.map { it.value }.contains(willBeReplacedDataFieldValue)) {
                    pageDataList.forEach { dataFieldValue ->
                        val dataFieldSelectionValueBean = DataFieldSelectionValueBean(getString(dataFieldValue.strResId), dataFieldValue.value, 0)

                        val pageDataFieldList = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)!!.dataFieldList
                        dataFieldSelectionValueBean.selectStatus = if (dataFieldValue.value in pageDataFieldList.map { it.value }) {
                            2
                        } else {
                            0
                        }

                        // The field's own value was marked 2 just above because it is on the page;
                        // switching it to 1 marks it as current. Since replace mode only rejects
                        // status 2, tapping it replaces the field with the same value.
                        if (willBeReplacedDataFieldValue != null && dataFieldValue.value == willBeReplacedDataFieldValue) {
                            dataFieldSelectionValueBean.selectStatus = 1
                        }

                        dataFieldValueList.add(dataFieldSelectionValueBean)
                    }
                    headKey = dataFieldHead
                }
            }

            // The neighbours of the selected head get rounded corners: the one above bottom-right,
            // the one below top-right. Example with five categories and index 2 selected: index 1
            // is bottom-right and index 3 is top-right. Index 0 selected rounds only index 1, and
            // index 4 selected rounds only index 3. At least two categories are needed for these
            // indexes.
            pageDataMap.keys.toList().indexOf(headKey).let { selectedHeadPosition ->
                pageDataMap.keys.toList().forEachIndexed { index, bean ->
                    val bgResId: Int = if (index == selectedHeadPosition) {
                        R.drawable.bg_page_data_type_selected
                    } else {
                        R.drawable.bg_page_data_type_normal
                    }
                    dataFieldHeadList.add(DataFieldSelectionHeadBean(bean, index == selectedHeadPosition, bgResId))
                }
                // 设置头条目圆角背景
                if (selectedHeadPosition == 0) {
                    dataFieldHeadList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                } else if (selectedHeadPosition == pageDataMap.size - 1) {
                    dataFieldHeadList[pageDataMap.size - 2].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                } else {
                    dataFieldHeadList[selectedHeadPosition - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    dataFieldHeadList[selectedHeadPosition + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                }
            }
        }

        // In add mode back presses and outside taps are ignored, so the dialog closes only through
        // Done. Replace mode stays cancelable and closes on a pick or on back.
        val mDialog = Dialog(requireContext(), R.style.BottomDialog)
        if (operateType == TYPE_ADD) {
            mDialog.setCancelable(false)
            mDialog.setCanceledOnTouchOutside(false)
        }
        // Inflating with a null parent leaves the root without layout params; setContentView
        // supplies them when it adds the view, and the sizing block near the end reads them, so
        // this order must stay.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_data_field_selection, null)
        mDialog.setContentView(view)

        // Values picked during this dialog, in tap order. Add mode toggles entries here and
        // replace mode adds the single pick. Switching category clears it, so only picks from the
        // category shown when Done is tapped are added.
        val selectedFieldValue = mutableListOf<Int>()

        // Set once when the dialog opens; changing category below does not change it.
        view.findViewById<TextView>(R.id.tv_head_data_type).text = getContext()?.getString(headKey)
        view.findViewById<RecyclerView>(R.id.rv_head).apply {
            layoutManager = LinearLayoutManager(context)
            // On a category tap the backgrounds are recomputed with the same neighbour rule as
            // above, and the value list is rebuilt with values already on the page marked 2.
            // selectedPosition always equals position, because map keys are distinct.
            headAdapter = DataFieldHeadAdapter(dataFieldHeadList, context, object : DataFieldHeadAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    dataFieldValueList.clear()
                    this@apply.takeIf { !it.isComputingLayout }?.let {
                        val selectedHeadName = pageDataMap.keys.toList()[position]
                        val selectedPosition = pageDataMap.keys.toList().indexOf(selectedHeadName)
                        dataFieldHeadList.indices.forEach {
                            dataFieldHeadList[it].isSelected = it == selectedPosition
                            dataFieldHeadList[it].bgResId = when {
                                // Example with four categories and the last one, index 3,
                                // selected: index 3 gets the selected background, index 2
                                // bottom-right, and the rest normal.
                                selectedPosition == 0 -> if (it == 0) R.drawable.bg_page_data_type_selected else if (it == 1) R.drawable.bg_page_data_type_top_right_fillet_normal else R.drawable.bg_page_data_type_normal
                                selectedPosition == pageDataMap.size - 1 -> if (it == selectedPosition) R.drawable.bg_page_data_type_selected else if (it == dataFieldHeadList.size - 2) R.drawable.bg_page_data_type_bottom_right_fillet_normal else R.drawable.bg_page_data_type_normal
                                else -> if (it == selectedPosition) R.drawable.bg_page_data_type_selected else if (it == selectedPosition - 1) R.drawable.bg_page_data_type_bottom_right_fillet_normal else if (it == selectedPosition + 1) R.drawable.bg_page_data_type_top_right_fillet_normal else R.drawable.bg_page_data_type_normal
                            }
                        }
                        val selectedHeadData = pageDataMap[selectedHeadName]

                        val dataFieldValueList1 = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)!!.dataFieldList

                        selectedHeadData?.forEach {
                            val dataFieldSelectionValueBean = DataFieldSelectionValueBean(getString(it.strResId), it.value, 0)
                            dataFieldSelectionValueBean.selectStatus = if (it.value in dataFieldValueList1.map { it.value }) {
                                2
                            } else {
                                0
                            }
                            dataFieldValueList.add(dataFieldSelectionValueBean)
                        }
                        // Pending picks in the value adapter and in selectedFieldValue are dropped
                        // together, so the adapter and the Done handler agree on what is selected.
                        dataFieldValueAdapter?.dataNewAdd?.clear()
                        dataFieldValueAdapter?.notifyDataSetChanged()
                        selectedFieldValue.clear()
                    }
                }
            })
            adapter = headAdapter
        }
        view.findViewById<RecyclerView>(R.id.rv_data_field).apply {
            layoutManager = LinearLayoutManager(context)
            // The row index is found from the tapped bean with indexOf. In add mode, status 0 and
            // 1 toggle while 2 shows a toast. In replace mode, any status but 2 commits at once.
            dataFieldValueAdapter = DataFieldValueAdapter(dataFieldValueList, context, object : DataFieldValueAdapter.OnItemClickListener {
                override fun onItemClick(bean: DataFieldSelectionValueBean) {
                    val position = dataFieldValueList.indexOf(bean)
                    if (operateType == TYPE_ADD) {
                        val mItem = dataFieldValueList[position]
                        when (mItem.selectStatus) {
                            0 -> {
                                dataFieldValueList[position].selectStatus = 1
                                selectedFieldValue.add(mItem.value)
                                Log.e(TAG, "addNewDataField = $mItem")
                            }
                            1 -> {
                                dataFieldValueList[position].selectStatus = 0
                                selectedFieldValue.remove(mItem.value)
                                Log.e(TAG, "addNewDataField = $mItem,,,removed")
                            }
                            2 -> {
                                Toast.makeText(context, resources.getString(R.string.device_page_data_not_repeated), Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                Log.e(TAG, "onBindViewHolder: ERROR")
                            }
                        }
                        dataFieldValueAdapter?.notifyDataSetChanged()
                    } else {
                        val mItem = dataFieldValueList[position]
                        // A bare return leaves onItemClick, so the dialog stays open when an
                        // existing field is tapped.
                        if (mItem.selectStatus == 2) return
                        selectedFieldValue.add(mItem.value)
                        // onPageDataItemClick always passes a position; without one nothing is
                        // replaced but the dialog still closes.
                        if (willBeReplacedDataFieldPosition != null) {
                            // The new bean gets a 1-based index (position 2 gives 3),
                            // itemType 8 and dataValue "0.0". allDataMap must contain the picked value or
                            // the !! throws.
                            val dataFieldList = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList
                            // 在原位置替换数据项, 保留原有的布局类型
                            dataFieldList[willBeReplacedDataFieldPosition] = CommonDataFieldBean(
                                PageField.allDataMap[mItem.value]!!, value = mItem.value, index = willBeReplacedDataFieldPosition + 1, itemType = 8, dataValue = "0.0"
                            ).apply {
                                itemType = willBeReplacedDataFieldItemType
                            }
                        }
                        // The field count is unchanged by a replacement, so neither pageMode nor
                        // the add button needs updating.
                        mAdapter?.notifyDataSetChanged()
                        mDialog.dismiss()
                    }
                }
            })
            adapter = dataFieldValueAdapter
        }
        // 完成
        view.findViewById<TextView>(R.id.tv_done).apply {
            // Replace mode commits on tap, so Done is hidden there.
            visibility = if (operateType == TYPE_ADD) View.VISIBLE else View.GONE
            setOnClickListener {
                // Fields are appended in the order they were tapped, with a 1-based index
                // (appending to 4 fields gives 5). Item types are recomputed after every single
                // append, so getItemTypeList must return a full list for each intermediate size
                // too. Example: a page with 4 fields and two picks becomes size 5, then 6, and
                // ends typed 2, 3, 8, 9, 10, 11.
                val maxSize = maxDataFieldSize()
                // return@forEach skips just this pick, so picks past the cap are dropped. Example:
                // a generation 3 map page with 1 field and three picks gains one field, reaching
                // 2, and ignores the other two. A null cap adds them all.
                selectedFieldValue.forEach { selectedValue ->
                    val dataFieldList = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList
                    if (maxSize != null && dataFieldList.size >= maxSize) return@forEach
                    // The !! throws if allDataMap has no entry for the picked value; the new
                    // field's layout is set by the retyping loop that follows.
                    dataFieldList.add(CommonDataFieldBean(PageField.allDataMap[selectedValue]!!, value = selectedValue, index = dataFieldList.size + 1, itemType = 8, dataValue = "0.0"))
                    Log.e(TAG, "data size = ${dataFieldList.size}")
                    dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                        commonDataFieldBean.itemType = when (dataFieldList.size) {
                            5 -> getItemTypeList(dataFieldList.size, 1097)[index]
                            6 -> getItemTypeList(dataFieldList.size, 1161)[index]
                            else -> getItemTypeList(dataFieldList.size)[index]
                        }
                    }
                }

                // Same generation 3 follow-up as after a delete: style 1 is highlighted for five
                // or six fields, and pageMode comes from the page-type map for the final count;
                // the !! throws if the map lacks that count.
                if (generation == 3) {
                    pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].let {
                        when (it.dataFieldList.size) {
                            5 -> {
                                convertView?.findViewById<LinearLayout>(R.id.ll_style_content)?.visibility = View.VISIBLE
                                convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_5_type1_selected)
                                convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_5_type2_normal)
                            }
                            6 -> {
                                convertView?.findViewById<LinearLayout>(R.id.ll_style_content)?.visibility = View.VISIBLE
                                convertView?.findViewById<ImageView>(R.id.iv_style1)?.setImageResource(R.mipmap.icon_page_mode_6_type1_selected)
                                convertView?.findViewById<ImageView>(R.id.iv_style2)?.setImageResource(R.mipmap.icon_page_mode_6_type2_normal)
                            }
                            else -> {
                                convertView?.findViewById<LinearLayout>(R.id.ll_style_content)?.visibility = View.INVISIBLE
                            }
                        }

                        when (it.pageType) {
                            Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                                it.pageMode = PageField.pageModeDataMap520[it.dataFieldList.size]!!
                            }
                            Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> {
                                it.pageMode = PageField.pageModeClimbingMap520[it.dataFieldList.size]!!
                            }
                            Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> {
                                it.pageMode = PageField.pageModeNavigationMap520[it.dataFieldList.size]!!
                            }
                            else -> {
                                it.pageMode = PageField.pageModeDataMap520[it.dataFieldList.size]!!
                            }
                        }
                    }
                }

                // Redraw, re-check the cap, then close, so the page behind shows the new fields.
                mAdapter?.notifyDataSetChanged()
                refreshAddBtnStatus()
                mDialog.dismiss()
            }
        }

        // 设置弹窗尺寸
        view.layoutParams.apply {
            // Full screen width and three fifths of the height, with integer division first.
            // Example: 2400 gives 2400 / 5 = 480, then 480 * 3 = 1440; 2404 also gives 1440,
            // because the remainder is dropped.
            width = resources.displayMetrics.widthPixels
            height = resources.displayMetrics.heightPixels / 5 * 3
        }.let(view::setLayoutParams)
        // Skipped if the dialog has no window; otherwise the dialog sits at the bottom with the
        // slide style's animation.
        mDialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
        mDialog.show()
    }

    /**
     * Drag moves in all four directions because items sit in a grid. Swipe flags are 0, so
     * onSwiped is never called.
     */
    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        ): Int {
            val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            // Returning true accepts every move, which makes ItemTouchHelper call onMoved with the
            // two positions.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int,
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // The view move is announced first, then the backing list is reordered before the next
            // layout, so adapter and list agree again.
            mAdapter?.notifyItemMoved(fromPos, toPos)
            val generalPageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }
            // ItemTouchHelper only moves the views. This move keeps the page's dataFieldList in
            // the same order as the adapter, also when the drag jumps several positions. onMoved
            // runs each time the dragged item passes over a target, so the list follows the drag
            // step by step.
            val dataFieldList = generalPageBean!![0].dataFieldList
            // Example with [A, B, C, D] and a move from 1 to 3: removeAt(1) returns B and leaves
            // [A, C, D], and add(3, B) gives [A, C, D, B].
            dataFieldList.add(toPos, dataFieldList.removeAt(fromPos))
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            // Any item may be a drop target, whatever its view type.
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

            // 0 is ItemTouchHelper.ACTION_STATE_IDLE, which is reached when a drag ends. Item
            // types are then reassigned by position, so a moved field takes the layout of the slot
            // it landed in rather than keeping its own. Pages with five or six fields keep the
            // style given by their pageMode.
            if (actionState == 0) {
                // A missing page makes this null, and the let below then skips the retyping and
                // only redraws.
                val generalPageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)
                generalPageBean?.dataFieldList?.let { dataFieldList ->
                    dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                        commonDataFieldBean.itemType = when (dataFieldList.size) {
                            // In generation 3, five or six fields reuse the page's stored pageMode
                            // to keep style 1 or style 2. Generation 2 ignores the mode.
                            5, 6 -> getItemTypeList(dataFieldList.size, generalPageBean?.pageMode)[index]
                            else -> getItemTypeList(dataFieldList.size)[index]
                        }
                    }
                }

                // A full redraw applies the new view types and therefore the new span sizes.
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    // The most fields the selected page may hold, by generation and page type; null for other generations.
    private fun maxDataFieldSize(): Int? {
        // Throws if pageBean is null or no page matches. Example: generation 2 gives 10 whatever
        // the page type, and a generation 3 map page gives 2.
        val selectedPage = pageSettingViewModel.pageBean.value!!.generalPageList.filter { it.pageIndex == pageIndex }[0]
        return when (generation) {
            2 -> MAX_DATA_FIELD_SIZE_620
            3 -> when (selectedPage.pageType) {
                Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION -> MAX_CLIMBING_DATA_FIELD_SIZE_520
                Config.PAGE_TYPE.enum_PAGE_TYPE_MAP -> MAX_NAVIGATION_DATA_FIELD_SIZE_520
                else -> MAX_DATA_FIELD_SIZE_520
            }
            else -> null
        }
    }

    // 根据数据项个数和页面模式返回每个数据项的布局类型
    private fun getItemTypeList(dataSize: Int, pageMode: Int? = null): List<Int> {
        // For sizes 1 to 10 in generation 2 and 1 to 8 in generation 3, each list has exactly
        // dataSize entries, so callers indexing by field position stay in range up to the caps in
        // maxDataFieldSize. Sizes outside these tables fall back to a one-element list.
        return when (generation) {
            2 -> {
                when (dataSize) {
                    1 -> listOf(1)
                    2 -> listOf(2, 5)
                    3 -> listOf(2, 3, 5)
                    4 -> listOf(2, 3, 3, 5)
                    5 -> listOf(2, 3, 3, 10, 11)
                    6 -> listOf(2, 3, 8, 9, 10, 11)
                    7 -> listOf(2, 3, 3, 8, 9, 10, 11)
                    8 -> listOf(2, 3, 8, 9, 8, 9, 10, 11)
                    9 -> listOf(2, 8, 9, 8, 9, 8, 9, 10, 11)
                    10 -> listOf(6, 7, 8, 9, 8, 9, 8, 9, 10, 11)
                    else -> listOf(1)
                }

            }
            3 -> {
                when (dataSize) {
                    1 -> listOf(1)
                    2 -> listOf(2, 5)
                    3 -> listOf(2, 3, 5)
                    4 -> listOf(2, 3, 3, 5)
                    5 -> {
                        // The !! throws if a five- or six-field page in generation 3 is given no
                        // pageMode; modes other than the two named ones get the style 1 list.
                        when (pageMode!!) {
                            138 -> listOf(6, 7, 4, 10, 11)
                            1097 -> listOf(2, 3, 3, 10, 11)
                            else -> listOf(2, 3, 3, 10, 11)
                        }
                    }
                    6 -> {
                        when (pageMode!!) {
                            1098 -> listOf(6, 7, 3, 3, 10, 11)
                            1161 -> listOf(2, 3, 8, 9, 10, 11)
                            else -> listOf(2, 3, 8, 9, 10, 11)
                        }
                    }
                    7 -> listOf(2, 8, 9, 8, 9, 10, 11)
                    8 -> listOf(6, 7, 8, 9, 8, 9, 10, 11)
                    else -> listOf(1)
                }
            }
            else -> listOf(1)
        }
    }

    companion object {
        const val TAG = "PageDataSettingFragment"
        /**
         * Only newInstance writes these keys and only onCreateView reads them; the stored key text
         * is just an identifier.
         */
        private const val PAGE_INDEX_ARG = "POSITION_ARG"
        private const val GENERATION_ARG = "generation"
        private const val DEVICE_NAME_ARG = "DEVICE_NAME_ARG"
        /**
         * The dialog treats any operateType other than TYPE_ADD as a replace.
         */
        const val TYPE_ADD = 0
        const val TYPE_REPLACE = 1
        /**
         * Generation 2 uses 10, generation 3 uses 8, and generation 3 elevation and map pages use
         * 2, as chosen in maxDataFieldSize; the item-type tables cover exactly these ranges.
         */
        private const val MAX_DATA_FIELD_SIZE_620 = 10 // 620数据项最大个数
        private const val MAX_DATA_FIELD_SIZE_520 = 8 // 520数据项最大个数
        private const val MAX_CLIMBING_DATA_FIELD_SIZE_520 = 2 // 520爬升数据项最大个数
        private const val MAX_NAVIGATION_DATA_FIELD_SIZE_520 = 2 // 520导航数据项最大个数

        /**
         * Values go through the arguments bundle rather than constructor parameters, because
         * Android restores a fragment's arguments when it recreates the fragment.
         */
        fun newInstance(pageIndex: Int, generation: Int, deviceName: String): PageDataSettingFragment {
            return PageDataSettingFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX_ARG, pageIndex)
                    putInt(GENERATION_ARG, generation)
                    putString(DEVICE_NAME_ARG, deviceName)
                }
            }
        }
    }

}
