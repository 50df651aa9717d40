/*
 * Edits the data fields of the map page stored in the shared PageSettingViewModel and shows them
 * in a two-column grid, with the map item placed at the start or end of the list as dataSite says.
 * Users can long-press to drag a field, tap one to replace it, delete one, or add fields from a
 * bottom-sheet dialog. Every edit changes dataFieldList in place, recomputes each bean's itemType
 * with getItemTypeList and then refreshes mAdapter. During a drag, onMoved records its origin and
 * the map's starting side in five fields. When the drag is released, onSelectedChanged uses those
 * fields to put the map back at one end, then calls reset.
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
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.MapPageDataFieldAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso

import java.util.ArrayList

class MapDataSettingsFragment : Fragment(), OnMapDataSettingListener {

    /**
     * Set in onCreateView. Every handler in this fragment reads and edits
     * pageBean.mapBean.detailsBean through it.
     */
    lateinit var pageSettingViewModel: PageSettingViewModel

    /**
     * Kept after onCreateView so refreshAddBtnStatus can find btn_add again after a delete or an
     * add.
     */
    private var convertView: View? = null

    var mAdapter: MapPageDataFieldAdapter? = null

    /**
     * These five fields hold the state of one drag, with -1 meaning "not recorded yet". onMoved
     * fills them and the idle branch of onSelectedChanged reads them.
     */
    var startPosition = -1
    var endPosition = -1
    var startItemType = -1
    var endItemType = -1
    var initialDataSite = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The ViewModel is obtained with requireActivity() as owner, so it lives as long as the
        // activity. Any other caller that asks the same activity for PageSettingViewModel gets
        // this same instance.
        pageSettingViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(PageSettingViewModel::class.java)

        val convertView = inflater.inflate(R.layout.fragment_page_data_setting, container, false)
        this.convertView = convertView
        convertView.findViewById<TextView>(R.id.tv_page_name).text = context?.resources?.getString(R.string.map)
        // A background is looked up only when deviceInfo carries pbData. The first device image of
        // type BACKGROUND_IN_PAGE_SETTING is loaded into bg_device, and nothing is loaded if no
        // image matches or its url is null.
        pageSettingViewModel.deviceInfo.value?.pbData?.let {
            val deviceInfo = ScanUtil.getDeviceInfoByPbData(it)
            val findImageBean = deviceInfo?.deviceImageList?.filter { item ->
                item.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING
            }?.firstOrNull()

            findImageBean?.url?.apply {
                LogUtils.d("PageSettingModule----urlPath = $this")
                val ivBg = convertView.findViewById<ImageView>(R.id.bg_device)
                Picasso.get()
                    .load(this)
                    .into(ivBg)
            }
        }

        val dataList = convertView.findViewById<RecyclerView>(R.id.rv_page_data)
        // The adapter is given the view model's dataFieldList. The handlers below change that same
        // list in place and then call notify on mAdapter.
        mAdapter = MapPageDataFieldAdapter(
            dataList.context,
            pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!, this
        )
        dataList.apply {
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items whose view type is in ITEM_TYPE_SINGLE_ARRAY span both grid
                        // columns. Every other item takes one column, so two such items share a
                        // row.
                        return if (PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY.contains(adapter?.getItemViewType(position))) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
            adapter = mAdapter
            // Attaches callback, which turns a long press into a drag that reorders dataFieldList.
            ItemTouchHelper(callback).attachToRecyclerView(this)
        }

        convertView.findViewById<Button>(R.id.btn_add).apply {
            setOnClickListener {
                showFieldSelectionDialog(TYPE_ADD)
            }
        }
        // Sets the add button's first enabled state from the current field count.
        refreshAddBtnStatus()
        return convertView
    }

    /**
     * Enables btn_add only while the page holds fewer than three fields. With 2 fields it is
     * enabled; with 3 it is disabled. It is called again after each delete and after Done in the
     * add dialog.
     */
    private fun refreshAddBtnStatus() {
        convertView?.findViewById<Button>(R.id.btn_add)?.apply {
            isEnabled = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!.size < 3
        }
    }

    /**
     * Opens the dialog in replace mode with the tapped bean's value, position and itemType, so the
     * new field can take over that exact slot.
     */
    override fun onDataItemClick(position: Int) {
        val willBeReplacedDataFieldValue = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!![position].value
        showFieldSelectionDialog(TYPE_REPLACE, willBeReplacedDataFieldValue, position, pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!![position].itemType)
    }

    /**
     * Removes the bean, then recomputes every itemType for the new size, keeping the current
     * dataSite. Example: [map, A, B] with dataSite 0, delete index 2, gives [map, A] with types
     * [15, 5]. The add button is then re-enabled because the size dropped below 3.
     */
    override fun onDataFieldItemDelete(position: Int) {
        val dataSite = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataSite
        pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList?.apply {
            removeAt(position)
            forEachIndexed { index, dataFieldBean ->
                dataFieldBean.itemType = getItemTypeList(size, dataSite!!)[index]
            }
        }
        mAdapter?.apply {
            notifyDataSetChanged()
        }
        refreshAddBtnStatus()
    }

    /**
     * Created when the fragment is constructed and attached to the grid in onCreateView.
     */
    var callback: ItemTouchHelper.Callback = object: ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Items can be dragged up, down, left and right, to match the 2-column grid. The swipe
            // flags are 0, so a swipe never starts and onSwiped stays empty.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }

        override fun onMoved(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int,
            x: Int, y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // onMoved fires once per move step during a single drag. The map's side is captured
            // only on the first step, and reset() restores the -1 sentinel when the drag ends.
            if (initialDataSite == -1) {
                initialDataSite = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataSite!!
                Log.e(TAG, "initialDataSite = $initialDataSite")
            }
            // startPosition keeps the first step's origin for the whole drag; endPosition is
            // overwritten on every step and ends where the dragged bean now sits.
            if (startPosition == -1) {
                startPosition = fromPos
            }
            endPosition = toPos

            // Both types are read before the list swap below, while fromPos still points at the
            // dragged bean. On each step endPosition equals toPos.
            startItemType = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!![fromPos].itemType!!
            endItemType = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!![endPosition].itemType!!
            Log.e(TAG, "startPosition = $startPosition , endPosition = $endPosition , startItemType = $startItemType , endItemType = $endItemType")

            // The adapter and the backing list are updated on every step, so the next step's
            // fromPos and toPos index the already moved order.
            mAdapter?.notifyItemMoved(fromPos, toPos)
            //交换集合数据
            val dataFieldList = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!
            dataFieldList.add(toPos, dataFieldList.removeAt(fromPos))
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun isLongPressDragEnabled(): Boolean {
            // Any long press on an item starts a drag; no separate handle is needed.
            return true
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning true lets ItemTouchHelper call onMoved for every step, and onMoved does
            // the actual reordering.
            return true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Any item may be dropped over any other, the map item included. The map is
            // repositioned afterwards in the idle branch.
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // The log lines run for every selection change. Only ACTION_STATE_IDLE, which arrives
            // when the dragged item is released, changes any data.
            super.onSelectedChanged(viewHolder, actionState)
            Log.e(TAG, "onSelectedChanged --- startPosition = $startPosition , endPosition = $endPosition , startItemType = $startItemType , endItemType = $endItemType")
            pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!.forEach { dataFieldBean ->
                Log.e(TAG, "dataFieldBean = $dataFieldBean")
            }
            when(actionState) {
                ItemTouchHelper.ACTION_STATE_IDLE -> {
                    // startItemType is read from the bean at fromPos before each move. That bean
                    // is the dragged one on every step, so 15 here means the map itself was
                    // dragged.
                    if (startItemType == PageSettingActivity.ITEM_TYPE_MAP) {
                        if (startPosition != -1 && endPosition != -1) {
                            // A drop back on its start keeps the map on its side.
                            if (endPosition > startPosition || (endPosition == startPosition && initialDataSite == 1)) {
                                pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList?.apply {
                                    //地图往后移，将地图放到末尾
                                    val map = removeAt(endPosition)
                                    // The map sits at endPosition after the last move step, so it
                                    // is taken from there and appended. Example: [map, A, B]
                                    // dragged from 0 to 2 gives [A, B, map], with startPosition 0
                                    // and endPosition 2. The map stays last, the types become [6,
                                    // 7, 15] and dataSite becomes 1.
                                    add(size, map)
                                    forEachIndexed { index, dataFieldBean ->
                                        dataFieldBean.itemType = getItemTypeList(size, 1)[index]
                                    }
                                }
                                pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataSite = 1
                            } else {
                                //地图往前移，将地图放到开头
                                pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList?.apply {
                                    // Example: [A, B, map] with the map dragged from 2 to 1 gives
                                    // [A, map, B], with endPosition 1 below startPosition 2. The
                                    // map moves to index 0, giving [map, A, B], the types become
                                    // [15, 10, 11] and dataSite becomes 0.
                                    add(0, removeAt(endPosition))
                                    forEachIndexed { index, dataFieldBean ->
                                        dataFieldBean.itemType = getItemTypeList(size, 0)[index]
                                    }
                                }
                                pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataSite = 0
                            }
                            mAdapter?.notifyDataSetChanged()
                            // This ends the drag state. A press with no move leaves both positions
                            // at -1, so the idle branches are skipped.
                            reset()
                        }
                    } else {
                        if (startPosition != -1 && endPosition != -1) {
                            // The map was first when the drag began. If it is still at index 0,
                            // only the types are recomputed. Otherwise a field was dropped in
                            // front of it, and the map goes to the end. Example: [map, A, B] with
                            // A dragged from 1 to 0 gives [A, map, B]. mapIndex is 1, so the list
                            // becomes [A, B, map] with types [6, 7, 15] and dataSite 1.
                            if (initialDataSite == 0) {
                                val mapIndex = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!
                                    .indexOfFirst {
                                        it.itemType == PageSettingActivity.ITEM_TYPE_MAP
                                    }
                                Log.e(TAG, "mapIndex1 = $mapIndex")
                                if (mapIndex == 0) {
                                    pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList?.apply {
                                        forEachIndexed { index, dataFieldBean ->
                                            dataFieldBean.itemType = getItemTypeList(size, 0)[index]
                                        }
                                    }
                                } else {
                                    pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.apply {
                                        // The map is still found by itemType 15, because a drag
                                        // moves beans but never changes their itemType.
                                        val map = dataFieldList!!.filter { it.itemType == PageSettingActivity.ITEM_TYPE_MAP }[0]
                                        dataFieldList?.apply {
                                            remove(map)
                                            add(size, map)
                                            forEachIndexed { index, dataFieldBean ->
                                                dataFieldBean.itemType = getItemTypeList(size, 1)[index]
                                            }
                                        }
                                        dataSite = 1
                                    }
                                }
                            } else if (initialDataSite == 1) {
                                // This is the mirror case: the map was last when the drag began.
                                // If it is still at lastIndex, the types are recomputed for the
                                // end side. Otherwise it goes to the front. Example: [A, B, map]
                                // with B dragged from 1 to 2 gives [A, map, B]. mapIndex 1 is not
                                // lastIndex 2, so the list becomes [map, A, B] with types [15, 10,
                                // 11] and dataSite 0.
                                val mapIndex = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!
                                    .indexOfFirst {
                                        it.itemType == PageSettingActivity.ITEM_TYPE_MAP
                                    }
                                Log.e(TAG, "mapIndex2 = $mapIndex")
                                if (mapIndex == pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!.lastIndex) {
                                    pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList?.apply {
                                        forEachIndexed { index, dataFieldBean ->
                                            dataFieldBean.itemType = getItemTypeList(size, 1)[index]
                                        }
                                    }
                                } else {
                                    pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.apply {
                                        val map = dataFieldList!!.filter { it.itemType == PageSettingActivity.ITEM_TYPE_MAP }[0]
                                        dataFieldList?.apply {
                                            remove(map)
                                            add(0, map)
                                            forEachIndexed { index, dataFieldBean ->
                                                dataFieldBean.itemType = getItemTypeList(size, 0)[index]
                                            }
                                        }
                                        dataSite = 0
                                    }
                                }
                            }
                            // Several beans can change position and itemType at once, so the whole
                            // grid is rebound. reset then clears the drag state.
                            mAdapter?.notifyDataSetChanged()
                            reset()
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the -1 markers so the next drag records a new origin and map side on its first
     * onMoved step. It is only called from the idle branches, after a real move.
     */
    fun reset() {
        startPosition = -1
        endPosition = -1
        startItemType = -1
        endItemType = -1
        initialDataSite = -1
    }

    /**
     * Builds a bottom dialog with two lists. The head list holds the field groups, one for each
     * key of PageField.pageDataMap in its iteration order. The value list holds the fields of the
     * selected group. Each value bean's selectStatus is 0 when its value is not on the page, 2
     * when it already is, and 1 when it is picked (add mode) or is the field being replaced
     * (replace mode). In TYPE_ADD mode picks collect in currentlySelectedValueList until Done. In
     * TYPE_REPLACE mode a single tap makes the swap. The three replace parameters stay null in
     * TYPE_ADD mode.
     */
    private fun showFieldSelectionDialog(operateType: Int, willBeReplacedDataFieldValue: Int? = null, willBeReplacedDataFieldPosition: Int? = null, willBeReplacedDataFieldItemType: Int? = null) {
        var mHeadAdapter: DataFieldHeadAdapter? = null
        var mValueAdapter: DataFieldValueAdapter? = null
        //用于保留已选择的dataFieldValue
        val currentlySelectedValueList = arrayListOf<Int>()
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        // In add mode the back key and taps outside do not close the dialog. The Done handler
        // dismisses it.
        if (operateType == TYPE_ADD) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_data_field_selection, null)

        val headBeanList = ArrayList<DataFieldSelectionHeadBean>()
        val valueBeanList = ArrayList<DataFieldSelectionValueBean>()
        // Both start as the speed group. The replace branch overwrites them with the group that
        // contains the value being replaced.
        var headNameResId = R.string.speed
        var defaultDataSelectionValueListHeadNameResId = R.string.speed

        val pageDataMap = PageField.pageDataMap
        if (operateType == TYPE_ADD) {
            //STEP1 : 构建首部list，默认选中第1条
            pageDataMap.entries.toList().forEachIndexed { index, dataFieldSelectionValueBeans ->
                if (index == 0) {
                    headBeanList.add(DataFieldSelectionHeadBean(dataFieldSelectionValueBeans.key, true, R.drawable.bg_page_data_type_selected))
                    dataFieldSelectionValueBeans.value.forEach {
                        val name = getString(it.strResId)
                        val bean = DataFieldSelectionValueBean(name, it.value, 0)
                        pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!.let { it1 ->
                            val valueList = it1.map { dataFieldValue ->
                                dataFieldValue.value
                            }
                            // Values already in dataFieldList get 2, so the add handler ignores
                            // taps on them. That handler only reacts to 0 and 1.
                            bean.selectStatus =
                                if (!valueList.contains(it.value)) 0
                                else 2
                        }
                        valueBeanList.add(bean)
                    }
                } else if (index == 1) {
                    // The entry just below the selected first group gets the top-right fillet
                    // background.
                    headBeanList.add(DataFieldSelectionHeadBean(dataFieldSelectionValueBeans.key, false, R.drawable.bg_page_data_type_top_right_fillet_normal))
                }
                else {
                    headBeanList.add(DataFieldSelectionHeadBean(dataFieldSelectionValueBeans.key, false, R.drawable.bg_page_data_type_normal))
                }
            }
        } else {
            //找出被替换字段所在分组，构建子列表
            pageDataMap.forEach {
                val valueList = it.value.map { dataFieldValue ->
                    dataFieldValue.value
                }
                // Only the group that contains the value being replaced fills valueBeanList.
                // Within it, that value is then changed from 2 to 1.
                if (valueList.contains(willBeReplacedDataFieldValue)) {
                    it.value.forEach { data ->
                        val name = getString(data.strResId)
                        val bean = DataFieldSelectionValueBean(name, data.value, 0)
                        pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!.let { it1 ->
                            val dataFieldValueList = it1.map { dataFieldValue ->
                                dataFieldValue.value
                            }
                            bean.selectStatus =
                                if (!dataFieldValueList.contains(data.value)) 0
                                else 2
                        }
                        if (willBeReplacedDataFieldValue != null && data.value == willBeReplacedDataFieldValue) {
                            bean.selectStatus = 1
                        }
                        valueBeanList.add(bean)
                    }
                    headNameResId = it.key
                    defaultDataSelectionValueListHeadNameResId = it.key
                }
            }

            // headIndex is the position of the group found above. It sets that head's selected
            // flag and the corner backgrounds of its neighbours. Example with 4 groups and
            // headIndex 2: index 1 gets the bottom-right fillet and index 3 the top-right fillet.
            val headIndex = pageDataMap.entries.toList().indexOfFirst {
                it.key == headNameResId
            }
            pageDataMap.entries.toList().forEachIndexed { index, dataFieldSelectionValueBeans ->
                val ic = if (index == headIndex) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                headBeanList.add(DataFieldSelectionHeadBean(dataFieldSelectionValueBeans.key, index == headIndex, ic))
            }
            //设置图标边角样式
            if (headIndex == 0) {
                headBeanList[headIndex + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
            } else if (headIndex == pageDataMap.size - 1) {
                headBeanList[headIndex - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
            } else {
                headBeanList[headIndex - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                headBeanList[headIndex + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
            }
        }

        //设置默认字段内容
        rootView.findViewById<TextView>(R.id.tv_head_data_type).apply {
            text = rootView.context.getString(defaultDataSelectionValueListHeadNameResId)
        }
        //构建上半部分 --- 数据字段类型list
        rootView.findViewById<RecyclerView>(R.id.rv_head).apply {
            layoutManager = LinearLayoutManager(context)
            mHeadAdapter = context?.let {
                DataFieldHeadAdapter(headBeanList, it,
                object : DataFieldHeadAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // A head tap selects only that group and restyles its neighbours the same
                        // way as above. It then rebuilds the value list for that group.
                        headBeanList.forEachIndexed { index, dataFieldSelectionHeadBean ->
                            dataFieldSelectionHeadBean.isSelected = index == position
                            dataFieldSelectionHeadBean.bgResId = if (index == position) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                        }
                        //修改边角样式
                        if (position == 0) {
                            headBeanList[position + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                        } else if (position == headBeanList.size - 1) {
                            headBeanList[position - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                        } else {
                            headBeanList[position - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                            headBeanList[position + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                        }
                        mHeadAdapter?.notifyDataSetChanged()

                        //根据首部list构建子列表
                        valueBeanList.clear()
                        val headNameResId = headBeanList[position].headNameResId
                        rootView.findViewById<TextView>(R.id.tv_head_data_type).apply {
                            text = context.getString(headNameResId)
                        }
                        PageField.pageDataMap[headNameResId]?.forEach {
                            val name = getString(it.strResId)
                            val bean = DataFieldSelectionValueBean(name, it.value, 0)
                            pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList!!.let { it1 ->
                                val valueList = it1.map { dataFieldValue ->
                                    dataFieldValue.value
                                }
                                bean.selectStatus =
                                    if (!valueList.contains(it.value)) 0
                                    else 2
                            }
                            if (operateType == TYPE_REPLACE) {
                                //TYPE_REPLACE模式下，将value与被替换字段相同的item的selectStatus改为选中
                                if (willBeReplacedDataFieldValue != null && it.value == willBeReplacedDataFieldValue) {
                                    bean.selectStatus = 1
                                }
                            }
                            // In add mode, values picked earlier in any group are shown as 1
                            // again, using currentlySelectedValueList, when the user returns to
                            // their group.
                            if (operateType == TYPE_ADD && currentlySelectedValueList.contains(it.value)) {
                                bean.selectStatus = 1
                            }
                            valueBeanList.add(bean)
                        }
                        // mValueAdapter is assigned further down, before dialog.show(), so it is
                        // already set by the time a head can be tapped.
                        mValueAdapter?.notifyDataSetChanged()
                    }

                })
            }
            adapter = mHeadAdapter

        }

        //构建下半部分 --- 数据字段列表
        rootView.findViewById<RecyclerView>(R.id.rv_data_field).apply {
            layoutManager = LinearLayoutManager(context)
            mValueAdapter = context?.let {
                DataFieldValueAdapter(valueBeanList, it,
                object : DataFieldValueAdapter.OnItemClickListener {
                    override fun onItemClick(bean: DataFieldSelectionValueBean) {
                        Log.e(TAG, "name = ${bean.dataFieldName} , selectStatus = ${bean.selectStatus} , value = ${bean.value}")
                        if (operateType == TYPE_ADD) {
                            when (bean.selectStatus) {
                                0 -> {
                                    // Picks plus fields already on the page may not reach 3.
                                    // Example: with 2 fields on the page, the first pick is
                                    // allowed (2 + 0 < 3), but a second pick hits 2 + 1 == 3 and
                                    // shows the toast instead.
                                    if ((pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList?.size!! + currentlySelectedValueList.size) == 3) {
                                        Toast.makeText(context, context.getString(R.string.up_to_two_items_can_be_selected), Toast.LENGTH_SHORT).show()
                                        return
                                    } else {
                                        bean.selectStatus = 1
                                        mValueAdapter?.notifyDataSetChanged()
                                        currentlySelectedValueList.add(bean.value)
                                    }
                                }
                                // Tapping a pick again clears it and removes it from the pending
                                // list. Beans with status 2 match neither branch, so nothing
                                // happens.
                                1 -> {
                                    bean.selectStatus = 0
                                    mValueAdapter?.notifyDataSetChanged()
                                    currentlySelectedValueList.remove(bean.value)
                                }
                            }
                        } else if (operateType == TYPE_REPLACE) {
                            // Tapping the field being replaced, or one already on the page, only shows a toast.
                            if (bean.selectStatus == 1 || bean.selectStatus == 2) {
                                Toast.makeText(context, context.getString(R.string.do_not_select_the_field_that_has_already_been_selected), Toast.LENGTH_SHORT).show()
                                return
                            }
                            pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList?.apply {
                                // The new bean takes the old slot and the old itemType, so the
                                // grid layout does not change. index is the 1-based slot.
                                val oldFieldPosition = willBeReplacedDataFieldPosition!!
                                val oldItemType = willBeReplacedDataFieldItemType
                                //移除旧item
                                removeAt(oldFieldPosition)
                                //添加新item
                                add(oldFieldPosition, CommonDataFieldBean(
                                    PageField.allDataMap[bean.value]!!, value = bean.value, index = oldFieldPosition + 1, itemType = oldItemType!!,
                                    dataValue = "0.0"))
                            }
                            mAdapter?.notifyDataSetChanged()
                            // Replace mode takes effect at once and closes the dialog. Add mode
                            // waits for Done.
                            dialog.dismiss()
                        }
                    }
                })
            }
            adapter = mValueAdapter
        }

        //设置按钮状态并绑定点击事件
        rootView.findViewById<TextView>(R.id.tv_done).apply {
            // Done is shown only in add mode, since that is the only mode that needs a confirm
            // step.
            visibility = if (operateType == TYPE_ADD) View.VISIBLE else View.GONE
            setOnClickListener {
                val dataSite = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataSite
                currentlySelectedValueList.forEach {
                    pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList?.apply {
                        //非地图item
                        val notMapItemList = pageSettingViewModel.pageBean.value?.mapBean?.detailsBean?.dataFieldList?.filter { dataFieldBean ->
                            dataFieldBean.itemType != PageSettingActivity.ITEM_TYPE_MAP
                        }
                        // Each new field is inserted right after the last non-map bean, so the map
                        // keeps its side. Example: [map, A] with dataSite 0 gets B at index 2,
                        // giving [map, A, B] and types [15, 10, 11]. [A, map] with dataSite 1 gets
                        // B at index 1, giving [A, B, map] and types [6, 7, 15].
                        val lastIndex = lastIndexOf(notMapItemList!!.last())
                        // index is evaluated before add runs, so size + 1 equals the size
                        // after insertion. itemType 8 is overwritten by the recomputation just
                        // below.
                        add(lastIndex + 1, CommonDataFieldBean(
                            PageField.allDataMap[it]!!, value = it, index = size + 1, itemType = 8,
                                dataValue = "0.0"))

                        Log.e(TAG, "data size = ${size}")
                        forEachIndexed { index, dataFieldBean ->
                            dataFieldBean.itemType = getItemTypeList(size, dataSite!!)[index]
                        }
                    }
                }

                mAdapter?.notifyDataSetChanged()
                refreshAddBtnStatus()
                dialog.dismiss()
            }
        }

        dialog.setContentView(rootView)
        val layoutParams = rootView.layoutParams
        // The dialog takes the full screen width and three fifths of its height, with integer
        // division first. Example: 2000 px gives 2000 / 5 * 3 = 1200, and 1999 px gives 399 * 3 =
        // 1197.
        layoutParams.width = resources.displayMetrics.widthPixels
        layoutParams.height = resources.displayMetrics.heightPixels / 5 * 3
        rootView.layoutParams = layoutParams
        dialog.window?.let {
            // Anchors the dialog at the bottom of the screen and uses the BottomDialog animation
            // for enter and exit.
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        dialog.show()
    }

    //根据字段数量和dataSite返回各item的itemType，15为地图item，dataSite为0时地图在前
    private fun getItemTypeList(dataSize: Int, dataSite: Int): List<Int> {
        // The result lists the itemType for each position in order. Example: 3 fields with
        // dataSite 1 gives [6, 7, 15], so the map is third. 2 fields with dataSite 0 gives [15,
        // 5].
        return when(dataSize) {
            2 -> {
                if (dataSite == 0) {
                    listOf(15, 5)
                } else {
                    listOf(2, 15)
                }
            }
            3 -> {
                if (dataSite == 0) {
                    listOf(15, 10, 11)
                } else {
                    listOf(6, 7, 15)
                }
            }
            else -> {
                // Any size other than 2 or 3 gets a single-entry list, [1].
                listOf(1)
            }
        }
    }

    companion object {
        const val TAG = "MapDataSettingsFragment"

        /**
         * Takes no arguments. All data comes from the activity-scoped view model in onCreateView.
         */
        fun newInstance(): MapDataSettingsFragment {
            return MapDataSettingsFragment()
        }

        /**
         * These mode values are passed to showFieldSelectionDialog to choose between collecting
         * several new fields and swapping one existing field.
         */
        const val TYPE_ADD = 0
        const val TYPE_REPLACE = 1
    }
}
