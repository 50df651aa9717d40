/*
 * Adapter that shows one text label for each ChartTypeInfo in a RecyclerView. The selected item is
 * marked as selected and drawn larger. A tap on any label calls the listener registered through
 * setOnItemClickListener with that row's position. If no listener has been set, taps do nothing.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartTypeInfo

/**
 * 图表切换Adapter
 */
@Deprecated("可以删掉了")
class ChartSwitchAdapter(private val mData: List<ChartTypeInfo>, val mContext: Context) :
    RecyclerView.Adapter<ChartSwitchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_chart_title, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvType.apply {
            val item = mData[position]
            text = item.name
            // The selected state and the text size both come from item.isSelected. A selected
            // label is 20sp and every other label is 12sp.
            isSelected = item.isSelected
            //设置大小
            textSize = if (item.isSelected) 20f else 12f
            // The click handler keeps the position from bind time, so the list must be re-bound
            // after it changes for the positions to stay correct.
            setOnClickListener {
                listener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount() = mData.size

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val tvType: TextView = mView.findViewById(R.id.tv_type)
    }

    /**
     * Stays null until setOnItemClickListener is called, which is why the click handler uses a
     * safe call.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
