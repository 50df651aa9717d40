/*
 * Shows a list of data fields as cards, each with a field name, a value in a custom font, and
 * delete and tap handlers that report the item's position to the listener. onCreateViewHolder
 * records the RecyclerView's size, and onBindViewHolder splits the recorded height evenly among
 * rows, so a holder must be created before any bind. Each item's background and its share of a row
 * come from its itemType, which getItemViewType also returns.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.OnTrainingDataSettingListener

class TrainingPageDataAdapter(
    private val mContext: Context,
    private val mDataList: MutableList<CommonDataFieldBean>,
    private val mListener: OnTrainingDataSettingListener
) : RecyclerView.Adapter<TrainingPageDataAdapter.ViewHolder>() {
    /**
     * Height of the RecyclerView as of the latest onCreateViewHolder; it is null until then, and
     * onBindViewHolder reads it with !!.
     */
    private var parentHeight: Int? = null
    private var parentWidth: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_page_data, parent, false)

        // Refreshed only when a new holder is created, so rows bound later still use the size the
        // parent had at that moment.
        parentHeight = parent.height
        parentWidth = parent.width

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: CommonDataFieldBean = mDataList.get(position)
        //根据类型设置背景
        val bgResId: Int
        // Types 10 and 11 get the grid bottom-left and bottom-right backgrounds, 5 the
        // single-bottom one, and any other type, null included, the full single background.
        when(bean.itemType){
            10->{
                bgResId = R.drawable.bg_page_data_grid_bottom_left
            }
            11->{
                bgResId = R.drawable.bg_page_data_grid_bottom_right
            }
            5->{
                bgResId = R.drawable.bg_page_data_single_bottom
            }
            else->{
                bgResId = R.drawable.bg_page_data_single_all
            }
        }
        holder.mContainer.setBackgroundResource(bgResId)

        // dataFieldResId must be set, since !! throws on null.
        holder.mTextViewDataFieldName.text = mContext.resources.getString(bean.dataFieldResId!!)


        holder.mTextViewDataValue.text = bean.dataValue
        //动态调整字体大小和字体样式
        holder.mTextViewDataFieldName.textSize = 11f
        holder.mTextViewDataValue.textSize = 22f
        val typeFace = Typeface.createFromAsset(mContext.assets, "impact.ttf")
        holder.mTextViewDataValue.setTypeface(typeFace)
        // Both listeners receive the position this holder was bound with.
        holder.mImageViewDelete.setOnClickListener {
            mListener.onDataFieldItemDelete(position)
        }
        holder.mContainer.setOnClickListener {
            mListener.onDataItemClick(position)
        }
        //动态重新设置item的大小
        val layoutParams = holder.itemView.layoutParams
        // Single items take a whole row and grid items share a row two at a time, rounding down: 3
        // singles and 5 grid items give 3 + 5/2 = 5 rows.
        val numOfRows: Int =
            mDataList.filter { it.itemType in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY }.size + mDataList.filter {
                it.itemType in PageSettingActivity.ITEM_TYPE_GRID_ARRAY
            }.size.div(2)
        Log.e("PageDataAdapter", "numOfRows = $numOfRows")
        // Every item gets an equal slice of the stored height, for example 1000 px over 5 rows
        // gives 200 px, so both items of a grid pair are as tall as a single.
        layoutParams.height = parentHeight!! / numOfRows
    }

    override fun getItemCount(): Int = mDataList.size

    override fun getItemViewType(position: Int): Int {
        // Holders are recycled only between items of the same type, even though every type
        // inflates the same layout; a null itemType throws.
        return mDataList.get(position).itemType!!
    }

    /**
     * Looks up the item layout's views once per holder, so binding only changes their content.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer = mView.findViewById<RelativeLayout>(R.id.rl_item_container)
        val mTextViewDataFieldName = mView.findViewById<TextView>(R.id.tv_data_field_name)
        val mTextViewDataValue = mView.findViewById<TextView>(R.id.tv_data_value)
        val mImageViewDrag = mView.findViewById<ImageView>(R.id.iv_drag)
        val mImageViewDelete = mView.findViewById<ImageView>(R.id.iv_delete)
    }
}
