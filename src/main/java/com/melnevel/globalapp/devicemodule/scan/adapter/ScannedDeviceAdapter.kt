/*
 * Shows a list of scanned Bluetooth devices as RecyclerView rows. Each row is inflated once per
 * holder. On each bind it shows the name, shows or hides the nickname, picks a signal icon from
 * rssi, and sends row clicks to the listener as the bound ScannedDevice.
 */
package com.melnevel.globalapp.devicemodule.scan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.scan.activity.OnScanModuleListener
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

/**
 * @className ScannedDeviceAdapter
 *
 * 功能描述: 扫描到的蓝牙设备适配器
 */
class ScannedDeviceAdapter(
    private val mContext: Context,
    private val mValues: List<ScannedDevice>,
    private val mListener: OnScanModuleListener
) : RecyclerView.Adapter<ScannedDeviceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_scaned_device, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.tvDeviceName.text = item.deviceName
        // Both branches set visibility because holders are reused, so a row hidden for a null
        // nickname must be shown again for the next item.
        if (item.deviceNickname == null) {
            holder.tvDeviceNickname.visibility = View.GONE
        } else {
            holder.tvDeviceNickname.visibility = View.VISIBLE
            holder.tvDeviceNickname.text = item.deviceNickname
        }

        // rssi must be non-null, or binding throws. Example: -50 gives the 100 icon, -60 the 75
        // icon, -70 the 50 icon.
        val rssi = item.rssi!!
        if (rssi >= -55) //强到弱信号
        {
            holder.rssi.setImageResource(R.mipmap.icon_signal_strength_100)
        } else if (rssi <= -56 && rssi >= -65) {
            holder.rssi.setImageResource(R.mipmap.icon_signal_strength_75)
        } else if (rssi < -65) {
            holder.rssi.setImageResource(R.mipmap.icon_signal_strength_50)
        } else {
            holder.rssi.setImageResource(R.mipmap.icon_signal_strength_25)
        }

        with(holder.mView) {
            tag = item
            // The listener is replaced on every bind, so a reused row reports its current item.
            setOnClickListener {
                mListener.onScannedDeviceItemClick(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * Views are found once when the holder is made, not on every bind.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvDeviceName: TextView = mView.findViewById(R.id.tv_device_name)
        val tvDeviceNickname: TextView = mView.findViewById(R.id.tv_device_nick_name)
        val rssi: ImageView = mView.findViewById(R.id.iv_rssi)
    }
}
