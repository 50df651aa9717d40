/*
 * Shows the data fields of one page of the selected custom page plan as a two-column grid over a
 * device background image, and lets the user tap a field to edit it, delete it, or drag it to a
 * new place in edit mode. The adapter, the span lookup and the drag callback all work on the same
 * dataFieldList, which they reach in the activity-scoped view model through the selected plan and
 * pageIndex. When a drag ends, each field gets a new height weight and span for its new row.
 * Graphical fields are then set to show a graph or text, and the plan's graphDisplay bitmask is
 * rebuilt from them.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentGenericPageDataSettingBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.activity.GenericPageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PixelLcdPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.GenericPageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso

class PixelLcdPageDataSettingFragment : Fragment(), OnIGS630PageDataSettingListener {

    private lateinit var binding: FragmentGenericPageDataSettingBinding
    private lateinit var viewModel: GenericPageSettingViewModel
    /**
     * Defaults to 1 and is replaced in onCreateView by the value stored through newInstance.
     */
    private var pageIndex = 1
    private var mAdapter: PixelLcdPageDataAdapter? = null

    companion object {
        private const val PAGE_INDEX = "PAGE_INDEX"
        /**
         * The page index goes into the arguments bundle rather than a field, so a fragment the
         * framework recreates still knows its page.
         */
        fun newInstance(pageIndex: Int) =
            PixelLcdPageDataSettingFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX, pageIndex)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so the activity and every page fragment share one plan list and
        // edit flag.
        viewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(GenericPageSettingViewModel::class.java)
        binding = FragmentGenericPageDataSettingBinding.inflate(inflater, container, false)

        arguments?.let {
            pageIndex = it.getInt(PAGE_INDEX, 1)
        }
        LogUtils.e("pageIndex = $pageIndex")

        // The background is loaded only when device info and its pbData are present; otherwise the
        // view keeps its layout default.
        viewModel.deviceInfo.value?.let {
            it.pbData?.let { it1 ->
                val deviceImages = ScanUtil.getDeviceInfoByPbData(it1)?.deviceImageList?.filter { image ->
                    image.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING
                }
                // Only the first page-setting background image is loaded, if there is one.
                val urlPath = deviceImages?.firstOrNull()?.url
                LogUtils.d("PageSettingModule----urlPath = $urlPath")
                Picasso.get().load(urlPath).into(binding.bgDevice)
            }
        }

        // Throws if no plan is selected or the selected plan has no page with this index, because
        // of the !! and [0].
        val pageDataFields = viewModel.customPagePlanList.value?.find {
            it.isSelected
        }?.pageList?.filter {
            it.pageIndex == pageIndex
        }!![0].dataFieldList
        // The adapter holds this same list object, so later edits made through the view model show
        // up after a notify call.
        mAdapter = PixelLcdPageDataAdapter(binding.rvPageData.context, pageDataFields, this,
            PageConfigUtil.DEVICE_TOTAL_ROWS_NUM_MAP[viewModel.deviceName]!!)

        binding.rvPageData.layoutManager = GridLayoutManager(binding.rvPageData.context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A span of 2 fills the row and 1 fills half of it, and a null span counts as
                    // full width; spans [2,1,1] give one full row and then two half cells.
                    return pageDataFields[position].spanSize?:2
                }
            }
        }
        binding.rvPageData.adapter = mAdapter

        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rvPageData)

        // Switching edit mode rebinds every row; the same flag turns long-press dragging on or off
        // in the callback.
        viewModel.isEditStatus.observe(viewLifecycleOwner) {
            it?.let {
                mAdapter?.notifyDataSetChanged()
            }
        }

        return binding.root
    }


    /**
     * Reads the field from the shared list at the clicked position and passes its value, height
     * weight and span to the activity's selection dialog.
     */
    override fun onPageDataItemClick(position: Int) {
        val pageData = viewModel.customPagePlanList.value?.find {
            it.isSelected
        }?.pageList?.filter {
            it.pageIndex == pageIndex
        }!![0].dataFieldList[position]
        (requireActivity() as GenericPageSettingActivity).showFieldSelectionDialog(
            1, pageData.value, position,
            pageData.heightWeight, pageData.spanSize)
    }

    /**
     * Removes the field from the shared list itself, so the adapter's list shrinks too before the
     * activity refreshes.
     */
    override fun onPageDataItemDelete(position: Int) {
        viewModel.customPagePlanList.value?.find {
            it.isSelected
        }?.pageList?.filter {
            it.pageIndex == pageIndex
        }!![0].dataFieldList.removeAt(position)
        (requireActivity() as GenericPageSettingActivity).refreshUI()
    }

    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        //1.设置拖拽方向
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT //表示上下左右均可拖动
            val swipeFlags = 0 // 0 标识不开启侧滑
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        // Returns true without moving anything, so ItemTouchHelper goes on to call onMoved, where
        // the reorder is done.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        //2.是否支持长按拖动。
        override fun isLongPressDragEnabled(): Boolean {
            return viewModel.isEditStatus.value==true
        }

        //4.当正在拖动时. 回调, 可以获取正在拖动的 ViewHolder
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // The idle state comes after a drop, so styles are recomputed once per drag and not on
            // every step of it.
            if(actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // 拖动结束 按新顺序重新计算各数据项的样式
                val groupPageDataFields = viewModel.customPagePlanList.value?.find {
                    it.isSelected
                }?.pageList?.filter {
                    it.pageIndex == pageIndex
                }!!
                val pageDataFields = groupPageDataFields[0].dataFieldList
                pageDataFields.forEachIndexed { rowIndex, pageData ->
                    val styleMap = PageConfigUtil.getPixelLcdPageDataStyleMap(
                        viewModel.deviceName,groupPageDataFields[0].pageMode, groupPageDataFields[0].lineWidth!!
                    )
                    // The style lists are indexed by row, so each field takes the height weight
                    // and span of the row it now sits in, not the ones it had before.
                    pageData.heightWeight = styleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![rowIndex]

                    pageData.spanSize = styleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![rowIndex]
                }
                // Only fields whose value is in the graphical list are changed: full-width ones
                // get a graph image sized by their height weight, which defaults to 1. Half-width
                // ones lose the graph and are swapped for their text replacement.
                pageDataFields.forEach { pageData ->
                    if(PageField.graphicalDataListBSC200.map { it.value }.contains(pageData.value)){
                        if(pageData.spanSize==2){
                            pageData.isShowGraph = true
                            pageData.imageResId = PageConfigUtil.getPixelLcdGraphImgResId(viewModel.deviceName,
                                pageData.value, pageData.heightWeight?:1)
                        } else {
                            pageData.isShowGraph = false
                            PageConfigUtil.getGraphicalDataReplacedTextData(pageData.value).apply {
                                pageData.dataFieldResId =strResId
                                pageData.value = value
                            }

                        }
                    }
                }
                // Field i sets bit i, since the list is reversed before it is read as binary;
                // graphs shown as [true,false,true] give "101", which is 5, and [true,true,false]
                // gives "011", which is 3.
                groupPageDataFields[0].graphicDisplay = pageDataFields.map {
                    if (it.isShowGraph == true) 1 else 0
                }.reversed().joinToString(separator = "") {
                    it.toString()
                }.toInt(2)
                mAdapter?.notifyDataSetChanged()
            }


        }

        //6.拖动过程中回调。控制拖动边界时使用
        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Any row may be a drop target, with no bounds on where a field can go.
            return true
        }

        //7.拖动过程中回调。返回目标位置 ViewHolder
        override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // Only the view is moved here; the move below keeps the stored list in step, and the
            // span lookup reads that stored list.
            mAdapter?.notifyItemMoved(fromPos, toPos)
            val groupPageDataFields = viewModel.customPagePlanList.value?.find {
                it.isSelected
            }?.pageList?.filter {
                it.pageIndex == pageIndex
            }!!
            // Moving the field from fromPos to toPos shifts the fields between, as the adapter
            // does, so the stored list keeps the same order as the adapter rows.
            val dataFieldList = groupPageDataFields[0].dataFieldList
            // With [A,B,C,D] and a move from 0 to 2, removeAt gives [B,C,D] and add then gives
            // [B,C,A,D].
            dataFieldList.add(toPos, dataFieldList.removeAt(fromPos))
        }
    }
}
