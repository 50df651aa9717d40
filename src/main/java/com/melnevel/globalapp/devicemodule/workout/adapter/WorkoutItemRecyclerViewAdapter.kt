/*
 * Binds a list of workouts to a RecyclerView: each row is inflated from workout_fragment_item,
 * then filled with the item's title and picture. The item count and each bound row come from
 * mValues read at that moment, so the list's current contents are what appear after a refresh.
 */
package com.melnevel.globalapp.devicemodule.workout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.WorkoutListBeanData
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener

/**
 * The recommended workouts: picture and title of each; a tap opens the workout's detail.
 * The list is the fragment's own, refilled in place before notifyDataSetChanged.
 */
class WorkoutItemRecyclerViewAdapter(
    private val mValues: List<WorkoutListBeanData>,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<WorkoutItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.workout_fragment_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.mTitleView.text = item.title
        // Rows are recycled, so an item with no image must clear the view; otherwise it would keep
        // showing an earlier item's picture, or an older load could still land in it.
        if (item.img.isNotEmpty()) {
            Glide.with(holder.mImageView).load(item.img).into(holder.mImageView)
        } else {
            Glide.with(holder.mImageView).clear(holder.mImageView)
        }
        // The lambda captures this item and is replaced on every bind, so a recycled row never
        // reports its old workout; with a null listener, taps do nothing.
        holder.mView.setOnClickListener { mListener?.onWorkoutItemClick(item) }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mImageView: ImageView = mView.findViewById(R.id.iv_img)
        val mTitleView: TextView = mView.findViewById(R.id.tv_title)
    }
}
