/*
 * Shows a list of square watermark style thumbnails, each sized to the pictureWidth given by the
 * caller, and reports taps by adapter position through an OnItemClick listener. Selection comes
 * from each WatermarkDataStyleInfo's isSelected flag. The caller changes those flags and notifies
 * the adapter to move the frame, since the adapter never changes them itself.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.WatermarkDataStyleInfo

class DataStyleListAdapter(
    private val mData: MutableList<WatermarkDataStyleInfo>,
    val mContext: Context,
    private val pictureWidth: Int
) :
    RecyclerView.Adapter<DataStyleListAdapter.ViewHolder>() {


    private var listener: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_data_style_bg, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val baseInfo = mData[position]
        holder.ivPicture.apply {
            setImageResource(baseInfo.imgResId)
            // Selected thumbnails get a bordered background with 4 pixel padding, so the border
            // shows around the image. Unselected ones reset both values, because views are
            // recycled.
            if (baseInfo.isSelected) {
                setBackgroundResource(R.drawable.shape_o_ff3c1f_w_2dp_4dp)
                setPadding(4, 4, 4, 4)
            } else {
                setBackgroundResource(R.color.white)
                setPadding(0, 0, 0, 0)
            }
            // The listener is read at click time, so one set after binding still receives taps.
            setOnClickListener {
                listener?.onItemClick(position)
            }

        }

        holder.ivPicture.layoutParams.apply {
            width = pictureWidth
            height = pictureWidth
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
        val ivPicture: ImageFilterView = mView.findViewById(R.id.ivPicture)
    }
}
