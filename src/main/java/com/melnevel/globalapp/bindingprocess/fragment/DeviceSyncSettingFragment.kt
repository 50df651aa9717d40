/*
 * Shows the final sync-setting step of the binding flow. It hides the back control, relabels the
 * next button as Done, and sends each action to the host listener. Each of its three click
 * handlers first sets isSyncTimeZone to true on a ConstantConfigData built from the view model's
 * current BLE manager handler, and only then notifies the listener. As in the other binding
 * fragments, onAttach requires the host to implement OnBindingProcessModuleListener, and
 * onCreateView takes the view model from BindingProcessActivity. onBackPressed returns false
 * unconditionally.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.IOnBackPressed
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.databinding.FragmentSyncSettingBinding
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData

class  DeviceSyncSettingFragment:Fragment(), IOnBackPressed {
    private lateinit var deviceSyncSettingBinding: FragmentSyncSettingBinding
    private var listener: OnBindingProcessModuleListener? = null
    private lateinit var bindingProcessViewModel: BindingProcessViewModel
    /**
     * Created in onViewCreated and only read inside click handlers, so it is always assigned
     * before any handler runs.
     */
    private lateinit var constantConfigData: ConstantConfigData



    companion object {
        const val TAG = "DeviceSyncSettingFragment"
        fun newInstance(): DeviceSyncSettingFragment {
            return DeviceSyncSettingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        deviceSyncSettingBinding =
            FragmentSyncSettingBinding.inflate(inflater, container, false)

        // Must run in onCreateView because onViewCreated immediately reads currBleManagerHandler
        // from this view model.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()
        deviceSyncSettingBinding.lifecycleOwner = this

        return deviceSyncSettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new instance is built each time the view is recreated, wrapping whatever handler the
        // view model holds at that moment.
        constantConfigData=ConstantConfigData(bindingProcessViewModel.currBleManagerHandler)
        deviceSyncSettingBinding.include1.llBack.visibility = View.GONE
        deviceSyncSettingBinding.btnNext.apply {
            text = getString(R.string.done)
            setOnClickListener {
                // The flag is set before the listener call, so any navigation the listener starts
                // happens after it is already true.
                constantConfigData.isSyncTimeZone=true
                listener?.onBtnDone(BindingProcessActivity.Companion.PageName.PageSyncSetting)
            }
        }
        // The button and its enclosing layout share identical handlers, so tapping either has the
        // same effect.
        deviceSyncSettingBinding.goEditButton.setOnClickListener {
            constantConfigData.isSyncTimeZone=true
            listener?.onBtnEditUserClicked()
        }
        deviceSyncSettingBinding.goEditLayout.setOnClickListener {
            constantConfigData.isSyncTimeZone=true
            listener?.onBtnEditUserClicked()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBindingProcessModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only the listener needs clearing here, since this fragment starts no timers or
        // subscriptions.
        listener = null
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
