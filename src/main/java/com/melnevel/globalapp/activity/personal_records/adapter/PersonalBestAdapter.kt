/*
 * Shows four personal-best rows, and the row position alone decides which one it is: 0 farthest
 * distance, 1 longest time, 2 max average speed, 3 max climb. The list must be in that order.
 * Positions past 3 match no branch, so only time, font and arrow are set on them. Distance and
 * speed are converted with unitType and altitude with UnitTypeHeight. Taps pass the holder's
 * current adapter position to itemClickLister.
 */
package com.melnevel.globalapp.activity.personal_records.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.PersonalBestListBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.databinding.ItemPersonalBestBinding
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType

import java.util.ArrayList

class PersonalBestAdapter(
    val context: Context,
    val unitType: UnitType,
    val UnitTypeHeight: UnitType
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickLister: ((view: View, position: Int) -> Unit)? = null

    var dataList: List<PersonalBestListBean> = ArrayList()
        private set

    fun setNewData(dataList: List<PersonalBestListBean>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemPersonalBestBinding>(
            LayoutInflater.from(context),
            R.layout.item_personal_best,
            parent,
            false
        )
        val myViewHolder = MyViewHolder(binding.root)
        myViewHolder.itemView.setOnClickListener {
            // The position is read when the click happens, so a recycled holder reports the row it
            // currently shows.
            itemClickLister?.invoke(it, myViewHolder.absoluteAdapterPosition)
        }
        return myViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bindData(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: ItemPersonalBestBinding? = null

        init {
            // If the root view has no data binding, this stays null and bindData changes nothing.
            binding = DataBindingUtil.getBinding<ItemPersonalBestBinding>(itemView)
        }

        fun bindData(position: Int) {
            val bean = dataList[position]

            binding?.apply {
                when (position) {
                    0 -> {
                        ivIcon.setImageResource(R.mipmap.ic_farthest_distance)
                        tvTitle.text = context.getString(R.string.farthest_distance)

                        // A null value is shown as 0.0 formatted to two decimals, while the unit
                        // text below stays null, so the row shows a number with no unit.
                        tvValue.text =
                            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                bean.keyValue?.toDouble() ?: 0.0,
                                unitType
                            )
                        val keyValue = bean.keyValue
                        tvUnit.text =
                            keyValue?.let {
                                ValueUnitConverter.getUnitDistanceKm(
                                    it.toDouble(),
                                    unitType
                                )
                            }
                    }
                    1 -> {
                        ivIcon.setImageResource(R.mipmap.ic_longest_time)
                        tvTitle.text = context.getString(R.string.longest_time)
                        // keyValue is taken as whole seconds; a null value is formatted as 0 by
                        // secondToTime.
                        tvValue.text = DigitalDisplayUtil.secondToTime(bean.keyValue?.toInt() ?: 0)
                        tvUnit.text = ""
                    }
                    2 -> {
                        ivIcon.setImageResource(R.mipmap.ic_fastest_speed)
                        tvTitle.text = context.getString(R.string.max_avg_speed)
                        // The value is multiplied by 3.6 before conversion, so 5 becomes 18.0. A
                        // null value leaves both the value and the unit text empty.
                        tvValue.text = bean.keyValue?.toDouble()?.times(3.6f)?.let {
                            ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                                it,
                                unitType
                            )
                        }

                        tvUnit.text =
                            bean.keyValue?.toDouble()?.times(3.6f)?.let {
                                ValueUnitConverter.getUnitHorizontalSpeed(
                                    it,
                                    unitType
                                )
                            }
                    }
                    3 -> {
                        ivIcon.setImageResource(R.mipmap.ic_maximum_climb_height)
                        tvTitle.text = context.getString(R.string.max_climb_hight)
                        // A null height is treated as 0.0 for both the value and the unit. The
                        // converter's integer result is turned into text with toString.
                        tvValue.text =
                            ValueUnitConverter.getAltitudeInteger(
                                bean.keyValue?.toDouble() ?: 0.0,
                                UnitTypeHeight
                            ).toString()

                        tvUnit.text = ValueUnitConverter.getUnitAltitude(
                            bean.keyValue?.toDouble() ?: 0.0,
                            UnitTypeHeight
                        )
                    }
                }
                tvValue.typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                tvTime.text = bean.keyTime

                // This depends only on share status, not on whether a value exists, so unlike the
                // fastest-time list a row with no value still shows the arrow unless it is shared.
                ivEnter.visibility = if (bean.isShareStatus) View.GONE else View.VISIBLE
            }

        }

    }


}
