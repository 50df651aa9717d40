/*
 * Shows the waiting screen of a live-track broadcast, where the user picks whether the track ends
 * at once or after a 24-hour delay, shares the track link, or stops the broadcast. The delay flag
 * lives on the shared device service's live-track information: it is read once when the view is
 * built and written back on each switch toggle. Stop and jump requests go through the host
 * activity, which must implement OnBroadcastModuleListener. An activity-scoped view model tells
 * this screen when the activity has started, which triggers the move to the cycling screen.
 */
package com.melnevel.globalapp.broadcast.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.activity.OnBroadcastModuleListener
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.util.ShareUtil
import com.suke.widget.SwitchButton

class BroadcastWaitingFragment : Fragment() {

    private lateinit var broadcastViewModel: BroadcastViewModel
    private var listener: OnBroadcastModuleListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to requireActivity(), so this fragment gets the same BroadcastViewModel instance
        // as the host activity and any other fragment that asks for it that way.
        broadcastViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(BroadcastViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_broadcast_waiting, container, false)
        // Each toggle updates the label and writes the choice to the service; if the service is
        // null, only the label changes.
        view.findViewById<SwitchButton>(R.id.delay_switch).setOnCheckedChangeListener { _, isChecked ->
            view.findViewById<TextView>(R.id.tv_display_duration).text =
                if (isChecked) getString(R.string.string_24_hours_delay) else getString(R.string.string_end_immediately)
            MelnevelApp.igpDeviceService?.mLiveTrackInformation?.is24HoursDelay = isChecked
        }
        MelnevelApp.igpDeviceService?.let {
            // The flag is nullable, and !! throws if a service exists but the flag was never set.
            if (it.mLiveTrackInformation.is24HoursDelay!!) {
                view.findViewById<TextView>(R.id.tv_display_duration).text =
                    getString(R.string.string_24_hours_delay)
                // Sets the switch to the stored value so the switch and the label match what the
                // service holds.
                view.findViewById<SwitchButton>(R.id.delay_switch).isChecked = true
            } else {
                view.findViewById<TextView>(R.id.tv_display_duration).text =
                    getString(R.string.string_end_immediately)
                view.findViewById<SwitchButton>(R.id.delay_switch).isChecked = false
            }
        }
        view.findViewById<LinearLayout>(R.id.ll_share_broadcast).setOnClickListener {
            shareBroadcast()
        }
        view.findViewById<LinearLayout>(R.id.ll_share_to_wechat).also {
            // Builds with the "oem" flavor hide the WeChat share entry; all other flavors show it.
            it.visibility = if (BuildConfig.FLAVOR == "oem") View.GONE else View.VISIBLE
            it.setOnClickListener {
                shareToWeChat()
            }
        }
        view.findViewById<Button>(R.id.btn_stop_broadcast).setOnClickListener {
            // Passes isForceStop = false, so the host treats this as the user choosing to stop.
            listener?.onStopBroadcast(isForceStop = false)
        }
        // Bound to viewLifecycleOwner, so the observer is removed when this view is destroyed;
        // null values are ignored, and false does nothing.
        broadcastViewModel.isActivityStarted().observe(viewLifecycleOwner, Observer {
            it?.let { isActivityStarted ->
                LogUtils.d("isActivityStarted = $isActivityStarted")
                if (isActivityStarted) {
                    listener?.onJumpToCyclingFragment()
                }
            }
        })
        return view
    }

    private fun shareBroadcast() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Returns without opening the chooser if there is no service or no track URL yet.
        val trackUrl = MelnevelApp.igpDeviceService?.mLiveTrackInformation?.realTimeTrackURL ?: return
        shareIntent.apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, trackUrl)
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }

    private fun shareToWeChat() {
        val trackUrl = MelnevelApp.igpDeviceService?.mLiveTrackInformation?.realTimeTrackURL ?: return
        // Returns early the same way as shareBroadcast when no track URL is available.
        ShareUtil.share(
            requireContext(),
            2,
            getString(R.string.share),
            getString(R.string.real_time_tracking),
            Constants.APP_LOGO_URL,
            trackUrl
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement OnBroadcastModuleListener fails here at attach time.
        listener = if (context is OnBroadcastModuleListener) { // 如果父类实现了此接口，就实例化接口
            context
        } else {// 父类没有实现此接口就抛出以下异常
            throw RuntimeException("$context must implement OnBroadcastModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener makes later stop or jump calls no-ops through the ?. calls.
        listener = null
    }

    companion object {
        const val TAG = "BroadcastWaitingFragment"

        fun newInstance(): BroadcastWaitingFragment = BroadcastWaitingFragment()
    }
}
