/*
 * Lists recent training records as rows with a title and a formatted creation time. Tapping a row
 * opens the workout detail screen. Each tap first runs the optional callback, then sets the shared
 * TrainingAnalysis.detailSource to 1, then launches the detail screen for that record's id. The
 * callback takes no arguments, so it learns neither the position nor the record that was tapped.
 */
package com.melnevel.globalapp.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RecentTrainingBean
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis
import kotlinx.android.synthetic.main.item_main_workout.view.*

class MainWorkoutAdapter(
    private val myDataset: List<RecentTrainingBean>,
    private val mActivity: Activity
) : RecyclerView.Adapter<MainWorkoutAdapter.MyViewHolder>() {

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    // Optional; when it is null, taps still open the detail screen.
    private var itemClick: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_main_workout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val trainingInfoBean = myDataset[position]

        holder.view.run {
            tv_title.text = trainingInfoBean.title
            tvCreateTime.text =
                DigitalDisplayUtil.getDisplayTimeByTimestamp(trainingInfoBean.createTimestamp)
        }

        holder.view.setOnClickListener {
            itemClick?.invoke()
            LogUtils.d("进入训练详情---- f")
            TrainingAnalysis.detailSource = 1
            // The flag passed is true only when the record's type is 0.
            WorkoutDetailActivity.jump(mActivity,trainingInfoBean.id,trainingInfoBean.type == 0)
        }

    }


    override fun getItemCount() = myDataset.size

    // Calling this with no argument clears the callback, because the parameter defaults to null.
    fun itemClickListener(itemClick: (() -> Unit)? = null) {
        this.itemClick = itemClick
    }
}
