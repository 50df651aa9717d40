/*
 * Turns a list of scanned, unsaved sensors into rows built from item_sensor_scanned. Each row
 * shows an icon picked by sensor type, the sensor's name, and one of four signal images chosen
 * from the sensor's RSSI. A tap passes the sensor to the optional listener's
 * onUnsavedSensorClicked.
 */
package com.melnevel.globalapp.record.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.record.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.record.bean.SensorInfoUnsaved
import com.melnevel.globalapp.record.bean.SensorType

class SensorInfoUnsavedAdapter(
    private val mContext: Context,
    private val mValues: List<SensorInfoUnsaved>,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<SensorInfoUnsavedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sensor_scanned, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sensorInfoUnsaved: SensorInfoUnsaved = mValues[position]
        when (sensorInfoUnsaved.getSensorType()) {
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
        holder.tvSensorName.text = sensorInfoUnsaved.getName()
        // The RSSI bands are at least -59 for image 4, -69 to -60 for image 3, -79 to -70 for
        // image 2, and below -79 for image 1. For example, -72 falls in -79..-70 and selects
        // rssi_2. The bands are contiguous, so each integer value matches exactly one branch.
        var rssiImg: Int = R.mipmap.icon_sensor_rssi_4
        if (sensorInfoUnsaved.getRssi() >= -59) {
            rssiImg = R.mipmap.icon_sensor_rssi_4
        } else if (sensorInfoUnsaved.getRssi() in -69..-60) {
            rssiImg = R.mipmap.icon_sensor_rssi_3
        } else if (sensorInfoUnsaved.getRssi() in -79..-70) {
            rssiImg = R.mipmap.icon_sensor_rssi_2
        } else if (sensorInfoUnsaved.getRssi() < -79) {
            rssiImg = R.mipmap.icon_sensor_rssi_1
        }
        holder.rssi.setImageResource(rssiImg)
        // The bound item is kept as the row's tag, and the click lambda captures the same item.
        holder.mView.tag = sensorInfoUnsaved
        // With no listener, a tap does nothing.
        holder.mView.setOnClickListener {
            if (null != mListener) {
                mListener.onUnsavedSensorClicked(sensorInfoUnsaved)
            }
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * Holds the three child views found once at creation, so binding only sets their image and
     * text.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val sensorImage: ImageView
        val tvSensorName: TextView
        val rssi: ImageView

        init {
            sensorImage = mView.findViewById(R.id.iv_sensor_image)
            tvSensorName = mView.findViewById(R.id.tv_sensor_name)
            rssi = mView.findViewById(R.id.iv_rssi)
        }
    }

}
