/*
 * Shows the screen before broadcasting, with an auto-open switch and a start button that are
 * enabled in opposition. Both follow the isAutomaticallyOpen flag on the live-track information of
 * the app-wide device service. When the user turns the switch on and a fit id is known, live
 * tracking starts at once and is reported through the activity-scoped BroadcastViewModel. The
 * start button passes control to the host activity, which must implement
 * OnBroadcastModuleListener.
 */
package com.melnevel.globalapp.broadcast.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.activity.OnBroadcastModuleListener
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory

class BroadcastReadyFragment : Fragment() {

    private lateinit var broadcastViewModel: BroadcastViewModel

    private var listener: OnBroadcastModuleListener? = null

    companion object {

        const val TAG = "BroadcastReadyFragment"

        fun newInstance(): BroadcastReadyFragment {
            return BroadcastReadyFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping to requireActivity() gives this fragment the same BroadcastViewModel instance as
        // the other fragments of the host activity.
        broadcastViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(BroadcastViewModel::class.java)

        val rootView = inflater.inflate(R.layout.fragment_broadcast_ready, container, false)

        val autoOpenSwitch: SwitchCompat = rootView.findViewById(R.id.switchAutoOpen)
        // The switch is checked only when every link of the service chain exists and the flag is
        // true. A missing service shows as unchecked.
        autoOpenSwitch.isChecked = MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.isAutomaticallyOpen == true
        // Only changes the user makes by pressing pass the isPressed check, so changes made in
        // code leave the flag and tracking alone.
        autoOpenSwitch.setOnCheckedChangeListener { buttonView, mIscheck ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            val mIgpDeviceService = MelnevelApp.igpDeviceService
            mIgpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.isAutomaticallyOpen = mIscheck
            // The start button is enabled exactly when auto-open is off.
            rootView.findViewById<Button>(R.id.btn_start_broadcast).isEnabled = !mIscheck
            if (mIscheck) {
                val bleManagerHandler = MelnevelApp.igpDeviceService?.bleManagerHandler
                // With no current fit id (null or 0), the flag stays set and the button stays
                // disabled, but tracking does not start.
                if (bleManagerHandler?.mCurrentFitId == null ||
                    bleManagerHandler.mCurrentFitId == 0
                ) {
                    return@setOnCheckedChangeListener
                }
                // The cache is cleared before the fit id is copied and tracking starts. Then the
                // handler and the ViewModel are both marked as tracking.
                UserIdentity().clearLiveTrackCache()
                bleManagerHandler.mLiveTrackInformation.fitId = bleManagerHandler.mCurrentFitId
                bleManagerHandler.startLiveTrack()
                bleManagerHandler.mIsInLiveTracking = true
                broadcastViewModel.isInLiveTracking().postValue(true)
            }
        }

        val startBroadcastBtn: Button = rootView.findViewById(R.id.btn_start_broadcast)
        // This compares with false instead of negating. So if any link of the chain is null, the
        // button stays disabled even though the switch shows unchecked.
        startBroadcastBtn.isEnabled = MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.isAutomaticallyOpen == false
        startBroadcastBtn.setOnClickListener { listener?.onStartLiveTrack() }

        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without OnBroadcastModuleListener fails at once with a
        // RuntimeException.
        if (context is OnBroadcastModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBroadcastModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()

        // After detach the reference is null, so the null-safe call makes a tap on the start
        // button do nothing.
        listener = null
    }

}
