/*
 * Binds a list of CommonDataFieldBean items to cells that show either a field name and value or a
 * chart image, with drag and delete controls visible only in edit mode. Unlike the chart-page
 * variant, text sizes follow a table keyed on the total item count, and on heightWeight or
 * spanSize, so cells get larger text when fewer share the page. Deletion is enabled while more
 * than one item remains. Cell height is the parent height captured in onCreateViewHolder, divided
 * by totalRows and multiplied by the item's heightWeight.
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

class PixelLcdPageDataAdapter(
    private val mContext: Context,
    private val mDataList: List<CommonDataFieldBean>,
    private val mListener: OnIGS630PageDataSettingListener,
    private val totalRows: Int // 总共的行数
) : RecyclerView.Adapter<PixelLcdPageDataAdapter.ViewHolder>() {

    /**
     * Overwritten on each onCreateViewHolder; onBindViewHolder reads the height when sizing and
     * logging each cell.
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
            // A missing dataFieldResId yields an empty label.
            holder.mTextViewDataFieldName.text = item.dataFieldResId?.let {
                mContext.resources.getString(
                    it
                )
            } ?: kotlin.run {
                ""
            }
            holder.mTextViewDataValue.text = item.dataValue
            // The sizes depend on how many items the whole list holds, not on this item's
            // position, so every cell is rebound with sizes chosen from the full count.
            val count = mDataList.size
            when (count) {
                // One or two items get the largest text, 15 and 60.
                1, 2 -> {
                    holder.mTextViewDataFieldName.textSize = 15f
                    holder.mTextViewDataValue.textSize = 60f
                }

                3 -> {
                    // In a three-item page the item with heightWeight 2 takes the larger sizes,
                    // while the others use 13 and 26.
                    if (item.heightWeight == 2){
                        holder.mTextViewDataFieldName.textSize = 14f
                        holder.mTextViewDataValue.textSize = 45f
                    } else{
                        holder.mTextViewDataFieldName.textSize = 13f
                        holder.mTextViewDataValue.textSize = 26f
                    }

                }

                4, 5, 6 -> {
                    // In a page of four to six items, an item spanning two columns gets 15 and 28
                    // and the others get 13 and 26.
                    if (item.spanSize == 2) {
                        holder.mTextViewDataFieldName.textSize = 15f
                        holder.mTextViewDataValue.textSize = 28f
                    } else {
                        holder.mTextViewDataFieldName.textSize = 13f
                        holder.mTextViewDataValue.textSize = 26f
                    }
                }

                else -> {
                    // Seven or more items use the smallest sizes, 12 and 24.
                    holder.mTextViewDataFieldName.textSize = 12f
                    holder.mTextViewDataValue.textSize = 24f
                }
            }
            // The font is read from the assets on every text bind.
            val typeface: Typeface = Typeface.createFromAsset(
                mContext.assets,
                "impact.ttf"
            )
            holder.mTextViewDataValue.typeface = typeface
        } else {
            holder.rlText.visibility = View.GONE
            holder.ivChart.visibility = View.VISIBLE
            // Falls back to the gray icon when imageResId is null.
            holder.ivChart.setImageResource(
                item.imageResId
                    ?: R.mipmap.icon_cad_weight_1_gray
            )
        }
        // 删除按钮状态
        holder.mImageViewDelete.isEnabled = mDataList.size > 1
        holder.mImageViewDelete.setOnClickListener {
            // The position passed to the listener is the one captured when this cell was last
            // bound.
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

        // Logs at error level on every bind and forces parentHeight non-null.
        LogUtils.e("ParentHeight = ${parentHeight!!} , item Height Weight = ${item.heightWeight}")
        // Integer division drops the remainder, e.g. a 700 px parent with 3 rows gives 233 px per
        // row, so heightWeight 2 gives 466 px; heightWeight must be non-null.
        layoutParams.height  = (parentHeight!! / this.totalRows) * item.heightWeight!!
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }


}
