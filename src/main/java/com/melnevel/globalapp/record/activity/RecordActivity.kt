/*
 * Runs a recording session: on creation it shows a summary fragment, then starts and binds a
 * recording service, and from then on it routes fragment callbacks either to the fragment stack or
 * to that service and a shared view model. Sensor lists live in the view model as LiveData holding
 * mutable lists. The activity edits those lists in place, republishes them with postValue,
 * persists them through saveSensor and tells the service to connect or delete sensors by address.
 * The service reference is set only once binding completes, so recording and sensor calls made
 * earlier are skipped by the safe calls. Map, sensor scanning and wheel-size pages are added over
 * the summary with the back stack, and closing them pops it.
 */
package com.melnevel.globalapp.record.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.record.bean.SensorInfoSaved
import com.melnevel.globalapp.record.bean.SensorInfoUnsaved
import com.melnevel.globalapp.record.bean.SensorType
import com.melnevel.globalapp.record.fragment.RecordingMapFragment
import com.melnevel.globalapp.record.fragment.RecordingSummaryFragment
import com.melnevel.globalapp.record.fragment.SensorScanningFragment
import com.melnevel.globalapp.record.fragment.SensorWheelSizeSettingFragment
import com.melnevel.globalapp.record.model.RecordingViewModel
import com.melnevel.globalapp.record.service.RecordService
import com.melnevel.globalapp.record.util.PopupWindowUtil
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils

/**
 * Serves as the OnListFragmentInteractionListener for the fragments it hosts; each callback below
 * either changes the fragment stack or forwards work to the service and view model.
 */
class RecordActivity : BaseActivity(), OnListFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record)

        // A missing member id falls back to an empty string before it is handed to the view model.
        uidEncrypted = UserIdentity().userInformation.strMemberId ?: ""
        // The view model is scoped to this activity, so fragments of this activity can share the
        // same instance.
        recordingViewModel = ViewModelProviders.of(this).get(RecordingViewModel::class.java)
        recordingViewModel.init(this, uidEncrypted)

        // Defaults to SPORTS_TYPE_RIDE when the extra is absent, so sportsType is never null after
        // this line and the later !! calls hold.
        sportsType = intent.getIntExtra("SPORTS_TYPE", SPORTS_TYPE_RIDE)
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtils.StatusBarLightMode(this)

        // The summary is the base page: it is placed with replace and not added to the back stack,
        // so popping an overlay page always returns to it.
        recordingSummaryFragment = RecordingSummaryFragment.newInstance(sportsType!!)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.recordContainer, recordingSummaryFragment).commit()

        // The view model and sports type are set on RecordService before it is started or bound,
        // so they are already in place when the service is created.
        RecordService.setRecordingViewModel(recordingViewModel)
        RecordService.setSportsType(sportsType!!)
        intentService = Intent(this, RecordService::class.java)
        // From Android O a service started from the app must use startForegroundService; older
        // versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intentService)
        } else {
            startService(intentService)
        }
        // Binding completes asynchronously; recordService stays null until onServiceConnected
        // runs.
        bindService(intentService, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.e(TAG, "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.e(TAG, "onStop")
    }

    override fun onRestart() {
        super.onRestart()
        Log.e(TAG, "onRestart")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "onDestroy")
    }

    // The back key is consumed; all other keys are reported as unhandled
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * Added on top of the summary and pushed on the back stack, so onCloseMapClicked can pop it.
     */
    override fun onSwitchMapClicked() {
        val recordMapFragment = RecordingMapFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.recordContainer, recordMapFragment, "RecordingMapFragment")
            .commit()
    }

    /**
     * The service was started as well as bound, so it is stopped explicitly rather than left to
     * end with the activity.
     */
    override fun onExitRecordingPage() {
        stopService(intentService)
        finish()
    }

    override fun onCloseMapClicked() {
        // With nothing on the back stack it falls back to the activity's own back handling, since
        // the key handler above swallows the back key.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    override fun jumpToHomepage() {
        stopService(intentService)
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Stops recording before handing the ride id to the detail page, then closes this page.
     */
    override fun jumpToDetail(rideId: Int) {
        stopService(intentService)
        SportsDetailActivity.jump(this, rideId, true)
        finish()
    }

    override fun onEnterSensorScanningFragment(sportsType: Int) {
        // The scanning page uses the primary color for the status bar; onBackInScanningSensorPage
        // restores white and light mode.
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        val sensorScanningFragment = SensorScanningFragment.newInstance(sportsType)
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.recordContainer, sensorScanningFragment, "SensorScanningFragment")
            .commit()
    }

    override fun onBackInScanningSensorPage() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtils.StatusBarLightMode(this)
    }

    override fun onStartRecording() {
        recordService?.startRecord()
        isStarted = true
    }

    override fun onPauseRecording() {
        recordService?.pauseRecording()
    }

    override fun onContinueRecording() {
        recordService?.continueRecording()
    }

    override fun onStopRecord() {
        // Stopping a recording calls finishActivity on the service and clears the started flag.
        recordService?.finishActivity()
        isStarted = false
    }

    override fun onStartConnectSavedSensors() {
        // Requires the saved list to be loaded; each saved address is asked to connect in list
        // order.
        for (sensor in recordingViewModel.sensorBeanListSaved.value!!) {
            Log.e("onStartConnectSavedSensors", "address = " + sensor.address + " , time = " + System.currentTimeMillis())
            recordService?.connectSensor(sensor.address)
        }
    }

    override fun onSavedSensorClicked(sensorInfoSaved: SensorInfoSaved) {
        // A connected speed or speed-cadence sensor opens the wheel-size page; other connected
        // types do nothing, and any unconnected sensor is reconnected.
        if (sensorInfoSaved.isConnected) {
            when (sensorInfoSaved.sensorType) {
                SensorType.SENSOR_TYPE_SPEED, SensorType.SENSOR_TYPE_SPD_CAD -> {
                    val wheelSizeSettingFragment = SensorWheelSizeSettingFragment.newInstance(sensorInfoSaved)
                    supportFragmentManager.beginTransaction()
                        .addToBackStack(null)
                        .add(R.id.recordContainer, wheelSizeSettingFragment, "SensorWheelSizeSettingFragment")
                        .commit()
                }
                else -> {
                }
            }
        } else {
            recordService?.connectSensor(sensorInfoSaved.address)
        }
    }

    override fun onUnsavedSensorClicked(sensorInfoUnsaved: SensorInfoUnsaved) {
        // A newly chosen sensor replaces the saved sensor of the same kind
        when (sensorInfoUnsaved.sensorType) {
            // Heart-rate replaces the first saved heart-rate sensor; every other type replaces
            // only the first saved SPD_CAD sensor, so a new speed sensor removes a saved SPD_CAD
            // but leaves a saved speed sensor in place.
            SensorType.SENSOR_TYPE_HR -> {
                for (sensor in recordingViewModel.sensorBeanListSaved.value!!) {
                    if (sensor.sensorType == SensorType.SENSOR_TYPE_HR) {
                        recordingViewModel.sensorBeanListSaved.value!!.remove(sensor)
                        recordService?.deleteSensor(sensor.address)
                        // The loop stops right after removing, so it never keeps iterating a list
                        // it has just changed.
                        break
                    }
                }
            }
            else -> {
                for (sensor in recordingViewModel.sensorBeanListSaved.value!!) {
                    if (sensor.sensorType == SensorType.SENSOR_TYPE_SPD_CAD) {
                        recordingViewModel.sensorBeanListSaved.value!!.remove(sensor)
                        recordService?.deleteSensor(sensor.address)
                        break
                    }
                }
            }
        }
        recordingViewModel.sensorBeanListUnsaved.value!!.remove(sensorInfoUnsaved)
        // The new saved entry is built from the unsaved entry's type, name and address.
        recordingViewModel.sensorBeanListSaved.value!!.add(
            SensorInfoSaved(sensorInfoUnsaved.sensorType, sensorInfoUnsaved.name, null, false, null, sensorInfoUnsaved.address))
        // postValue republishes the same list objects so observers refresh; the saved list is then
        // persisted and the new sensor connected.
        recordingViewModel.sensorBeanListUnsaved.postValue(recordingViewModel.sensorBeanListUnsaved.value)
        recordingViewModel.sensorBeanListSaved.postValue(recordingViewModel.sensorBeanListSaved.value)
        recordingViewModel.saveSensor(recordingViewModel.sensorBeanListSaved.value!!)
        recordService?.connectSensor(sensorInfoUnsaved.address)
    }

    override fun onBackInSensorWheelSizeSettingPage(address: String, wheelSize: Int) {
        // Expects the address to match a saved sensor; only the first match gets the new wheel
        // size before the list is persisted and the service updated.
        val sensors = recordingViewModel.sensorBeanListSaved.value?.filter {
            it.address == address
        }
        sensors!![0].wheelSize = wheelSize
        recordingViewModel.saveSensor(recordingViewModel.sensorBeanListSaved.value!!)
        recordService?.setWheelSize(address, wheelSize)
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    override fun onShowPopupWindow(anchorView: View, x: Int, y: Int, address: String) {
        val contentView = getPopupWindowContentView(address)
        // The popup is focusable, and the background drawable is set so taps outside can dismiss
        // it.
        mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow?.setBackgroundDrawable(ColorDrawable())
        // pos holds x in pos[0] and y in pos[1], measured from the top-start corner of the
        // anchor's window.
        var pos = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView, x, y)
        mPopupWindow?.showAtLocation(anchorView, Gravity.TOP or Gravity.START, pos[0], pos[1])
    }

    private fun getPopupWindowContentView(address: String): View {
        val contentView = LayoutInflater.from(this).inflate(R.layout.delete_sensor_layout, null)
        contentView.findViewById<LinearLayout>(R.id.ll_del).setOnClickListener {
            mPopupWindow?.dismiss()
            // removeIf needs API 24, so older versions remove only the first sensor with the
            // address, while removeIf removes every match.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                for (sensor in recordingViewModel.sensorBeanListSaved.value!!) {
                    if (sensor.address == address) {
                        recordingViewModel.sensorBeanListSaved.value!!.remove(sensor)
                        break
                    }
                }
            } else {
                recordingViewModel.sensorBeanListSaved.value!!.removeIf { it.address == address }
            }
            // After removal the list is republished, the service forgets the sensor and the
            // shortened list is persisted.
            recordingViewModel.sensorBeanListSaved.postValue(recordingViewModel.sensorBeanListSaved.value!!)
            recordService?.deleteSensor(address)
            recordingViewModel.saveSensor(recordingViewModel.sensorBeanListSaved.value!!)
        }
        return contentView
    }

    private var isStarted = false
    /**
     * Set in onCreate before any callback can read it.
     */
    lateinit var recordingViewModel : RecordingViewModel
    var uidEncrypted: String = ""
    private var sportsType: Int ?= null
    private lateinit var recordingSummaryFragment : RecordingSummaryFragment
    private var mPopupWindow : PopupWindow ?= null

    companion object {
        private const val TAG = "RecordActivity"
        const val SPORTS_TYPE_RIDE = 0
        const val SPORTS_TYPE_RUN = 1
        const val SPORTS_TYPE_WALK = 2
        /**
         * Held in the companion object, so the reference outlives this activity instance and is
         * shared by any later one.
         */
        private var recordService : RecordService?= null
        /**
         * Starts this page for one of the SPORTS_TYPE values, which onCreate reads back from the
         * same extra key.
         */
        fun jump(context: Context, sportsType: Int) {
            val intent = Intent(context, RecordActivity::class.java)
            intent.putExtra("SPORTS_TYPE", sportsType)
            context.startActivity(intent)
        }
    }

    /**
     * The same intent is used to start, bind and later stop the service.
     */
    private var intentService: Intent?= null

    private val serviceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.e(TAG, "onServiceConnected " + ", time = " + System.currentTimeMillis())
            // The instance comes from RecordService.getInstance() rather than from the binder
            // passed in; the saved sensor list is refreshed only once the service is available.
            recordService = RecordService.getInstance()

            recordingViewModel.refreshSavedSensorList(sportsType!!)
        }

        // Nothing is cleared here, so recordService keeps the last instance after a disconnect.
        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

}
