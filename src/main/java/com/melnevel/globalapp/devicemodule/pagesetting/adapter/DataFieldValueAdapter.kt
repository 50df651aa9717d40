/*
 * Shows the selectable data fields in the field selection dialog, one row per
 * DataFieldSelectionValueBean it is given. selectStatus drives each row: 0 is selectable and
 * unticked, 1 is ticked, and 2 is disabled with the cannot-select icon. Row taps pass the bean
 * itself to the listener rather than its position.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean

/**
 * The adapter to deal with the data field which the user could choose.
 */
class DataFieldValueAdapter(
    private val mValues: List<DataFieldSelectionValueBean>,
    private val mContext: Context,
    private val mListener: OnItemClickListener
) : RecyclerView.Adapter<DataFieldValueAdapter.ViewHolder>() {
    /** Values picked in the current category; cleared when the category changes. */
    val dataNewAdd = mutableListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_data_field_selection_value, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.tvDataFieldName.text = item.dataFieldName

        // Statuses other than 0, 1 and 2 leave the holder as it was, which may be a recycled row's
        // state.
        when (item.selectStatus) {
            0 -> {
                holder.rlContent.isSelected = false
                holder.rlContent.isEnabled = true
                holder.tvDataFieldName.isSelected = false
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_unselected_new)
            }
            1 -> {
                holder.rlContent.isSelected = true
                holder.rlContent.isEnabled = true
                holder.tvDataFieldName.isSelected = true
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_selected_new)
            }
            2 -> {
                holder.rlContent.isSelected = false
                // A disabled view does not fire its click listener, so values already on the page
                // cannot be picked again.
                holder.rlContent.isEnabled = false
                holder.tvDataFieldName.isSelected = false
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_cannot_be_selected_new)
            }
        }
        // The bean, not the position, is reported, so the listener reads the value and status
        // straight from the item.
        holder.rlContent.setOnClickListener { mListener.onItemClick(item) }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val cvContent: CardView = mView.findViewById(R.id.cv_content)
        val rlContent: RelativeLayout = mView.findViewById(R.id.rl_content)
        val tvDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val ivSelectStatus: ImageView = mView.findViewById(R.id.iv_select_status)
    }

    interface OnItemClickListener {
        fun onItemClick(bean: DataFieldSelectionValueBean)
    }
}
