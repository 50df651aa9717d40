/*
 * Binds a list of CommonDataFieldBean items to cells inflated from item_page_data_630. Each cell
 * shows either a name/value text pair or a chart image, chosen by isShowGraph. Edit mode reveals
 * the drag and delete controls, and taps on the delete control or the cell pass the bound position
 * to the listener. A cell's height comes from the parent height captured in onCreateViewHolder,
 * split into totalRowsOfDataField rows and scaled by the item's heightWeight.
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
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnIGS630GenericChartPageListener

class PixelLcdChartPageDataAdapter(
    private val mContext: Context,
    private val mDataList: List<CommonDataFieldBean>,
    private val mListener: OnIGS630GenericChartPageListener,
    private val minimumDataSize: Int, //数据项最小数量
    private val totalRowsOfDataField: Int // 总共的行数
) : RecyclerView.Adapter<PixelLcdChartPageDataAdapter.ViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder with the parent RecyclerView's current size;
     * onBindViewHolder reads the height to size each cell.
     */
    private var parentHeight : Int? = null
    private var parentWidth: Int? = null

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        // 展示数据的容器
        val mContainer: FrameLayout = mView.findViewById(R.id.fl_item_container)
        val rlText : RelativeLayout = mView.findViewById(R.id.rlText)
        // 数值名称
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        // 数值大小
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)

        val ivChart  : ImageView = mView.findViewById(R.id.ivChart)
        // 拖拽按钮
        val mImageViewDrag: ImageView = mView.findViewById(R.id.iv_drag)
        // 删除按钮
        val mImageViewDelete: ImageView = mView.findViewById(R.id.iv_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_page_data_630, parent, false)
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]
        holder.mContainer.setBackgroundResource(R.drawable.common_bg_with_stroke)
        // 设置是否为编辑状态
        if (item.isEditStatus == true) {
            holder.mContainer.isEnabled = true
            holder.mImageViewDelete.visibility = View.VISIBLE
            holder.mImageViewDrag.visibility = View.VISIBLE
        } else {
            holder.mContainer.isEnabled = false
            holder.mImageViewDelete.visibility = View.GONE
            holder.mImageViewDrag.visibility = View.GONE
        }
        // 展示文字
        if (item.isShowGraph == false) {
            holder.rlText.visibility = View.VISIBLE
            holder.ivChart.visibility = View.GONE
            // A null dataFieldResId leaves the label empty instead of resolving a string.
            holder.mTextViewDataFieldName.text = item.dataFieldResId?.let {
                mContext.resources.getString(
                    it
                )
            } ?: kotlin.run {
                ""
            }
            holder.mTextViewDataValue.text = item.dataValue
            holder.mTextViewDataFieldName.textSize = 12f
            holder.mTextViewDataValue.textSize = 24f
            // The font is read from the assets each time a text cell is bound.
            val typeface: Typeface = Typeface.createFromAsset(
                mContext.assets,
                "impact.ttf"
            )
            holder.mTextViewDataValue.typeface = typeface
        } else {
            holder.rlText.visibility = View.GONE
            holder.ivChart.visibility = View.VISIBLE
            // Falls back to the gray icon when the item has no imageResId.
            holder.ivChart.setImageResource(
                item.imageResId
                    ?: R.mipmap.icon_cad_weight_1_gray
            )
        }
        // 删除按钮状态
        holder.mImageViewDelete.isEnabled = mDataList.size > this.minimumDataSize
        holder.mImageViewDelete.setOnClickListener {
            // The lambda keeps the position captured at bind time, so the listener receives the
            // index the cell had when it was last bound.
            mListener.onPageDataItemDelete(
                position
            )
        }
        // 点击事件，设置数据项
        holder.mContainer.setOnClickListener {
            mListener.onPageDataItemClick(position)
        }
        // 设置容器高度
        val layoutParams = holder.itemView.layoutParams
        // Uses integer division, and heightWeight must be non-null, e.g. a 601 px parent with 4
        // rows gives 150 px per row, so a weight-2 item is 300 px tall.
        layoutParams.height  = (parentHeight!! / this.totalRowsOfDataField) * item.heightWeight!!
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
}
