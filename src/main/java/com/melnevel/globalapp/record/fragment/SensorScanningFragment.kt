/*
 * Shows two sensor lists (saved and unsaved) held by the host activity's shared RecordingViewModel
 * and starts a device scan for the sports type passed in the arguments. onAttach requires the host
 * to implement the listener, onCreate takes the activity's view model and reads the type, and
 * onCreateView wires the back button, calls checkBluetooth and binds each list to an adapter that
 * refreshes on LiveData changes. checkBluetooth either scans at once or asks the user to turn
 * Bluetooth on, then re-checks after a delay. The isOpeningBT flag, set by the dialog and read by
 * the back button, keeps the user on the page while Bluetooth is switching on.
 */
package com.melnevel.globalapp.record.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.record.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.record.activity.RecordActivity
import com.melnevel.globalapp.record.adapter.SensorInfoSavedAdapter
import com.melnevel.globalapp.record.adapter.SensorInfoUnsavedAdapter
import com.melnevel.globalapp.record.model.RecordingViewModel

class SensorScanningFragment : Fragment() {

    /**
     * Defaults to 0 when the argument is missing; passed unchanged to scanDevice.
     */
    private var sportsType: Int = 0
    private var listener: OnListFragmentInteractionListener? = null
    lateinit var recordingViewModel: RecordingViewModel
    private var sensorInfoUnsavedAdapter: SensorInfoUnsavedAdapter? = null
    private var sensorInfoSavedAdapter: SensorInfoSavedAdapter? = null
    /**
     * True only during the 3000 ms wait after enable() is called.
     */
    private var isOpeningBT=false

    companion object {
        const val TAG="SensorScanningFragment"

        const val SPORTS_TYPE="SPORTS_TYPE"
        fun newInstance(type:Int) =
            SensorScanningFragment().apply {
                arguments = Bundle().apply {
                    putInt(SPORTS_TYPE,type)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the host is a RecordActivity; sharing its view model lets the
        // scan and the lists outlive this fragment.
        recordingViewModel=(activity as RecordActivity).recordingViewModel
        sportsType= arguments?.getInt(SPORTS_TYPE)?:0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view=inflater.inflate(R.layout.fragment_sensor_scanning,container,false)
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            // While Bluetooth is switching on, leaving is refused so the delayed check below still
            // has a page to act for.
            if (isOpeningBT){
                Toast.makeText(view.context,view.context.getString(R.string.bt_is_opening_pls_wait),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            listener?.onBackInScanningSensorPage()
            recordingViewModel.stopScan()
        }
        // Runs before the adapters are bound; the scan fills the view model lists and the
        // observers below redraw them.
        checkBluetooth()

        val rvSensorListSaved=view.findViewById<RecyclerView>(R.id.rv_sensor_list_saved)
        with(rvSensorListSaved){
            layoutManager= LinearLayoutManager(context)
            // The !! requires the view model to hold a non-null list before the view is created.
            sensorInfoSavedAdapter = SensorInfoSavedAdapter(requireContext(),recordingViewModel.sensorBeanListSaved.value!!,listener)
            adapter=sensorInfoSavedAdapter
        }
        // The observer only calls notifyDataSetChanged and does not hand the new value to the
        // adapter; it is tied to the view's lifecycle, so it stops when the view is destroyed.
        recordingViewModel.sensorBeanListSaved.observe(viewLifecycleOwner,{
            sensorInfoSavedAdapter?.notifyDataSetChanged()
        })

        val rvSensorListUnsaved=view.findViewById<RecyclerView>(R.id.rv_sensor_list_unsaved)
        with(rvSensorListUnsaved){
            layoutManager= LinearLayoutManager(context)
            sensorInfoUnsavedAdapter = SensorInfoUnsavedAdapter(requireContext(),recordingViewModel.sensorBeanListUnsaved.value!!,listener)
            adapter=sensorInfoUnsavedAdapter
        }
        recordingViewModel.sensorBeanListUnsaved.observe(viewLifecycleOwner,{
            sensorInfoUnsavedAdapter?.notifyDataSetChanged()
        })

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
        // Cleared on detach, so later clicks reach no host through the safe calls.
        listener = null
    }
    private fun checkBluetooth() {
        val bluetoothUtil= BluetoothUtil.getDefaultAdapter(context)
        // No Bluetooth support means a toast and no scan at all.
        if (bluetoothUtil==null){
            Toast.makeText(context,R.string.not_support_bluetooth,Toast.LENGTH_SHORT).show()
            return
        }
        if (!bluetoothUtil.isEnabled){
            // The dialog cannot be dismissed by tapping outside it; Cancel closes it without
            // scanning.
            val dialog = AlertDialog.Builder(requireActivity())
                .setCancelable(false)
                .setMessage(R.string.app_want_to_open_bluetooth)
                .setPositiveButton(R.string.ok
                ) { dialog, _ ->
                    bluetoothUtil.enable()
                    isOpeningBT=true
                    dialog.dismiss()
                    // Captured now because requireContext() throws once the fragment is detached,
                    // which may happen before the delayed check runs.
                    val appContext = requireContext().applicationContext
                    // Give the adapter time to switch on before checking its state
                    Handler().postDelayed({
                        // After 3000 ms the state is read again: if enabled, the success text is
                        // shown and the scan starts through also; otherwise the failure text is
                        // shown.
                        Toast.makeText(appContext,if( BluetoothUtil.getDefaultAdapter(appContext).isEnabled)appContext.getString(R.string.open_bluetooth_success).also {
                            recordingViewModel.scanDevice(sportsType)
                        } else appContext.getString(R.string.open_bluetooth_fail),Toast.LENGTH_SHORT).show()
                        // Cleared in both outcomes so the back button works again.
                        isOpeningBT=false
                    },3000)
                }.setNegativeButton(R.string.cancel
                ) { dialog, _ -> dialog.dismiss() }
                .create()
            dialog.show()
        }else{
            // Bluetooth is already on, so scanning starts directly.
            recordingViewModel.scanDevice(sportsType)
        }
    }
}
