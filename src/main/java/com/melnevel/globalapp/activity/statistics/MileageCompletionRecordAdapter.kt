/*
 * Adapter that lists string pairs, one row per pair. Each row shows the first string as a value, a
 * unit label chosen by unitType, and the second string in the number typeface. Rows are inflated
 * with data binding, and each holder recovers that binding from its root view.
 */
package com.melnevel.globalapp.activity.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ItemMileageCompletionRecordBinding
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType

import kotlin.Pair

class MileageCompletionRecordAdapter(
    var dataList: List<Pair<String, String>>,
    var mContext: Context,
    val unitType: UnitType
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemMileageCompletionRecordBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.item_mileage_completion_record,
            parent, false
        )
        // Only the root view is handed to the holder; its init block looks up the binding that
        // this inflate attached.
        return MyViewHolder(binding.root)
    }

    /**
     * The cast holds only because every holder comes from this adapter's onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bindData(position)
    }

    /**
     * The count follows whatever list dataList currently holds. Reassigning the list does not by
     * itself make the adapter tell RecyclerView to refresh.
     */
    override fun getItemCount(): Int = dataList.size

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemMileageCompletionRecordBinding? = null

        init {
            // getBinding returns null if the view was not inflated through data binding. In that
            // case bindData's `?.run` skips every field.
            binding = DataBindingUtil.getBinding(itemView)
        }

        fun bindData(position: Int) {
            val bean = dataList[position]
            binding?.run {
                tvValue.text = bean.first
                // Any unit other than Metric gets the mile label.
                tvUnit.text = if (unitType == UnitType.Metric)
                    mContext.getString(R.string.kilometer_finish_frequency) else
                    mContext.getString(R.string.mile_finish_frequency)
                tvNumber.run {
                    text = bean.second
                    typeface = FontUtil.getNumberTypeface(mContext)
                }
            }
        }
    }
}
