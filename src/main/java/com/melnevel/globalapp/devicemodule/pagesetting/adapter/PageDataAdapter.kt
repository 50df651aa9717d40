/*
 * Renders data-field beans as tiles in a RecyclerView, choosing each tile's background from its
 * item type, its text sizes from how many items the list holds, and its height from the parent's
 * height split across the rows. onCreateViewHolder records the parent's size, and onBindViewHolder
 * reads it with non-null assertions, so each bind relies on some holder having been created first.
 * Taps on a tile or its delete icon go to the listener with the position captured at bind time.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.Log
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
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnPageDataSettingListener

class PageDataAdapter(
    private val mContext: Context,
    private val mDataList: List<CommonDataFieldBean>,
    private val mListener: OnPageDataSettingListener
) : RecyclerView.Adapter<PageDataAdapter.ViewHolder>() {
    /**
     * Written by onCreateViewHolder and read with !! when binding; it stays null until the first
     * holder is created.
     */
    private var parentHeight: Int? = null
    private var parentWidth: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_data, parent, false)
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDataList[position]
        val itemType = data.itemType
        // Type 4 reuses the single-mid background of type 3, and any unlisted or null type falls
        // back to the full single background.
        val resId = when(itemType) {
            1 -> R.drawable.bg_page_data_single_all
            2 -> R.drawable.bg_page_data_single_head
            3 -> R.drawable.bg_page_data_single_mid
            5 -> R.drawable.bg_page_data_single_bottom
            6 -> R.drawable.bg_page_data_grid_head_left
            7 -> R.drawable.bg_page_data_grid_head_right
            8 -> R.drawable.bg_page_data_grid_mid_left
            9 -> R.drawable.bg_page_data_grid_mid_right
            10 -> R.drawable.bg_page_data_grid_bottom_left
            11 -> R.drawable.bg_page_data_grid_bottom_right
            4 -> R.drawable.bg_page_data_single_mid
            else -> R.drawable.bg_page_data_single_all
        }
        holder.mContainer.setBackgroundResource(resId)
        // dataFieldResId must be a non-null string resource id, or the !! throws.
        holder.mTextViewDataFieldName.text = mContext.resources.getString(data.dataFieldResId!!)
        holder.mTextViewDataValue.text = data.dataValue

        // 需要根据数目的不同，展示的字体大小不同。
        when (mDataList.size) {
            in 1..2 -> {
                holder.mTextViewDataFieldName.textSize = 15f
                holder.mTextViewDataValue.textSize = 60f
            }
            3 -> {
                holder.mTextViewDataFieldName.textSize = 14f
                holder.mTextViewDataValue.textSize = 45f
            }
            in 4..6 -> {
                // For lists of 4 to 6 items, an item type in neither array leaves the text sizes
                // unchanged from whatever the view last had.
                if (itemType in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY) {
                    holder.mTextViewDataFieldName.textSize = 15f
                    holder.mTextViewDataValue.textSize = 28f
                } else if (itemType in PageSettingActivity.ITEM_TYPE_GRID_ARRAY) {
                    holder.mTextViewDataFieldName.textSize = 13f
                    holder.mTextViewDataValue.textSize = 26f
                }
            }
            else -> {
                holder.mTextViewDataFieldName.textSize = 12f
                holder.mTextViewDataValue.textSize = 24f
            }
        }
        // The typeface is loaded from the asset again on every bind.
        val tf = Typeface.createFromAsset(mContext.assets, "impact.ttf")
        holder.mTextViewDataValue.typeface = tf

        // With only one item left its delete icon is disabled, so the list cannot be deleted down
        // to nothing from here.
        holder.mImageViewDelete.isEnabled = mDataList.size > 1

        // The position is fixed when the item is bound, so the listener gets the value from that
        // bind.
        holder.mImageViewDelete.setOnClickListener { mListener.onPageDataItemDelete(position) }
        holder.mContainer.setOnClickListener { mListener.onPageDataItemClick(position) }

        val layoutParams = holder.itemView.layoutParams

        // Type 4 takes two rows, grid items share a row in pairs
        val numOfRows = mDataList.filter { it.itemType in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY && it.itemType != 4 }.size + mDataList.filter { it.itemType == 4 }.size * 2 + (mDataList.filter { it.itemType in PageSettingActivity.ITEM_TYPE_GRID_ARRAY }.size / 2)
        Log.e("PageDataAdapter", "numOfRows = ${numOfRows}")
        val height =
            if (itemType == 4) {
                // The division runs first, so with a height of 1000 and 6 rows a type-4 tile gets
                // 166*2 = 332, not 333.
                parentHeight!! / numOfRows * 2
            } else {
                parentHeight!! / numOfRows
            }

        layoutParams.height = height
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * The item type doubles as the view type, so it must be non-null. Each type gets its own
     * recycling pool even though all of them inflate the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].itemType!!
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_item_container)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)
    }
}
