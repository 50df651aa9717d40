/*
 * Lays out a BSC100 page's data fields in a RecyclerView. The first row is larger, with bigger
 * text and half the parent's height, while each other row takes a quarter. Edit state enables the
 * row container and shows the edit icon. Taps report the row position to
 * OnBCS100PageDataSettingListener.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnBCS100PageDataSettingListener
import com.melnevel.globalapp.util.FontUtil

class BSC100PageDataAdapter(
    private val mContext: Context,
    private val mDataList: List<BSC100DataFieldBean>,
    private val mListener: OnBCS100PageDataSettingListener
) : RecyclerView.Adapter<BSC100PageDataAdapter.ViewHolder>() {

    /**
     * Captured from the parent RecyclerView in onCreateViewHolder, so it is null until the first
     * holder is created, and 0 if the parent had not been laid out yet.
     */
    private var parentHeight: Int ?= null
    private var parentWidth: Int ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_page_data_bsc100, parent, false)
        parentHeight = parent.height
        parentWidth = parent.width
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]
        // Outside edit state the container is disabled, so the click listener set below does not
        // fire.
        if (item.isEditStatus) {
            holder.mContainer.isEnabled = true
            holder.mImageViewEdit.visibility = View.VISIBLE
        } else {
            holder.mContainer.isEnabled = false
            holder.mImageViewEdit.visibility = View.GONE
        }
        // The name is left empty when the field has no label resource.
        holder.mTextViewDataFieldName.text =
            item.dataFieldResId?.let { mContext.resources.getString(it) } ?: ""
        // The value text is hidden only when value equals 0xFFFF; a null value still shows
        // dataValue.
        if (item.value == null || item.value != 0xFFFF) {
            holder.mTextViewDataValue.apply {
                visibility = View.VISIBLE
                text = item.dataValue
                typeface = FontUtil.getNumberTypeface(mContext)
            }
        } else {
            holder.mTextViewDataValue.visibility = View.GONE
        }
        when (position) {
            0 -> {
                holder.mTextViewDataFieldName.textSize = 22f
                holder.mTextViewDataValue.textSize = 50f
            }
            else -> {
                holder.mTextViewDataFieldName.textSize = 12f
                holder.mTextViewDataValue.textSize = 30f
            }
        }
        holder.mContainer.setOnClickListener {
            mListener.onPageDataItemClick(position)
        }

        var params = holder.itemView.layoutParams

        when (position) {
            0 -> {
                // Divided before multiplying. For example, a parent 802 px high gives 802/4 = 200,
                // so row 0 gets 400 and every other row gets 200.
                params.height = parentHeight!!/4*2
            }
            else -> {
                params.height = parentHeight!!/4
            }
        }
    }

    override fun getItemCount(): Int = mDataList.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: RelativeLayout = mView.findViewById(R.id.rl_item_container)
        val mTextViewDataFieldName: TextView = mView.findViewById(R.id.tv_data_field_name)
        val mTextViewDataValue: TextView = mView.findViewById(R.id.tv_data_value)
        val mImageViewEdit: ImageView = mView.findViewById(R.id.ivEdit)
    }
}
