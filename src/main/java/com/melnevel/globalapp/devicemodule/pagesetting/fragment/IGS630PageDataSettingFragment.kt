/*
 * Lets the user edit the data fields of one page: it shows them in a two-column grid, picks one of
 * two layout styles, and adds, replaces, deletes and drag-reorders fields. All state lives in the
 * page bean inside the activity-scoped PageSettingViewModel. Each handler finds that bean again by
 * filtering generalPageList on pageIndex and edits its dataFieldList in place. After an edit, the
 * style, add, delete and drop paths re-run the same steps in order: per-field layout from
 * PageConfigUtil, graphical-to-text swapping by spanSize, the graphicDisplay bitmask, then a full
 * adapter refresh. Replace keeps the replaced slot's layout instead of re-running the style pass.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.IGS630PageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso

/**
 * 630 设备页面排版之页面布局和字段列表fragment
 */

class IGS630PageDataSettingFragment : Fragment(), OnIGS630PageDataSettingListener {

    /**
     * TYPE_ADD and TYPE_REPLACE pick the dialog mode in showFieldSelectionDialog. Add mode is
     * multi-select and commits through the Done button. Replace mode is single-select and commits
     * on the first tap.
     */
    companion object {
        const val TAG = "IGS630PageDataSettingFragment"
        const val TYPE_ADD = 0
        const val TYPE_REPLACE = 1
        /**
         * Argument key for the page index. onCreateView reads it back with a default of 1 when the
         * key is missing.
         */
        private const val PAGE_INDEX_ARG = "POSITION_ARG"
        /**
         * Cap on fields per page. It is enforced twice: refreshAddBtnStatus disables the add
         * button, and the Done handler stops appending once the list reaches this size.
         */
        private const val MAX_DATA_FIELD_SIZE_630 = 10
        /**
         * Keeps the page index in the fragment arguments rather than a field, so the framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(pageIndex: Int): IGS630PageDataSettingFragment {
            val fragment = IGS630PageDataSettingFragment()
            val args = Bundle()
            args.putInt(PAGE_INDEX_ARG, pageIndex)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Obtained from the activity, so every page fragment shares the same view model and the same
     * page beans. Edits made here mutate objects that other screens read.
     */
    internal lateinit var pageSettingViewModel: PageSettingViewModel
    /**
     * Stays null if the fragment has no arguments. Every lookup below filters generalPageList by
     * this value and takes element 0, so at least one page must match.
     */
    var pageIndex: Int? = null
    /**
     * Root view kept after onCreateView returns, so the delete and Done handlers and
     * refreshAddBtnStatus can update the style selector and add button later.
     */
    private var convertView: View? = null
    /**
     * Built over the page bean's own dataFieldList instance, so in-place list edits show up after
     * a notify call.
     */
    var mAdapter: IGS630PageDataAdapter? = null

    /**
     * The view model and pageIndex are set first because the background lookup, style selector,
     * grid and click handlers below all depend on them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        pageSettingViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(PageSettingViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_page_data_setting_630, container, false)
        this.convertView = root
        arguments?.let {
            pageIndex = it.getInt(PAGE_INDEX_ARG, 1)
        }
        LogUtils.e("pageIndex = $pageIndex")

        // The background image is loaded only when the device info carries pbData.
        pageSettingViewModel.deviceInfo.value?.pbData?.let { pbData ->
            val deviceInfoBean = ScanUtil.getDeviceInfoByPbData(pbData)
            // The first BACKGROUND_IN_PAGE_SETTING image is loaded; a null bean or no match loads
            // none.
            val urlPath = deviceInfoBean?.deviceImageList?.filter { baseImagePath -> baseImagePath.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING }?.firstOrNull()?.url
            LogUtils.d("PageSettingModule----urlPath = $urlPath")
            //加载背景图
            Picasso.get().load(urlPath).into(root.findViewById<ImageView>(R.id.bg_device))
        }

        // Requires pageBean and generalPageList to be present (the !! throws otherwise). It also
        // requires a page with this index, or pageData[0] throws.
        val pageData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
            it.pageIndex == this.pageIndex
        }!!
        val pageFromPBBean = pageData[0]
        val dataFieldSize = pageFromPBBean.dataFieldList.size
        // The style selector appears only for 4 to 8 fields. With 3 or 9 fields it is set
        // INVISIBLE rather than GONE, so the row keeps its space.
        if (dataFieldSize in IntRange(4, 8)) {
            root.findViewById<LinearLayout>(R.id.ll_style_content).visibility = View.VISIBLE
            convertView?.findViewById<ImageView>(R.id.iv_style1)?.apply {
                // The style preview image is chosen by field count, with a fixed drawable as
                // fallback when the count has no entry.
                setImageResource(
                    PageField.pageStyle1ImgResIdMap[dataFieldSize] ?: R.drawable.bg_icon_630_page_mode_4_type1
                )
                // A style shows as selected only when both the stored pageMode and lineWidth equal
                // that style's values for this count. A page matching neither style leaves both
                // unselected.
                isSelected = pageFromPBBean.pageMode == PageField.pageMode1DataMap630[dataFieldSize] &&
                        pageFromPBBean.lineWidth == PageField.lineWidth1DataMap630[dataFieldSize]
            }
            convertView?.findViewById<ImageView>(R.id.iv_style2)?.apply {
                setImageResource(
                    PageField.pageStyle2ImgResIdMap[dataFieldSize] ?: R.drawable.bg_icon_630_page_mode_4_type2
                )
                isSelected = pageFromPBBean.pageMode == PageField.pageMode2DataMap630[dataFieldSize] &&
                        pageFromPBBean.lineWidth == PageField.lineWidth2DataMap630[dataFieldSize]
            }
        } else {
            root.findViewById<LinearLayout>(R.id.ll_style_content).visibility = View.INVISIBLE
        }
        // Repeats the same lookup, so dataFieldList here is the same list object as
        // pageFromPBBean's. The adapter and span lookup both hold it directly.
        val rv = root.findViewById<RecyclerView>(R.id.rv_page_data)
        val pageList = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
            it.pageIndex == this.pageIndex
        }!!
        val dataFieldList = pageList[0].dataFieldList

        mAdapter = IGS630PageDataAdapter(rv.context, dataFieldList, this)
        // Two columns: a spanSize of 2 fills a row, and 1 takes half a row.
        rv.layoutManager = GridLayoutManager(rv.context, 2).apply {
            //每项所占列数取自数据字段的spanSize
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the live list, so spans rewritten by the style passes take effect on
                    // the next layout after notifyDataSetChanged.
                    return dataFieldList[position].spanSize ?: 1
                }
            }
        }
        rv.adapter = mAdapter
        // Attaches the drag-to-reorder behaviour defined in callback at the bottom of the class.
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(rv)

        // Applies style 1. It updates the selector images, rewrites every field's itemType,
        // heightWeight and spanSize from the style-1 maps, swaps graphical fields by span,
        // recomputes graphicDisplay, stores the style's pageMode and lineWidth, and refreshes the
        // grid.
        root.findViewById<LinearLayout>(R.id.ll_style_1).setOnClickListener {
            //样式1的单击事件
            root.findViewById<ImageView>(R.id.iv_style1).isSelected = true
            root.findViewById<ImageView>(R.id.iv_style2).isSelected = false
            val generalPageBeanByPbData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                it.pageIndex == this.pageIndex
            }!!
            val pageBeanByPbData = generalPageBeanByPbData[0]
            val dfSize = pageBeanByPbData.dataFieldList.size
            // The style map is rebuilt for each field with identical arguments. Field i reads
            // entry i of each list, so every list must hold at least dfSize entries. For example,
            // 6 fields read indices 0 to 5.
            pageBeanByPbData.dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                val pageStyleMap = PageConfigUtil.getIGS630PageDataStyleMap(
                    dfSize,
                    PageField.pageMode1DataMap630[dfSize] ?: 1,
                    PageField.lineWidth1DataMap630[dfSize] ?: 1
                )
                commonDataFieldBean.apply {
                    // The !! requires the style map to contain all three PageDataStyleType keys.
                    itemType = pageStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                    heightWeight = pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                    spanSize = pageStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                }
            }
            // A graphical field keeps its graph only in a full-width cell (spanSize 2 in the
            // 2-column grid). In a narrower cell it is swapped for its text counterpart, so its
            // value and dataFieldResId change in place. Non-graphical fields keep their current
            // isShowGraph here.
            for (i in pageBeanByPbData.dataFieldList.indices) {
                val commonDataFieldBean = pageBeanByPbData.dataFieldList[i]

                if (PageField.graphicalDataList.map { it.value }.contains(commonDataFieldBean.value)) {
                    if (commonDataFieldBean.spanSize != 2) {
                        commonDataFieldBean.isShowGraph = false
                        val replacedTextData = PageConfigUtil.getGraphicalDataReplacedTextData(commonDataFieldBean.value)
                        commonDataFieldBean.apply {
                            dataFieldResId = replacedTextData.strResId
                            value = replacedTextData.value
                        }
                    } else {
                        commonDataFieldBean.apply {
                            isShowGraph = true
                            // The graph image depends on both the field value and its
                            // heightWeight, with a default of 1 when heightWeight is null.
                            imageResId = PageConfigUtil.getGraphImgResId(value, heightWeight ?: 1)
                        }
                    }
                }
            }
            // Packs each field's isShowGraph into a bitmask where field index i becomes bit i;
            // reversing puts field 0 at the end of the binary string. For example, flags [true,
            // false, false] give "001" = 1, and [false, true, true] give "110" = 6. A null flag
            // counts as 0. The list must not be empty, because "".toInt(2) throws
            // NumberFormatException.
            pageBeanByPbData.graphicDisplay = pageBeanByPbData.dataFieldList.map {
                it.isShowGraph
            }.map {
                if (it == true) 1 else 0
            }.reversed().joinToString("") {
                it.toString()
            }.toInt(2)
            // When the field count has no entry in the style-1 maps, both values fall back to 1.
            pageBeanByPbData.let {
                it.pageMode = PageField.pageMode1DataMap630[dfSize] ?: 1
                it.lineWidth = PageField.lineWidth1DataMap630[dfSize] ?: 1
            }
            // A full refresh is used because any item's span and view type may have changed.
            mAdapter?.notifyDataSetChanged()
        }
        // Style 2 handler. It runs the same steps as style 1 but reads the style-2 maps, so the
        // stored pageMode and lineWidth identify style 2 when the page is opened again.
        root.findViewById<LinearLayout>(R.id.ll_style_2).setOnClickListener {
            //样式2的单击事件
            root.findViewById<ImageView>(R.id.iv_style1).isSelected = false
            root.findViewById<ImageView>(R.id.iv_style2).isSelected = true
            val generalPageBeanByPbData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                it.pageIndex == this.pageIndex
            }!!
            val pageBeanByPbData = generalPageBeanByPbData[0]
            val dfSize = pageBeanByPbData.dataFieldList.size
            pageBeanByPbData.dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                val pageStyleMap = PageConfigUtil.getIGS630PageDataStyleMap(
                    dfSize,
                    PageField.pageMode2DataMap630[dfSize] ?: 1,
                    PageField.lineWidth2DataMap630[dfSize] ?: 1
                )
                commonDataFieldBean.apply {
                    itemType = pageStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                    heightWeight = pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                    spanSize = pageStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                }
            }
            for (i in pageBeanByPbData.dataFieldList.indices) {
                val commonDataFieldBean = pageBeanByPbData.dataFieldList[i]

                if (PageField.graphicalDataList.map { it.value }.contains(commonDataFieldBean.value)) {
                    if (commonDataFieldBean.spanSize != 2) {
                        commonDataFieldBean.isShowGraph = false
                        val replacedTextData = PageConfigUtil.getGraphicalDataReplacedTextData(commonDataFieldBean.value)
                        commonDataFieldBean.apply {
                            dataFieldResId = replacedTextData.strResId
                            value = replacedTextData.value
                        }
                    } else {
                        commonDataFieldBean.apply {
                            isShowGraph = true
                            imageResId = PageConfigUtil.getGraphImgResId(value, heightWeight ?: 1)
                        }
                    }
                }
            }
            // Same bitmask as in the style-1 handler: bit i holds field i's isShowGraph.
            pageBeanByPbData.graphicDisplay = pageBeanByPbData.dataFieldList.map {
                it.isShowGraph
            }.map {
                if (it == true) 1 else 0
            }.reversed().joinToString("") {
                it.toString()
            }.toInt(2)
            // Stores style 2's mode and line width, falling back to 1 for counts the maps lack.
            pageBeanByPbData.let {
                it.pageMode = PageField.pageMode2DataMap630[dfSize] ?: 1
                it.lineWidth = PageField.lineWidth2DataMap630[dfSize] ?: 1
            }
            mAdapter?.notifyDataSetChanged()
        }

        root.findViewById<Button>(R.id.btn_add).setOnClickListener {
            //添加字段按钮的单击事件
            showFieldSelectionDialog(TYPE_ADD)
        }
        // Sets the add button's initial enabled state from the current field count.
        refreshAddBtnStatus()
        return root
    }

    /**
     * Enables the add button only while the page holds fewer than MAX_DATA_FIELD_SIZE_630 fields.
     * For example, 9 fields leave it enabled and 10 disable it. It is called on creation, after a
     * delete and after Done.
     */
    private fun refreshAddBtnStatus() {
        val generalPageBeanByPbData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
            it.pageIndex == this.pageIndex
        }!!
        val dataFields = generalPageBeanByPbData[0].dataFieldList
        convertView?.findViewById<Button>(R.id.btn_add)?.let {
            it.isEnabled = dataFields.size < MAX_DATA_FIELD_SIZE_630
        }
    }

    /**
     * Opens the replace dialog for the tapped slot. It passes the slot's value, position and
     * layout so the replacement can take them over unchanged.
     */
    override fun onPageDataItemClick(position: Int) {
        //每项item的单击事件
        val generalPageBeanByPbData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
            it.pageIndex == this.pageIndex
        }!!
        val commonDataFieldBean = generalPageBeanByPbData[0].dataFieldList[position]
        showFieldSelectionDialog(
                TYPE_REPLACE,
                willBeReplacedDataFieldValue = commonDataFieldBean.value,
                willBeReplacedDataFieldPosition = position,
                willBeReplacedDataFieldItemType = commonDataFieldBean.itemType,
                willBeReplacedDataFieldHeightRatio = commonDataFieldBean.heightWeight,
                willBeReplacedDataFieldSpanSize = commonDataFieldBean.spanSize
        )
    }

    /**
     * Deletes a field and then re-lays out the page with the style-1 maps for the new count,
     * whichever style was selected before. The selector is reset to style 1 to match.
     */
    override fun onPageDataItemDelete(position: Int) {
        //每项item的删除事件
        val generalPageBeanByPbData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
            it.pageIndex == this.pageIndex
        }!!
        val pageBeanByPbData = generalPageBeanByPbData[0]
        val dataFieldList = pageBeanByPbData.dataFieldList
        // Throws if position is outside the list. The adapter's position must match the list,
        // which onMoved keeps aligned.
        dataFieldList.removeAt(position)
        // The style map is keyed by the count after removal. For example, deleting from 7 fields
        // uses the style-1 layout for 6.
        dataFieldList.forEachIndexed { index, commonDataFieldBean ->
            val pageStyleMap = PageConfigUtil.getIGS630PageDataStyleMap(
                dataFieldList.size,
                PageField.pageMode1DataMap630[dataFieldList.size] ?: 1,
                PageField.lineWidth1DataMap630[dataFieldList.size] ?: 1
            )
            commonDataFieldBean.apply {
                itemType = pageStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                heightWeight = pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                spanSize = pageStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
            }
        }
        for (i in dataFieldList.indices) {
            val commonDataFieldBean = dataFieldList[i]

            if (PageField.graphicalDataList.map { it.value }.contains(commonDataFieldBean.value)) {
                if (commonDataFieldBean.spanSize != 2) {
                    commonDataFieldBean.isShowGraph = false
                    val replacedTextData = PageConfigUtil.getGraphicalDataReplacedTextData(commonDataFieldBean.value)
                    commonDataFieldBean.apply {
                        dataFieldResId = replacedTextData.strResId
                        value = replacedTextData.value
                    }
                } else {
                    commonDataFieldBean.apply {
                        isShowGraph = true
                        imageResId = PageConfigUtil.getGraphImgResId(value, heightWeight ?: 1)
                    }
                }
            }
        }
        // root is only a scratch variable for the looked-up views; its final value is not used.
        var root: View? = null
        // Same 4-to-8 rule as onCreateView. Style 1 is forced selected because the style-1 layout
        // was just applied.
        when (pageBeanByPbData.dataFieldList.size) {
            in IntRange(4, 8) -> {
                root = convertView?.findViewById(R.id.ll_style_content)
                root?.visibility = View.VISIBLE
                root = convertView?.findViewById<ImageView>(R.id.iv_style1)?.apply {
                    setImageResource(
                        PageField.pageStyle1ImgResIdMap[dataFieldList.size] ?: R.drawable.bg_icon_630_page_mode_4_type1
                    )
                    isSelected = true
                }
                root = convertView?.findViewById<ImageView>(R.id.iv_style2)?.apply {
                    setImageResource(
                        PageField.pageStyle2ImgResIdMap[dataFieldList.size] ?: R.drawable.bg_icon_630_page_mode_4_type2
                    )
                    isSelected = false
                }
            }
            else -> {
                root = convertView?.findViewById(R.id.ll_style_content)
                root?.visibility = View.INVISIBLE
            }
        }
        pageBeanByPbData.let {
            // The !! requires the new field count to be a key of pageMode1DataMap630. lineWidth
            // takes null when the count is missing from its map.
            it.pageMode = PageField.pageMode1DataMap630[dataFieldList.size]!!
            it.lineWidth = PageField.lineWidth1DataMap630[dataFieldList.size]
        }
        pageBeanByPbData.graphicDisplay = pageBeanByPbData.dataFieldList.map {
            it.isShowGraph
        }.map {
            if (it == true) 1 else 0
        }.reversed().joinToString("") {
            it.toString()
        }.toInt(2)
        // The grid is refreshed first, then the add button is re-enabled if the count fell below
        // the cap.
        mAdapter?.notifyDataSetChanged()
        refreshAddBtnStatus()
    }

    /**
     * Builds a bottom dialog with a category list (head) and a field list (value). Both lists are
     * filled from PageField.pageDataMap630. Add mode collects picks in selectedList until Done is
     * pressed. Replace mode writes the tapped field into the chosen slot and closes right away.
     */
    private fun showFieldSelectionDialog(
            operateType: Int,
            willBeReplacedDataFieldValue: Int? = null,
            //适配器中replace的item的pos
            willBeReplacedDataFieldPosition: Int? = null,
            //适配器中item的itemType
            willBeReplacedDataFieldItemType: Int? = null,
            //被替换的item在recyclerview中的heightRatio
            willBeReplacedDataFieldHeightRatio: Int? = null,
            //被替换的item在recyclerview中的spanSize
            willBeReplacedDataFieldSpanSize: Int? = null
    ) {
        //添加时当前已选中的字段值
        val selectedList = mutableListOf<Int>()
        // selectedList holds the field values picked in add mode. The value adapter toggles
        // entries, the head adapter reads it to keep picks marked across category switches, and
        // Done appends them in pick order.
        val mContext = requireContext()
        val dialog = Dialog(mContext, R.style.BottomDialog)
        // In add mode, back presses and outside taps do not close the dialog, so it ends through
        // Done.
        if (operateType == TYPE_ADD) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_data_field_selection, null)
        dialog.setContentView(contentView)

        val headList = mutableListOf<DataFieldSelectionHeadBean>()
        val valueList = mutableListOf<DataFieldSelectionValueBean>()
        // Starts as a reference to the shared map. For a half-width replace slot it is swapped for
        // a filtered copy without the graphical category, so graphical fields are not offered
        // where no graph fits. The shared map itself is not modified.
        var tempPageMap = PageField.pageDataMap630
        if (operateType == TYPE_REPLACE && willBeReplacedDataFieldSpanSize == 1) {
            val filterLin = tempPageMap.filter {
                it.key != R.string.graphical
            }
            // Map.filter and mutableMapOf both keep insertion order, so the category order, which
            // head indices depend on, stays the same.
            val mutableMap = mutableMapOf<Int, List<PageData>>()
            filterLin.forEach {
                mutableMap[it.key] = it.value
            }
            tempPageMap = mutableMap
        }
        // In add mode the first category starts selected and its fields fill the list. The header
        // text is R.string.speed whichever key comes first.
        val selectedTypeTxtResId: Int = if (operateType == TYPE_ADD) {
            //添加
            tempPageMap.keys.toList().forEachIndexed { index, resId ->
                when (index) {
                    0 -> {
                        headList.add(DataFieldSelectionHeadBean(resId, true, R.drawable.bg_page_data_type_selected))
                        // Reads the full map rather than tempPageMap. In add mode the two are the
                        // same object.
                        PageField.pageDataMap630[resId]?.forEach { pageData ->
                            val dataFieldSelectionValueBean = DataFieldSelectionValueBean(
                                    getString(pageData.strResId),
                                    pageData.value,
                                    0)
                            // selectStatus uses 2 for a field already on the page, 0 for a free
                            // field and 1 for a field picked in this dialog. The value click
                            // handler ignores 2, so a field cannot be added twice.
                            dataFieldSelectionValueBean.selectStatus =
                                    if (pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == this.pageIndex }!!
                                                    .get(0).dataFieldList.map { it.value }.contains(pageData.value)) 2 else 0
                            valueList.add(dataFieldSelectionValueBean)
                        }
                    }
                    // The category just below the selected first one gets a top-right fillet
                    // background.
                    1 -> headList.add(DataFieldSelectionHeadBean(resId, false, R.drawable.bg_page_data_type_top_right_fillet_normal))
                    else -> headList.add(DataFieldSelectionHeadBean(resId, false, R.drawable.bg_page_data_type_normal))
                }
            }
            R.string.speed
        } else {
            //selectedTypeTxtResId初始值给个非null
            var selectedTypeTxtResId: Int = R.string.speed
            // Lists every non-popular category that contains the replaced value. If several match,
            // all their fields are added and the last match becomes the selected category. If none
            // match, the list stays empty and the selection stays on speed.
            for (entry in tempPageMap) {
                val t = entry.key
                val lst = entry.value
                if (lst.map { pageData ->
                            pageData.value
                        }.contains(willBeReplacedDataFieldValue)) {
                    if (t != R.string.popular) {
                        lst.forEach {
                            val dataFieldSelectionValueBean = DataFieldSelectionValueBean(
                                    getString(it.strResId),
                                    it.value,
                                    0)
                            dataFieldSelectionValueBean.selectStatus =
                                    if (pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == this.pageIndex }!!
                                                    .get(0).dataFieldList.map { it.value }.contains(it.value)) 2 else 0
                            // The field being replaced shows as picked (1) even though it is also
                            // on the page (2).
                            if (it.value == willBeReplacedDataFieldValue) {
                                dataFieldSelectionValueBean.selectStatus = 1
                            }
                            valueList.add(dataFieldSelectionValueBean)
                        }
                        selectedTypeTxtResId = t
                    }
                }
            }
            // Position of the chosen category among the head entries, used for both the highlight
            // and the neighbour backgrounds.
            val selectedIdx = tempPageMap.keys.toList().indexOf(selectedTypeTxtResId)
            //根据选中的selectedTypeTxtResId在recyclerView中生成相应UI
            tempPageMap.keys.toList().forEachIndexed { idx1, resId ->
                headList.add(DataFieldSelectionHeadBean(
                        resId,
                        idx1 == selectedIdx,
                        if (idx1 == selectedIdx) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal))
            }
            //因为是单选选中，那邻近的两个要改变drawable
            when (selectedIdx) {
                0 -> {
                    //如果选中的是第一个资源，那第二个资源的背景得改为top_right_fillet
                    headList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                }
                tempPageMap.size - 1 -> {
                    //如果选中的是最后一个资源，那倒数第二个资源的背景得改为bottom_right_fillet
                    headList[tempPageMap.size - 2].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                }
                else -> {
                    //改变前选中资源的前后两项背景
                    headList[selectedIdx - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    headList[selectedIdx + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                }
            }
            selectedTypeTxtResId
        }
        // Lazy, so the adapter is created when it is first assigned to rv_head below. It captures
        // headList, valueList and tempPageMap.
        val dataFieldSelectionHeadAdapter by lazy {
            DataFieldHeadAdapter(
                    headList,
                    mContext,
                    object : DataFieldHeadAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The when branches run in order, so the selected item wins, then the
                            // ends, then the neighbours. For example, tapping index 2 of 5 gives
                            // [top-right, bottom-right, selected, top-right, bottom-right].
                            headList.forEachIndexed { index, dataFieldSelectionHeadBean ->
                                dataFieldSelectionHeadBean.isSelected = index == position
                                dataFieldSelectionHeadBean.bgResId = when (index) {
                                    position -> R.drawable.bg_page_data_type_selected
                                    0 -> R.drawable.bg_page_data_type_top_right_fillet_normal
                                    headList.size - 1 -> R.drawable.bg_page_data_type_bottom_right_fillet_normal
                                    position - 1 -> R.drawable.bg_page_data_type_bottom_right_fillet_normal
                                    position + 1 -> R.drawable.bg_page_data_type_top_right_fillet_normal
                                    else -> R.drawable.bg_page_data_type_normal
                                }
                            }
                            contentView.findViewById<RecyclerView>(R.id.rv_head).adapter?.notifyDataSetChanged()
                            contentView.findViewById<TextView>(R.id.tv_head_data_type).text = getString(headList[position].headNameResId)
                            // The value list is rebuilt in place, so the value adapter, which
                            // holds the same list, only needs a notify call.
                            PageField.pageDataMap630[headList[position].headNameResId]?.let {
                                valueList.clear()
                                tempPageMap.forEach { (k, lst) ->
                                    if (k == headList[position].headNameResId) {
                                        lst.forEach {
                                            val dataFieldSelectionValueBean = DataFieldSelectionValueBean(
                                                    getString(it.strResId),
                                                    it.value,
                                                    0)
                                            dataFieldSelectionValueBean.selectStatus =
                                                    if (pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == this@IGS630PageDataSettingFragment.pageIndex }!!
                                                                    .get(0).dataFieldList.map { it.value }.contains(it.value)) {
                                                        2
                                                    } else {
                                                        0
                                                    }
                                            //已选中或被替换的字段保持选中状态
                                            if (selectedList.contains(it.value) || it.value == willBeReplacedDataFieldValue) {
                                                dataFieldSelectionValueBean.selectStatus = 1
                                            }
                                            valueList.add(dataFieldSelectionValueBean)
                                        }
                                    }
                                }
                                contentView.findViewById<RecyclerView>(R.id.rv_data_field).adapter?.notifyDataSetChanged()
                            }
                        }
                    })
        }

        val dataFieldSelectionValueAdapter by lazy {
            DataFieldValueAdapter(
                    valueList,
                    mContext,
                    object : DataFieldValueAdapter.OnItemClickListener {
                        // Add mode toggles a field between 0 and 1 and mirrors the change in
                        // selectedList. A field with status 2 returns early without any change.
                        override fun onItemClick(bean: DataFieldSelectionValueBean) {
                            val position = valueList.indexOf(bean)
                            var dataFieldValue: Int? = null
                            if (operateType == TYPE_ADD) {
                                //多选
                                if (valueList[position].selectStatus == 1) {
                                    //先选中后不选中
                                    dataFieldValue = valueList[position].value
                                    //列表中取消选中
                                    valueList[position].selectStatus = 0
                                    selectedList.remove(valueList[position].value)
                                } else if (valueList[position].selectStatus == 0) {
                                    //先不选中后选中
                                    dataFieldValue = valueList[position].value
                                    //列表中选中
                                    valueList[position].selectStatus = 1
                                    selectedList.add(valueList[position].value)
                                } else {
                                    return
                                }
                            } else {
                                //单选
                                valueList.forEachIndexed { index, dataFieldSelectionValueBean ->
                                    valueList[index].selectStatus = if (index == position) 1 else 0
                                }
                                dataFieldValue = valueList[position].value
                            }
                            LogUtils.e("dataFieldValue = $dataFieldValue")
                            //刷新adapter
                            contentView.findViewById<RecyclerView>(R.id.rv_data_field).adapter?.notifyDataSetChanged()
                            if (operateType == TYPE_REPLACE) {
                                //用选中的字段替换被点击位置的字段
                                val replaceValue = valueList[position].value
                                val pageBean = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                                    it.pageIndex == this@IGS630PageDataSettingFragment.pageIndex
                                }!![0]
                                // The new field takes over the replaced slot's position, itemType,
                                // heightWeight and spanSize, so the layout does not move.
                                // index is 1-based: position 0 gives 1. All
                                // willBeReplaced arguments must be non-null here;
                                // onPageDataItemClick always supplies them.
                                val commonDataFieldBean = CommonDataFieldBean(
                                        value = replaceValue, index = willBeReplacedDataFieldPosition!! + 1,
                                        itemType = willBeReplacedDataFieldItemType!!,
                                        dataFieldResId = PageField.allDataMap[replaceValue], dataValue = PageConfigUtil.getDefaultDataValue(replaceValue))
                                commonDataFieldBean.heightWeight = willBeReplacedDataFieldHeightRatio
                                commonDataFieldBean.spanSize = willBeReplacedDataFieldSpanSize
                                // Uses the same graphical-to-text rule as the style passes,
                                // applied to the single new field using the slot's inherited span.
                                if (PageField.graphicalDataList.map { it.value }.contains(replaceValue)) {
                                    if (commonDataFieldBean.spanSize != 2) {
                                        commonDataFieldBean.isShowGraph = false
                                        val replacedTextData = PageConfigUtil.getGraphicalDataReplacedTextData(replaceValue)
                                        commonDataFieldBean.dataFieldResId = replacedTextData.strResId
                                        commonDataFieldBean.value = replacedTextData.value
                                    } else {
                                        commonDataFieldBean.isShowGraph = true
                                        commonDataFieldBean.imageResId = PageConfigUtil.getGraphImgResId(replaceValue, commonDataFieldBean.heightWeight
                                                ?: 1)
                                    }
                                } else {
                                    // A non-graphical replacement is set to false explicitly, so
                                    // its bit in graphicDisplay becomes 0.
                                    commonDataFieldBean.isShowGraph = false
                                }
                                // Replaces in place at the same index, so the other fields and
                                // their layout are untouched.
                                pageBean.dataFieldList[willBeReplacedDataFieldPosition] = commonDataFieldBean
                                pageBean.graphicDisplay = pageBean.dataFieldList.map {
                                    it.isShowGraph
                                }.map {
                                    if (it == true) 1 else 0
                                }.reversed().joinToString("") {
                                    it.toString()
                                }.toInt(2)
                                // The grid is refreshed before the dialog closes. The add button
                                // is left unchanged because replacing does not change the count.
                                mAdapter?.notifyDataSetChanged()
                                dialog.dismiss()
                            }
                        }
                    })
        }

        // Header text shows the initially selected category computed above.
        contentView.findViewById<TextView>(R.id.tv_head_data_type).text = mContext.getString(selectedTypeTxtResId)

        contentView.findViewById<RecyclerView>(R.id.rv_head).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dataFieldSelectionHeadAdapter
        }
        contentView.findViewById<RecyclerView>(R.id.rv_data_field).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dataFieldSelectionValueAdapter
        }
        // Done is shown only in add mode, since replace mode commits on tap.
        contentView.findViewById<TextView>(R.id.tv_done).apply {
            visibility = if (operateType == TYPE_ADD) View.VISIBLE else View.GONE
            setOnClickListener {
                //添加操作
                selectedList.forEach { dataFieldValue ->
                    //更新LiveData这里在添加的时候选择的PageData要全部放在
                    //LiveData的PageParam的dataFieldList中
                    val pageBeanByPbData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                        it.pageIndex == this@IGS630PageDataSettingFragment.pageIndex
                    }!!
                    val pageBean = pageBeanByPbData[0]
                    if (pageBean.dataFieldList.size >= MAX_DATA_FIELD_SIZE_630) return@forEach
                    // Each pick is appended with index equal to the current size + 1.
                    // itemType 8 is only a placeholder; the style pass right after overwrites it.
                    pageBean.dataFieldList.add(CommonDataFieldBean(
                            value = dataFieldValue,
                            index = pageBean.dataFieldList.size + 1,
                            itemType = 8,
                            dataValue = PageConfigUtil.getDefaultDataValue(dataFieldValue)))
                    // A full style-1 pass runs after every append. Only the pass for the final
                    // count matters, because each one overwrites the previous.
                    pageBean.dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                        val pageStyleMap = PageConfigUtil.getIGS630PageDataStyleMap(
                            pageBean.dataFieldList.size,
                            PageField.pageMode1DataMap630[pageBean.dataFieldList.size]
                                ?: 1,
                            PageField.lineWidth1DataMap630[pageBean.dataFieldList.size]
                                ?: 1
                        )
                        commonDataFieldBean.apply {
                            itemType = pageStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                            heightWeight = pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                            spanSize = pageStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                        }
                    }

                    // The swap pass also runs after every append, over the whole list.
                    pageBean.dataFieldList.forEach {
                        Log.e(TAG, "dataFieldValue = ${it.value}")
                        if (PageField.graphicalDataList.map { it.value }.contains(it.value)) {
                            if (it.spanSize != 2) {
                                it.isShowGraph = false
                                val replacedTextData = PageConfigUtil.getGraphicalDataReplacedTextData(it.value)
                                it.apply {
                                    dataFieldResId = replacedTextData.strResId
                                    value = replacedTextData.value
                                }
                            } else {
                                it.apply {
                                    isShowGraph = true
                                    imageResId = PageConfigUtil.getGraphImgResId(it.value, it.heightWeight ?: 1)
                                }
                            }
                        } else {
                            // Non-graphical fields also get isShowGraph set to false and their
                            // resource id refreshed from allDataMap.
                            it.isShowGraph = false
                            it.dataFieldResId = PageField.allDataMap[it.value]
                        }
                    }
                }
                //多选一次性刷新
                val pageBeanByPbData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                    it.pageIndex == this@IGS630PageDataSettingFragment.pageIndex
                }!!
                val pageBean = pageBeanByPbData[0]
                var root: View? = null
                when (pageBean.dataFieldList.size) {
                    in IntRange(4, 8) -> {
                        root = convertView?.findViewById(R.id.ll_style_content)
                        root?.visibility = View.VISIBLE
                        root = convertView?.findViewById<ImageView>(R.id.iv_style1)?.apply {
                            setImageResource(
                                PageField.pageStyle1ImgResIdMap[pageBean.dataFieldList.size]
                                    ?: R.drawable.bg_icon_630_page_mode_4_type1
                            )
                            isSelected = true
                        }
                        root = convertView?.findViewById<ImageView>(R.id.iv_style2)?.apply {
                            setImageResource(
                                PageField.pageStyle2ImgResIdMap[pageBean.dataFieldList.size]
                                    ?: R.drawable.bg_icon_630_page_mode_4_type2
                            )
                            isSelected = false
                        }
                    }
                    else -> {
                        root = convertView?.findViewById(R.id.ll_style_content)
                        root?.visibility = View.INVISIBLE
                    }
                }
                // The !! requires the final count to be a key of pageMode1DataMap630.
                pageBean.let {
                    it.pageMode = PageField.pageMode1DataMap630[pageBean.dataFieldList.size]!!
                    it.lineWidth = PageField.lineWidth1DataMap630[pageBean.dataFieldList.size]
                }
                // graphicDisplay is recomputed once here, after the last append.
                pageBean.graphicDisplay = pageBean.dataFieldList.map {
                    it.isShowGraph
                }.map {
                    if (it == true) 1 else 0
                }.reversed().joinToString("") {
                    it.toString()
                }.toInt(2)
                mAdapter?.notifyDataSetChanged()
                // The button refresh disables adding once the cap is reached.
                refreshAddBtnStatus()
                dialog.dismiss()
            }
        }

        // The dialog is full width and three fifths of the screen height. Integer division runs
        // first: for a height of 1920 px, 1920 / 5 = 384, then 384 * 3 = 1152. The view's layout
        // params come from setContentView above.
        contentView.layoutParams.apply {
            width = mContext.resources.displayMetrics.widthPixels
            height = mContext.resources.displayMetrics.heightPixels / 5 * 3
            contentView.layoutParams = this
        }
        // The window is anchored to the bottom with the BottomDialog animation.
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
        dialog.show()
    }

    /**
     * Long-press drag in four directions and no swipe. The backing list is reordered live on each
     * move. On drop, the layout is recomputed from the page's current pageMode and lineWidth, so
     * the selected style is kept, unlike the add and delete paths.
     */
    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {

        //返回条目可拖动和滑动的方向：四个方向均可拖动，不可滑动
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        // Returning true accepts every hover over a target as a move, which is what triggers
        // onMoved.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
            //每次用户将viewHolder拖动到另一个ViewHolder上时调用，在此同步数据
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // The adapter is notified first and the backing list is moved after. Both must
            // happen in every call so that positions stay aligned for the next onMoved.
            mAdapter?.notifyItemMoved(fromPos, toPos)
            val pageBeanByPbData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                it.pageIndex == this@IGS630PageDataSettingFragment.pageIndex
            }!!
            val sorted = pageBeanByPbData[0]
            val list = sorted.dataFieldList
            //更新LiveData
            list.add(toPos, list.removeAt(fromPos))
        }

        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        //长按时开始拖动
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        //拖动结束后重新计算各项的样式
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // IDLE arrives when the drag ends. Layout is tied to position, not to the field, so a
            // moved field takes the size and type of its new slot. The !! requires lineWidth to be
            // set.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                val pageBeanByPbData = pageSettingViewModel.pageBean.value?.generalPageList?.filter {
                    it.pageIndex == this@IGS630PageDataSettingFragment.pageIndex
                }!!
                val pageBean = pageBeanByPbData[0]
                pageBean.dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                    val pageStyleMap = PageConfigUtil.getIGS630PageDataStyleMap(
                        pageBean.dataFieldList.size,
                        pageBean.pageMode,
                        pageBean.lineWidth!!
                    )
                    commonDataFieldBean.apply {
                        itemType = pageStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                        heightWeight = pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                        spanSize = pageStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                    }
                }
                // The swap runs again because a graphical field may have moved into a narrower or
                // a full-width slot.
                pageBean.dataFieldList.forEach {
                    if (PageField.graphicalDataList.map { it.value }.contains(it.value)) {
                        if (it.spanSize != 2) {
                            it.isShowGraph = false
                            val replacedTextData = PageConfigUtil.getGraphicalDataReplacedTextData(it.value)
                            it.apply {
                                dataFieldResId = replacedTextData.strResId
                                value = replacedTextData.value
                            }
                        } else {
                            it.apply {
                                isShowGraph = true
                                imageResId = PageConfigUtil.getGraphImgResId(it.value, it.heightWeight ?: 1)
                            }
                        }
                    }
                }
                pageBean.graphicDisplay = pageBean.dataFieldList.map {
                    it.isShowGraph
                }.map {
                    if (it == true) 1 else 0
                }.reversed().joinToString("") {
                    it.toString()
                }.toInt(2)
                // Refreshes every item, since the span and view type of each position may have
                // changed.
                mAdapter?.notifyDataSetChanged()
            }
        }
    }
}
