/*
 * Shows one dot per page and marks only the dot at selectPosition as selected. Tapping a dot first
 * reports that page to the optional listener, then moves the selection there. Outside code can
 * call refresh to keep the dots in step with the page currently shown.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnPageSettingModuleListener

class PageGuideAdapter(
    private val pageSize: Int,
    currentPosition: Int,
    private val mListener: OnPageSettingModuleListener? = null
) : RecyclerView.Adapter<PageGuideAdapter.ViewHolder>() {

    private var selectPosition = 0

    init {
        selectPosition = currentPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guide_dot, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both states are set on every bind because a recycled dot may still carry an old
        // selection.
        holder.mDot.isSelected = position == selectPosition

        holder.mContainer.setOnClickListener {
            mListener?.onChangePage(position)
            refresh(position)
        }
    }

    fun refresh(position: Int) {
        selectPosition = position
        // Every dot is rebound, so the one that was selected before is cleared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pageSize
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContainer: LinearLayout = mView.findViewById(R.id.ll_dot)
        val mDot: View = mView.findViewById(R.id.dot)
    }
}
