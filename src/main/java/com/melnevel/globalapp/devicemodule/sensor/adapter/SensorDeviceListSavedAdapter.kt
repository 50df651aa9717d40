/*
 * Shows a list of SensorBeanSaved entries in a RecyclerView, one item_sensor_device_saved row per
 * entry. onCreateViewHolder inflates a row and ViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from the entry at that position: a type icon, either the
 * ANT key or the BLE name, the battery level and a connected mark. The caller's list is held by
 * reference and read on every count and bind, so the adapter must be notified whenever that list
 * changes. A row click hands the entry's detailInfo to the optional listener.
 */
package com.melnevel.globalapp.devicemodule.sensor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sensor.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanSaved

class SensorDeviceListSavedAdapter : RecyclerView.Adapter<SensorDeviceListSavedAdapter.ViewHolder> {

    private val mValues: List<SensorBeanSaved>
    private val mListener: OnListFragmentInteractionListener?
    private val mContext: Context

    constructor(
        mContext: Context,
        mValues: List<SensorBeanSaved>,
        mListener: OnListFragmentInteractionListener?
    ) {
        this.mValues = mValues
        this.mListener = mListener
        this.mContext = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sensor_device_saved, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val saved = mValues[position]

        // Starts from the speed-sensor icon, which stays whenever sensorType matches no branch
        // below. For example, a PEDAL_BPWR or OTHER_BPWR entry switches to the power icon, while
        // an unlisted type keeps the speed icon.
        var imgResource = R.mipmap.icon_speed_sensor
        when (saved.sensorType) {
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

        // Holders are recycled, so each branch sets the visibility of both the ANT and BLE groups
        // rather than only the one it shows; otherwise a row could keep the other group from an
        // earlier entry. ANT rows show the entry's key as the ID.
        when (saved.sensorRadioType) {
            Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_ANT -> {
                holder.llAntContent.visibility = View.VISIBLE
                holder.llBleContent.visibility = View.GONE
                holder.tvAntId.text = saved.key
            }

            Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_BLE -> {
                holder.llAntContent.visibility = View.GONE
                holder.llBleContent.visibility = View.VISIBLE
                // A null or empty name hides the name view, so the !! below only runs on a
                // non-empty name.
                if (saved.name.isNullOrEmpty()) {
                    holder.tvSensorName.visibility = View.GONE
                } else {
                    holder.tvSensorName.visibility = View.VISIBLE
                    holder.tvSensorName.text = saved.name!!
                }
            }

            else -> {}
        }

        val batteryPower = saved.batteryPower
        // A null battery level hides the whole battery group, while any non-null value, 0
        // included, shows it.
        if (batteryPower == null) {
            holder.llBatteryPower.visibility = View.GONE
        } else {
            holder.llBatteryPower.visibility = View.VISIBLE
            // The bar takes the value as its progress, while the label prints batteryPower with a
            // percent sign.
            holder.pbBatteryPower.progress = batteryPower
            holder.tvBatteryPower.text="${batteryPower}%"
        }

        // Set on every bind, so a recycled row never keeps the connected mark of an earlier entry.
        holder.ivConnected.visibility = if (saved.isConnected) View.VISIBLE else View.GONE

        // The row carries its entry as tag. The click passes detailInfo rather than the bean
        // itself, and it does nothing when the adapter was built without a listener.
        with(holder.mView) {
            tag = saved

            setOnClickListener {
                mListener?.onSensorDeviceListSavedItemClick(saved.detailInfo)
            }
        }
    }

    /**
     * Reads the current size of the caller's list, so the count follows any change made to that
     * list.
     */
    override fun getItemCount(): Int {
        return mValues.size
    }


    /**
     * Looks up each child once per inflated row so binds only set values. Every id must exist in
     * item_sensor_device_saved, or assigning the result to these non-null properties fails when
     * the holder is created.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

        val sensorImage: ImageView = mView.findViewById(R.id.iv_sensor_image)

        val llAntContent: LinearLayout = mView.findViewById(R.id.llAntContent)
        val tvAntId: TextView = mView.findViewById(R.id.tv_ant_id)

        val llBleContent: LinearLayout = mView.findViewById(R.id.llBleContent)
        val tvSensorName: TextView = mView.findViewById(R.id.tv_sensor_name)

        val llBatteryPower: LinearLayout = mView.findViewById(R.id.ll_battery_power)
        val pbBatteryPower: ProgressBar = mView.findViewById(R.id.pb_battery_power)
        val tvBatteryPower: TextView = mView.findViewById(R.id.tv_battery_power)
        val ivConnected: ImageView = mView.findViewById(R.id.iv_connected)


        override fun toString(): String {
            return super.toString()
        }
    }
}
