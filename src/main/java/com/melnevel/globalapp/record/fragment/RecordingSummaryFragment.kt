/*
 * Drives the live recording screen for one sport. It inflates the layout, labels the sport, and
 * wires the buttons and a slide-to-pause bar that move the screen between the start, recording and
 * paused states, passing each action to the host through OnListFragmentInteractionListener. Live
 * values come from the host RecordActivity's shared RecordingViewModel; its LiveData fields are
 * observed against the view lifecycle and written into text views after unit formatting. Sensor
 * lists from the same model decide which heart rate, cadence and speed boxes show and whether
 * their icons read connected. When the model asks to connect sensors, checkBluetooth first makes
 * sure the adapter is on.
 */
package com.melnevel.globalapp.record.fragment

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.record.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.record.activity.RecordActivity
import com.melnevel.globalapp.record.bean.SensorType
import com.melnevel.globalapp.record.model.RecordingViewModel
import com.melnevel.globalapp.util.DigitalDisplayUtil

import java.util.Locale

class RecordingSummaryFragment : Fragment() {
    companion object {
        private const val TAG = "RecordingSummaryFragment"
        const val SPORTS_TYPE = "SPORTS_TYPE"

        /**
         * Puts the sport code into the arguments Bundle rather than a field, so the fragment
         * framework restores it when it recreates the fragment; onCreate reads it back.
         */
        fun newInstance(type: Int): RecordingSummaryFragment {
            val fragment = RecordingSummaryFragment()
            val bundle = Bundle()
            bundle.putInt(SPORTS_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Not created here but taken from the host RecordActivity in onCreate, so this screen and the
     * activity observe and drive the same model instance.
     */
    lateinit var recordingViewModel: RecordingViewModel

    /**
     * Sport code from the arguments: 0 riding, 1 running, 2 walking. It stays 0 (riding) when no
     * arguments were set.
     */
    private var sportsType = 0
    private var listener: OnListFragmentInteractionListener? = null

    /**
     * True from the moment the user agrees to turn Bluetooth on until the delayed check in
     * checkBluetooth finishes. While it is set, the sensor selection button only shows a wait
     * toast.
     */
    private var isOpeningBT: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host to be a RecordActivity; any other host fails this cast.
        recordingViewModel = (activity as RecordActivity).recordingViewModel
        arguments?.apply {
            sportsType = getInt(SPORTS_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val view = inflater.inflate(R.layout.fragment_data_record, container, false)

        // 0 = riding, 1 = running, 2 = walking
        val sportsTypeStr = when (sportsType) {
            0 -> view.context.getString(R.string.riding)
            1 -> view.context.getString(R.string.running)
            2 -> view.context.getString(R.string.walking)
            else -> {
                ""
            }
        }

        // An unknown sport code gives an empty label rather than an error.
        view.findViewById<TextView>(R.id.tv_status).text = sportsTypeStr
        //listener
        view.findViewById<ImageView>(R.id.iv_switch_map).setOnClickListener {
            listener?.onSwitchMapClicked()
        }

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            listener?.onExitRecordingPage()
        }

        view.findViewById<LinearLayout>(R.id.ll_select_sensor)
            .setOnClickListener {
                if (isOpeningBT) {
                    Toast.makeText(
                        view.context,
                        view.context.getString(R.string.bt_is_opening_pls_wait),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                // Passes the sport code so the scanning screen knows which sport the sensors are
                // chosen for.
                listener?.onEnterSensorScanningFragment(sportsType)
            }

        view.findViewById<LinearLayout>(R.id.ll_start)
            .setOnClickListener {
                //开始录制
                listener?.onStartRecording()
                // Starting swaps the start controls for the slide bar and hides the close button,
                // so the user cannot leave the page while recording without pausing first.
                view.findViewById<LinearLayout>(R.id.initial_layout).visibility = View.GONE
                view.findViewById<RelativeLayout>(R.id.rl_slide).visibility = View.VISIBLE

                view.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
            }

        //滑动按钮
        view.findViewById<SeekBar>(R.id.slide_view)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Any partial drag hides the hint text. Progress 0 matches neither branch, so
                    // programmatic resets to 0 change nothing here.
                    if (progress in 1..99) {
                        view.findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                        return
                    }
                    // Only a drag to the full end of the bar pauses: it shows the stop/continue
                    // controls, brings back the close button and tells the host.
                    if (progress == 100) {
                        view.findViewById<RelativeLayout>(R.id.rl_slide).visibility = View.GONE
                        view.findViewById<LinearLayout>(R.id.control_layout).visibility = View.VISIBLE

                        view.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                        listener?.onPauseRecording()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Releasing short of the end snaps the bar back to 0 and restores the hint, so
                    // a half drag never pauses. For example, releasing at 80 resets to 0.
                    if (seekBar!!.progress < 100) {
                        view.findViewById<SeekBar>(R.id.slide_view).progress = 0
                        view.findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                    }
                }
            })

        //停止按钮和恢复录制按钮
        view.findViewById<LinearLayout>(R.id.ll_stop)
            .setOnClickListener {
                listener?.onStopRecord()
            }

        view.findViewById<LinearLayout>(R.id.ll_continue)
            .setOnClickListener {
                view.findViewById<RelativeLayout>(R.id.rl_slide).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.control_layout).visibility = View.GONE
                view.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                // The bar is still at 100 from the pause, so it is reset to 0 here; otherwise the
                // next slide would start at the end.
                view.findViewById<SeekBar>(R.id.slide_view).progress = 0
                view.findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                listener?.onContinueRecording()
            }

        // Loads the typeface from the app's assets on each view creation and applies it only to
        // the elapsed time display.
        val font = Typeface.createFromAsset(view.context.assets, "BEBAS_.TTF")
        view.findViewById<TextView>(R.id.tv_recording_time).typeface = font

        //data
        recordingViewModel.recordingTime.observe(viewLifecycleOwner, Observer {
            // The value is divided by 1000 before formatting, so it is treated as milliseconds.
            // For example, 65000 becomes 65 seconds passed to secondToTime.
            view.findViewById<TextView>(R.id.tv_recording_time).text =
                DigitalDisplayUtil.secondToTime((it / 1000).toInt())
        })
        recordingViewModel.speed.observe(viewLifecycleOwner, Observer {
            // Multiplying by 3.6 converts metres per second to km/h. For example, 5.0 is shown as
            // "18.0".
            view.findViewById<TextView>(R.id.tv_speed).text =
                String.format(Locale.ENGLISH, "%.1f", it * 3.6)
        })

        recordingViewModel.distance.observe(viewLifecycleOwner, Observer {
            // Distance is in metres; under 1000 it is shown in metres, otherwise in kilometres.
            // For example, 850.0 shows "850.00" (m) and 2500.0 shows "2.50" (km).
            if (it < 1000) {
                view.findViewById<TextView>(R.id.tv_distance).text =
                    String.format(Locale.ENGLISH, "%.2f", it)
                view.findViewById<TextView>(R.id.tv_dist_unit).text =
                    view.context.getString(R.string.distance) + "(m)"
            } else {
                view.findViewById<TextView>(R.id.tv_distance).text =
                    String.format(Locale.ENGLISH, "%.2f", it / 1000)
                view.findViewById<TextView>(R.id.tv_dist_unit).text =
                    view.context.getString(R.string.distance) + "(km)"
            }
        })

        recordingViewModel.calories.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.tv_cal).text =
                "$it"
        })

        recordingViewModel.ascent.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.tv_ascent).text =
                "$it"
        })

        recordingViewModel.rideId.observe(viewLifecycleOwner, Observer {
            // Only a positive id opens the detail page, so 0 or a negative value posted by the
            // model is ignored.
            if (it > 0) {
                listener?.jumpToDetail(it)
            }
        })

        recordingViewModel.isValid.observe(viewLifecycleOwner, Observer {
            // Only an explicit false shows the error dialog; null and true do nothing.
            if (it != null && !it) {
                val builder = AlertDialog.Builder(view.context)
                val errView: View =
                    LayoutInflater.from(view.context).inflate(
                        R.layout.error_data_record_layout,
                        null
                    )

                // The dialog is created without content and shown first. Then its window content
                // is replaced by errView, so the custom layout and its OK button are what the user
                // sees.
                val errorDialog = builder.create()
                errorDialog.show()
                val window = errorDialog.window!!
                window.setContentView(errView)
                errView.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                    // Confirming the error leaves recording for the home page and then closes the
                    // dialog.
                    listener?.jumpToHomepage()
                    errorDialog.dismiss()
                }
            }
        })

        recordingViewModel.sensorBeanListSaved.observe(viewLifecycleOwner, Observer { list ->
            val sensorTypeList = list.map {
                it.sensorType
            }
            // Each box is shown only if the saved list holds a matching sensor type, so the filter
            // below is never empty and indexing at 0 is within range.
            if (sensorTypeList.contains(SensorType.SENSOR_TYPE_HR)) {
                //显示心率box
                view.findViewById<LinearLayout>(R.id.ll_hr_sensor).visibility =
                    View.VISIBLE

                list.filter {
                    it.sensorType == SensorType.SENSOR_TYPE_HR
                }.apply {
                    // Only the first heart rate sensor in the list decides the icon. A
                    // disconnected one also resets the reading to "--", so a stale value is not
                    // left on screen.
                    if (this[0].isConnected) {
                        view.findViewById<ImageView>(R.id.iv_hr_sensor_status)
                            .setImageResource(R.mipmap.icon_sensor_connected)
                    } else {
                        view.findViewById<ImageView>(R.id.iv_hr_sensor_status)
                            .setImageResource(R.mipmap.icon_sensor_disconnected)

                        view.findViewById<TextView>(R.id.tv_hr)
                            .text = "--"
                    }
                }
            } else {
                view.findViewById<LinearLayout>(R.id.ll_hr_sensor).visibility =
                    View.GONE
            }

            // A combined speed-and-cadence sensor counts as a cadence source too.
            if (sensorTypeList.contains(SensorType.SENSOR_TYPE_CAD) || sensorTypeList.contains(
                    SensorType.SENSOR_TYPE_SPD_CAD
                )
            ) {
                view.findViewById<LinearLayout>(R.id.ll_cad_sensor).visibility =
                    View.VISIBLE

                list.filter {
                    it.sensorType == SensorType.SENSOR_TYPE_CAD || it.sensorType == SensorType.SENSOR_TYPE_SPD_CAD
                }.apply {
                    if (this[0].isConnected) {
                        view.findViewById<ImageView>(R.id.iv_cad_sensor_status)
                            .setImageResource(R.mipmap.icon_sensor_connected)
                    } else {
                        view.findViewById<ImageView>(R.id.iv_cad_sensor_status)
                            .setImageResource(R.mipmap.icon_sensor_disconnected)

                        view.findViewById<TextView>(R.id.tv_cad)
                            .text = "--"
                    }
                }
            } else {
                view.findViewById<LinearLayout>(R.id.ll_cad_sensor).visibility =
                    View.GONE
            }

            // The speed sensor has no reading box, only a status icon, so visibility is toggled on
            // the icon itself. A disconnected speed sensor does not clear the speed text.
            if (sensorTypeList.contains(SensorType.SENSOR_TYPE_SPEED) || sensorTypeList.contains(SensorType.SENSOR_TYPE_SPD_CAD)) {
                view.findViewById<ImageView>(R.id.iv_speed_sensor_status).visibility =
                    View.VISIBLE

                list.filter {
                    it.sensorType == SensorType.SENSOR_TYPE_SPEED || it.sensorType == SensorType.SENSOR_TYPE_SPD_CAD
                }.apply {
                    if (this[0].isConnected) {
                        view.findViewById<ImageView>(R.id.iv_speed_sensor_status)
                            .setImageResource(R.mipmap.icon_sensor_connected)
                    } else {
                        view.findViewById<ImageView>(R.id.iv_speed_sensor_status)
                            .setImageResource(R.mipmap.icon_sensor_disconnected)
                    }
                }
            } else {
                view.findViewById<ImageView>(R.id.iv_speed_sensor_status).visibility =
                    View.GONE
            }
        })

        recordingViewModel.isStartConnectSensor.observe(viewLifecycleOwner, Observer {
            // A null or false value does nothing; only true starts the Bluetooth check and
            // connection.
            if (it != null && it) {
                checkBluetooth()
            }
        })

        recordingViewModel.heartRate.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.tv_hr).text =
                "$it"
        })

        recordingViewModel.cadence.observe(viewLifecycleOwner, Observer {
            // Cadence is shown as a whole number; toInt truncates toward zero, so 87.9 shows as
            // "87".
            view.findViewById<TextView>(R.id.tv_cad).text =
                "${it.toInt()}"
        })



        return view
    }

    /**
     * Connects saved sensors only once Bluetooth is available. With no adapter it shows a toast
     * and stops; with the adapter already on it asks the host to connect right away; otherwise it
     * asks the user before enabling it.
     */
    private fun checkBluetooth() {
        val adapter: BluetoothAdapter? = BluetoothUtil.getDefaultAdapter(context)
        if (adapter == null) {
            Toast.makeText(context,
                R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
            return
        }

        if (!adapter.isEnabled) {
            AlertDialog.Builder(requireActivity() as Context)
                .setCancelable(false)
                .setMessage(
                    R.string.app_want_to_open_bluetooth)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    adapter.enable()
                    // Set before the delayed check is posted, so sensor scanning is blocked for
                    // the whole wait.
                    isOpeningBT = true
                    dialog.dismiss()

                    // Check the result after giving the adapter time to turn on
                    Handler().postDelayed({
                        // A null context means the fragment has been detached during the wait. The
                        // flag is cleared and nothing else runs, since getString and the toast
                        // need a context.
                        if (context == null) {
                            isOpeningBT = false
                            return@postDelayed
                        }
                        val result: String
                        if (BluetoothUtil.getDefaultAdapter(context).isEnabled) {
                            result = getString(R.string.open_bluetooth_success)
                            // Saved sensors are connected only if the adapter really came on; on
                            // failure only a toast is shown.
                            listener?.onStartConnectSavedSensors()
                        } else {
                            result = getString(R.string.open_bluetooth_fail)
                        }
                        Toast.makeText(
                            context,
                            result,
                            Toast.LENGTH_SHORT
                        ).show()

                        isOpeningBT = false
                    }, 3000)
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        } else {
            listener?.onStartConnectSavedSensors()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener or attaching throws, so the listener is non-null
        // for as long as the fragment is attached.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so any click or observer firing afterwards reaches no host through
        // the safe calls.
        listener = null
    }

}
