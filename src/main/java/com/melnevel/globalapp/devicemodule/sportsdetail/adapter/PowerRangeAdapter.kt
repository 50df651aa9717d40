/*
 * Shows a list of training-zone rows, each with a "Z" grade label, a range text, a percentage bar
 * and its value, for one sports chart. The constructor's chartType decides everything per adapter:
 * getItemViewType returns one code for all rows, which picks the layout in onCreateViewHolder and
 * the holder class that onBindViewHolder dispatches to. Each holder reads its row from the shared
 * dataList by position and colors the bar by grade. Power-range charts use a seven-level palette
 * and a description line, speed charts use five levels, and other charts use six.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.databinding.ItemPowerRangeInnerBinding
import com.melnevel.globalapp.databinding.ItemRangeInnerBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.util.FontUtil

/**
 * The inner holders read dataList, mContext and chartType directly. Because all three are vals,
 * the row type and palette stay fixed for the adapter's lifetime.
 */
class PowerRangeAdapter(
    val dataList: List<RideActivityDescriptionBean.ZoomBean>,
    val mContext: Context,
    val chartType: SportsChartFragment.ChartType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view-type codes are produced by getItemViewType and consumed by onCreateViewHolder, so
     * both must use the same values.
     */
    companion object {
        const val TYPE_POWER_RANGE = 0
        const val TYPE_OTHER = 1
    }

    /**
     * The result depends only on chartType and never on position, so every row of one adapter gets
     * the same layout. For example, PowerRange yields TYPE_POWER_RANGE at positions 0, 1 and 2
     * alike.
     */
    override fun getItemViewType(position: Int): Int {
        if (chartType == SportsChartFragment.ChartType.PowerRange){
            return TYPE_POWER_RANGE
        }
        return TYPE_OTHER
    }

    /**
     * Both branches inflate through DataBindingUtil so that the holders'
     * DataBindingUtil.getBinding lookup finds a binding on the root. With a plain inflate the
     * binding would be null and bindData would leave the row empty.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_POWER_RANGE -> {
                val view: View = DataBindingUtil.inflate<ItemPowerRangeInnerBinding>(
                    LayoutInflater.from(mContext), R.layout.item_power_range_inner, parent, false
                )
                    .getRoot()
                // PowerRangeViewHolder expects ItemPowerRangeInnerBinding, so it must stay paired
                // with item_power_range_inner.
                return PowerRangeViewHolder(view)
            }
            else -> {
                val view: View = DataBindingUtil.inflate<ItemRangeInnerBinding>(
                    LayoutInflater.from(mContext), R.layout.item_range_inner, parent, false
                )
                    .getRoot()
                return ViewHolder(view)
            }
        }
    }

    /**
     * Dispatch goes by holder class rather than viewType, and a holder of any other class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PowerRangeViewHolder) {
            holder.bindData(position)
        } else if (holder is ViewHolder) {
            holder.bindData(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size

    }

    inner class PowerRangeViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        /**
         * Null when mView carries no data binding, and bindData then skips the whole row.
         */
        private val binding: ItemPowerRangeInnerBinding? = DataBindingUtil.getBinding(mView)

        fun bindData(position: Int) {
            // RecyclerView only passes positions below getItemCount, which is dataList.size, so
            // the lookup stays in range.
            val bean = dataList[position]

            if (binding != null) {
                // The grade is prefixed with Z, so grade 3 shows as "Z3".
                binding.tvRangeNo.text = "Z${bean.grade}"
                binding.tvRange.text = bean.zoom
                // If percentage has a fraction, toInt drops it: 42.7 fills the bar to 42 while
                // tvValue shows "42.7".
                binding.progressBar.progress = bean.percentage.toInt()
                binding.tvValue.text = bean.percentage.toString()
                binding.tvValue.typeface =
                    FontUtil.getTypeface(mContext, "DIN-Medium.otf")

                // Only the power layout has a description line. A null describe becomes empty text
                // so that a recycled row does not keep an earlier row's description.
                binding.tvDescribe.visibility = View.VISIBLE
                binding.tvDescribe.text = bean.describe ?: ""

                // The drawable is reassigned on every bind, so a recycled row always shows the
                // color for its own grade.
                binding.progressBar.progressDrawable =
                    sevenRangeColors(bean.grade)
            }


        }

        //七点面板的进度条颜色
        private fun sevenRangeColors(grade: Int): Drawable? {
            // Grades 7 down to 1 map to seven distinct drawables. Grade 1 and any grade outside
            // 1–7, such as 0 or 8, share progress_7c7c7e.
            return when (grade) {
                7 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_901aeb
                )

                6 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_ff3c1f
                )

                5 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_ff910f
                )

                4 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_fbd409
                )

                3 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_18ba37
                )

                2 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_008dfa
                )

                1 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_7c7c7e
                )

                else ->
                    ContextCompat.getDrawable(mContext, R.drawable.progress_7c7c7e)
            }
        }
    }

    /**
     * This holder serves every non-power chart. Its layout has no description line, and its
     * palette is chosen per bind from chartType.
     */
    inner class ViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        private val binding: ItemRangeInnerBinding? = DataBindingUtil.getBinding(mView)

        fun bindData(position: Int) {
            // Same bounds rule as the power holder: position comes from RecyclerView and stays
            // below dataList.size.
            val bean = dataList[position]

            if (binding != null) {
                binding.tvRangeNo.text = "Z${bean.grade}"
                binding.tvRange.text = bean.zoom
                binding.progressBar.progress = bean.percentage.toInt()
                binding.tvValue.text = bean.percentage.toString()
                binding.tvValue.typeface =
                    FontUtil.getTypeface(mContext, "DIN-Medium.otf")

                // Speed uses five levels, while cadence and any other type use six. The top grade
                // gets progress_901aeb in every palette: speed grade 5, six-level grade 6 and
                // power grade 7.
                binding.progressBar.progressDrawable = when (chartType) {
                    SportsChartFragment.ChartType.CadenceRang -> {
                        sixRangeColors(bean.grade)
                    }

                    SportsChartFragment.ChartType.SpeedRang -> {
                        fiveRangeColors(bean.grade)
                    }

                    else ->
                        sixRangeColors(bean.grade)
                }
            }
        }


        //五点面板的进度条颜色
        private fun fiveRangeColors(grade: Int): Drawable? {
            // Each grade here takes the drawable that the six-level palette gives grade+1, so
            // grade 1 maps to progress_008dfa. Only grades outside 1–5 fall back to
            // progress_7c7c7e.
            return when (grade) {
                5 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_901aeb
                )

                4 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_ff3c1f
                )

                3 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_fbd409
                )

                2 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_18ba37
                )

                1 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_008dfa
                )

                else ->
                    ContextCompat.getDrawable(mContext, R.drawable.progress_7c7c7e)
            }
        }

        //六点面板的进度条颜色
        private fun sixRangeColors(grade: Int): Drawable? {
            // This palette is the seven-level one without progress_ff910f: 6→901aeb, 5→ff3c1f,
            // 4→fbd409 and so on. Grade 1 and any out-of-range grade share progress_7c7c7e.
            return when (grade) {
                6 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_901aeb
                )

                5 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_ff3c1f
                )

                4 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_fbd409
                )

                3 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_18ba37
                )

                2 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_008dfa
                )

                1 -> ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progress_7c7c7e
                )

                else ->
                    ContextCompat.getDrawable(mContext, R.drawable.progress_7c7c7e)
            }
        }
    }
}
