/*
 * Shows and edits the training page's data fields, which live in the activity-scoped
 * PageSettingViewModel as pageBean.trainingBean.dataFieldList and are force-unwrapped throughout.
 * onCreateView binds that list to a two-column grid with long-press dragging. A bottom dialog adds
 * fields, up to two in all, or replaces the clicked cell. After an add, a delete or the end of a
 * drag, each field's itemType is rewritten from getItemTypeList according to its index and the
 * list size, and the adapter is notified. After count changes, the grid's visibility and the add
 * button are refreshed.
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
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.TrainingPageDataAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.squareup.picasso.Picasso
import java.util.Collections

class TrainingFragment : Fragment(), OnTrainingDataSettingListener {
    /**
     * Set in onCreateView; the drag callback and dialog listeners read it later, so they must not
     * run before the view is created.
     */
    lateinit var pageSettingViewModel: PageSettingViewModel
    /**
     * Root view kept so later refreshes (add button, grid visibility) can find their views; it
     * stays null until onCreateView inflates it.
     */
    private var convertView: View? = null
    var mAdapter: TrainingPageDataAdapter? = null

    companion object {
        const val TAG = "TrainingFragment"
        /**
         * Mode passed to showFieldSelectionDialog: add collects several new fields and commits
         * them on Done, while replace swaps one existing field at once.
         */
        const val TYPE_ADD = 0
        const val TYPE_REPLACE = 1

        fun newInstance() = TrainingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so the list edited here is the same object the activity and any
        // other fragment with that owner see.
        pageSettingViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory())[PageSettingViewModel::class.java]

        convertView = inflater.inflate(R.layout.fragment_training, container, false)
        convertView?.let {
            // The background is loaded only when the device info carries pbData; otherwise the
            // image view is left as inflated.
            pageSettingViewModel.deviceInfo.value?.pbData?.let { pbByteArray->
                val deviceInformation = ScanUtil.getDeviceInfoByPbData(pbByteArray)
                // The background is the first device image of type BACKGROUND_IN_PAGE_SETTING;
                // with none, no background is loaded.
                val imageUrl = deviceInformation?.deviceImageList?.filter { imageInfo -> imageInfo.imageType == DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING}?.firstOrNull()?.url
                LogUtils.d("PageSettingModule----urlPath = $imageUrl")
                Picasso.get().load(imageUrl).into(it.findViewById<ImageView>(R.id.bg_device))
            }

            val rvPageData = it.findViewById<RecyclerView>(R.id.rv_page_data)
            // The adapter is handed the view model's list and this fragment as listener, which
            // routes cell clicks and deletes back to onDataItemClick and onDataFieldItemDelete.
            mAdapter = TrainingPageDataAdapter(
                mContext=rvPageData.context,
                mDataList=pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!,
                mListener = this
            )
            val layoutManager = GridLayoutManager(rvPageData.context, 2)
            // Items whose view type is in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY span both
            // columns, so they fill a row; any other type takes one of the two columns.
            layoutManager.setSpanSizeLookup(object :GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY.let {itemTypeSingleArray->
                        if (itemTypeSingleArray.contains(rvPageData.adapter?.getItemViewType(position))){
                            return 2
                        }
                    }
                    return 1
                }
            })
            rvPageData.layoutManager = layoutManager
            rvPageData.adapter = mAdapter
            // Enables long-press dragging through the callback below; swiping is turned off there.
            ItemTouchHelper(callback).attachToRecyclerView(rvPageData)
            // An empty field list hides the grid entirely.
            rvPageData.visibility = if (pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.isEmpty()) View.GONE else View.VISIBLE

            it.findViewById<Button>(R.id.btn_add).setOnClickListener {v->
                showFieldSelectionDialog(TYPE_ADD)
            }
            // Run once at creation so the add button starts disabled when two fields are already
            // on the page.
            refreshAddBtnStatus()
        }
        return convertView!!
    }

    private fun refreshAddBtnStatus() {
        // Enabled only while fewer than two fields exist; for example, size 1 enables it and size
        // 2 disables it.
        convertView?.findViewById<Button>(R.id.btn_add)?.let { addBtn-> addBtn.isEnabled = pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.size < 2 }
    }

    var callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        // Drag is allowed in all four directions for the grid; the swipe flags are 0, so onSwiped
        // is never triggered.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)

        }

        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        // Returning true makes ItemTouchHelper go on to call onMoved, where the adapter and the
        // list are actually updated.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // When a drag ends, item types are reassigned by new position; with two fields,
            // whichever now sits at index 0 gets 10 and the one at index 1 gets 11.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                val dataList = pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList
                dataList?.let {
                    it.forEachIndexed { index, dataField->
                        dataField.itemType = getItemTypeList(it.size)[index]
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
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
            // Both the adapter's view order and the stored list are updated, so the order that is
            // saved matches what the user sees.
            mAdapter?.notifyItemMoved(fromPos, toPos)
            Collections.swap(pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!, fromPos, toPos)
        }
    }

    /**
     * The clicked field's value, position and itemType are passed so the replacement can be
     * inserted at the same index with the same layout type.
     */
    override fun onDataItemClick(position: Int) {
        showFieldSelectionDialog(
            operateType = TYPE_REPLACE,
            willBeReplacedDataFieldValue = pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.get(position).value,
            willBeReplacedDataFieldPosition = position,
            willBeReplacedDataFieldItemType = pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.get(position).itemType,
        )
    }

    /**
     * Removes the field and recomputes the types of those left; for example, deleting index 0 of
     * two fields leaves one field typed 5. The grid is hidden if the list becomes empty, and the
     * add button is enabled again.
     */
    override fun onDataFieldItemDelete(position: Int) {
        val pageDataList=pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList
        pageDataList?.let{
            it.removeAt(position)
            pageDataList.forEachIndexed { index, it->
                it.itemType = getItemTypeList(pageDataList.size)[index]
            }
        }
        mAdapter?.notifyDataSetChanged()
        convertView?.findViewById<RecyclerView>(R.id.rv_page_data)?.let { it.visibility = if (pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.isEmpty()) View.GONE else View.VISIBLE }
        refreshAddBtnStatus()
    }

    /**
     * Builds a two-pane picker: categories from the keys of PageField.pageDataMap on one side and
     * the fields of the selected category on the other. Each value bean's selectStatus is 0 for
     * free, 1 for picked or being replaced, and 2 for already on the page.
     */
    private fun showFieldSelectionDialog(operateType: Int, willBeReplacedDataFieldValue: Int ?= null, willBeReplacedDataFieldPosition: Int?= null, willBeReplacedDataFieldItemType: Int?= null) {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        // In add mode, back and outside taps do not close the dialog, so in this code only Done
        // closes it.
        if (operateType == TYPE_ADD) {
            //设置窗口点击外部不消失
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_data_field_selection, null)
        // Values picked in add mode but not yet committed; Done appends them to the page list.
        val currentlySelectedValueList = ArrayList<Int>()
        var headAdapter: DataFieldHeadAdapter? = null
        var valueAdapter: DataFieldValueAdapter? = null
        val headBeanList = ArrayList<DataFieldSelectionHeadBean>()
        val valueBeanList = ArrayList<DataFieldSelectionValueBean>()
        val pageDataMap = PageField.pageDataMap
        // In add mode this default is left as the title; in replace mode it becomes the category
        // that holds the field being replaced.
        var clickedHeadNameResId = R.string.speed
        when (operateType) {
            TYPE_ADD -> {
                // Add mode starts on the first category and lists its fields, marking those
                // already on the page as 2. The second category gets the top-right fillet
                // background that sits under a selected first entry.
                pageDataMap.keys.toList().forEachIndexed { index, headNameResId ->
                    when (index) {
                        0 -> {
                            headBeanList.add(DataFieldSelectionHeadBean(headNameResId, true, R.drawable.bg_page_data_type_selected))
                            pageDataMap[headNameResId]?.let { list ->
                                list.forEach { pageData ->
                                    DataFieldSelectionValueBean(contentView.context.getString(pageData.strResId), pageData.value, 0).let {
                                        it.selectStatus = if (pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.map { it.value }.contains(pageData.value)) 2 else 0
                                        valueBeanList.add(it)
                                    }
                                }
                            }
                        }

                        1 -> headBeanList.add(DataFieldSelectionHeadBean(headNameResId, false, R.drawable.bg_page_data_type_top_right_fillet_normal))
                        else -> headBeanList.add(DataFieldSelectionHeadBean(headNameResId, false, R.drawable.bg_page_data_type_normal))
                    }
                }
            }

            TYPE_REPLACE -> {
                for (pageDataMapEntry in pageDataMap) {
                    // Finds the category that contains the field being replaced and lists its
                    // fields; the replaced field itself is marked 1 even though it is also on the
                    // page.
                    if (pageDataMapEntry.value.map { it.value }.contains(willBeReplacedDataFieldValue)) {
                        clickedHeadNameResId = pageDataMapEntry.key
                        pageDataMapEntry.value.forEach {pageData->
                            DataFieldSelectionValueBean(contentView.context.getString(pageData.strResId), pageData.value, 0).let {
                                it.selectStatus = if (pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.map { it.value }.contains(pageData.value)) 2 else 0
                                if (willBeReplacedDataFieldValue != null && pageData.value == willBeReplacedDataFieldValue) {
                                    it.selectStatus = 1
                                }
                                valueBeanList.add(it)
                            }
                        }
                    }
                }
                // The selected category gets the selected background and its neighbours get fillet
                // backgrounds: the one above gets a bottom-right fillet and the one below a
                // top-right fillet. For example, with four categories and index 2 selected, index
                // 1 gets the bottom fillet and index 3 the top fillet. At either end only one
                // neighbour exists.
                val clickedPosition = pageDataMap.keys.toList().indexOf(clickedHeadNameResId)
                pageDataMap.keys.toList().forEachIndexed { index, headNameResId ->
                    val bgResId = if (index == clickedPosition) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                    headBeanList.add(DataFieldSelectionHeadBean(headNameResId, index == clickedPosition, bgResId))
                }
                if (clickedPosition == 0) {
                    headBeanList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                } else if (clickedPosition == pageDataMap.size - 1) {
                    headBeanList[pageDataMap.size - 2].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                } else {
                    headBeanList[clickedPosition - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    headBeanList[clickedPosition + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                }
            }
        }
        contentView.findViewById<TextView>(R.id.tv_head_data_type).setText(clickedHeadNameResId)
        val headList = contentView.findViewById<RecyclerView>(R.id.rv_head)
        headList.layoutManager = LinearLayoutManager(headList.context)
        headAdapter = DataFieldHeadAdapter(headBeanList, headList.context, object : DataFieldHeadAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Head clicks use the same neighbour-fillet rule as the initial replace layout,
                // but applied to the clicked position.
                headBeanList.forEachIndexed { index, dataFieldSelectionHeadBean ->
                    dataFieldSelectionHeadBean.isSelected = index == position
                    dataFieldSelectionHeadBean.bgResId = if (index == position) R.drawable.bg_page_data_type_selected else R.drawable.bg_page_data_type_normal
                }

                if (position == 0) {
                    headBeanList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                } else if (position == headBeanList.size - 1) {
                    headBeanList[headBeanList.size - 2].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                } else {
                    headBeanList[position - 1].bgResId = R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    headBeanList[position + 1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                }

                headAdapter?.notifyDataSetChanged()

                // The value list is cleared and refilled in place rather than replaced, then the
                // value adapter is notified.
                valueBeanList.clear()
                headBeanList[position].headNameResId.let { headNameResId->
                    contentView.findViewById<TextView>(R.id.tv_head_data_type).setText(headNameResId)
                    val pageDataList = PageField.pageDataMap[headNameResId]
                    if (pageDataList != null) {
                        pageDataList.forEach {
                            DataFieldSelectionValueBean(contentView.context.getString(it.strResId), it.value, 0).let {itBean->
                                itBean.selectStatus = if (pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.map { it.value }.contains(it.value)) 2 else 0
                                if (operateType == TYPE_REPLACE) {
                                    if (willBeReplacedDataFieldValue != null && it.value == willBeReplacedDataFieldValue) {
                                        itBean.selectStatus = 1
                                    }
                                }
                                // Reapplies uncommitted add picks, so switching categories and
                                // back still shows earlier choices as selected.
                                if (operateType == TYPE_ADD) {
                                    if (currentlySelectedValueList.contains(it.value)) {
                                        itBean.selectStatus = 1
                                    }
                                }
                                valueBeanList.add(itBean)
                            }
                        }
                    }
                }
                valueAdapter?.notifyDataSetChanged()
            }

        })
        headList.adapter = headAdapter
        val valueList = contentView.findViewById<RecyclerView>(R.id.rv_data_field)
        valueList.layoutManager = LinearLayoutManager(valueList.context)
        valueAdapter = DataFieldValueAdapter(valueBeanList, valueList.context, object : DataFieldValueAdapter.OnItemClickListener {
            override fun onItemClick(bean: DataFieldSelectionValueBean) {
                Log.e(TAG, "name = ${bean.dataFieldName} , selectStatus = ${bean.selectStatus} , value = ${bean.value}")
                if (operateType == TYPE_ADD) {
                    if (bean.selectStatus == 0) {
                        // Existing fields plus pending picks are capped at two; for example, one
                        // field on the page and one pending pick gives 1 + 1 = 2, so a third tap
                        // is refused with a toast.
                        if (pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList?.size!! + currentlySelectedValueList.size == 2) {
                            Toast.makeText(valueList.context,valueList.context.getString(R.string.up_to_two_items_can_be_selected),Toast.LENGTH_SHORT).show()
                            return
                        }
                        bean.selectStatus = 1
                        valueAdapter?.notifyDataSetChanged()
                        currentlySelectedValueList.add(bean.value)
                    } else if (bean.selectStatus == 1) {
                        bean.selectStatus = 0
                        valueAdapter?.notifyDataSetChanged()
                        currentlySelectedValueList.remove(bean.value)
                    }
                } else if (operateType == TYPE_REPLACE) {
                    // Status 1 marks the field being replaced and status 2 a field already on the
                    // page, so picking either is refused.
                    if (bean.selectStatus == 1 || bean.selectStatus == 2) {
                        Toast.makeText(valueList.context,valueList.context.getString(R.string.do_not_select_the_field_that_has_already_been_selected),Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Replaces the field in place: it removes the old bean at the stored position
                    // and inserts a new one there. The new bean takes its name from
                    // PageField.allDataMap, position + 1 as its ordinal and the old itemType, so
                    // the cell keeps its layout type.
                    pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList?.let {
                        willBeReplacedDataFieldPosition.let { position->
                            willBeReplacedDataFieldItemType.let { itemType->
                                it.removeAt(position!!)
                                it.add(position!!,
                                    CommonDataFieldBean(
                                        PageField.allDataMap[bean.value]!!,
                                        null,
                                        bean.value,
                                        position+1,
                                        itemType!!,
                                        "0.0",
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                )
                            }
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                    dialog.dismiss()
                }
            }

        })
        valueList.adapter = valueAdapter
        val tvDone = contentView.findViewById<TextView>(R.id.tv_done)
        tvDone.visibility = if (operateType == TYPE_ADD) View.VISIBLE else View.GONE
        // Appends each pending value with ordinal size + 1 and a provisional itemType of 8, then
        // retypes the whole list for the new size. For example, on an empty page with two picks,
        // the first append gives type 5 and the second gives 10 and 11. With no picks, Done only
        // refreshes and closes.
        tvDone.setOnClickListener {
            currentlySelectedValueList.forEach {
                pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.let {pageList->
                    pageList.add(
                        CommonDataFieldBean(
                            PageField.allDataMap[it]!!,
                            null,
                            it,
                            pageList.size+1,
                            8,
                            "0.0",
                            null,
                            null,
                            null,
                            null
                        )
                    )
                    Log.e(TAG, "data size = ${pageList.size}")
                    pageList.forEachIndexed { index, it->
                        it.itemType = getItemTypeList(pageList.size)[index]
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
            convertView?.findViewById<RecyclerView>(R.id.rv_page_data)?.let { it.visibility = if (pageSettingViewModel.pageBean.value?.trainingBean?.dataFieldList!!.isEmpty()) View.GONE else View.VISIBLE }
            refreshAddBtnStatus()
            dialog.dismiss()
        }
        dialog.setContentView(contentView)

        val params = contentView.getLayoutParams()
        // The dialog content is full width and three fifths of the screen height, divided before
        // multiplying; for example, 2001 px gives 2001 / 5 = 400, times 3 = 1200 px.
        params.width = resources.displayMetrics.widthPixels
        params.height = resources.displayMetrics.heightPixels / 5 * 3
        contentView.layoutParams = params

        // Anchored to the bottom with the style's slide animation, so it opens as a bottom sheet.
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        dialog.show()
    }

    // Item view types for the page cells, by number of data fields on the page
    private fun getItemTypeList(dataSize: Int): List<Int> {
        // Types are indexed by position. One field gets [5], and two fields get [10, 11]. For any
        // other size, the result is the single-element list [1].
        return when(dataSize){
            1->{
                listOf(5)
            }

            2->{
                listOf(10, 11)
            }

            else->{
                listOf(1)
            }
        }
    }
}
