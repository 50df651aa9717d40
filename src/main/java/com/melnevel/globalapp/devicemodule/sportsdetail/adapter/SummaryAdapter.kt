/*
 * Shows name, value and unit triples as cells of a summary block, treating the items in groups of
 * three. Each cell decides its own vertical and horizontal separator lines from its position and
 * the list size. Rows are inflated through DataBindingUtil, so each ViewHolder can recover its
 * ItemSummaryBinding from the root view.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ItemSummaryBinding
import com.melnevel.globalapp.util.FontUtil

import kotlin.Triple

class SummaryAdapter(
    val dataList: List<Triple<String, String, String>>,
    val mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(DataBindingUtil.inflate<ItemSummaryBinding>(LayoutInflater.from(mContext), R.layout.item_summary, parent, false).root)

    override fun getItemCount(): Int = dataList.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val viewHolder = holder as ViewHolder
        viewHolder.bindData(position)
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * If the view was not inflated through data binding this is null, and bindData then leaves
         * the row untouched.
         */
        private val binding: ItemSummaryBinding? = DataBindingUtil.getBinding(mView)
        fun bindData(position: Int) {
            val item = dataList[position]
            if (binding != null) {
                // The vertical separator is hidden on every third cell and on the last cell. With
                // 5 items it is hidden at positions 2 and 4.
                binding.viewVerticalLine.visibility = if((position+1)%3 == 0 || position == dataList.size-1)View.GONE else View.VISIBLE
                LogUtils.d("position=$position  dataList.size=${dataList.size}  ${dataList.size%3}")
                // The horizontal line is hidden on the cells of the final group, whose size is
                // dataList.size % 3, or 3 when that is 0. With 7 items only position 6 loses it;
                // with 8, positions 6 and 7; with 6, positions 3 to 5.
                if(dataList.size%3 == 1){//最后一行横线不显示
                    binding.viewHorizontalLine.visibility = if(position == dataList.size-1)View.GONE else View.VISIBLE
                }else if(dataList.size%3 == 2){//最后两项横线不显示
                    binding.viewHorizontalLine.visibility = if(position == dataList.size-1 || position == dataList.size-2)View.GONE else View.VISIBLE
                }else if(dataList.size%3 == 0){//最后三项横线不显示
                    binding.viewHorizontalLine.visibility = if(position == dataList.size-1 || position == dataList.size-2 || position == dataList.size-3)View.GONE else View.VISIBLE
                }
                // In each triple, first is the label, second the value and third the unit.
                binding.tvName.text = item.first
                binding.tvValue.text = item.second
                binding.tvValue.typeface = FontUtil.getTypeface(binding.tvValue.context, "DIN-Medium.otf")
                binding.tvUnit.text = item.third
            }
        }

    }

}
