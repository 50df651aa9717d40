/*
 * Shows a paged list of custom workouts and hands taps and deletions to a listener.
 * PagingDataAdapter gets its pages from the caller through submitData, and DIFF_CALLBACK decides
 * which rows moved or changed between pages. Each bind fills the row's three texts and sets both
 * click listeners for the current item.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * The rider's own workouts, page by page: title, total time and date of each. A tap opens the
 * workout; the delete icon removes it (the host deletes it on the server and reloads the list).
 */
class CustomWorkListAdapter(
    private val mListener: OnListFragmentInteractionListener?
) : PagingDataAdapter<CustomWorkoutItemBean, CustomWorkListAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_custom_workout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item (a placeholder while paging loads) returns early, so a recycled row keeps
        // the texts and listeners from its previous bind.
        val item = getItem(position) ?: return
        holder.mTitleView.text = item.title
        holder.mDurationView.text = DigitalDisplayUtil.secondToTime(item.totalTime)
        holder.mTimeView.text = DigitalDisplayUtil.getDisplayTimeByTimestamp(item.createTimestamp)
        // The listeners are set again on every bind, so they always capture the item now in the
        // row. With no listener, taps do nothing.
        holder.mView.setOnClickListener { mListener?.onCustomWorkoutItemClick(item) }
        holder.mDeleteView.setOnClickListener { mListener?.onCustomWorkoutItemRemoved(item) }
    }

    /**
     * The views are looked up once per holder and reused on every bind.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTitleView: TextView = mView.findViewById(R.id.tv_title)
        val mDurationView: TextView = mView.findViewById(R.id.tv_duration)
        val mTimeView: TextView = mView.findViewById(R.id.tv_time)
        val mDeleteView: ImageView = mView.findViewById(R.id.iv_del)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomWorkoutItemBean>() {
            // Rows count as the same workout when their ids match. Two distinct items sharing an
            // id would be treated as one row moving.
            override fun areItemsTheSame(oldItem: CustomWorkoutItemBean, newItem: CustomWorkoutItemBean) =
                oldItem.id == newItem.id

            // Compares with the bean's equals, and a row is rebound only when this returns false.
            override fun areContentsTheSame(oldItem: CustomWorkoutItemBean, newItem: CustomWorkoutItemBean) =
                oldItem == newItem
        }
    }
}
