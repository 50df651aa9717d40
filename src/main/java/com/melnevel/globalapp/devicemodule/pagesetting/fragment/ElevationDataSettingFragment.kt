/*
 * Lets the user edit the data fields of the elevation page: a two-column grid of field entries,
 * long-press drag to reorder, tap to replace, delete, and an add button that opens a bottom
 * selection dialog. All state lives in the activity-scoped PageSettingViewModel, whose
 * pageBean.altimeterBean.detailsBean holds dataFieldList and dataSite. Every edit changes that
 * list in place, gives each entry a new itemType from getItemTypeList (chosen by list size and by
 * dataSite, which says whether the elevation entry sits first or last), then refreshes mAdapter.
 * The drag fields are filled by onMoved during a drag and read by onSelectedChanged when the drag
 * ends. onCreateView must run first, because it sets the view model and the adapter that every
 * other method uses.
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
import android.widget.TextView
import android.widget.Toast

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
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.ElevationPageDataFieldAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso


/**
 * The fragment passes itself to the grid adapter as the listener, so taps and deletes on grid
 * items come back to onDataItemClick and onElevationPageDataFieldItemDelete.
 */
class ElevationDataSettingFragment : Fragment(), OnElevationDataSettingListener {

    /**
     * Scoped to the host activity, so this fragment reads and edits the same pageBean that the
     * activity and any sibling fragments see.
     */
    private lateinit var pageSettingViewModel: PageSettingViewModel
    /**
     * Root view kept so that refreshAddBtnStatus can find the add button after onCreateView has
     * returned. It stays null until the layout is inflated.
     */
    private var convertView: View? = null
    /**
     * Grid adapter, built in onCreateView. Every method that edits dataFieldList notifies it
     * afterwards.
     */
    var mAdapter: ElevationPageDataFieldAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Created with requireActivity, so this must run while the fragment is attached. The
        // activity's existing instance is reused if it already has one.
        pageSettingViewModel =
            ViewModelProvider(
                requireActivity(),
                BaseViewModelFactory()
            )[PageSettingViewModel::class.java]

        // The local value shadows the field of the same name. The also block stores the inflated
        // view into the field as well.
        val convertView =
            inflater.inflate(R.layout.fragment_page_data_setting, container, false)?.also {
                this.convertView = it
            }

        convertView?.also {
            val tvPageName: TextView = convertView.findViewById(R.id.tv_page_name)
            tvPageName.text = context?.resources?.getString(R.string.elevation)

            // 获取设备的配置信息
            val deviceInfo = pageSettingViewModel.deviceInfo.value
            // The background image is loaded only when device info and its pbData are present. The
            // first image of type BACKGROUND_IN_PAGE_SETTING is used, and if none exists the
            // layout's own background stays.
            deviceInfo?.let {
                val pbData = deviceInfo.pbData
                pbData?.run {
                    val deviceInformation = ScanUtil.getDeviceInfoByPbData(this)

                    // 获取图片url
                    val listBackgroundImages = deviceInformation?.deviceImageList?.filter {
                        it.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING
                    }
                    listBackgroundImages?.firstOrNull()?.url?.apply {
                        val urlPath = this
                        LogUtils.d("PageSettingModule----urlPath = $urlPath")

                        val ivLoadImg = convertView.findViewById<ImageView>(R.id.bg_device)
                        Picasso.get()
                            .load(urlPath)
                            .into(ivLoadImg)
                    }
                }
            }

            val pageDataRecyclerView =
                convertView.findViewById<RecyclerView>(R.id.rv_page_data)
            // Force-unwrapped, so opening this page throws if pageBean or its altimeter details
            // have not been set yet.
            val data = pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!

            mAdapter = ElevationPageDataFieldAdapter(
                pageDataRecyclerView.context,
                data,
                this
            )

            // Two columns. View types listed in ITEM_TYPE_SINGLE_ARRAY take both spans, a full
            // row, and every other type takes one span, so two of them share a row.
            val gridLayoutManager =
                GridLayoutManager(pageDataRecyclerView.context, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemType = PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY
                    val adapter = pageDataRecyclerView.adapter
                    // If the adapter is not attached yet, getItemViewType yields null,
                    // contains(null) is false, and the item gets a single span.
                    return if (itemType.contains(adapter?.getItemViewType(position))) {
                        2
                    } else {
                        1
                    }
                }
            }

            pageDataRecyclerView.layoutManager = gridLayoutManager
            pageDataRecyclerView.adapter = mAdapter


            // Attaches the drag callback defined below. The callback enables long-press drag, so
            // no drag handle is needed.
            ItemTouchHelper(callback).attachToRecyclerView(pageDataRecyclerView)

            // Opens the selection dialog in add mode. In that mode the dialog can only be closed
            // with its done button.
            convertView.findViewById<Button>(R.id.btn_add).run {
                this.setOnClickListener {
                    showFieldSelectionDialog(
                        ElevationDataSettingFragment.TYPE_ADD,
                    )
                }
            }

            // Sets the add button's enabled state for the list as loaded, before the user has made
            // any edit.
            refreshAddBtnStatus()
        }


        return convertView
    }

    /**刷新添加按钮的可点击状态
     * */
    private fun refreshAddBtnStatus() {
        // Enabled only while fewer than five fields are shown. For example, 4 fields leave it
        // enabled and 5 disable it. It is also called after every add and delete.
        convertView?.findViewById<Button>(R.id.btn_add)?.apply {
            val dataFieldList = pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!
            this.isEnabled = dataFieldList.size < 5
        }
    }

    /**
     * The -1 values mark drag state as unset. onMoved fills these fields during a drag,
     * onSelectedChanged reads them on drop, and reset puts them back.
     */
    var startPosition = -1//拖动项的起始位置
    var endPosition = -1//拖动项的结束位置
    var startItemType = -1//拖动项的起始值
    var endItemType = -1//拖动项的结束值
    var initialDataSite = -1//初始化的dataSite
    /**
     * Drag handling for the grid: onMoved keeps the list order in step with the screen, and
     * onSelectedChanged then restores the rule that the elevation entry sits at the front or at
     * the end.
     */
    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {

        //告诉系统拖拽，滑动方向
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // All four directions are allowed because items move across both columns of the grid.
            // Swipe flags of 0 turn swiping off.
            val dragFlags = (ItemTouchHelper.UP
                    or ItemTouchHelper.DOWN
                    or ItemTouchHelper.LEFT
                    or ItemTouchHelper.RIGHT)
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning true accepts every hover target, so ItemTouchHelper calls onMoved for each
            // step of the drag.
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
            // Called once per step of a drag. Example: in [E,B,C], dragging E two places gives a
            // step 0→1 and then a step 1→2. startPosition stays 0, endPosition ends at 2, and the
            // list becomes [B,E,C] and then [B,C,E].
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // initialDataSite is read once per drag, before any move. reset() clears it when the
            // drop is handled, so the next drag reads it again.
            if (initialDataSite == -1) {
                initialDataSite =
                    pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataSite!!
                Log.e(TAG, "initialDataSite = $initialDataSite")
            }

            // startPosition keeps the first step's origin for the whole drag. Because the dragged
            // item sits at fromPos before this step's move, startItemType is always the dragged
            // item's type, and endPosition ends up as its drop position.
            if (startPosition == -1) {
                startPosition = fromPos
            }
            endPosition = toPos
            // Read before the list is moved, so index fromPos still holds the dragged item.
            // endItemType reads the item that currently sits at the target and is about to be
            // shifted.
            startItemType =
                pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!![fromPos].itemType!!
            endItemType =
                pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!![endPosition].itemType!!
            Log.e(
                TAG,
                "startPosition = $startPosition , endPosition = $endPosition , startItemType = $startItemType , endItemType = $endItemType"
            )
            // The adapter is told about the move before the backing list is moved. Both end with
            // the dragged item at toPos and the items between shifted.
            mAdapter?.notifyItemMoved(fromPos, toPos)

            //对item进行重新排序
            val dataFieldList = pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!
            // Removing first and then inserting at toPos shifts every item in between by one,
            // matching what notifyItemMoved showed on screen.
            dataFieldList.add(toPos, dataFieldList.removeAt(fromPos))
        }

        // A long press on any item starts the drag.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        // ItemTouchHelper calls this both when a drag starts and when it ends. Only the
        // ACTION_STATE_IDLE call, the drop, changes the data. The state logging and the list dump
        // run on every call.
        override fun onSelectedChanged(
            viewHolder: RecyclerView.ViewHolder?,
            actionState: Int
        ) {
            super.onSelectedChanged(viewHolder, actionState)
            Log.e(
                TAG,
                "onSelectedChanged --- startPosition = $startPosition , endPosition = $endPosition , startItemType = $startItemType , endItemType = $endItemType"
            )
            val data = pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!
            for (dataFieldBean in data) {
                Log.e(TAG, "dataFieldBean = $dataFieldBean")
            }
            // If the item was only long-pressed and never moved, startPosition is still -1 and
            // both branches below skip the drop handling.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {

                // 14 为高程项的itemType
                if (startItemType == PageSettingActivity.ITEM_TYPE_ELEVATION) {
                    if (startPosition != -1 && endPosition != -1) {
                        // A drag towards a higher index sends the elevation item to the end
                        // (dataSite 1), and so does a drop back on its start at the end. Any
                        // other drag sends it to the front (dataSite 0).
                        if (endPosition > startPosition || (endPosition == startPosition && initialDataSite == 1)) {
                            //从上往下拖动，将item移动到末尾位置
                            pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList?.let {
                                // After onMoved, the dragged elevation entry sits at endPosition.
                                // It is moved to the end and the types are rebuilt. Example:
                                // [E,B,C,D] with E dropped at index 2 gives [B,C,E,D], then
                                // [B,C,D,E], then types [2,8,9,14] and dataSite 1.
                                val removeAt = it.removeAt(endPosition)
                                it.add(it.size, removeAt)
                                val itemTypeList = getItemTypeList(it.size, 1)
                                it.forEachIndexed { index, dataFieldBean ->
                                    dataFieldBean.itemType = itemTypeList[index]
                                }
                            }
                            pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.apply {
                                this.dataSite = 1
                            }
                        } else {
                            //从下往上拖动，将item移动到初始位置
                            pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList?.let {
                                // Example: [B,C,D,E] with E dragged from 3 to 1 gives [B,E,C,D].
                                // Since 1 < 3, E moves to the front to give [E,B,C,D], with types
                                // [14,3,10,11] and dataSite 0.
                                val removeAt = it.removeAt(endPosition)
                                it.add(0, removeAt)
                                val itemTypeList = getItemTypeList(it.size, 0)
                                it.forEachIndexed { index, dataFieldBean ->
                                    dataFieldBean.itemType = itemTypeList[index]
                                }
                            }
                            pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.apply {
                                this.dataSite = 0
                            }
                        }
                        // Every itemType may have changed, so the whole grid is rebound instead of
                        // notifying a single move. reset then clears the drag state for the next
                        // drag.
                        mAdapter?.notifyDataSetChanged()
                        reset()
                    }
                } else {
                    // A non-elevation entry was dragged. The drag may have pushed the elevation
                    // entry away from its end, so its position is checked against the end it held
                    // when the drag began.
                    if (startPosition != -1 && endPosition != -1) {
                        // The elevation entry began first. Example: in [E,B,C], dropping C at 0
                        // gives [C,E,B]. elevationIndex is 1, so E is moved to the end, giving
                        // [C,B,E] with types [6,7,14] and dataSite 1.
                        if (initialDataSite == 0) {
                            val data = pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!
                            val elevationIndex =
                                data.indexOfFirst { it.itemType == PageSettingActivity.ITEM_TYPE_ELEVATION }
                            Log.e(TAG, "elevationIndex1 = $elevationIndex")
                            // The elevation entry is still first, so only the types are reassigned
                            // to fit the new order of the other entries.
                            if (elevationIndex == 0) {
                                pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList?.let {
                                    val itemTypeList = getItemTypeList(it.size, 0)
                                    it.forEachIndexed { index, dataFieldBean ->
                                        dataFieldBean.itemType = itemTypeList[index]
                                    }
                                }
                            } else {
                                pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.apply {
                                    //将高程项移动到末尾
                                    val existenceElevation =
                                        this.dataFieldList.filter { it.itemType == PageSettingActivity.ITEM_TYPE_ELEVATION }[0]
                                    // remove takes out the first element equal to the elevation
                                    // entry found by filter, and that entry is then appended.
                                    this.dataFieldList.remove(existenceElevation)
                                    this.dataFieldList.add(
                                        this.dataFieldList.size,
                                        existenceElevation
                                    )
                                    val itemTypeList = getItemTypeList(this.dataFieldList.size, 1)
                                    this.dataFieldList.forEachIndexed { index, dataFieldBean ->
                                        dataFieldBean.itemType = itemTypeList[index]
                                    }
                                    this.dataSite = 1
                                }
                            }
                        } else if (initialDataSite == 1) {
                            val data = pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!
                            val elevationIndex2 =
                                data.indexOfFirst { it.itemType == PageSettingActivity.ITEM_TYPE_ELEVATION }
                            Log.e(TAG, "elevationIndex2 = $elevationIndex2")
                            // The elevation entry is still last, so only the types are reassigned.
                            if (elevationIndex2 == data.lastIndex) {
                                pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList?.let {
                                    val itemTypeList = getItemTypeList(it.size, 1)
                                    it.forEachIndexed { index, dataFieldBean ->
                                        dataFieldBean.itemType = itemTypeList[index]
                                    }
                                }
                            } else {
                                pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.apply {
                                    //将高程项移动到初始位置
                                    val existenceElevation =
                                        this.dataFieldList.filter { it.itemType == PageSettingActivity.ITEM_TYPE_ELEVATION }[0]
                                    this.dataFieldList.remove(existenceElevation)
                                    this.dataFieldList.add(0, existenceElevation)
                                    val itemTypeList = getItemTypeList(this.dataFieldList.size, 0)
                                    this.dataFieldList.forEachIndexed { index, dataFieldBean ->
                                        dataFieldBean.itemType = itemTypeList[index]
                                    }
                                    this.dataSite = 0
                                }
                            }
                        }

                        // This runs even when initialDataSite is neither 0 nor 1. In that case no
                        // data changes, but the grid is still rebound and the drag state is
                        // cleared.
                        mAdapter?.notifyDataSetChanged()
                        reset()
                    }
                }
            }
        }

        // Swipe flags are 0 in getMovementFlags, so ItemTouchHelper does not start a swipe for
        // these items.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            //不处理滑动
        }
    }

    /**
     * Returns all five drag fields to the unset value. It is called only after a drop has been
     * handled, so the next drag reads initialDataSite and startPosition again.
     */
    fun reset() {
        startPosition = -1
        endPosition = -1
        startItemType = -1
        endItemType = -1
        initialDataSite = -1
    }

    // 按数据项数量和高程项位置(0 在前, 1 在后)给出各项的itemType, 14 为高程项
    private fun getItemTypeList(dataSize: Int, dataSite: Int) =
        when (dataSize) {
            // Each list has one itemType per position, and callers index it with every position of
            // the field list. Example: size 2 with dataSite 0 gives [14,5], and with dataSite 1 it
            // gives [2,14].
            2 -> {
                if (dataSite == 0) {
                    listOf(14, 5)
                } else {
                    listOf(2, 14)
                }
            }

            // Example: three fields with the elevation entry last give [6,7,14].
            3 -> {
                if (dataSite == 0) {
                    listOf(
                        14,
                        10,
                        11
                    )
                } else {
                    listOf(
                        6,
                        7,
                        14
                    )
                }
            }

            // Four fields give [14,3,10,11] with the elevation entry first and [2,8,9,14] with it
            // last.
            4 -> {
                if (dataSite == 0) {
                    listOf(
                        14,
                        3,
                        10,
                        11
                    )
                } else {
                    listOf(
                        2,
                        8,
                        9,
                        14
                    )
                }
            }

            // Five fields is the most the add button and the add dialog allow.
            5 -> {
                if (dataSite == 0) {
                    listOf(
                        14,
                        8,
                        9,
                        10,
                        11
                    )
                } else {
                    listOf(
                        6,
                        7,
                        8,
                        9,
                        14
                    )
                }
            }

            else -> {
                // Any size other than 2 to 5 gets the single-element list [1], which gives
                // itemType 1 to a one-field list.
                listOf(1)
            }
        }


    /**
     * Opens the dialog in replace mode for the tapped position. The old itemType is passed along
     * so that the replacement entry keeps the same slot layout.
     */
    override fun onDataItemClick(position: Int) {
        val willBeReplacedDataFieldValue =
            pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!![position].value
        val willBeReplacedDataFieldItemType =
            pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!![position].itemType
        showFieldSelectionDialog(
            TYPE_REPLACE,
            willBeReplacedDataFieldValue,
            position,
            willBeReplacedDataFieldItemType
        )
    }

    /**
     * Removes the entry, then reassigns every itemType for the new size with the current dataSite.
     * Example: [E,B,C,D] with dataSite 0, deleting index 2, gives [E,B,D] with types [14,10,11].
     * dataSite!! throws if it is null.
     */
    override fun onElevationPageDataFieldItemDelete(position: Int) {
        val dataSite = pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataSite
        pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList?.let {
            it.removeAt(position)
            it.forEachIndexed { index, elevationDataFieldBean ->
                val layoutSize = it.size
                val dt = getItemTypeList(layoutSize, dataSite!!)[index]
                elevationDataFieldBean.itemType = dt
            }
        }
        mAdapter?.notifyDataSetChanged()
        // A delete can drop the count below five, so the add button is re-checked.
        refreshAddBtnStatus()
    }

    /**
     * Builds a bottom dialog with a category column (head) and a field column (value).
     * selectStatus is 0 for a free field, 2 for a field already on the page and 1 for a field
     * being chosen. In add mode several fields are picked and confirmed with the done button. In
     * replace mode a single tap on a free field replaces the entry and closes the dialog.
     */
    private fun showFieldSelectionDialog(
        operateType: Int,
        willBeReplacedDataFieldValue: Int? = null,
        willBeReplacedDataFieldPosition: Int? = null,
        willBeReplacedDataFieldItemType: Int? = null
    ) {

        // 当前正在选择的value
        val currentlySelectedValueList = mutableListOf<Int>()

        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        // In add mode the back key and an outside tap do not close the dialog, so it closes
        // through the done button. In replace mode it cancels normally.
        if (operateType == TYPE_ADD) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        val customView =
            LayoutInflater.from(context)
                .inflate(R.layout.dialog_data_field_selection, null)

        val headBeanList = ArrayList<DataFieldSelectionHeadBean>()
        val valueBeanList = ArrayList<DataFieldSelectionValueBean>()
        // Keys are category string resources, and each value is a list of field infos carrying
        // strResId and value. The position of a key in keys.toList() is also its row in the head
        // column.
        val map = PageField.pageDataMap
        var selectedKey = R.string.speed
        var strId = R.string.speed
        // Add mode opens on the first category, and only that category's fields are listed. The
        // second header gets the top-right fillet background because it sits just below the
        // selected one.
        if (operateType == TYPE_ADD) {
            map.keys.toList().forEachIndexed { index, key ->
                when (index) {
                    0 -> {
                        headBeanList.add(
                            DataFieldSelectionHeadBean(
                                key,
                                true,
                                R.drawable.bg_page_data_type_selected
                            )
                        )

                        map[key]?.forEach { info ->
                            val strName = getString(info.strResId)
                            val value = info.value
                            val valueBean = DataFieldSelectionValueBean(strName, value, 0)
                            val dataList =
                                pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!
                            val arrayList = dataList.map { it.value }
                            // Fields already on the page are marked 2, so a tap on them in add
                            // mode changes nothing.
                            if (arrayList.contains(info.value)) {
                                valueBean.selectStatus = 2
                            }
                            valueBeanList.add(valueBean)
                        }
                    }

                    1 -> {
                        headBeanList.add(
                            DataFieldSelectionHeadBean(
                                key,
                                false,
                                R.drawable.bg_page_data_type_top_right_fillet_normal
                            )
                        )
                    }

                    else -> {
                        headBeanList.add(
                            DataFieldSelectionHeadBean(
                                key,
                                false,
                                R.drawable.bg_page_data_type_normal
                            )
                        )

                    }
                }
            }
            strId = R.string.speed
        } else {
            // Replace mode opens on the category that contains the replaced value. Status 2 is set
            // first and status 1 overrides it for the replaced field, which is itself on the page.
            // If no category contains the value, selectedKey keeps its initial speed key.
            strId = R.string.speed
            map.forEach { (key, value) ->
                val existValueList = value.map { it.value }
                if (existValueList.contains(willBeReplacedDataFieldValue)) {
                    value.forEach { info ->
                        val strName = getString(info.strResId)
                        val value = info.value
                        val valueBean = DataFieldSelectionValueBean(strName, value, 0)
                        val dataList =
                            pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!
                        val arrayList = dataList.map { it.value }
                        if (arrayList.contains(info.value)) {
                            valueBean.selectStatus = 2//已选
                        }
                        if (info.value == willBeReplacedDataFieldValue) {
                            valueBean.selectStatus = 1//正在选择
                        }
                        valueBeanList.add(valueBean)
                    }
                    strId = key
                    selectedKey = key
                }
            }

            // indexOfIcon is the row of the opened category in the head column. That row gets the
            // selected background and every other row gets the normal one.
            val indexOfIcon = map.keys.toList().indexOf(selectedKey)
            val keys = map.keys.toList()
            keys.forEachIndexed { index, key ->
                val drawableRes = when (index) {
                    indexOfIcon -> {
                        R.drawable.bg_page_data_type_selected
                    }

                    else -> {
                        R.drawable.bg_page_data_type_normal
                    }
                }
                headBeanList.add(
                    DataFieldSelectionHeadBean(
                        key,
                        index == indexOfIcon,
                        drawableRes
                    )
                )
            }

            // Neighbours of the selected row get fillets: the row above gets a bottom-right fillet
            // and the row below gets a top-right one. Example: with 4 categories and row 2
            // selected, row 1 gets the bottom fillet and row 3 the top fillet. The first and last
            // rows have only one neighbour.
            when (indexOfIcon) {
                0 -> {
                    headBeanList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                }

                map.size - 1 -> {
                    headBeanList[map.size - 2].bgResId =
                        R.drawable.bg_page_data_type_bottom_right_fillet_normal
                }

                else -> {
                    headBeanList[indexOfIcon - 1].bgResId =
                        R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    headBeanList[indexOfIcon + 1].bgResId =
                        R.drawable.bg_page_data_type_top_right_fillet_normal
                }
            }
        }

        // The title above the field column shows the opened category. strId is the speed key in
        // add mode and the found key in replace mode.
        val tvHeadName = customView.findViewById<TextView>(R.id.tv_head_data_type)
        tvHeadName.text = tvHeadName.context.getString(strId)

        // Both adapters are declared before they are built because the head click listener refers
        // to both of them. valueAdapter is assigned later, and the listener reads it only at click
        // time.
        var headAdapter: DataFieldHeadAdapter? = null
        var valueAdapter: DataFieldValueAdapter? = null
        val head = customView.findViewById<RecyclerView>(R.id.rv_head)
        head.layoutManager = LinearLayoutManager(head.context)
        headAdapter =
            DataFieldHeadAdapter(
                headBeanList,
                head.context,
                object : DataFieldHeadAdapter.OnItemClickListener {
                    // Re-marks the tapped row as selected, recomputes the neighbour fillets by the
                    // same rule used when the dialog opens, then refills valueBeanList with the
                    // tapped category's fields.
                    override fun onItemClick(position: Int) {
                        headBeanList.forEachIndexed { index, headBean ->
                            headBean.isSelected = index == position
                            headBean.bgResId =
                                if (index == position) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                        }
                        when (position) {
                            0 -> {
                                headBeanList[1].bgResId =
                                    R.drawable.bg_page_data_type_top_right_fillet_normal
                            }
                            headBeanList.size - 1 -> {
                                headBeanList[headBeanList.size - 2].bgResId =
                                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
                            }
                            else -> {
                                headBeanList[position - 1].bgResId =
                                    R.drawable.bg_page_data_type_bottom_right_fillet_normal
                                headBeanList[position + 1].bgResId =
                                    R.drawable.bg_page_data_type_top_right_fillet_normal
                            }
                        }

                        headAdapter?.notifyDataSetChanged()

                        // The list is refilled in place instead of being replaced, and the value
                        // adapter is then notified.
                        valueBeanList.clear()
                        val headNameResId = headBeanList[position].headNameResId
                        customView.findViewById<TextView>(R.id.tv_head_data_type).text =
                            head.context.getString(headNameResId)
                        PageField.pageDataMap[headNameResId]?.forEach { info ->
                            val strName = getString(info.strResId)
                            val value = info.value
                            val valueBean = DataFieldSelectionValueBean(strName, value, 0)
                            val dataList =
                                pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!
                            val arrayList = dataList.map { it.value }
                            if (arrayList.contains(info.value)) {
                                valueBean.selectStatus = 2
                            }
                            // The override to 1 comes after the status-2 check. In replace mode it
                            // marks the field being replaced. In add mode it marks fields already
                            // picked in this dialog.
                            if (operateType == TYPE_REPLACE) {
                                willBeReplacedDataFieldValue?.let {
                                    if (info.value == it) {
                                        valueBean.selectStatus = 1
                                    }
                                }
                            }
                            if (operateType == TYPE_ADD) {
                                if (currentlySelectedValueList.contains(info.value)) {
                                    valueBean.selectStatus = 1
                                }
                            }
                            valueBeanList.add(valueBean)
                        }

                        valueAdapter?.notifyDataSetChanged()
                    }
                })
        head.adapter = headAdapter

        val recyclerView = customView.findViewById<RecyclerView>(R.id.rv_data_field)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        valueAdapter =
            DataFieldValueAdapter(
                valueBeanList,
                recyclerView.context,
                object : DataFieldValueAdapter.OnItemClickListener {
                    override fun onItemClick(valueBean: DataFieldSelectionValueBean) {
                        Log.e(
                            TAG,
                            "name = ${valueBean.dataFieldName} , selectStatus = ${valueBean.selectStatus} , value = ${valueBean.value}"
                        )

                        when (operateType) {
                            TYPE_ADD -> {
                                // Add mode. A free field is picked only while the fields on the
                                // page plus the fields picked so far stay below five. Example: 3
                                // on the page with 2 picked makes 5, so a toast is shown, while 3
                                // with 1 picked makes 4 and the field is picked. A second tap on a
                                // picked field unpicks it. Status 2 does nothing.
                                if (valueBean.selectStatus == 0) {
                                    val dataFieldSize =
                                        pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList!!.size
                                    val selectedSize = currentlySelectedValueList.size
                                    if (dataFieldSize + selectedSize == 5) {
                                        Toast.makeText(
                                            recyclerView.context,
                                            recyclerView.context.getString(
                                                R.string.up_to_four_items_can_be_selected
                                            ),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        valueBean.selectStatus = 1
                                        valueAdapter?.notifyDataSetChanged()
                                        currentlySelectedValueList.add(valueBean.value)
                                    }
                                } else if (valueBean.selectStatus == 1) {
                                    valueBean.selectStatus = 0
                                    valueAdapter?.notifyDataSetChanged()
                                    currentlySelectedValueList.remove(valueBean.value)
                                }
                            }
                            TYPE_REPLACE -> {
                                // Status 1 here is the field being replaced, so choosing it again
                                // would change nothing. Status 2 is already shown on the page.
                                if (valueBean.selectStatus == 1 || valueBean.selectStatus == 2) {
                                    Toast.makeText(
                                        recyclerView.context,
                                        recyclerView.context.getString(R.string.do_not_select_the_field_that_has_already_been_selected),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    // The new entry goes at the same position and keeps the old
                                    // itemType, so no other entry's type changes. allDataMap must
                                    // hold the chosen value, because the !! throws otherwise.
                                    // dataValue starts at "0.0".
                                    pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList?.let {
                                        val layoutPosition = willBeReplacedDataFieldPosition!!
                                        val itemType = willBeReplacedDataFieldItemType!!
                                        it.removeAt(layoutPosition)
                                        it.add(
                                            layoutPosition,
                                            CommonDataFieldBean(
                                                PageField.allDataMap[valueBean.value]!!,
                                                value = valueBean.value,
                                                index = layoutPosition + 1,
                                                itemType = itemType,
                                                dataValue = "0.0"
                                            )
                                        )
                                    }
                                    mAdapter?.notifyDataSetChanged()
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                })
        recyclerView.adapter = valueAdapter

        customView.findViewById<TextView>(R.id.tv_done).apply {
            this.visibility = if (operateType == TYPE_ADD) View.VISIBLE else View.GONE
            this.setOnClickListener {

                // Each picked value is placed after the last non-elevation entry, so the elevation
                // entry keeps its end. The placeholder itemType 8 is then overwritten by the loop.
                // Example: [E,B,C] with dataSite 0 plus X gives [E,B,C,X] with types [14,3,10,11],
                // and [B,C,E] with dataSite 1 gives [B,C,X,E] with types [2,8,9,14].
                val dataSite =
                    pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataSite

                for (item in currentlySelectedValueList) {
                    pageSettingViewModel.pageBean.value?.altimeterBean?.detailsBean?.dataFieldList?.run {
                        // 新项插入到最后一个非高程项之后
                        val lastIndex = lastIndexOf(this.filter { it.itemType != PageSettingActivity.ITEM_TYPE_ELEVATION }.last())
                        val insertPosition = lastIndex + 1
                        val newItem = CommonDataFieldBean(
                            PageField.allDataMap[item]!!,
                            value = item,
                            index = this.size + 1,
                            itemType = 8,
                            dataValue = "0.0"
                        )
                        this.add(insertPosition, newItem)
                        Log.e(TAG, "data size = ${this.size}")

                        this.forEachIndexed { index, elevationDataFieldBean ->
                            val layoutSize = this.size
                            val dt = getItemTypeList(layoutSize, dataSite!!)[index]
                            elevationDataFieldBean.itemType = dt
                        }
                    }
                }
                // If nothing was picked, the list is unchanged and the dialog simply closes.
                mAdapter?.notifyDataSetChanged()
                refreshAddBtnStatus()
                dialog.dismiss()
            }
        }

        dialog.setContentView(customView)
        // The params are read after setContentView and resized to the full screen width and three
        // fifths of the screen height. The integer division comes first: a height of 2400 gives
        // 2400 / 5 * 3 = 1440.
        val layoutParams = customView.layoutParams
        val width = requireContext().resources.displayMetrics.widthPixels
        val height = requireContext().resources.displayMetrics.heightPixels / 5 * 3
        layoutParams.width = width
        layoutParams.height = height
        customView.layoutParams = layoutParams
        // The dialog is anchored to the bottom of the screen and uses the BottomDialog_Animation
        // style for its window animations.
        dialog.window?.run {
            this.setGravity(Gravity.BOTTOM)
            this.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        dialog.show()
    }


    /**
     * TAG labels the log lines. TYPE_ADD and TYPE_REPLACE are the operateType codes for
     * showFieldSelectionDialog. newInstance just calls the no-argument constructor.
     */
    companion object {
        const val TAG = "ElevationDataSettingFragment"

        fun newInstance() = ElevationDataSettingFragment()

        const val TYPE_ADD = 0
        const val TYPE_REPLACE = 1

    }


}
