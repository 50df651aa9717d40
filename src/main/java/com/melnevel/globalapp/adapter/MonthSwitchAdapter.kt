/*
 * Shows a row of month labels whose text and selected state come from each MonthInfo, and reports
 * taps by adapter position through OnItemClick. isSelected is copied to the TextView's selected
 * state. To move the highlight, the caller flips the flags on the data and refreshes the adapter.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.MonthInfo

class MonthSwitchAdapter(
    private val mData: MutableList<MonthInfo>,
    val mContext: Context
) :
    RecyclerView.Adapter<MonthSwitchAdapter.ViewHolder>() {


    private var listener: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_month, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val monthInfo = mData[position]
        holder.tvMonth.apply {
            text = monthInfo.text
            isSelected = monthInfo.isSelected
            // The position is captured when the row is bound, so the callback receives the index
            // the row had at that bind.
            setOnClickListener {
                listener?.onItemClick(position)
            }

        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val tvMonth: TextView = mView.findViewById(R.id.tv_month)
    }
}
