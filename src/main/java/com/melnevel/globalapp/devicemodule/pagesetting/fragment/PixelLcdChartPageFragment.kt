/*
 * Builds one chart-style page of the page-setting editor: a chart image and a two-column grid of
 * data fields, placed in one container and sized by layout weights that depend on the device.
 * Every handler looks up the same page bean again from the activity-scoped view model: the
 * selected plan's page whose pageIndex matches this fragment's argument. Handlers edit that bean's
 * dataFieldList in place. After a delete or a drag, each field's height weight and span are
 * recomputed from a style map, graphical fields are switched to text when they end up narrower
 * than a full row, and graphicDisplay is repacked as a bitmask. refreshViewWeight rebuilds the
 * weights and the adapter after a delete and on every edit-status change.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentPixelLcdChartPageBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.activity.GenericPageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PixelLcdChartPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.devicemodule.pagesetting.model.GenericPageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso

/**
 * 简易图表页面（通用GPS码表）
 */
class PixelLcdChartPageFragment : Fragment(), OnIGS630GenericChartPageListener {

    /**
     * Scoped to the activity, so this fragment edits the same plan list that the hosting activity
     * and other pages hold.
     */
    private lateinit var viewModel: GenericPageSettingViewModel

    private lateinit var binding: FragmentPixelLcdChartPageBinding

    // 页面索引
    private var pageIndex: Int? = null
    /**
     * Replaced by a new instance on each refreshViewWeight call, so the drag callback always
     * notifies the current adapter.
     */
    private var mAdapter: PixelLcdChartPageDataAdapter? = null

    /**
     * Set once in onCreateView and used only there for the size lookups.
     */
    private var pageType: Config.PAGE_TYPE? = null
    /**
     * Created in code rather than from the layout, and null until onCreateView runs;
     * refreshViewWeight skips it while it is null.
     */
    private var ivChart: ImageView? = null
    private var rvData: RecyclerView? = null

    /**
     * 单页最大数据项数
     */
    private var maxDataSize = -1

    /**
     * 单页最小数据项个数
     */
    private var minDataSize = -1


    companion object {
        private const val PAGE_INDEX_ARG = "POSITION_ARG"

        /**
         * The index is stored in the arguments bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(pageIndex: Int): PixelLcdChartPageFragment {
            val fragment = PixelLcdChartPageFragment()
            val args = Bundle()
            args.putInt(PAGE_INDEX_ARG, pageIndex)
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(
            GenericPageSettingViewModel::class.java
        )
        binding = FragmentPixelLcdChartPageBinding.inflate(inflater, container, false)

        arguments?.let {
            // Falls back to 1 when the bundle lacks the key.
            pageIndex = it.getInt(PAGE_INDEX_ARG, 1)
        }

        // Takes the first page of the selected plan whose pageIndex equals this fragment's index.
        pageType =
            viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList
                ?.filter { it.pageIndex == pageIndex }!![0].pageType

        // 最大数据项数
        maxDataSize = PageConfigUtil.getPixelLcdPageMaxDataSize(
            viewModel.deviceName, pageType!!
        )
        // 最小数据项个数
        minDataSize = PageConfigUtil.getPixelLcdPageMinDataSize(pageType!!)

        // Logged at error level.
        LogUtils.e("pageIndex = $pageIndex , pageType = $pageType , maxDataSize = $maxDataSize , minDataSize = $minDataSize")

        binding.run {

            // 设置背景图
            viewModel.deviceInfo.value?.pbData?.let {
                val deviceInfo = ScanUtil.getDeviceInfoByPbData(it)
                // This takes the first page-setting background image; none is loaded if the device
                // info is null or has no such image.
                deviceInfo?.deviceImageList?.filter { deviceImage
                    ->
                    deviceImage.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING
                }?.firstOrNull()?.url?.let { urlPath ->
                    LogUtils.d("PageSettingModule----urlPath = $urlPath")
                    // Picasso loads the image asynchronously and sets it on bgDevice when it
                    // arrives.
                    Picasso.get().load(urlPath).into(binding.bgDevice)
                }
            }

            val llContainer = binding.llContainer

            val pageBean =
                viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter {
                    it.pageIndex == pageIndex
                }!![0]

            // The image weight depends on the device and on how many fields the page has.
            val imageWeight = PageConfigUtil.getPixelLcdChartPageImageWeight(
                viewModel.deviceName, pageBean.dataFieldList.size
            )
            // The data area gets the rest of the device's total row count, so the two weights
            // always add up to that total. For example, a total of 6 with an image weight of 2
            // leaves 4 for the data.
            val dataWeight =
                PageConfigUtil.DEVICE_TOTAL_ROWS_NUM_MAP[viewModel.deviceName]!! - imageWeight

            // A height of 0 together with a weight lets the container split its space in
            // proportion to the weights.
            val imageLp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, imageWeight.toFloat()
            )
            val rvLp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, dataWeight.toFloat()
            )

            ivChart = ImageView(requireContext())
            // Uses a default elevation image when the page bean has no chart image.
            ivChart!!.setImageResource(pageBean.chartImgResId ?: R.mipmap.icon_elevation_weight_3_gray)
            ivChart!!.scaleType = ImageView.ScaleType.FIT_XY
            ivChart!!.layoutParams = imageLp

            rvData = RecyclerView(requireContext())
            rvData!!.layoutParams = rvLp

            // The adapter receives the bean's own list, so later edits to dataFieldList show up
            // whenever the adapter is notified.
            mAdapter = PixelLcdChartPageDataAdapter(
                requireContext(),
                pageBean.dataFieldList,
                this@PixelLcdChartPageFragment,
                PageConfigUtil.getPixelLcdPageMinDataSize(pageBean.pageType!!),
                dataWeight
            )

            val manager: RecyclerView.LayoutManager = GridLayoutManager(rvData!!.context, 2)
            (manager as GridLayoutManager).spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With two columns, a span of 2 fills a whole row and a span of 1 fills half.
                    // A null span is treated as a full row.
                    return pageBean.dataFieldList[position].spanSize ?: 2
                }
            }

            rvData!!.layoutManager = manager
            rvData!!.adapter = mAdapter

            // callback is a property initializer, so it already exists when this line runs.
            ItemTouchHelper(callback).attachToRecyclerView(rvData)

            // The order of addView sets which child comes first: lap pages put the data above the
            // chart, and all other pages put the chart above the data.
            if (pageBean.pageType== Config.PAGE_TYPE.enum_PAGE_TYPE_LAP) {
                llContainer.addView(rvData)
                llContainer.addView(ivChart)
            } else {
                llContainer.addView(ivChart)
                llContainer.addView(rvData)
            }

        }

        // 编辑状态监听
        viewModel.isEditStatus.observe(viewLifecycleOwner) { isEditStatus ->
            isEditStatus?.let {
                // Runs on any non-null value, whether true or false, so the layout is rebuilt both
                // when editing starts and when it ends.
                refreshViewWeight()
            }
        }

        return binding.root
    }

    /**
     * 列表项点击处理
     */
    override fun onPageDataItemClick(position: Int) {
        val pageBean =
            viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter {
                it.pageIndex == pageIndex
            }!![0]
        // position is the adapter position, which matches the index in dataFieldList because both
        // share the same list.
        val dataField = pageBean.dataFieldList[position]
        (requireActivity() as GenericPageSettingActivity).showFieldSelectionDialog(
            1,
            dataField.value,
            position,
            dataField.heightWeight,
            dataField.spanSize
        )
    }

    /**
     * 列表项删除处理
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onPageDataItemDelete(position: Int) {
        val pageBean =
            viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter {
                it.pageIndex == pageIndex
            }!![0]
        // Removes the field from the shared list before the remaining fields are restyled for the
        // new count.
        pageBean.dataFieldList.removeAt(position)

        // Mode and line width are chosen by the new field count, with 1 when the count has no
        // entry. Each remaining field then takes the height weight and span stored at its own
        // index in the style map.
        pageBean.dataFieldList.forEachIndexed { index, dataField ->
            PageConfigUtil.getPixelLcdPageDataStyleMap(
                viewModel.deviceName,
                PageConstants.genericChartPageModeMap[pageBean.dataFieldList.size] ?: 1,
                PageConstants.genericChartLineWidthMap[pageBean.dataFieldList.size] ?: 1
            ).let {
                dataField.heightWeight = it[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                dataField.spanSize = it[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
            }
        }

        pageBean.dataFieldList.forEach {
            // A graphical field that is no longer a full-width row is swapped for its text
            // counterpart, including its value. A full-width one gets a graph image that matches
            // its height weight.
            if (PageField.graphicalDataList.map { it.value }.contains(it.value)) {
                if (it.spanSize == null || it.spanSize != 2) {
                    it.isShowGraph = false
                    PageConfigUtil.getGraphicalDataReplacedTextData(it.value).let { data ->
                        it.dataFieldResId = data.strResId
                        it.value = data.value
                    }
                } else {
                    it.isShowGraph = true
                    it.imageResId = PageConfigUtil.getPixelLcdGraphImgResId(
                        viewModel.deviceName, it.value, it.heightWeight ?: 1
                    )
                }
            }
        }

        // Unlike the lookups above, these use !!, so they need the new count to be a key in both
        // maps.
        pageBean.pageMode = PageConstants.genericChartPageModeMap[pageBean.dataFieldList.size]!!
        pageBean.lineWidth = PageConstants.genericChartLineWidthMap[pageBean.dataFieldList.size]!!
        // Field 0 ends up as the lowest bit because the list is reversed before joining. For
        // example, graph flags [true, false, false] become "001", which is 1. An empty list is set
        // to 0 directly.
        pageBean.graphicDisplay =
            if (pageBean.dataFieldList.size == 0) 0 else pageBean.dataFieldList.map { data
                ->
                data.isShowGraph == true
            }.map { if (it) 1 else 0 }.reversed().joinToString(separator = "").toInt(2)

        // Rebuilds the adapter so the removed row disappears and the weights match the new count.
        // The activity then updates its add button.
        refreshViewWeight()

        (requireActivity() as GenericPageSettingActivity).refreshAddBtnStatus()
    }

    /**
     * 刷新视图布局权重
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshViewWeight() {
        val pageBean =
            viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter {
                it.pageIndex == pageIndex
            }!![0]
        // Weights are recomputed from the current field count, so deletes and edit-mode changes
        // can resize the chart and data areas.
        val imageWeight = PageConfigUtil.getPixelLcdChartPageImageWeight(
            viewModel.deviceName, pageBean.dataFieldList.size
        )
        val dataWeight =
            PageConfigUtil.DEVICE_TOTAL_ROWS_NUM_MAP[viewModel.deviceName]!! - imageWeight

        val imageLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0, imageWeight.toFloat()
        )
        val rvLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0, dataWeight.toFloat()
        )

        ivChart?.let {
            // Sets the image from the page-type config for the current image weight, not from
            // pageBean.chartImgResId, which onCreateView used.
            it.setImageResource(
                PageConfigUtil.getPixelLcdChartPageConfig(
                    pageBean.pageType!!, PageConfigUtil.getPixelLcdChartPageImageWeight(
                        viewModel.deviceName, pageBean.dataFieldList.size
                    )
                ).chartImgResId
            )
            it.layoutParams = imageLp
        }

        rvData?.let {
            it.layoutParams = rvLp

            // Sets a fresh adapter and layout manager each time instead of notifying the old ones.
            // The span lookup reads this pageBean's list.
            mAdapter = PixelLcdChartPageDataAdapter(
                requireContext(),
                pageBean.dataFieldList,
                this@PixelLcdChartPageFragment,
                PageConfigUtil.getPixelLcdPageMinDataSize(pageBean.pageType!!),
                dataWeight
            )

            val manager: RecyclerView.LayoutManager = GridLayoutManager(it.context, 2)
            (manager as GridLayoutManager).spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return pageBean.dataFieldList[position].spanSize ?: 2
                }
            }

            it.layoutManager = manager
            it.adapter = mAdapter
        }
    }


    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Dragging is allowed in all four directions. The swipe flags are 0, so rows cannot be
            // swiped.
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }

        /**
         * 是否开启长按拖拽
         */
        override fun isLongPressDragEnabled(): Boolean {
            // Long-press dragging works only while the view model is in edit status.
            return viewModel.isEditStatus.value == true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Idle marks the end of a drag. The field count has not changed, so styles are
            // recomputed with the page's stored mode and line width, and lineWidth must be
            // non-null.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                val pageBean =
                    viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter {
                        it.pageIndex == pageIndex
                    }!![0]
                // After a reorder, each field takes the height weight and span of the slot it now
                // occupies.
                pageBean.dataFieldList.forEachIndexed { index, dataField ->
                    PageConfigUtil.getPixelLcdPageDataStyleMap(
                        viewModel.deviceName, pageBean.pageMode, pageBean.lineWidth!!
                    ).let {
                        dataField.heightWeight = it[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                        dataField.spanSize = it[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                    }
                }

                pageBean.dataFieldList.forEach {
                    if (PageField.graphicalDataList.map { it.value }.contains(it.value)) {
                        if (it.spanSize == null || it.spanSize != 2) {
                            it.isShowGraph = false
                            PageConfigUtil.getGraphicalDataReplacedTextData(it.value).let { data ->
                                it.dataFieldResId = data.strResId
                                it.value = data.value
                            }
                        } else {
                            it.isShowGraph = true
                            it.imageResId = PageConfigUtil.getPixelLcdGraphImgResId(
                                viewModel.deviceName, it.value, it.heightWeight ?: 1
                            )
                        }
                    }
                }

                // Uses the same bit packing as the delete path: field 0 is the lowest bit.
                pageBean.graphicDisplay =
                    pageBean.dataFieldList.map { it.isShowGraph == true }.map { if (it) 1 else 0 }
                        .reversed().joinToString(separator = "").toInt(2)

                // Rebinds every row, because spans, values and images may have changed at any
                // position.
                mAdapter?.notifyDataSetChanged()
            }
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Any row can be a drop target.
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
            // Runs after onMove returns true. It moves the row on screen and moves the same
            // element in the list, so the data order matches what is shown.
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // 当拖动过程中，item 发生移动的时候回调
            mAdapter?.notifyItemMoved(fromPos, toPos)

            val pageBean =
                viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.filter {
                    it.pageIndex == pageIndex
                }!![0]
            // Removing at fromPos and inserting at toPos shifts the rows in between by one instead
            // of swapping the two ends.
            pageBean.dataFieldList.add(toPos, pageBean.dataFieldList.removeAt(fromPos))
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Only allows the move. The data itself is reordered in onMoved.
            return true
        }

        // Left empty because the swipe flags are 0, so this is never triggered.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

    }

}
