/*
 * Binds a RecyclerView of page-setting rows in which an elevation chart row sits among data field
 * tiles, and each row's item type picks its layout, holder and background. onCreateViewHolder
 * records the parent's size, and onBindViewHolder needs that size to set every row's height, so a
 * bind only works after a create has run. Taps on a tile and on its delete icon go to the
 * OnElevationDataSettingListener with the bound position. The caller owns mDataList and must
 * notify the adapter after changing it.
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
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnElevationDataSettingListener

class ElevationPageDataFieldAdapter(
    private val mContext: Context,
    private val mDataList: MutableList<CommonDataFieldBean>,
    private val mListener: OnElevationDataSettingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Parent size taken in onCreateViewHolder. It stays null until the first holder is created,
     * and the !! reads in onBindViewHolder rely on that having happened.
     */
    private var parentHeight : Int? = null
    private var parentWidth : Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // item type 14 is the elevation chart
        val root =
            if (viewType == PageSettingActivity.ITEM_TYPE_ELEVATION) {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_page_elevation, parent, false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_page_data, parent, false)
            }
        // Stored again on every create, so later binds use the most recently seen parent size.
        parentHeight = parent.height
        parentWidth = parent.width

        return if (viewType == PageSettingActivity.ITEM_TYPE_ELEVATION) {
            ElevationViewHolder(root)
        } else {
            PageDataViewHolder(root)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mDataList[position]

        if (holder is PageDataViewHolder) {
            // Every branch of the when below assigns a value. Tile types it does not list, such as
            // 1 or 4, fall to the else branch and get the full single-tile shape.
            @DrawableRes var backgroundResource : Int = R.drawable.bg_page_data_single_head
            when(bean.itemType) {
                2 -> { //单一图块头部
                    backgroundResource = R.drawable.bg_page_data_single_head
                }
                3 -> { //单一图块中部
                    backgroundResource = R.drawable.bg_page_data_single_mid
                }
                5 -> { //单一图块底部
                    backgroundResource = R.drawable.bg_page_data_single_bottom
                }
                6 -> { //网格图块头部左边
                    backgroundResource = R.drawable.bg_page_data_grid_head_left
                }
                7 -> { //网格图块头部右边
                    backgroundResource = R.drawable.bg_page_data_grid_head_right
                }
                8 -> { //网格图块中部左边
                    backgroundResource = R.drawable.bg_page_data_grid_mid_left
                }
                9 -> { //网格图块中部右边
                    backgroundResource = R.drawable.bg_page_data_grid_mid_right
                }
                10 -> { //网格图块底部左边
                    backgroundResource = R.drawable.bg_page_data_grid_bottom_left
                }
                11 -> { // 网格图块底部右边
                    backgroundResource = R.drawable.bg_page_data_grid_bottom_right
                }
                else -> { //单一图块全部
                    backgroundResource = R.drawable.bg_page_data_single_all
                }
            }
            holder.mContainer.setBackgroundResource(backgroundResource)

            // Tile rows must carry a dataFieldResId; the !! throws if it is null.
            holder.mTextViewDataFieldName.text = mContext.resources.getString(bean.dataFieldResId!!)
            holder.mTextViewDataValue.text = bean.dataValue
            // Only types in the single or grid arrays get the 11sp and 22sp sizes. Other types
            // keep the sizes set in the layout.
            if (bean.itemType in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY) {
                holder.mTextViewDataFieldName.setTextSize(11f)
                holder.mTextViewDataValue.setTextSize(22f)
            } else if (bean.itemType in PageSettingActivity.ITEM_TYPE_GRID_ARRAY) {
                holder.mTextViewDataFieldName.setTextSize(11f)
                holder.mTextViewDataValue.setTextSize(22f)
            }
            // The font is loaded from assets again on every bind; it is not cached here.
            val typeface = Typeface.createFromAsset(mContext.assets,"impact.ttf")
            holder.mTextViewDataValue.typeface = typeface
            // Deleting is allowed only while the whole list, elevation row included, holds more
            // than two rows.
            holder.mImageViewDelete.isEnabled = mDataList.size > 2
            // The position is captured at bind time, so the listener gets the index this row had
            // when it was last bound.
            holder.mImageViewDelete.setOnClickListener {
                mListener.onElevationPageDataFieldItemDelete(position)
            }
            holder.mContainer.setOnClickListener {
                mListener.onDataItemClick(position)
            }
        } else if (holder is ElevationViewHolder) {
            // The elevation row gets the head shape when it is first in the list and the bottom
            // shape anywhere else.
            val backgroundResource =
                if (position == 0) {
                    R.drawable.bg_page_data_single_head
                } else {
                    R.drawable.bg_page_data_single_bottom
                }
            holder.mContainer.setBackgroundResource(backgroundResource)
        }

        val params = holder.itemView.layoutParams
        kotlin.run {
            // Only non-elevation rows count when choosing how the height is split.
            val dataList = mDataList.filter {
                it.itemType != PageSettingActivity.ITEM_TYPE_ELEVATION
            }

            // With two or fewer tiles the chart takes four fifths of the parent height, otherwise
            // three fifths, and each tile takes one fifth. The division runs first: a parentHeight
            // of 1003 gives 1003/5 = 200, so the chart gets 800 and each tile gets 200.
            if (dataList.size <= 2) {
                val height = if (getItemViewType(position) == PageSettingActivity.ITEM_TYPE_ELEVATION) parentHeight!! / 5 * 4 else parentHeight!! / 5 * 1
                params.height = height
            } else {
                val height = if (getItemViewType(position) == PageSettingActivity.ITEM_TYPE_ELEVATION) parentHeight!! / 5 * 3 else parentHeight!! / 5 * 1
                params.height = height
            }
        }
    }

    override fun getItemCount(): Int = mDataList.size

    /**
     * The bean's itemType doubles as the view type, so onCreateViewHolder receives the same
     * number. A null itemType throws.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].itemType!!
    }

    /**
     * Looks up a tile's views once per holder, so binding does not search the view hierarchy
     * again.
     */
    inner class PageDataViewHolder(val mView: View): RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout
        val mTextViewDataFieldName: TextView
        val mTextViewDataValue: TextView
        val mImageViewDrag: ImageView
        val mImageViewDelete: ImageView

        init {
            mContainer = mView.findViewById(R.id.rl_item_container)
            mTextViewDataFieldName = mView.findViewById(R.id.tv_data_field_name)
            mTextViewDataValue = mView.findViewById(R.id.tv_data_value)
            mImageViewDrag = mView.findViewById(R.id.iv_drag)
            mImageViewDelete = mView.findViewById(R.id.iv_delete)
        }
    }

    /**
     * Holds the elevation row's container, whose background onBindViewHolder sets by position.
     */
    inner class ElevationViewHolder(val mView: View): RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout
        val mImageViewDrag: ImageView

        init {
            mContainer = mView.findViewById(R.id.rl_elevation_container)
            mImageViewDrag = mView.findViewById(R.id.iv_drag1)
        }
    }
}
