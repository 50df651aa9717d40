/*
 * Lists devices from the host's ScanViewModel like BtSearchFragment, but scans with bondDeviceList
 * = false and starts its first scan in onCreateView instead of onResume. startScan uses the same
 * 5-second check: it rescans while the list is empty, and it stops the scan and turns the spinner
 * off once a device is present. When paused, the fragment records in resumeScan whether the
 * spinner was still on, then disposes the timer and stops the scan. onResume restarts scanning
 * only when that flag is set. Pull-to-refresh clears the list and rescans, and the back click goes
 * to the OnScanModuleListener that the host must implement.
 */
package com.melnevel.globalapp.devicemodule.scan.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.devicemodule.scan.activity.BtSearchActivity
import com.melnevel.globalapp.devicemodule.scan.activity.OnScanModuleListener
import com.melnevel.globalapp.devicemodule.scan.adapter.ScannedDeviceAdapter
import com.melnevel.globalapp.devicemodule.scan.model.ScanViewModel
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout
import com.melnevel.globalapp.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class BtSearchOtherFragment : Fragment() {
    private var mAdapter: ScannedDeviceAdapter? = null
    private val mSubscriptions = CompositeDisposable()

    private var convertView: View? = null
    private var listener: OnScanModuleListener? = null
    /**
     * True only between an onPause that found the spinner on and the next onResume, which resets
     * it.
     */
    private var resumeScan = false

    private lateinit var scanViewModel: ScanViewModel

    companion object {
        fun newInstance(): BtSearchOtherFragment {
            return BtSearchOtherFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        scanViewModel = (activity as BtSearchActivity).initViewModel()
        return inflater.inflate(R.layout.fragment_bt_search_other_device, container, false)
            .also { view ->
                convertView = view
                // Reset for each new view so a flag left by an earlier view cannot trigger a scan
                // on resume.
                resumeScan = false
                // Cleared without posting; the adapter built below reads this same emptied list
                // directly.
                scanViewModel.mDeviceList.value?.clear()
                view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
                    listener?.onBackClicked(false, "global" == "oem")
                }

                view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(context)
                    mAdapter = ScannedDeviceAdapter(context, scanViewModel.mDeviceList.value!!, listener!!)
                    adapter = mAdapter
                }

                scanViewModel.mDeviceList.observe(viewLifecycleOwner) {
                    mAdapter?.notifyDataSetChanged()
                }

                // The spinner goes on before the first scan so that the timer callback turning it
                // off marks the end of that scan.
                if (!view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                    view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
                }
                // If Bluetooth is unusable, no scan starts and the spinner goes off, so only
                // pull-to-refresh or a resume after a paused scan retries.
                if (!BluetoothUtil.checkBluetoothValid(requireContext())) {
                    ToastUtil.show(activity, R.string.bt_is_disconnected)
                    view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                } else {
                    startScan(true)
                }

                view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
                    // Posts the same cleared list object so observers fire and the adapter empties
                    // before the rescan.
                    scanViewModel.mDeviceList.value?.clear()
                    scanViewModel.mDeviceList.postValue(scanViewModel.mDeviceList.value)
                    if (!BluetoothUtil.checkBluetoothValid(
                            view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).context.applicationContext
                        )
                    ) {
                        ToastUtil.show(activity, R.string.bt_is_disconnected)
                        view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    } else {
                        startScan(true)
                    }
                }

            }
    }


    /**
     * isFirstScan = false stops the current scan before restarting. Example: empty list at 5 s
     * leads to stopScan, scanDevice and another 5 s timer; one device present leads to stopScan
     * and the spinner turning off.
     */
    private fun startScan(isFirstScan: Boolean) {
        if (!isFirstScan) {
            scanViewModel.stopScan()
        }
        // Identical to BtSearchFragment's call apart from bondDeviceList = false.
        scanViewModel.scanDevice(null,bondDeviceList = false, withOutSetScanTimeOut = false)
        // Re-check after 5 s: keep scanning while nothing was found
        mSubscriptions.add(Observable.timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A null list is treated the same as an empty one, so the scan continues.
                if (scanViewModel.mDeviceList.value.isNullOrEmpty()) {
                    startScan(false)
                } else {
                    scanViewModel.stopScan()
                    convertView?.apply {
                        if (findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout) != null) {
                            findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                        }
                    }
                }
            })
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnScanModuleListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnScanModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // The first scan comes from onCreateView, so onResume rescans only when onPause recorded
        // an unfinished scan.
        if (resumeScan) {
            resumeScan = false
            // resumeScan is already reset, so if the view or spinner is missing, this resume
            // starts no scan.
            convertView?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)?.let { refresh ->
                if (!BluetoothUtil.checkBluetoothValid(requireContext())) {
                    ToastUtil.show(activity, R.string.bt_is_disconnected)
                    refresh.isRefreshing = false
                } else {
                    // The spinner is still on from before the pause, because onPause here leaves
                    // it on, so the next timer callback turns it off.
                    startScan(true)
                }
            }
        }
    }

    /**
     * Clearing disposes the pending check and ends the loop. Scanning restarts on resume if the
     * spinner was still on when paused; otherwise only pull-to-refresh or a new view restarts it.
     */
    override fun onPause() {
        super.onPause()
        // Read before the scan is stopped, because the spinner being on means the 5-second loop
        // had not yet found a device.
        resumeScan = convertView?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing == true
        mSubscriptions.clear()
        scanViewModel.stopScan()
    }

}
