/*
 * RecyclerView adapter for peak power rows. Each row is inflated through data binding, and its
 * ViewHolder gets that binding back from the root view. Each row shows a duration label built from
 * the entry's type and the maximum power in watts.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.databinding.ItemPeakPowerStateBinding
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * Description：峰值功率列表Adapter
 */
class PeakPowerStateListAdapter(
    val dataList: List<RideActivityDescriptionBean.PeakPowerBean>,
    val mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated through DataBindingUtil so that getBinding in ViewHolder can find
        // the binding on the root view.
        val binding = DataBindingUtil.inflate<ItemPeakPowerStateBinding>(
            LayoutInflater.from(mContext),
            R.layout.item_peak_power_state,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    /**
     * This cast holds because onCreateViewHolder only ever creates this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * If the view has no binding attached, this is null and bindData leaves the row untouched.
         */
        private val binding = DataBindingUtil.getBinding<ItemPeakPowerStateBinding>(mView)

        fun bindData(position: Int) {
            val info = dataList[position]
            binding?.apply {
                // A row with a null or empty type clears the texts of its recycled item and
                // leaves bindData.
                if (info.type == null || info.type.isEmpty()) {
                    tvKey.text = ""
                    tvValue.text = ""
                    return
                }

                // type must hold an integer string. toInt throws on any other text.
                tvKey.text = DigitalDisplayUtil.getDisplayDuration(info.type.toInt())
                // Power is shown with a "w" suffix, so 350 shows as "350w".
                tvValue.text = "${info.maxPower}w"
            }
        }
    }
}
