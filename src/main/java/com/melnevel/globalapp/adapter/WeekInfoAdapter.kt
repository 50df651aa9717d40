/*
 * Shows a list of WeekInfo entries as RecyclerView rows built from item_week_info, with the
 * weekday, day number and ride count. Each item's isSelected flag is copied onto the row container
 * and its three text views, so their state-based backgrounds and colours show the highlight. A tap
 * on a row sends its position to the listener given to setOnClickListener, and does nothing if no
 * listener has been set. The adapter never changes isSelected itself: the caller updates the flags
 * and notifies the adapter.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.WeekInfo

class WeekInfoAdapter(
    private val mData: List<WeekInfo>,
    val context: Context
) :
    RecyclerView.Adapter<WeekInfoAdapter.MyViewHolder>() {

    /**
     * Null until setOnClickListener is called. Clicks are ignored while it is null.
     */
    private var mListener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        //创建视图对象
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_week_info, parent, false)
        //返回包装类，不为空。
        return MyViewHolder(view)
    }

    // 用于绑定viewholder对象。
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // 用于设置数据
        val bean = mData[position]
        holder.view.findViewById<TextView>(R.id.tv_week).text = bean.week
        // Keeps the text after the last '-' and parses it as an integer, so "x-07" shows "7". Text
        // with no '-' is parsed whole. A part that is not a number throws NumberFormatException.
        holder.view.findViewById<TextView>(R.id.tv_day).text =
            bean.day.substringAfterLast('-').toInt().toString()
        holder.view.findViewById<TextView>(R.id.tv_riding_num).text = bean.rideNum.toString()

        // Both branches are needed because row views are recycled, so a row could keep the
        // selected look of an earlier item.
        if (bean.isSelected) {
            holder.view.findViewById<LinearLayout>(R.id.ll_weak).isSelected = true
            holder.view.findViewById<TextView>(R.id.tv_week).isSelected = true
            holder.view.findViewById<TextView>(R.id.tv_day).isSelected = true
            holder.view.findViewById<TextView>(R.id.tv_riding_num).isSelected = true
        } else {
            holder.view.findViewById<LinearLayout>(R.id.ll_weak).isSelected = false
            holder.view.findViewById<TextView>(R.id.tv_week).isSelected = false
            holder.view.findViewById<TextView>(R.id.tv_day).isSelected = false
            holder.view.findViewById<TextView>(R.id.tv_riding_num).isSelected = false
        }

        // The position is captured at bind time, but the listener is read when the tap happens.
        holder.view.setOnClickListener {
            mListener?.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * 使用接口方法
     */
    interface OnClickListener {
        fun onClick(position: Int)
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
