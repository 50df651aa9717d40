/*
 * Shows completion counts as rows of a title and a number, built from a list of string pairs.
 * setNewData swaps in the new list and redraws all rows. Each row's unit label comes only from the
 * adapter's unit type: kilometre text for Metric and mile text for anything else. Rows have no
 * click handling.
 */
package com.melnevel.globalapp.activity.personal_records.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ItemNumberOfMilesCompletedBinding
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType

import java.util.ArrayList

class NumberOfMilesCompletedAdapter(val context:Context,val unitType: UnitType):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In each pair, first is the row title and second is the count; both are shown exactly as
     * given, with no parsing or formatting.
     */
    private var dataList: List<Pair<String,String>> = ArrayList()

    fun setNewData(dataList:List<Pair<String,String>>){
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemNumberOfMilesCompletedBinding>(
            LayoutInflater.from(context),
            R.layout.item_number_of_miles_completed,
            parent,
            false
        )
        return MyViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bindData(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
    inner class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        private var binding:ItemNumberOfMilesCompletedBinding? = null
        init {
            // This finds a binding because onCreateViewHolder inflates through DataBindingUtil; if
            // none is found, bindData leaves the row as it was.
            binding = DataBindingUtil.getBinding<ItemNumberOfMilesCompletedBinding>(itemView)
        }
        fun bindData(position: Int){
            val data = dataList[position]
            binding?.apply {

                tvTitle.text = data.first
                // Every row gets the same unit text, because the choice depends only on the
                // adapter-wide unitType and not on the row's data.
                tvUnit.text = if(unitType == UnitType.Metric) context.getString(R.string.kilometer_finish_frequency) else context.getString(R.string.mile_finish_frequency)
                tvNumber.apply {
                    text = data.second
                    typeface = FontUtil.getNumberTypeface(context)
                }
            }

        }

    }

}
