/*
 * Shows saved and unsaved sensors in two lists fed by a SensorViewModel shared with the host
 * activity, and polls that view model for a fresh sensor list on a timer. onAttach must run first,
 * because it supplies the listener that the adapters and the back button use. onCreateView then
 * builds both lists from the current LiveData values and starts polling. onDetach clears the view
 * model's flag and cancels the timer, which ends the reads.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.sensor.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sensor.adapter.SensorDeviceListSavedAdapter
import com.melnevel.globalapp.devicemodule.sensor.adapter.SensorDeviceListUnsavedAdapter
import com.melnevel.globalapp.devicemodule.sensor.model.SensorViewModel
import com.melnevel.globalapp.uic.MediumBoldTextView

import java.util.Timer
import java.util.TimerTask

class SensorConnectionFragment : Fragment() {
    private var listener: OnListFragmentInteractionListener? = null
    private var sensorViewModel: SensorViewModel? = null

    var sensorDeviceListSavedAdapter: SensorDeviceListSavedAdapter? = null
    var sensorDeviceListUnsavedAdapter: SensorDeviceListUnsavedAdapter? = null

    private var timer: Timer? = null
    /**
     * Only the first read made while flag is true passes true to readSensorList; every later read
     * passes false.
     */
    private var isFirstRead: Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view model is scoped to the activity, so other fragments of the same activity get
        // this same instance and its lists.
        sensorViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(SensorViewModel::class.java)

        val view = inflater.inflate(R.layout.fragment_sensor_connection, container, false)

        // Set the adapter
        view.findViewById<RecyclerView>(R.id.rv_sensor_list_saved).apply {
            layoutManager = LinearLayoutManager(context)

            // The saved list must already hold a value here, or the non-null assertion throws
            // while the view is created.
            val leValue = sensorViewModel?.sensorBeanListSaved?.value!!

            sensorDeviceListSavedAdapter = SensorDeviceListSavedAdapter(context, leValue, listener)
            adapter = sensorDeviceListSavedAdapter


            // The emitted value is ignored; the adapter keeps the list it was built with and is
            // only told to redraw.
            sensorViewModel?.sensorBeanListSaved?.observe(viewLifecycleOwner, Observer {
                sensorDeviceListSavedAdapter?.notifyDataSetChanged()
            })
        }
        //unsaved
        view.findViewById<RecyclerView>(R.id.rv_sensor_list_unsaved).apply {
            layoutManager = LinearLayoutManager(context)

            // The unsaved list has the same rule: a missing value throws here.
            val leValue = sensorViewModel?.sensorBeanListUnsaved?.value!!

            sensorDeviceListUnsavedAdapter = SensorDeviceListUnsavedAdapter(context, leValue, listener)
            adapter = sensorDeviceListUnsavedAdapter


            sensorViewModel?.sensorBeanListUnsaved?.observe(viewLifecycleOwner, Observer {
                sensorDeviceListUnsavedAdapter?.notifyDataSetChanged()
            })
        }

        view.findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.sensor_connection)
        view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            listener?.onBackClicked()
        }

        refreshSensorList()

        return view
    }

    private fun refreshSensorList() {
        // Timer runs the task on its own background thread, not the main thread; the first run
        // comes after 100 ms and then one every 3000 ms.
        timer = Timer().apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        //每三秒
                        LogUtils.e("refreshSensorList  flag = ${sensorViewModel?.flag}")
                        // While flag is not true, each tick only logs and skips the read, leaving
                        // isFirstRead unchanged.
                        if (sensorViewModel?.flag == true) {
                            sensorViewModel?.readSensorList(isFirstRead)
                            isFirstRead = false
                        }
                    }
                }, 100, 3000 // 0.1 秒后开始，每隔3秒执行1次
            )
        }

    }

    companion object {

        const val TAG = "SensorConnectionFragment"

        fun newInstance() : SensorConnectionFragment {
            return SensorConnectionFragment()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time, before any view is
        // built.
        when (context) {
            is OnListFragmentInteractionListener -> listener = context
            else -> throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // With flag false, a tick that fires before the timer is cancelled skips its read.
        sensorViewModel?.flag = false

        stopTimer()
    }


    /**
     * 关闭timer
     */
    private fun stopTimer() {
        // Cancelling stops all future runs; nulling the field drops the finished timer.
        timer?.cancel()
        timer = null
    }
}
