/*
 * Shows a list of SensorBeanUnsaved entries in a RecyclerView, one item_sensor_device_unsaved row
 * per entry. onCreateViewHolder inflates a row and ViewHolder caches its child views.
 * onBindViewHolder fills those views from the entry at that position: a type icon, either the ANT
 * key or the BLE name, and a signal icon chosen from rssi. The caller's list is held by reference
 * and read on every count and bind, so the adapter must be notified when it changes. A row click
 * hands the whole entry to the optional listener.
 */
package com.melnevel.globalapp.devicemodule.sensor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sensor.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanUnsaved

class SensorDeviceListUnsavedAdapter : RecyclerView.Adapter<SensorDeviceListUnsavedAdapter.ViewHolder> {

    private val mValues: List<SensorBeanUnsaved>
    private val mListener: OnListFragmentInteractionListener?
    private val mContext: Context

    constructor(
        mContext: Context,
        mValues: List<SensorBeanUnsaved>,
        mListener: OnListFragmentInteractionListener?
    ) {
        this.mValues = mValues
        this.mListener = mListener
        this.mContext = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sensor_device_unsaved, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val unsaved = mValues[position]

        // The speed-sensor icon is the fallback for any sensorType not listed below. For example,
        // CBSC switches to the speed-and-cadence icon and RADAR to the radar icon.
        var imgResource = R.mipmap.icon_speed_sensor
        when (unsaved.sensorType) {
            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_PEDAL_BPWR, Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_OTHER_BPWR -> imgResource =
                R.mipmap.icon_power_sensor

            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_CBSC -> imgResource =
                R.mipmap.icon_speed_and_cadence_sensor

            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_CAD -> imgResource =
                R.mipmap.icon_cadence_sensor

            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_HRM -> imgResource =
                R.mipmap.icon_hr_sensor

            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_SHFT -> imgResource =
                R.mipmap.icon_transformer_sensor

            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_DI2 -> imgResource =
                R.mipmap.icon_di2_sensor

            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_FEC -> imgResource =
                R.mipmap.icon_cycling_platform_sensor

            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_LEV -> imgResource =
                R.mipmap.icon_lev


            Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_RADAR -> imgResource =
                R.mipmap.icon_radar

            else -> {}
        }
        holder.sensorImage.setImageResource(imgResource)

        // Both groups are set in each branch because a recycled holder may still show the other
        // group. An ANT row shows the key, and a BLE row shows the name.
        when (unsaved.sensorRadioType) {
            Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_ANT -> {
                holder.llAntContent.visibility = View.VISIBLE
                holder.llBleContent.visibility = View.GONE
                holder.tvAntId.text = unsaved.key
            }

            Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_BLE -> {
                holder.llAntContent.visibility = View.GONE
                holder.llBleContent.visibility = View.VISIBLE
                // The name view is hidden for a null or empty name, which keeps the !! below from
                // ever seeing null.
                if (unsaved.name.isNullOrEmpty()) {
                    holder.tvSensorName.visibility = View.GONE
                } else {
                    holder.tvSensorName.visibility = View.VISIBLE
                    holder.tvSensorName.text = unsaved.name!!
                }
            }

            else -> {}
        }

        // Signal strength icon by RSSI band
        val rssiResource: Int
        // Bands run from strongest to weakest: -59 and above gives icon 4, -60 to -69 icon 3, -70
        // to -79 icon 2, and below -79 icon 1. For example, -65 fails the first test and lies
        // within -69..-60, so it gets icon 3; -80 falls through to icon 1.
        if (unsaved.rssi >= -59) {
            rssiResource = R.mipmap.icon_sensor_rssi_4
        } else if (-69 <= unsaved.rssi && unsaved.rssi <= -60) {
            rssiResource = R.mipmap.icon_sensor_rssi_3
        } else {
            if (-79 <= unsaved.rssi && unsaved.rssi <= -70) {
                rssiResource = R.mipmap.icon_sensor_rssi_2
            } else if (unsaved.rssi < -79) {
                rssiResource = R.mipmap.icon_sensor_rssi_1
            } else {
                rssiResource = R.mipmap.icon_sensor_rssi_4
            }
        }
        // Set on every bind, so a recycled row always shows the band of its current entry.
        holder.rssi.setImageResource(rssiResource)

        // The row carries its entry as tag, and the click passes that same bean to the listener.
        // With no listener, the click does nothing.
        with(holder.mView) {
            tag = unsaved

            setOnClickListener {
                mListener?.onSensorDeviceListUnsavedItemClick(unsaved)
            }
        }
    }

    /**
     * Follows the current size of the caller's list, which must match what binds read.
     */
    override fun getItemCount(): Int {
        return mValues.size
    }


    /**
     * Caches the child views once per inflated row. Every id must exist in
     * item_sensor_device_unsaved, or assigning the result to these non-null properties fails when
     * the holder is built.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

        val sensorImage: ImageView = mView.findViewById(R.id.iv_sensor_image)

        val llAntContent: LinearLayout = mView.findViewById(R.id.llAntContent)
        val tvAntId: TextView = mView.findViewById(R.id.tv_ant_id)

        val llBleContent: LinearLayout = mView.findViewById(R.id.llBleContent)
        val tvSensorName: TextView = mView.findViewById(R.id.tv_sensor_name)

        val rssi: ImageView = mView.findViewById(R.id.iv_rssi)


        override fun toString(): String {
            return super.toString()
        }
    }
}
