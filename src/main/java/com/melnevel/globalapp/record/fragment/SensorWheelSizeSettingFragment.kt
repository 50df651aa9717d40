/*
 * Lets the user choose a wheel size for one saved sensor from a fixed list and returns it to the
 * host. The sensor travels in as a Serializable argument, the current size appears in a TextView,
 * and tapping the row opens an options picker preset to that size. The picker writes its choice
 * into the same TextView, which is the only holder of the chosen value. Pressing back parses that
 * text and passes it to the listener together with the sensor's address.
 */
package com.melnevel.globalapp.record.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.record.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.record.activity.RecordActivity
import com.melnevel.globalapp.record.bean.SensorInfoSaved
import com.melnevel.globalapp.record.model.RecordingViewModel

class SensorWheelSizeSettingFragment : Fragment() {


    /**
     * Restored from the arguments in onCreate; its address must be non-null when back is pressed.
     */
    private var sensorInfoSaved: SensorInfoSaved?=null
    private var listener: OnListFragmentInteractionListener? = null
    lateinit var recordingViewModel: RecordingViewModel
    /**
     * Rebuilt on every row tap.
     */
    private var pvWheelSize: OptionsPickerView<Int>? = null
    /**
     * Index into wheelSizeList of the shown size; if the shown size is not in the list, the
     * previous index (0 at first) is kept.
     */
    private var selectHeightIndex = 0

    /**
     * 69 ascending entries shown by the picker in this order, so 935 is index 0 and 2340 is index
     * 68.
     */
    private val wheelSizeList: List<Int> = listOf(935, 940, 1020, 1055, 1185,
        1195, 1245, 1290, 1300,
        1340, 1350, 1450, 1460,
        1490, 1515, 1545, 1565,
        1615, 1753, 1770, 1785,
        1795, 1890, 1905, 1913,
        1920, 1925, 1938, 1944,
        1952, 1953, 1965, 1970,
        2005, 2010, 2023, 2050,
        2055, 2068, 2070,
        2079, 2080, 2083, 2086,
        2090, 2096, 2100, 2105,
        2125, 2130, 2136, 2145,
        2146, 2148, 2155, 2161,
        2168, 2169, 2170, 2180,
        2200, 2235, 2242,
        2268, 2281, 2288, 2298,
        2326, 2340)


    companion object {
        const val TAG="SensorWheelSizeSettingFragment"
        const val SENSOR_INFO_ARG ="SENSOR_INFO_ARG"
        fun newInstance(sensorInfoSaved: SensorInfoSaved) =
            SensorWheelSizeSettingFragment().apply {
                arguments = Bundle().apply {
                    // Stored as Serializable so the sensor can be restored from the arguments in
                    // onCreate.
                    putSerializable(SENSOR_INFO_ARG,sensorInfoSaved)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordingViewModel=(activity as RecordActivity).recordingViewModel
        // The cast to a non-null type throws if the argument is absent, so the fragment must be
        // built with newInstance.
        sensorInfoSaved= arguments?.getSerializable(SENSOR_INFO_ARG) as SensorInfoSaved
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view=inflater.inflate(R.layout.fragment_sensor_wheelsize_setting,container,false)
        // A sensor with no wheel size shows 2340, the last entry in the list.
        view.findViewById<TextView>(R.id.tv_wheel_size).text=
            "${sensorInfoSaved?.wheelSize ?: 2340}"
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            // The text always holds digits from an Int, so toInt succeeds; the !! throws if the
            // sensor has no address.
            listener?.onBackInSensorWheelSizeSettingPage(sensorInfoSaved?.address!!,view.findViewById<TextView>(R.id.tv_wheel_size).text.toString().toInt())
        }
        view.findViewById<RelativeLayout>(R.id.rl_wheel_size).setOnClickListener{
            // Preselect the currently shown wheel size in the picker
            val wheelSize =view.findViewById<TextView>(R.id.tv_wheel_size).text.toString().toInt()
            for (i in wheelSizeList.indices) {
                // The loop stops at the first match; for example, a shown size of 2340 gives index
                // 68.
                if (wheelSize == wheelSizeList[i]) {
                    selectHeightIndex = i
                    break
                }
            }
            // The selection only updates the label; nothing reaches the host until back is
            // pressed.
            pvWheelSize = OptionsPickerBuilder(view.context, OnOptionsSelectListener { options1, _, _, _ ->
                val tx = wheelSizeList[options1]
                view.findViewById<TextView>(R.id.tv_wheel_size).text = tx.toString()
            }).setOptionsSelectChangeListener { _, _, _ -> }
                .setTitleText(getString(R.string.wheel_diameter)).setTitleColor(Color.BLACK)
                .setSubmitText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel))
                .build()
            // The items are set before the selection so that the index refers to this list.
            pvWheelSize!!.setPicker(wheelSizeList)
            pvWheelSize!!.setSelectOptions(selectHeightIndex)
            pvWheelSize?.show()

        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            // Failing fast here means listener is never null while attached.
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so a late back press reaches no host.
        listener = null
    }
}
