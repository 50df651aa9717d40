/*
 * Lists the field categories in the selection dialog, one row per DataFieldSelectionHeadBean. The
 * selected category is bold in the primary colour and the others use normal weight in a muted
 * colour. Each row's background comes from its bean, so the caller decides the rounded corners
 * around the selection. Taps report the bound position to the listener.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean

class DataFieldHeadAdapter(private val mValues: List<DataFieldSelectionHeadBean>,
                           private val mContext: Context,
                           private val mListener: OnItemClickListener
) : RecyclerView.Adapter<DataFieldHeadAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_data_field_selection_head, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.tvDataType.text = mContext.getString(item.headNameResId)
        // Picks the typeface and sets the matching text colour as it goes.
        val typeface = if (item.isSelected) {
            holder.tvDataType.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.tvDataType.setTextColor(mContext.resources.getColor(R.color.color_thrid_part_login))
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.tvDataType.typeface = typeface
        // The background comes from the bean, so fillet changes made by the caller show on the
        // next bind.
        holder.rlHead.setBackgroundResource(item.bgResId)

        with(holder.mView) {
            // The row view carries its bean as a tag.
            tag = item
            setOnClickListener {
                // The position captured at bind time is reported, so after the list changes the
                // rows must be rebound for the position to stay right.
                mListener.onItemClick(position)}
            }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val rlHead: RelativeLayout = mView.findViewById(R.id.rl_head_content)
        val tvDataType: TextView = mView.findViewById(R.id.tv_data_type)
    }

    /**
     * Receives the tapped row's position.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
