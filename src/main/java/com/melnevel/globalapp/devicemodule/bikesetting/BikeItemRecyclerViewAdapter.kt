/*
 * Binds each BikeFromPBBean in a fixed list to a row, formatting weight and distance with
 * ValueUnitConverter in the length and weight unit types given at construction. Row taps and
 * switch changes go to the optional listener as the bike's index, so the adapter never changes the
 * list itself. Showing a changed list needs a new adapter, which BikeListFragment builds on every
 * update.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.util.UnitType
import com.suke.widget.SwitchButton

class BikeItemRecyclerViewAdapter(
    private val mValues: List<BikeFromPBBean>
    ,private val mListener: OnListFragmentInteractionListener?
    ,private val unitTypeLength: UnitType
    ,private val unitTypeWeight: UnitType
) : RecyclerView.Adapter<BikeItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_bike, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.bikeNameTextView.text = item.name

        holder.bikeWeightTextView.text = ValueUnitConverter.getWeightWithOneDecimalPlace(item.weight, unitTypeWeight).toString()
        // 设置单位
        holder.weightUnit.text = ValueUnitConverter.getUnitWeight(item.weight, unitTypeWeight)

        // 转化为轮径
        val sizeMap = TierSizeSelectFragment.tierSizeMap.toMap()
        // Wheel size is looked up in the tier-size map: wheelSize 2096 with an entry shows
        // "<code>,2096", without one just "2096", and autoCal shows "Automatic" instead of either.
        val tierSizeCode = sizeMap[item.wheelSize]
        holder.bikeWheelTextView.text =  if(item.autoCal){
            "Automatic" // 自动轮径
        }else{
            if(tierSizeCode == null){
                "${item.wheelSize}"
            }else{
                "${tierSizeCode},${item.wheelSize}"
            }
        }
        // The unit label is hidden in automatic mode because no number is shown.
        holder.wheelSizeUnit.visibility = if (item.autoCal) View.GONE else View.VISIBLE

        // The stored total is divided by 100.0 before conversion, so 123456 is passed in as
        // 1234.56.
        holder.bikeTotalDistanceTextView.text = ValueUnitConverter.getDistanceKmInteger(item.totalDistance/100.0, unitTypeLength).toString()
        // A fixed 0.0 is passed instead of this bike's distance, so only unitTypeLength decides
        // the label here.
        holder.distanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)

        with(holder.mView) {
            // The bean is kept as the row view's tag, but clicks report only item.index, and a
            // null listener makes the click do nothing.
            tag = item
            setOnClickListener { // 点击监听事件。
                mListener?.onListFragmentInteraction(item.index)
            }
        }

        // 设置checkbox
        holder.isBikeUsedCheckBox.setChecked(item.isUsing) // 设置选中状态
        // A bike already in use gets a disabled switch, so only bikes not in use can be switched.
        holder.isBikeUsedCheckBox.isEnabled = !item.isUsing  // 已经选中，则不可再次选中
        // isChecked is ignored, and any change reports true for this bike's index.
        holder.isBikeUsedCheckBox.setOnCheckedChangeListener { view, isChecked ->
            run {
                mListener?.onItemCheckChanged(item.index, true)
            }
        }

    }

    override fun getItemCount(): Int = mValues.size

    /**
     * Each child view is looked up once per holder, so binding only sets text, visibility and
     * listeners.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val bikeNameTextView: TextView = mView.findViewById(R.id.bikeNameTextView)
        val isBikeUsedCheckBox: SwitchButton = mView.findViewById(R.id.isBikeUsedCheckBox)
        val bikeWeightTextView: TextView = mView.findViewById(R.id.bikeWeightTextView)
        val weightUnit: TextView = mView.findViewById(R.id.weightUnit)
        val bikeWheelTextView: TextView = mView.findViewById(R.id.bikeWheelTextView)
        val wheelSizeUnit: TextView = mView.findViewById(R.id.wheelSizeUnit)
        val bikeTotalDistanceTextView: TextView = mView.findViewById(R.id.bikeTotalDistanceTextView)
        val distanceUnit: TextView = mView.findViewById(R.id.distanceUnit)

        override fun toString(): String {
            return super.toString() + " '" + bikeNameTextView.text + "'"
        }
    }
}
