/*
 * Turns a list of CommonDataFieldBean into RecyclerView rows for a chart page. Each row shows
 * either a field name and value in the impact.ttf font, or a chart image. onCreateViewHolder saves
 * the parent's size, and onBindViewHolder then uses that height, the row's heightWeight and
 * PageConfigUtil.getIGS630ChartPageImageWeight to size the row, so a holder must be created before
 * any bind. Delete and row taps go to the listener with the position the row was bound at.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnIGS630GenericChartPageListener
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

class IGS630ChartPageDataAdapter(
    private val mContext: Context,
    private val mDataList: List<CommonDataFieldBean>,
    private val mListener: OnIGS630GenericChartPageListener,
    private val minimumDataSize: Int,
    private val pageType: Config.PAGE_TYPE
) : RecyclerView.Adapter<IGS630ChartPageDataAdapter.ViewHolder>() {


    /**
     * Set from the parent in onCreateViewHolder and null before that; onBindViewHolder reads
     * parentHeight with !!, so binding before any holder is created throws.
     */
    private var parentHeight: Int? = null
    private var parentWidth: Int? = null

    /**
     * 创建容纳 页面数据 的 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_page_data_630, parent, false)
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(itemView)
    }

    /**
     * 数据绑定的时候，应用属性，并绑定操作事件
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = mDataList[position]
        val itemType = itemData.itemType

        //背景
        val bg =  if (itemType == 2) {
            R.drawable.bg_page_data_single_head
        } else if (itemType == 5) {
            R.drawable.bg_page_data_single_bottom
        } else if (itemType == 6) {
            R.drawable.bg_page_data_grid_head_left
        } else if (itemType == 7) {
            R.drawable.bg_page_data_grid_head_right
        } else if (itemType == 10) {
            R.drawable.bg_page_data_grid_bottom_left
        } else if (itemType == 11) {
            R.drawable.bg_page_data_grid_bottom_right
        } else if (itemType == 8) {
            R.drawable.bg_page_data_grid_mid_left
        } else if (itemType == 9) {
            R.drawable.bg_page_data_grid_mid_right
        } else if (itemType == 3) {
            R.drawable.bg_page_data_single_mid
        } else { // 1 和 4  都是一样的
            R.drawable.bg_page_data_single_all
        }
        holder.mContainer.setBackgroundResource(bg)
        // 背景完成
        if(itemData.isShowGraph == false){
            holder.rlText.visibility = View.VISIBLE
            holder.ivChart.visibility = View.GONE
            // A null dataFieldResId gives an empty name instead of a getString call.
            holder.mTextViewDataFieldName.text = itemData.dataFieldResId?.let { mContext.resources.getString(it) } ?: ""
            holder.mTextViewDataValue.text = itemData.dataValue
            holder.mTextViewDataFieldName.setTextSize(12f)
            holder.mTextViewDataValue.setTextSize( 24f)
            // The value text uses the impact.ttf asset font, loaded each time a text row is bound.
            val mIIA=Typeface.createFromAsset(mContext.assets,"impact.ttf");
            holder.mTextViewDataValue.setTypeface(mIIA)
        }else{
            holder.rlText.visibility = View.GONE
            holder.ivChart.visibility = View.VISIBLE
            // A null imageResId falls back to icon_spd_dash_board_weight_1.
            holder.ivChart.setImageResource(itemData.imageResId ?: R.mipmap.icon_spd_dash_board_weight_1)
        }

        // 删除可用性
        holder.mImageViewDelete.isEnabled = (mDataList.size > minimumDataSize)
        // 删除监听器
        holder.mImageViewDelete.setOnClickListener {
            // 回调点击当前位置的 Item 删除
            mListener.onPageDataItemDelete(position)
        }
        // 设置 item view 布局参数, 例如 item view 的 高度
        holder.itemView.layoutParams.apply {
            // Height is parentHeight / (5 − image weight) × heightWeight, and the integer division
            // runs first. For example, 1000 / (5 − 1) = 250, then × 2 = 500. heightWeight must be
            // non-null or the !! throws.
            height = (parentHeight!!) / (5 - PageConfigUtil.getIGS630ChartPageImageWeight(mDataList.size, pageType)) * itemData.heightWeight!!
        }
        // Item 点击监听器
        holder.mContainer.setOnClickListener {
            // 回调 Item View 点击事件
            mListener.onPageDataItemClick(position)
        }
    }


    /**
     * 获取 页面数据列表 的 item view 数量
     */
    override fun getItemCount(): Int {
        // One row per list entry; the adapter reads the list it was given and does not copy it.
        return mDataList.size
    }

    /**
     * 获取 item 的 类型
     */
    override fun getItemViewType(position: Int): Int {
        // itemType must be non-null or this throws. onCreateViewHolder ignores the type and
        // inflates the same layout for every row.
        return mDataList[position].itemType!!
    }

    /**
     * Looks up the row views of item_page_data_630 once, so later binds reuse them.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: FrameLayout = mView.findViewById(R.id.fl_item_container)
        val rlText : RelativeLayout = mView.findViewById(R.id.rlText)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val ivChart: ImageView = mView.findViewById(R.id.ivChart)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)

    }
}
