/*
 * Shows the navigation map settings screen and relays every user action and data request to the
 * host activity through its listener. The view holds a horizontal island list, a vertical
 * downloading list and two rows that work as an either-or choice of map rotation mode. Each start
 * asks the host for saved island maps and personality settings, and starts a background poller
 * that asks it every five seconds to read download progress. The host must implement the listener
 * before any of this runs.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import kotlinx.android.synthetic.main.fragment_navigation_map.*
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * <pre>
 * desc   : 导航地图
 * </pre>
 */
class NavigationMapFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach; every call goes through ?. so callbacks fired after
     * detach do nothing.
     */
    private var listener: OnListFragmentInteractionListener? = null
    lateinit var rvIsland: RecyclerView
    lateinit var rvDownloading: RecyclerView
    lateinit var tvDownloading: TextView
    /**
     * Holds the current poller; it is replaced on each onStart and shut down in onDestroy.
     */
    private var service: ScheduledExecutorService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_navigation_map, container, false)

        rvIsland = view.findViewById(R.id.rv_island)
        rvIsland.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        tvDownloading = view.findViewById(R.id.tv_downloading)
        rvDownloading = view.findViewById(R.id.rv_downloading)
        rvDownloading.layoutManager = LinearLayoutManager(rvDownloading.context)

        val rlVoluntarilyPick = view.findViewById<RelativeLayout>(R.id.rl_voluntarily_pick)
        // The two rows act as radio options: tapping the one already selected returns early, so
        // the host is not told twice; otherwise both indicators flip and true is sent for
        // automatic rotation.
        rlVoluntarilyPick.setOnClickListener {
            if (ivAutomaticRotationSelectStatus.isSelected) {
                return@setOnClickListener
            }
            ivAutomaticRotationSelectStatus.isSelected = true
            ivNorthFacingUpSelectStatus.isSelected = false
            listener?.onConfigMapRotation(true)
        }

        val rlNorthwardFacingUp = view.findViewById<RelativeLayout>(R.id.rl_northward_facing_up)
        // Mirrors the automatic-rotation row but sends false, meaning north stays up.
        rlNorthwardFacingUp.setOnClickListener {
            if (ivNorthFacingUpSelectStatus.isSelected) {
                return@setOnClickListener
            }
            ivNorthFacingUpSelectStatus.isSelected = true
            ivAutomaticRotationSelectStatus.isSelected = false
            listener?.onConfigMapRotation(false)
        }

        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener {
            listener?.onBackClicked()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        listener?.onLoadSavedIslandMapList()
        readMapDownloadProgress()
        listener?.onGetPersonalitySetting()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            // A host that does not implement the listener fails at attach with a message-less
            // exception.
            throw RuntimeException()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {

        private const val MEMBER_ID = "MEMBER_ID"

        fun newInstance(memberId: String): NavigationMapFragment {
            val fragment = NavigationMapFragment()
            val args = Bundle()
            args.putString(MEMBER_ID, memberId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun readMapDownloadProgress() {
        // Runs on the executor's own thread, not the main thread.
        val command =
            Runnable { listener?.onReadMapDownloadProgress() }
        // stop the poller of an earlier start before scheduling a new one
        service?.shutdown()
        service = Executors.newSingleThreadScheduledExecutor()
        // The first read comes 5 seconds after start; if a run throws, later runs are suppressed.
        service!!.scheduleAtFixedRate(command, 5, 5, TimeUnit.SECONDS)//每5秒读取一次
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shutdown stops further periodic runs, but a run already in progress may finish.
        service?.shutdown()
    }
}
