/*
 * Turns a list of CommonDataFieldBean into RecyclerView rows for a data page. Each row shows
 * either a field name and value, or a chart image. onCreateViewHolder saves the parent's size, and
 * onBindViewHolder divides that height by TOTAL_NUM_OF_ROWS and multiplies by the row's
 * heightWeight, so a holder must exist before any bind. Text sizes depend on how many entries the
 * page holds and on the row's heightWeight or spanSize. Delete is enabled only while more than one
 * entry remains, and delete and row taps report the bound position to the listener.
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
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnIGS630PageDataSettingListener

class IGS630PageDataAdapter(
    private val mContext: Context,
    private val mDataList: List<CommonDataFieldBean>,
    private val mListener: OnIGS630PageDataSettingListener
) : RecyclerView.Adapter<IGS630PageDataAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and null before that; the !! reads in
     * onBindViewHolder throw if a bind comes first.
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
        val bg =
            if (itemType == null || itemType == 1) {
                R.drawable.bg_page_data_single_all
            } else if (itemType == 2) {
                R.drawable.bg_page_data_single_head
            } else if (itemType == 3 || itemType == 4) {
                R.drawable.bg_page_data_single_mid
            } else if (itemType == 5) {
                R.drawable.bg_page_data_single_bottom
            } else if (itemType == 6) {
                R.drawable.bg_page_data_grid_head_left
            } else if (itemType == 7) {
                R.drawable.bg_page_data_grid_head_right
            } else if (itemType == 8) {
                R.drawable.bg_page_data_grid_mid_left
            } else if (itemType == 9) {
                R.drawable.bg_page_data_grid_mid_right
            } else if (itemType == 10) {
                R.drawable.bg_page_data_grid_bottom_left
            } else if (itemType == 11) {
                R.drawable.bg_page_data_grid_bottom_right
            } else {
                R.drawable.bg_page_data_single_all
            }
        holder.mContainer.setBackgroundResource(bg)
        // 背景完成
        if(itemData.isShowGraph == false){
            holder.rlText.visibility = View.VISIBLE
            holder.ivChart.visibility = View.GONE
            // A null dataFieldResId gives an empty name instead of a getString call.
            holder.mTextViewDataFieldName.text =  itemData.dataFieldResId?.let { mContext.resources.getString(it) } ?: ""
            holder.mTextViewDataValue.text = itemData.dataValue
            // The fewer entries on the page, the larger the text: 1–2 entries give 15/60. With 3
            // entries the size depends on heightWeight, and with 4–6 on spanSize; 7 or more give
            // 12/24. For example, a 5-entry page gives its spanSize 2 row 15/28 and the rest
            // 13/26.
            when (mDataList.size){
                1,2 -> {
                    holder.mTextViewDataFieldName.setTextSize(15f)
                    holder.mTextViewDataValue.setTextSize( 60f)
                }
                3 ->{
                    // 根据有几行几列布局设置字体
                    if(itemData.heightWeight == 2)
                    {
                        holder.mTextViewDataFieldName.setTextSize(14f)
                        holder.mTextViewDataValue.setTextSize( 45f)
                    }else {
                        holder.mTextViewDataFieldName.setTextSize(13f)
                        holder.mTextViewDataValue.setTextSize( 26f)
                    }
                }
                in 4..6 ->{
                    // A row with spanSize 2 gets a slightly larger pair than single-span rows.
                    if(itemData.spanSize == 2){
                        holder.mTextViewDataFieldName.setTextSize(15f)
                        holder.mTextViewDataValue.setTextSize( 28f)
                    }else {
                        holder.mTextViewDataFieldName.setTextSize(13f)
                        holder.mTextViewDataValue.setTextSize( 26f)
                    }
                }
                else ->{
                    holder.mTextViewDataFieldName.setTextSize(12f)
                    holder.mTextViewDataValue.setTextSize( 24f)
                }
            }

            // The value text uses the impact.ttf asset font, loaded on each text-row bind.
            val mIIA=Typeface.createFromAsset(mContext.assets,"impact.ttf");
            holder.mTextViewDataValue.setTypeface(mIIA)
        }else{
            holder.rlText.visibility = View.GONE
            holder.ivChart.visibility = View.VISIBLE
            // A null imageResId falls back to icon_spd_dash_board_weight_1.
            holder.ivChart.setImageResource(itemData.imageResId ?: R.mipmap.icon_spd_dash_board_weight_1)
        }


        // 删除可用性
        holder.mImageViewDelete.isEnabled = (mDataList.size > 1)
        // 删除监听器
        holder.mImageViewDelete.setOnClickListener {
            // 回调点击当前位置的 Item 删除
            mListener.onPageDataItemDelete(position)
        }

        // 设置 item view 布局参数, 例如 item view 的 高度
        holder.itemView.layoutParams.apply {
            // parentHeight is read with !! here first, so a null height throws before the height
            // is computed.
            LogUtils.e("ParentHeight = ${parentHeight!!} , item Height Weight = ${itemData.heightWeight}")
            // Integer division comes before the multiply: 1003 / 5 = 200, then × 2 = 400. Rows
            // only fill the parent when the page's heightWeights add up to 5, and a null
            // heightWeight throws.
            height = (parentHeight!!) / TOTAL_NUM_OF_ROWS * itemData.heightWeight!!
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
        return mDataList.size
    }

    /**
     * 获取 item 的 类型
     */
    override fun getItemViewType(position: Int): Int {
        // itemType must be non-null or this throws. The type is not used to pick a layout.
        return mDataList[position].itemType!!
    }

    /**
     * Finds each row view once so rebinding a recycled holder reuses them.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: FrameLayout = mView.findViewById(R.id.fl_item_container)
        val rlText:RelativeLayout = mView.findViewById(R.id.rlText)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val ivChart: ImageView = mView.findViewById(R.id.ivChart)
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)

    }

    /**
     * The chart adapter divides by 5 minus the image weight instead of this constant.
     */
    companion object{
        // 行数 , 这样就不需要设置 weight 只需设置 heightWeight 即可 , 注意各 index 对应的 高度加起来必须等于 行数
        const val TOTAL_NUM_OF_ROWS = 5
    }

}
