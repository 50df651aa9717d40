/*
 * Shows a list of data-field rows and map rows in a RecyclerView, choosing each row's layout from
 * the item's itemType through getItemViewType. onCreateViewHolder inflates either the map layout
 * or the data layout and records the parent's size. onBindViewHolder later uses that size to give
 * each row a fixed share of the parent's height. Data rows get a background chosen by itemType,
 * their field label, value and fonts, and they pass delete and click events back to the
 * OnMapDataSettingListener by adapter position. Map rows only get a background.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnMapDataSettingListener

/**
 * @Desc: 地图数据字段适配器
 */
class MapPageDataFieldAdapter(
        private val mContext: Context, private val mDataList: MutableList<CommonDataFieldBean>,
        private val mListener: OnMapDataSettingListener
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are captured each time a holder is created, and onBindViewHolder reads only the
     * height, so binding depends on onCreateViewHolder having set them first.
     */
    private var parentWidth:Int? = null
    private var parentHeight:Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // 15 为地图类型
        val view = if (viewType == PageSettingActivity.ITEM_TYPE_MAP) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_page_map, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_page_data, parent, false)
        }
        // The size is read at inflation time, so rows use whatever height the parent had then; a
        // later change in the parent's size is picked up only when new holders are created.
        parentHeight = parent.height
        parentWidth = parent.width
        return if(viewType == PageSettingActivity.ITEM_TYPE_MAP) { MapViewHolder(view) }
        else {
            PageDataViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val    dataBean = mDataList[position]
        // The starting value matters only for map rows: the data branch always replaces it, and
        // the map branch keeps it only at position 0.
        var    backgroundRes = R.drawable.bg_page_data_single_head
        if(holder is PageDataViewHolder) {
            // Each listed itemType picks its own head, bottom or corner background; any other
            // value falls back to bg_page_data_single_all.
            backgroundRes = when (dataBean.itemType) {
                // 单列数据域
                2 -> {
                    R.drawable.bg_page_data_single_head
                }
                5 -> {
                    R.drawable.bg_page_data_single_bottom
                }
                // 网格数据域
                10 -> {
                    R.drawable.bg_page_data_grid_bottom_left
                }
                11 -> {
                    R.drawable.bg_page_data_grid_bottom_right
                }
                6 -> {
                    R.drawable.bg_page_data_grid_head_left
                }
                7 -> {
                    R.drawable.bg_page_data_grid_head_right
                }
                else -> {
                    R.drawable.bg_page_data_single_all
                }
            }
            val pageDataHolder = holder

            pageDataHolder.mContainer.setBackgroundResource(backgroundRes)
            // dataFieldResId must be set on every non-map item; a null value throws here.
            pageDataHolder.mTextViewDataFieldName.setText(mContext.resources.getString(dataBean.dataFieldResId!!))
            pageDataHolder.mTextViewDataValue.setText(dataBean.dataValue)
            // 提示语和数据值的字体大小
            if (PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY.contains(dataBean.itemType)) {
                pageDataHolder.mTextViewDataFieldName.textSize = 11f
                pageDataHolder.mTextViewDataValue.textSize = 22f
            }else if (PageSettingActivity.ITEM_TYPE_GRID_ARRAY.contains(dataBean.itemType)){
                pageDataHolder.mTextViewDataFieldName.textSize = 11f
                pageDataHolder.mTextViewDataValue.textSize = 22f
            }

            // The typeface is loaded from the app's assets on every bind and applied only to the
            // value text.
            val typeface = Typeface.createFromAsset(mContext.assets,"impact.ttf")
            pageDataHolder.mTextViewDataValue.typeface = typeface
            // Delete is enabled only when the list holds more than two entries: with 3 items it is
            // enabled, with 2 it is not.
            pageDataHolder.mImageViewDelete.isEnabled = mDataList.size>2 //删除
            // The listener receives the position captured at bind time, not one looked up at click
            // time.
            pageDataHolder.mImageViewDelete.setOnClickListener {
                mListener.onDataFieldItemDelete(position)
            }
            pageDataHolder.mContainer.setOnClickListener {
                mListener.onDataItemClick(position)
            }

        } else if(holder is MapViewHolder) {
            // The first map row keeps the head background, and any later map row uses the single
            // bottom one.
            if(position !=0) backgroundRes = R.drawable.bg_page_data_single_bottom
            holder.mContainer.setBackgroundResource(backgroundRes)
        }
        // Map rows take four fifths of the parent's height and other rows one fifth, dividing by 5
        // first with integer division: a 1003 px parent gives 1003/5=200, so 800 px for a map row
        // and 200 px for a data row.
        holder.itemView.layoutParams.height = if (getItemViewType(position) == PageSettingActivity.ITEM_TYPE_MAP){
            parentHeight!!/5*4
        }else{
            parentHeight!!/5*1
        }
    }

    /**
     * This holder is for data-field rows; its views are looked up once here and reused on every
     * bind.
     */
    inner class PageDataViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_item_container)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)
    }

    /**
     * This holder is for map rows; this adapter only sets its container background.
     */
    inner class MapViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_map_container)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag1)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * The item's itemType is itself the view type, which onCreateViewHolder compares with
     * ITEM_TYPE_MAP; a null itemType throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].itemType!!
    }
}
