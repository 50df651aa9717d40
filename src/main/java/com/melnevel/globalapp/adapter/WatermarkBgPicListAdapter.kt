/*
 * Shows watermark background pictures in rows of up to two square cells, where each element of
 * mData is one row's list. onBindViewHolder draws the first entry in ivPicture1 and, if there is
 * one, the second in ivPicture2. It marks selected entries with a border and sizes both cells to
 * pictureWidth. A tap reports the row position and the cell index, 0 or 1, to the OnItemClick set
 * through setOnItemClickListener.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.WatermarkedPicsInfo

class WatermarkBgPicListAdapter(
    private val mData: List<List<WatermarkedPicsInfo>>,
    val mContext: Context,
    private val pictureWidth: Int
) : RecyclerView.Adapter<WatermarkBgPicListAdapter.ViewHolder>() {

    private var listener: OnItemClick? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_watermark_bg, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataList = mData[position]
        LogUtils.e("dataList = $dataList")
        holder.ivPicture1.setOnClickListener { listener?.onItemClick(position, 0) }

        // Each row list must hold at least one entry, because index 0 is read without a check. If
        // the first entry's defaultBackground is null, the cell shows the camera icon on white
        // instead of a picture.
        val temp1 = dataList[0]
        if (temp1.defaultBackground == null) {
            holder.ivPicture1.setImageResource(R.mipmap.icon_camera_1)
            holder.ivPicture1.setBackgroundResource(R.color.white)
            holder.ivPicture1.setPadding(0, 0, 0, 0)
        } else {
            holder.ivPicture1.load(temp1.defaultBackground)
            // A selected picture gets the bordered drawable as background plus 5 pixels of
            // padding, so the border shows around the image. An unselected one gets a white
            // background and no padding.
            if (temp1.isSelected) {
                holder.ivPicture1.setBackgroundResource(R.drawable.shape_o_ff3c1f_w_2dp_4dp)
                holder.ivPicture1.setPadding(5, 5, 5, 5)
            } else {
                holder.ivPicture1.setBackgroundResource(R.color.white)
                holder.ivPicture1.setPadding(0, 0, 0, 0)
            }
        }

        // Changes the existing layout params so the cell is a square, pictureWidth by
        // pictureWidth.
        val layoutParams = holder.ivPicture1.layoutParams
        layoutParams.width = pictureWidth
        layoutParams.height = pictureWidth


        if (dataList.size > 1) {
            holder.ivPicture2.visibility = View.VISIBLE
            val temp2 = dataList[1]
            if (temp2.defaultBackground != null) {
                holder.ivPicture2.load(temp2.defaultBackground)

                if (temp2.isSelected) {
                    holder.ivPicture2.setBackgroundResource(R.drawable.shape_o_ff3c1f_w_2dp_4dp)
                    holder.ivPicture2.setPadding(5, 5, 5, 5)
                } else {
                    holder.ivPicture2.setBackgroundResource(R.color.white)
                    holder.ivPicture2.setPadding(0, 0, 0, 0)
                }
            }

            holder.ivPicture2.setOnClickListener { listener?.onItemClick(position, 1) }


            val layoutParams2 = holder.ivPicture2.layoutParams
            layoutParams2.width = pictureWidth
            layoutParams2.height = pictureWidth
        } else {
            // INVISIBLE, unlike GONE, keeps the empty second slot taking up its space in the
            // layout.
            holder.ivPicture2.visibility = View.INVISIBLE
        }


        // Keeps this holder out of RecyclerView's reuse pool, so it is never rebound to another
        // row.
        holder.setIsRecyclable(false)
    }


    override fun getItemCount(): Int {
        return mData.size
    }


    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }


    interface OnItemClick {
        fun onItemClick(firstPosition: Int, secondPosition: Int)
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val ivPicture1: ImageFilterView = mView.findViewById(R.id.ivPicture1)
        val ivPicture2: ImageFilterView = mView.findViewById(R.id.ivPicture2)
    }


}
