/*
 * Shows fastest-time records in a RecyclerView, one row per FastestTimeListBean. setNewData
 * replaces the whole list and rebinds every row. Each row shows the key label as a distance with
 * its unit, an optional date, and either a formatted duration or a grey placeholder with a hidden
 * arrow. Row taps go to itemClickLister along with the holder's current adapter position.
 */
package com.melnevel.globalapp.activity.personal_records.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.FastestTimeListBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.databinding.ItemFastestTimeBinding
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType

import java.util.ArrayList

class FastestTimeAdapter(val context: Context,val unitType: UnitType) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * When this is null, taps on rows do nothing.
     */
    var itemClickLister:((view:View,position:Int)->Unit)? = null

    var dataList: List<FastestTimeListBean> = ArrayList()
        private set

    /**
     * Keeps a reference to the caller's list and redraws every row without diffing, so a later
     * change to that list shows only after another notify.
     */
    fun setNewData(dataList:List<FastestTimeListBean>){
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemFastestTimeBinding>(
            LayoutInflater.from(context),
            R.layout.item_fastest_time,
            parent,
            false
        )
        val myViewHolder = MyViewHolder(binding.root)
        myViewHolder.itemView.setOnClickListener {
            // The position is read at click time rather than captured here, because holders are
            // reused for different rows; during a removal it can be NO_POSITION (-1).
            itemClickLister?.invoke(it,myViewHolder.absoluteAdapterPosition)
        }
        return myViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bindData(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private var binding: ItemFastestTimeBinding? = null

        init {
            // The binding is found only because onCreateViewHolder inflates through
            // DataBindingUtil; if it is null, bindData leaves the row unchanged.
            binding = DataBindingUtil.getBinding<ItemFastestTimeBinding>(itemView)
        }
        fun bindData(position: Int){
            val bean = dataList[position]
            binding?.apply {
                tvNumericalValue.text = bean.keyLable
                // keyLable must parse as a number; a non-numeric label throws
                // NumberFormatException here.
                tvUnit.text = ValueUnitConverter.getUnitDistanceKm(bean.keyLable.toDouble(),unitType)
                tvDate.visibility = if(bean.keyTime == null) View.GONE else View.VISIBLE
                tvDate.text = bean.keyTime
                tvDuration.apply {
                    // A missing time shows the none1 string at 15sp in color_d9d9d9 and makes the
                    // arrow INVISIBLE, so it keeps its space. A present time is read as seconds,
                    // formatted by secondToTime, and shown at 18sp in color_242328.
                    if(bean.keyValue == null){
                        text = context.getString(R.string.none1)
                        typeface = FontUtil.getTypeface(context,"DIN-Medium.otf")
                        setTextSize(TypedValue.COMPLEX_UNIT_SP,15.0f)
                        setTextColor(ContextCompat.getColor(context,R.color.color_d9d9d9))

                        ivEnter.visibility = View.INVISIBLE
                    }else {
                        text = DigitalDisplayUtil.secondToTime(bean.keyValue!!.toInt())
                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                        setTextColor(ContextCompat.getColor(context, R.color.color_242328))

                        ivEnter.visibility = View.VISIBLE
                    }
                }

                // This runs after the duration branch, so for a row with a value share status
                // decides the arrow's final visibility.
                if(bean.keyValue != null) ivEnter.visibility = if(bean.isShareStatus) View.GONE else View.VISIBLE

            }
        }

    }


}
