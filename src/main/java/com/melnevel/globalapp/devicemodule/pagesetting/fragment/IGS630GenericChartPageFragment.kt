/*
 * Lets the user edit one chart page of the device page settings. It finds the page whose pageIndex
 * matches this fragment in the activity-scoped PageSettingViewModel and shows a chart image next
 * to a two-column grid of data fields. The user can add, replace, delete and drag-reorder fields.
 * Each edit changes the page bean's dataFieldList in place, then recomputes every field's
 * itemType, heightWeight and spanSize from PageConfigUtil and rebuilds the graphicDisplay bitmask.
 * Add, replace and delete also reset pageMode and lineWidth by field count. onCreateView must run
 * first, because it sets pageIndex, pageType and maxDataSize, which later code reads with !!.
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
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.IGS630ChartPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.beans.STATUS_SELECTED
import com.melnevel.globalapp.devicemodule.pagesetting.beans.STATUS_UNSELECTED
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso


/**
 * Implements OnIGS630GenericChartPageListener so that IGS630ChartPageDataAdapter can report item
 * taps (onPageDataItemClick) and removals (onPageDataItemDelete) back here.
 */
class IGS630GenericChartPageFragment : Fragment(), OnIGS630GenericChartPageListener {
    /**
     * Bound to the activity's ViewModelStore in onCreateView, so every fragment of the same
     * activity shares one PageSettingViewModel and its pageBean. Reading it before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pageSettingViewModel: PageSettingViewModel
    /**
     * Key for every generalPageList lookup in this class. While it is null, the filter matches
     * nothing, so the following [0] throws IndexOutOfBoundsException.
     */
    var pageIndex: Int? = null
    /**
     * Set from the page type in onCreateView; in this class it is only written to the log.
     */
    private var minDataSize: Int = -1//最小数据个数
    /**
     * Upper bound on fields per page. It disables the add button and caps pending picks in the add
     * dialog. It stays -1 until onCreateView sets it.
     */
    var maxDataSize = -1
    /**
     * Read with !! by refreshAddBtnStatus and the add dialog, so it must be set by onCreateView
     * before either runs.
     */
    var pageType: Config.PAGE_TYPE? = null
    /**
     * Root view inflated in onCreateView; refreshAddBtnStatus finds the add button through it.
     */
    private var convertView: View? = null
    /**
     * Replaced with a new adapter each time refreshViewWeight runs; the drag callback notifies
     * whichever instance is current.
     */
    var mAdapter: IGS630ChartPageDataAdapter? = null
    /**
     * Created in code rather than inflated, so refreshViewWeight can swap its layout params and
     * adapter.
     */
    private var rvData: RecyclerView? = null
    /**
     * Created in code; its weight and image change with the field count through refreshViewWeight.
     */
    private var ivChart: ImageView? = null


    companion object {
        /**
         * Bundle key for the page index; newInstance writes it and onCreateView reads it.
         */
        private const val PAGE_INDEX_ARG = "POSITION_ARG"
        /**
         * Passed as operateType: the dialog collects several picks and commits them on its done
         * button.
         */
        const val TYPE_ADD = 0
        /**
         * Passed as operateType: the dialog swaps one existing field in place and closes on the
         * first valid pick.
         */
        const val TYPE_REPLACE = 1
        const val TAG = "IGS630GenericPageFragment"
        /**
         * Total layout weight split between the chart image and the grid. For example, with an
         * image weight of 2, the image gets 2/5 of the height and the grid gets 3/5.
         */
        const val MAX_WEIGHT = 5

        /**
         * The index goes into the fragment arguments rather than a field, so the framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(pageIndex: Int) =
            IGS630GenericChartPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX_ARG, pageIndex)
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The activity is the ViewModel owner, so the page data edited here is the same object
        // other page fragments of that activity see.
        pageSettingViewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory()
        ).get(PageSettingViewModel::class.java)
        convertView = inflater.inflate(
            R.layout.fragment_generic_chart_page_630,
            container,
            false
        )
        // A missing argument falls back to page index 1.
        arguments?.let {
            pageIndex = it.getInt(PAGE_INDEX_ARG, 1)
        }
        // The !! throws if pageBean or generalPageList is null, and [0] throws if no page has this
        // index. The same lookup is repeated throughout the class.
        val pageName =
            pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].name
        pageType =
            pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].pageType
        // Both limits depend only on the page type; a null pageType throws here.
        maxDataSize = PageConfigUtil.getIGS630ChartPageMaxDataSize(pageType!!)
        minDataSize = PageConfigUtil.getPixelLcdPageMinDataSize(pageType!!)
        LogUtils.e("pageIndex = $pageIndex , pageType = $pageType , maxDataSize = $maxDataSize , minDataSize = $minDataSize")
        convertView?.let {
            it.findViewById<TextView>(R.id.tv_page_name).text = pageName

            // Loads the device background picture only when the device info carries pbData. The
            // URL is the first device image whose type is BACKGROUND_IN_PAGE_SETTING, and it may
            // be null if none matches.
            pageSettingViewModel.deviceInfo.value?.pbData?.let { pbData ->
                val deviceInfoByPbData = ScanUtil.getDeviceInfoByPbData(pbData)
                val urlPath =
                    deviceInfoByPbData?.deviceImageList?.filter { it2 -> it2.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING }?.firstOrNull()?.url
                LogUtils.d("PageSettingModule----urlPath = $urlPath")
                val bgIV = it.findViewById<ImageView>(R.id.bg_device)
                Picasso.get()
                    .load(urlPath)
                    .into(bgIV)
            }
            // Holds the chart image and the grid, which are added in code further down.
            val llContainer = it.findViewById<LinearLayout>(R.id.llContainer)

            val generalPageBean =
                pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0]
            // The image weight depends on the current field count and page type. The grid gets the
            // remainder of MAX_WEIGHT.
            val imageWeight = PageConfigUtil.getIGS630ChartPageImageWeight(
                generalPageBean.dataFieldList.size,
                generalPageBean.pageType!!
            )
            // A height of 0 with a weight lets the container divide the space by weight alone.
            val llImage = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                imageWeight.toFloat()
            )
            val llRecyclerview = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                (MAX_WEIGHT - imageWeight).toFloat()
            )
            ivChart = ImageView(requireContext()).apply {
                // Uses the page's stored chartImgResId, falling back to a fixed elevation image
                // when it is null.
                setImageResource(
                    generalPageBean.chartImgResId ?: R.mipmap.icon_elevation_weight_3
                )
                scaleType=ImageView.ScaleType.FIT_XY
                layoutParams = llImage

            }

            rvData = RecyclerView(requireContext()).apply {
                layoutParams = llRecyclerview
            }
            // The adapter is built from the page's dataFieldList and calls back into this
            // fragment. The minimum size passed here comes from getPixelLcdPageMinDataSize, as in
            // refreshViewWeight.
            mAdapter = IGS630ChartPageDataAdapter(
                requireContext(),
                generalPageBean.dataFieldList,
                this,
                PageConfigUtil.getPixelLcdPageMinDataSize(generalPageBean.pageType!!),
                generalPageBean.pageType!!
            )
            rvData!!.apply {
                // Two columns per row: a field with spanSize 2 fills a row alone, and a field with
                // spanSize 1 shares it.
                val manager = GridLayoutManager(rvData!!.context, 2)
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads spanSize live from the bean, so the span changes once the style
                        // pass assigns a new value. A null spanSize counts as 1.
                        return generalPageBean.dataFieldList[position].spanSize ?: 1
                    }
                }
                layoutManager = manager
                adapter = mAdapter
            }
            // callback is a property initializer, so it already exists when onCreateView runs,
            // even though it is declared below.
            ItemTouchHelper(callback).attachToRecyclerView(rvData)

            // Lap pages put the grid above the chart; every other type puts the chart first. This
            // order is set only here and is not changed by refreshViewWeight.
            if (generalPageBean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP) {
                llContainer.addView(rvData)
                llContainer.addView(ivChart)
            } else {
                llContainer.addView(ivChart)
                llContainer.addView(rvData)
            }

            it.findViewById<Button>(R.id.btn_add).setOnClickListener {
                showFieldSelectionDialog(TYPE_ADD)

            }
            // Sets the add button's visibility and enabled state from the field count on first
            // display.
            refreshAddBtnStatus()
        }
        return convertView!!
    }

    /**
     * Drives drag-to-reorder in the grid. Moves are applied to the model during the drag, and
     * styles are recomputed once the drag ends.
     */
    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // All four directions are allowed for dragging, because in a two-column grid an item
            // can move sideways as well as up and down. Swipe flags are 0, so onSwiped is never
            // triggered.
            return makeMovementFlags(
                ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Accepts every move, so ItemTouchHelper goes on to call onMoved for each swap.
            return true
        }

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // Notifies only the adapter in mAdapter at this moment, which is the most recent one
            // built by onCreateView or refreshViewWeight.
            mAdapter?.notifyItemMoved(fromPos, toPos)
            val generalPageBeanList =
                pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }
            // ItemTouchHelper calls onMoved for every step of a drag, so the backing list is
            // moved each time to keep it in the order the adapter shows. Styles are not
            // recomputed here; that waits until the drag ends.
            val movedList = generalPageBeanList!![0].dataFieldList
            // Moves the item rather than swapping two items. For example, [A,B,C] moved from 0 to
            // 2: removeAt(0) gives [B,C], then add(2, A) gives [B,C,A].
            movedList.add(toPos, movedList.removeAt(fromPos))
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Idle means the drag has ended. The count is unchanged, so only styles, graph flags
            // and graphicDisplay are recomputed here; weights and the adapter are left as they
            // are.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                val generalPageBeanList =
                    pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!!
                val generalPageBean = generalPageBeanList[0]
                val dataFieldList = generalPageBean.dataFieldList
                // Each field takes the style entry for its new position. The style lists must have
                // at least dataFieldList.size entries, or the index lookup throws.
                dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                    val igs630ChartPageDataStyleMap = PageConfigUtil.getIGS630ChartPageDataStyleMap(
                        dataFieldList.size,
                        generalPageBean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                        generalPageBean.pageType!!
                    )
                    commonDataFieldBean.itemType =
                        igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                    commonDataFieldBean.heightWeight =
                        igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                    commonDataFieldBean.spanSize =
                        igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                }

                // Only fields whose value is in PageField.graphicalDataList are touched. In a
                // full-width slot they show a graph sized by heightWeight (1 when null). In a
                // half-width slot, their value and label are replaced by the text form from
                // getGraphicalDataReplacedTextData.
                for (item in dataFieldList) {
                    if (PageField.graphicalDataList.map { it.value }.contains(item.value)) {
                        if (item.spanSize == 2) {
                            item.isShowGraph = true
                            item.imageResId =
                                PageConfigUtil.getGraphImgResId(
                                    item.value,
                                    item.heightWeight ?: 1
                                )
                        } else {
                            //含图数据项宽度将为1
                            item.isShowGraph = false
                            val replacedTextData =
                                PageConfigUtil.getGraphicalDataReplacedTextData(item.value)
                            item.dataFieldResId = replacedTextData.strResId
                            item.value = replacedTextData.value
                        }
                    }
                }
                //更新图像显示顺序
                val graphicDisplay = dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }.reversed()
                    .fold("") { acc, i -> acc + i.toString() }.toInt(2)
                // Bit i is set when field i shows a graph; the list is reversed so that the first
                // field becomes the lowest bit. For example, flags [true,false,false] become
                // "001", which is 1. A null flag counts as 0.
                generalPageBean.graphicDisplay = graphicDisplay
                // Rebinds every item, because any position may have changed its itemType, span or
                // graph.
                mAdapter?.notifyDataSetChanged()
            }
        }

        // A long press on any item starts a drag; no separate drag handle is needed.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        // Any item may be dropped over any other.
        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }
    }

    /**
     * Reads the live field count each call, so it must follow any change to dataFieldList.
     */
    private fun refreshAddBtnStatus() {
        val dataFieldList =
            pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList
        convertView?.let { view ->
            view.findViewById<Button>(R.id.btn_add)?.let {
                // INVISIBLE, not GONE, so the button keeps its space on page types that take no
                // data fields.
                it.visibility =
                    if (PageField.NO_DATA_FIELD_PAGE.contains(pageType!!)) View.INVISIBLE else View.VISIBLE
                // Enabled only while below the limit. For example, with maxDataSize 6, five fields
                // leave it enabled and six disable it.
                it.isEnabled = dataFieldList.size < maxDataSize
            }
        }
    }

    //点击item
    override fun onPageDataItemClick(position: Int) {
        // Captures the tapped field's value, heightWeight and spanSize before opening the dialog.
        // The replace path uses the span to hide graphical choices and the height to pick the
        // graph image.
        val generalPageBeanList =
            pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!!
        val willBeReplacedDataFieldValue =
            generalPageBeanList[0].dataFieldList[position].value
        val willBeReplacedDataFieldItemType =
            generalPageBeanList[0].dataFieldList[position].itemType
        val willBeReplacedDataFieldHeightRatio =
            generalPageBeanList[0].dataFieldList[position].heightWeight
        val willBeReplacedDataFieldSpanSize =
            generalPageBeanList[0].dataFieldList[position].spanSize
        showFieldSelectionDialog(
            TYPE_REPLACE,
            willBeReplacedDataFieldValue,
            position,
            willBeReplacedDataFieldItemType,
            willBeReplacedDataFieldHeightRatio,
            willBeReplacedDataFieldSpanSize
        )
    }


    //点击移除
    override fun onPageDataItemDelete(position: Int) {
        // Removes the field at the adapter position. The rest of the method recomputes every
        // style-derived value for the new count.
        val generalPageBeanList =
            pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!!
        val generalPageBean = generalPageBeanList[0]
        val dataFieldList = generalPageBean.dataFieldList
        dataFieldList.removeAt(position)

        //根据数据项个数更新ItemType，heightWeight，spanSize字段
        dataFieldList.forEachIndexed { index, commonDataFieldBean ->
            val igs630ChartPageDataStyleMap = PageConfigUtil.getIGS630ChartPageDataStyleMap(
                dataFieldList.size,
                generalPageBean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                generalPageBean.pageType!!
            )
            // The style map is looked up by the new size, so the remaining fields can change
            // itemType, height and span. For example, a field may widen to span 2 once fewer
            // fields share the page.
            commonDataFieldBean.itemType =
                igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
            commonDataFieldBean.heightWeight =
                igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
            commonDataFieldBean.spanSize =
                igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
        }
        // Same graphical handling as at the end of a drag: a graph field is shown only in a span-2
        // slot and is otherwise converted to text.
        for (item in dataFieldList) {
            if (PageField.graphicalDataList.map { it.value }.contains(item.value)) {
                if (item.spanSize == 2) {
                    item.isShowGraph = true
                    item.imageResId =
                        PageConfigUtil.getGraphImgResId(item.value, item.heightWeight ?: 1)
                } else {
                    //含图数据项宽度将为1
                    item.isShowGraph = false
                    val replacedTextData =
                        PageConfigUtil.getGraphicalDataReplacedTextData(item.value)
                    item.dataFieldResId = replacedTextData.strResId

                    item.value = replacedTextData.value
                }
            }
        }
        //功能页面模式
        generalPageBean.pageMode =
            (if (generalPageBean.pageType!! == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) PageField.powerTrainerPageModeMap630 else PageField.genericChartPageModeMap630)[dataFieldList.size]!!//功能页面模式
        //线宽
        generalPageBean.lineWidth =
            (if (generalPageBean.pageType!! == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) PageField.powerTrainerLineWidthMap630 else PageField.genericChartLineWidthMap630)[dataFieldList.size]!!

        //更新图像显示顺序
        val graphicDisplay =
            if (dataFieldList.size == 0) 0 else dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }.reversed()
                .fold("") { acc, i -> acc + i.toString() }.toInt(2)
        // An empty list is mapped to 0, because "".toInt(2) would throw NumberFormatException.
        // pageMode and lineWidth above use !!, so the PageField maps must hold an entry for the
        // new size, including 0.
        generalPageBean.graphicDisplay = graphicDisplay
        // The count changed, so the chart weight, chart image and grid adapter are rebuilt, and
        // then the add button is re-evaluated against maxDataSize.
        refreshViewWeight()
        refreshAddBtnStatus()
    }


    /**
     * Builds a bottom sheet with a category column and a value column. In add mode it collects
     * picks into willAddedPageDataValues and commits them on done. In replace mode it overwrites
     * the field at willBeReplacedDataFieldPosition as soon as a valid value is tapped.
     */
    private fun showFieldSelectionDialog(
        operateType: Int,/**添加或替换标志位，0:添加，1:替换*/
        willBeReplacedDataFieldValue: Int? = null,/**将被替换数据的项值*/
        willBeReplacedDataFieldPosition: Int? = null, /**将被替换数据的位置*/
        willBeReplacedDataFieldItemType: Int? = null,/**将被替换数据的排序类型*/
        willBeReplacedDataFieldHeightRatio: Int? = null,/**将被替换数据的高度*/
        willBeReplacedDataFieldSpanSize: Int? = null/**将被替换数据的跨度*/
    ) {
        // Pending picks for add mode; nothing touches the page until the done button is pressed.
        val willAddedPageDataValues: MutableList<Int> = mutableListOf()//将添加的数据项
        // lateinit because the click listeners reference the adapters before they are assigned.
        // Both are set before the dialog is shown, so they are ready by the first click.
        lateinit var headAdapter: DataFieldHeadAdapter
        lateinit var dataFieldValueAdapter: DataFieldValueAdapter
        // 创建dialog
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        // An add dialog can only be closed through its done button. A replace dialog keeps
        // Dialog's default cancel behaviour.
        if (operateType == TYPE_ADD) {
            dialog.setCancelable(false)//设置点击其他区域不取消对话框
            dialog.setCanceledOnTouchOutside(false)
        }

        val view: View = LayoutInflater.from(context).inflate(
            R.layout.dialog_data_field_selection,
            null
        )
        dialog.setContentView(view)
        val listDataType = mutableListOf<DataFieldSelectionHeadBean>()
        val listDataValue = mutableListOf<DataFieldSelectionValueBean>()
        //替换宽度为1的数据项时不提供含图数据
        val map = if (operateType == TYPE_REPLACE && willBeReplacedDataFieldSpanSize == 1) {
            // When the slot being replaced is one column wide, the graphical category is dropped,
            // so a graph field cannot land in a slot too narrow to draw it.
            PageField.pageDataMap630.filterKeys { it != R.string.graphical }
        } else {
            PageField.pageDataMap630
        }
        // Category shown in the header title. Replace mode overwrites it with the category holding
        // the current value; add mode keeps it.
        var checkedDataTypeStrResId = R.string.speed
        if (operateType == TYPE_ADD) {//添加
            // In add mode the first category starts selected and its values are listed. The second
            // category gets the top-right fillet background, so the entry just below the selection
            // is drawn with a rounded corner.
            map.keys.toList().forEachIndexed { index, dataTypeStrResId ->
                when (index) {
                    0 -> {
                        listDataType.add(
                            DataFieldSelectionHeadBean(
                                dataTypeStrResId,
                                isSelected = true,
                                bgResId = R.drawable.bg_page_data_type_selected
                            )
                        )
                        map[dataTypeStrResId]?.forEachIndexed { _, pageDataBean ->
                            listDataValue.add(
                                DataFieldSelectionValueBean(
                                    getString(pageDataBean.strResId),
                                    pageDataBean.value,
                                    selectStatus = 0
                                )
                            )
                            // Status 2 marks values already on the page; all other values start at
                            // 0.
                            pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList.map { it.value }
                                .run {
                                    listDataValue.last().selectStatus =
                                        if (this.contains(pageDataBean.value)) 2 else 0
                                }
                        }
                    }
                    1 -> DataFieldSelectionHeadBean(
                        dataTypeStrResId,
                        isSelected = false,
                        bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                    ).also { listDataType.add(it) }
                    else -> DataFieldSelectionHeadBean(
                        dataTypeStrResId,
                        isSelected = false,
                        bgResId = R.drawable.bg_page_data_type_normal
                    ).also { listDataType.add(it) }
                }
            }
        } else {//替换
            // Every category containing the current value adds its entries to the list.
            // checkedDataTypeStrResId ends as the last such category in map order.
            map.forEach { (dataTypeStrResId, pageDataBeanList) ->
                if (pageDataBeanList.map { it.value }
                        .contains(willBeReplacedDataFieldValue)) {
                    checkedDataTypeStrResId = dataTypeStrResId
                    pageDataBeanList.forEachIndexed() { index, pageDataBean ->
                        listDataValue.add(
                            DataFieldSelectionValueBean(
                                getString(pageDataBean.strResId),
                                pageDataBean.value,
                                selectStatus = 0
                            )
                        )
                        pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList.map { it.value }
                            .run {
                                listDataValue.last().selectStatus =
                                    if (this.contains(pageDataBean.value)) 2 else 0
                            }
                        val dataFieldValue = pageDataBean.value
                        if (dataFieldValue == willBeReplacedDataFieldValue) {
                            // The value being replaced is marked with status 1 rather than 2, so
                            // it stands apart from other values already on the page.
                            listDataValue.last().selectStatus = 1
                            return@forEachIndexed
                        }
                    }
                }
            }
            // The header list needs the selected category's position to pick the neighbour
            // backgrounds.
            val checkedDataTypeIndex = map.keys.toList().indexOf(
                checkedDataTypeStrResId
            )

            map.keys.toList().forEachIndexed { index, dataTypeStrResId ->
                val isSelected = index == checkedDataTypeIndex
                DataFieldSelectionHeadBean(
                    dataTypeStrResId,
                    isSelected = isSelected,
                    bgResId = if (isSelected) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                ).also { listDataType.add(it) }
            }
            // The neighbours of the selected category get rounded corners: the entry below gets
            // the top-right fillet and the entry above gets the bottom-right fillet. At index 0 or
            // the last index only one neighbour exists. Both branches need at least two categories
            // in map.
            when (checkedDataTypeIndex) {
                0 -> listDataType[checkedDataTypeIndex + 1].bgResId =
                    R.drawable.bg_page_data_type_top_right_fillet_normal

                map.size - 1 -> listDataType[map.size - 2].bgResId =
                    R.drawable.bg_page_data_type_bottom_right_fillet_normal

                else -> {
                    listDataType[checkedDataTypeIndex - 1].bgResId =
                        R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    listDataType[checkedDataTypeIndex + 1].bgResId =
                        R.drawable.bg_page_data_type_top_right_fillet_normal
                }
            }
        }

        //DataType RecyclerView
        view.findViewById<TextView>(R.id.tv_head_data_type).text =
            getContext()?.getString(checkedDataTypeStrResId)

        view.findViewById<RecyclerView>(R.id.rv_head).apply {
            layoutManager = LinearLayoutManager(context)
            val onItemClickListener = object : DataFieldHeadAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Resets every category background, then rounds the neighbours of the tapped
                    // one with the same rules used when the dialog opens.
                    when (position) {
                        0
                        -> {
                            listDataType.forEach {
                                it.isSelected = false
                                it.bgResId = R.drawable.bg_page_data_type_normal
                            }
                            listDataType[position + 1].bgResId =
                                R.drawable.bg_page_data_type_top_right_fillet_normal
                        }

                        listDataType.size - 1 -> {
                            listDataType.forEach {
                                it.isSelected = false
                                it.bgResId = R.drawable.bg_page_data_type_normal
                            }
                            listDataType[listDataType.size - 2].bgResId =
                                R.drawable.bg_page_data_type_bottom_right_fillet_normal
                        }

                        else -> {
                            listDataType.forEach {
                                it.isSelected = false
                                it.bgResId = R.drawable.bg_page_data_type_normal
                            }
                            listDataType[position - 1].bgResId =
                                R.drawable.bg_page_data_type_bottom_right_fillet_normal
                            listDataType[position + 1].bgResId =
                                R.drawable.bg_page_data_type_top_right_fillet_normal
                        }
                    }
                    listDataType[position].isSelected = true
                    listDataType[position].bgResId = R.drawable.bg_page_data_type_selected
                    headAdapter.notifyDataSetChanged()

                    // Rebuilds the value list for the tapped category. Pending add picks keep
                    // STATUS_SELECTED, so a selection survives switching between categories.
                    listDataValue.clear()
                    map[listDataType[position].headNameResId]!!.forEachIndexed { index, pageDataBean ->
                        listDataValue.add(
                            DataFieldSelectionValueBean(
                                getString(pageDataBean.strResId),
                                pageDataBean.value,
                                selectStatus = 0
                            )
                        )
                        pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList.map { it.value }
                            .run {
                                // Precedence: already on the page (2), then pending
                                // (STATUS_SELECTED), then 0.
                                listDataValue.last().selectStatus =
                                    if (this.contains(pageDataBean.value)) 2 else if (willAddedPageDataValues.contains(pageDataBean.value)) STATUS_SELECTED else 0
                            }
                    }
                    dataFieldValueAdapter.notifyDataSetChanged()
                }
            }
            adapter = DataFieldHeadAdapter(listDataType, context, onItemClickListener).also {
                headAdapter = it
            }
        }
        //DataField RecyclerView
        view.findViewById<RecyclerView>(R.id.rv_data_field).apply {
            layoutManager = LinearLayoutManager(context)
            val onItemClickListener = object : DataFieldValueAdapter.OnItemClickListener {
                override fun onItemClick(bean: DataFieldSelectionValueBean) {
                    val position = listDataValue.indexOf(bean)
                    // A tap toggles the status: anything not STATUS_SELECTED becomes checked. In
                    // add mode, a value already on the page is then set back to 2 by the check
                    // below.
                    val checked = bean.selectStatus != STATUS_SELECTED
                    val generalPageBeanList =
                        pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!!
                    val pageDataValue = listDataValue[position]
                    pageDataValue.selectStatus = if (checked) STATUS_SELECTED else STATUS_UNSELECTED

                    if (operateType == TYPE_ADD) {//添加
                        if (checked) {
                            val pageValues = generalPageBeanList[0].dataFieldList.map { it.value }
                            // Rejects a pick that is already on the page or would go past the
                            // limit. For example, with maxDataSize 6, four fields on the page and
                            // two pending, 4 + 2 >= 6 turns the third pick back off.
                            if (pageValues.contains(pageDataValue.value) || pageValues.size + willAddedPageDataValues.size >= maxDataSize) {
                                pageDataValue.selectStatus =
                                    if (pageValues.contains(pageDataValue.value)) 2 else STATUS_UNSELECTED
                                dataFieldValueAdapter.notifyDataSetChanged()
                                return
                            }
                            willAddedPageDataValues.add(pageDataValue.value)
                        } else {
                            // Unchecking removes the value from the pending list.
                            willAddedPageDataValues.remove(pageDataValue.value)
                        }
                    } else {//替换

                        val dataFieldList = generalPageBeanList[0].dataFieldList
                        //已添加的数据项不可被替换
                        if (!dataFieldList.map { it.value }.contains(pageDataValue.value)) {
                            // Changes the field in place, so its position, itemType, heightWeight
                            // and spanSize stay as they were, and only its value, label and graph
                            // change.
                            generalPageBeanList[0].dataFieldList[willBeReplacedDataFieldPosition!!].apply {
                                dataFieldResId =
                                    PageField.allDataMap[pageDataValue.value]
                                value = pageDataValue.value
                                // A graph image is looked up only when the replaced field had a
                                // heightWeight. isShowGraph then follows from whether that lookup
                                // returned an image.
                                imageResId =
                                    willBeReplacedDataFieldHeightRatio?.let {
                                        PageConfigUtil.getGraphImgResId(
                                            value,
                                            willBeReplacedDataFieldHeightRatio
                                        )
                                    }
                                isShowGraph = imageResId != null
                            }
                            //更新功能页面模式
                            generalPageBeanList[0].pageMode =
                                (if (generalPageBeanList[0].pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) PageField.powerTrainerPageModeMap630 else PageField.genericChartPageModeMap630)[generalPageBeanList[0].dataFieldList.size]!!
                            //更新线宽
                            generalPageBeanList[0].lineWidth =
                                (if (generalPageBeanList[0].pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) PageField.powerTrainerLineWidthMap630 else PageField.genericChartLineWidthMap630)[generalPageBeanList[0].dataFieldList.size]!!

                            //更新图像显示顺序
                            val graphicDisplay = generalPageBeanList[0]!!.dataFieldList.map { it.isShowGraph }
                                .map { if (it == true) 1 else 0 }.reversed()
                                .fold("") { acc, i -> acc + i.toString() }.toInt(2)
                            // The bitmask uses the same bit order as the other edit paths: the
                            // first field is the lowest bit.
                            generalPageBeanList[0].graphicDisplay = graphicDisplay
                            LogUtils.e("graphicDisplay = $graphicDisplay")
                            LogUtils.e("闪退review = ${pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }}")
                            dataFieldValueAdapter.notifyDataSetChanged()
                            // Rebuilds the chart image and grid adapter so the replaced field
                            // shows up. The dialog then closes after the single replacement.
                            refreshViewWeight()
                            refreshAddBtnStatus()
                            dialog.dismiss()
                        } else
                            Toast.makeText(
                                requireContext(),
                                R.string.duplicate_data,
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
            // Shares listDataValue with the click listeners, so the clear-and-refill on category
            // change is what this adapter shows.
            adapter =
                DataFieldValueAdapter(listDataValue, context, onItemClickListener).also {
                    dataFieldValueAdapter = it
                }
        }


        //done button
        view.findViewById<TextView>(R.id.tv_done).let {
            // Only add mode has a done button; replace mode commits on the value tap itself.
            it.visibility = if (operateType == TYPE_ADD) View.VISIBLE else View.GONE
            it.setOnClickListener {
                // With no pending picks the page is left untouched and the dialog just closes.
                if (willAddedPageDataValues.isNotEmpty()) {
                    willAddedPageDataValues.forEach { value ->
                        val dataFieldList =
                            pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].dataFieldList
                        // index is 1-based, counting from the current list length.
                        dataFieldList.add(
                            CommonDataFieldBean(
                                value = value,
                                index = dataFieldList.size + 1,
                                itemType = 8,
                                dataValue = "0.0"
                            )
                        )

                        // The itemType passed when creating the bean is overwritten here, because
                        // the whole list is restyled after each single addition. After adding A
                        // and then B to three fields, the list is styled for 4 and then for 5.
                        dataFieldList.forEachIndexed { index, commonDataFieldBean ->
                            val igs630ChartPageDataStyleMap =
                                PageConfigUtil.getIGS630ChartPageDataStyleMap(
                                    dataFieldList.size,
                                    pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                                    pageType!!
                                )
                            commonDataFieldBean.itemType =
                                igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index]
                            commonDataFieldBean.heightWeight =
                                igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                            commonDataFieldBean.spanSize =
                                igs630ChartPageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                        }
                        // Unlike the delete and drag paths, non-graphical fields also have
                        // isShowGraph cleared here, and their label is looked up again from
                        // PageField.allDataMap.
                        for (item in dataFieldList) {
                            Log.e(TAG, "dataFieldValue = ${item.value}")
                            if (PageField.graphicalDataList.map { it.value }
                                    .contains(item.value)) {
                                if (item.spanSize == 2) {
                                    item.isShowGraph = true
                                    item.imageResId = PageConfigUtil.getGraphImgResId(
                                        item.value,
                                        item.heightWeight ?: 1
                                    )
                                } else {
                                    //含图数据项宽度将为1
                                    item.isShowGraph = false
                                    val replacedTextData =
                                        PageConfigUtil.getGraphicalDataReplacedTextData(item.value)
                                    item.dataFieldResId = replacedTextData.strResId

                                    item.value = replacedTextData.value
                                }
                            } else {
                                item.isShowGraph = false
                                item.dataFieldResId = PageField.allDataMap[item.value]
                            }
                        }
                    }
                    // pageMode and lineWidth are keyed by the final field count after all pending
                    // values have been added.
                    pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0].apply {

                        //功能页面模式
                        pageMode =
                            (if (pageType!! == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) PageField.powerTrainerPageModeMap630 else PageField.genericChartPageModeMap630)[dataFieldList.size]!!//功能页面模式
                        //线宽
                        lineWidth =
                            (if (pageType!! == Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC) PageField.powerTrainerLineWidthMap630 else PageField.genericChartLineWidthMap630)[dataFieldList.size]!!

                        //更新图像显示顺序
                        val graphicDisplay =
                            dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }.reversed()
                                .fold("") { acc, i -> acc + i.toString() }
                                .toInt(2)
                        // The bitmask is built from the final list, after every addition has been
                        // styled.
                        this.graphicDisplay = graphicDisplay
                    }

                    // The grid adapter is rebuilt only when something was added; the dialog closes
                    // in both cases.
                    refreshViewWeight()
                    refreshAddBtnStatus()
                }
                dialog.dismiss()
            }
        }

        // 设置宽度为屏宽、靠近屏幕底部。
        val window = dialog.window
        // Resizes the dialog's root view to the full screen width and 3/5 of the screen height.
        // Integer division runs first: a 2400 px screen gives 2400 / 5 * 3 = 1440.
        val lp = view.layoutParams
        lp.width = resources.displayMetrics.widthPixels
        lp.height = resources.displayMetrics.heightPixels / 5 * 3
        view.layoutParams = lp
        // Anchors the sheet to the bottom edge and applies the slide animation style.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }

        dialog.show()
    }

    /**
     * Recomputes the chart/grid split for the current field count and builds a fresh adapter and
     * layout manager. It must run after any change to the number of fields.
     */
    private fun refreshViewWeight() {
        val generalPageBean =
            pageSettingViewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }!![0]
        val imageWeight = PageConfigUtil.getIGS630ChartPageImageWeight(
            generalPageBean.dataFieldList.size,
            generalPageBean.pageType!!
        )
        val llImage = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
            imageWeight.toFloat()
        )
        val llRecyclerview = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
            (MAX_WEIGHT - imageWeight).toFloat()
        )
        // The chart image here comes from getIGS630ChartPageConfig for the page type and the new
        // image weight, not from the bean's chartImgResId used in onCreateView.
        ivChart?.apply {
            setImageResource(
                PageConfigUtil.getIGS630ChartPageConfig(
                    generalPageBean.pageType!!,
                    PageConfigUtil.getIGS630ChartPageImageWeight(
                        generalPageBean.dataFieldList.size,
                        generalPageBean.pageType!!
                    )
                ).chartImgResId
            )
            layoutParams = llImage

        }

        rvData?.apply {
            layoutParams = llRecyclerview
            // The new adapter replaces mAdapter, so later drag notifications go to it.
            mAdapter = IGS630ChartPageDataAdapter(
                requireContext(),
                generalPageBean.dataFieldList,
                this@IGS630GenericChartPageFragment,
                PageConfigUtil.getPixelLcdPageMinDataSize(generalPageBean.pageType!!),
                generalPageBean.pageType!!
            )
            // A new span lookup captures the current generalPageBean, so spans follow the restyled
            // list.
            val manager = GridLayoutManager(rvData!!.context, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return generalPageBean.dataFieldList[position].spanSize ?: 1
                }
            }
            layoutManager = manager
            adapter = mAdapter
        }
    }
}
