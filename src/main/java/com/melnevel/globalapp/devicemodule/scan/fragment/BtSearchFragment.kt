/*
 * Shows the Bluetooth devices found by the ScanViewModel that the host BtSearchActivity supplies,
 * scanning with bondDeviceList = true. Each resume and each pull-to-refresh clears the device
 * list, checks that Bluetooth is usable and then calls startScan. startScan checks the list every
 * 5 seconds: it restarts the scan while the list is empty, and it stops the scan and hides the
 * spinner once a device is present. The host must implement OnScanModuleListener, which receives
 * the back and "search other device" clicks. onPause disposes the pending check and stops the
 * scan, so the loop runs only while the fragment is resumed.
 */
package com.melnevel.globalapp.devicemodule.scan.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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

class BtSearchFragment : Fragment() {
    /**
     * Built over the view model's list object itself, so it draws whatever the model puts in that
     * list; the observer only triggers a redraw.
     */
    private var mAdapter: ScannedDeviceAdapter? = null
    /**
     * Holds the pending 5-second check; clear() in onPause disposes it but leaves the container
     * usable for later adds.
     */
    private val mSubscriptions = CompositeDisposable()

    /**
     * Root view kept so that onResume, onPause and the timer callback can reach the refresh
     * spinner after onCreateView returns.
     */
    private var convertView: View? = null

    /**
     * Set in onAttach and cleared in onDetach; onCreateView hands it to the adapter with !!, which
     * relies on attach having happened first.
     */
    private var listener: OnScanModuleListener? = null

    private lateinit var scanViewModel: ScanViewModel

    companion object {
        fun newInstance(): BtSearchFragment {
            return BtSearchFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The cast throws if the host is not a BtSearchActivity.
        scanViewModel = (activity as BtSearchActivity).initViewModel()
        return inflater.inflate(R.layout.fragment_bt_search, container, false).also { view ->
            convertView = view
            view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
                listener?.onBackClicked(true)
            }

            view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                // The list value must already be non-null when the view is created, or !! throws
                // here.
                mAdapter = ScannedDeviceAdapter(context, scanViewModel.mDeviceList.value!!, listener!!)
                adapter = mAdapter
            }

            // Tied to viewLifecycleOwner so the observer goes away with the view; a full refresh
            // is used because the list is changed in place.
            scanViewModel.mDeviceList.observe(viewLifecycleOwner) {
                mAdapter?.notifyDataSetChanged()
            }

            view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
                // Posts the same cleared list object so that observers fire and the adapter shows
                // an empty list before the new scan.
                scanViewModel.mDeviceList.value?.clear()
                scanViewModel.mDeviceList.postValue(scanViewModel.mDeviceList.value)
                if (!BluetoothUtil.checkBluetoothValid(
                        view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).context.applicationContext
                    )
                ) {
                    ToastUtil.show(activity, R.string.bt_is_disconnected)
                    // No scan will run to turn the spinner off, so it is turned off here.
                    view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                } else {
                    startScan(true)
                }
            }

            view.findViewById<Button>(R.id.btn_search_other_device).setOnClickListener {
                if (!BluetoothUtil.checkBluetoothValid(context)) {
                    ToastUtil.show(requireContext(), getString(R.string.bt_is_disconnected))
                } else {
                    // The spinner is turned off before handing control to the listener; the scan
                    // itself is left for onPause to stop.
                    view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    listener?.onSearchOtherDevice()
                }
            }
        }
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
        // If the spinner is already on, a scan started by a pull is assumed to be running and is
        // not restarted.
        if (convertView?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing!!) {
            return
        }
        // The spinner goes on first, so the timer callback turning it off marks the end of the
        // scan.
        convertView?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = true
        scanViewModel.mDeviceList.value?.clear()
        scanViewModel.mDeviceList.postValue(scanViewModel.mDeviceList.value)
        if (!BluetoothUtil.checkBluetoothValid(requireContext())) {
            ToastUtil.show(activity, R.string.bt_is_disconnected)
            convertView?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        } else {
            startScan(true)
        }
    }

    /**
     * isFirstScan = false stops the running scan before a new one starts. Example: list still
     * empty at 5 s, so stopScan, scanDevice and a new 5 s timer, repeating until a device appears
     * or onPause clears the timer.
     */
    private fun startScan(isFirstScan: Boolean) {
        if (!isFirstScan) {
            scanViewModel.stopScan()
        }
        scanViewModel.scanDevice(null,bondDeviceList = true, withOutSetScanTimeOut = false)
        // Re-check after 5 s: keep scanning while nothing was found
        mSubscriptions.add(Observable.timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A null list counts as nothing found, the same as an empty one.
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

    override fun onPause() {
        super.onPause()
        mSubscriptions.clear()
        scanViewModel.stopScan()
        // The spinner is turned off here so that onResume's guard lets the next resume start a
        // fresh scan.
        convertView?.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
    }

}
