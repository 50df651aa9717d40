/*
 * Turns a list of saved sensors into rows built from item_sensor_saved. Each row shows an icon
 * picked by sensor type, the sensor's name, and a battery bar and percentage when a battery level
 * is known. It also shows a connected mark, and an enter arrow for connected speed or
 * speed/cadence sensors. A tap passes the sensor to the optional listener's onSavedSensorClicked.
 * A long press passes the row view, the last raw touch coordinates and the sensor address to
 * onShowPopupWindow, so the touch listener must record coordinates before the long click fires.
 */
package com.melnevel.globalapp.record.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.record.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.record.bean.SensorInfoSaved
import com.melnevel.globalapp.record.bean.SensorType

class SensorInfoSavedAdapter(
    private val mContext: Context,
    private val mValues: List<SensorInfoSaved>,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<SensorInfoSavedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sensor_saved, parent, false)
        return ViewHolder(view)
    }

    /**
     * Holders are recycled, so each visibility is set explicitly on both branches here, and a row
     * never keeps indicators from a sensor bound to it earlier.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sensorInfoSaved: SensorInfoSaved = mValues[position]
        when (sensorInfoSaved.getSensorType()) {
            SensorType.SENSOR_TYPE_SPEED -> {
                holder.sensorImage.setImageResource(R.mipmap.icon_speed_sensor)
            }
            SensorType.SENSOR_TYPE_CAD -> {
                holder.sensorImage.setImageResource(R.mipmap.icon_cadence_sensor)
            }
            SensorType.SENSOR_TYPE_HR -> {
                holder.sensorImage.setImageResource(R.mipmap.icon_hr_sensor)
            }
            SensorType.SENSOR_TYPE_SPD_CAD -> {
                holder.sensorImage.setImageResource(R.mipmap.icon_spd_cad)
            }
        }
        holder.tvSensorName.text = sensorInfoSaved.getName()
        // The battery row is hidden first and shown again only when getBatteryPower returns a
        // non-null value, so a recycled row drops the previous sensor's battery level.
        holder.llBatteryPower.visibility = View.GONE
        sensorInfoSaved.getBatteryPower()?.let {
            holder.llBatteryPower.visibility = View.VISIBLE
            // The same number drives both views; for example, 80 sets progress to 80 and the text
            // to "80%".
            holder.pbBatteryPower.progress = it
            holder.tvBatteryPower.text = "$it%"
        }
        // The arrow needs both conditions. A connected speed sensor shows the arrow and the
        // connected mark, while a connected heart-rate sensor shows only the connected mark.
        val hasEnterImageView = (sensorInfoSaved.getSensorType() === SensorType.SENSOR_TYPE_SPEED
                || sensorInfoSaved.getSensorType() === SensorType.SENSOR_TYPE_SPD_CAD)
        if (hasEnterImageView && sensorInfoSaved.isConnected) {
            holder.ivEnter.visibility = View.VISIBLE
        } else {
            holder.ivEnter.visibility = View.GONE
        }
        if (sensorInfoSaved.isConnected) {
            holder.ivConnected.visibility = View.VISIBLE
        } else {
            holder.ivConnected.visibility = View.GONE
        }
        // The bound item is kept as the row's tag, and the listeners capture the same item for
        // this position.
        holder.mView.tag = sensorInfoSaved
        // The listener is nullable, so a tap does nothing when no listener was given.
        holder.mView.setOnClickListener {
            if (null != mListener) {
                mListener.onSavedSensorClicked(sensorInfoSaved)
            }
        }
        // last touch position, used to place the popup window on long click
        var x: Int? = null
        // These coordinates are local to this bind and shared by the touch and long-click lambdas
        // below, which capture them.
        var y: Int? = null
        // Stores the raw screen position of each touch on the row, so the long-click handler can
        // place the popup where the finger is.
        holder.mView.setOnTouchListener { _, event ->
            x = event.rawX.toInt()
            y = event.rawY.toInt()
            //返回false，OnLongClickListener仍可以点击
            false
        }
        holder.mView.setOnLongClickListener { v ->
            if (null != mListener) {
                // The coordinates passed are those stored by the touch listener for the most
                // recent touch on this row.
                mListener.onShowPopupWindow(v, x!!, y!!, sensorInfoSaved.getAddress())
            }
            //返回true，OnLongClickListener消耗事件，如果返回false，OnLongClickListener在OnLongClick之后仍会执行OnClick事件
            true
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * Child views are found once when the holder is created, so binding only updates their
     * content.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val rlContent: RelativeLayout
        val sensorImage: ImageView
        val tvSensorName: TextView
        val llBatteryPower: LinearLayout
        val pbBatteryPower: ProgressBar
        val tvBatteryPower: TextView
        val ivConnected: ImageView
        val ivEnter: ImageView

        init {
            rlContent = mView.findViewById(R.id.rl_content)
            sensorImage = mView.findViewById(R.id.iv_sensor_image)
            tvSensorName = mView.findViewById(R.id.tv_sensor_name)
            llBatteryPower = mView.findViewById(R.id.ll_battery_power)
            pbBatteryPower = mView.findViewById(R.id.pb_battery_power)
            tvBatteryPower = mView.findViewById(R.id.tv_battery_power)
            ivConnected = mView.findViewById(R.id.iv_connected)
            ivEnter = mView.findViewById(R.id.iv_enter)
        }
    }

}
