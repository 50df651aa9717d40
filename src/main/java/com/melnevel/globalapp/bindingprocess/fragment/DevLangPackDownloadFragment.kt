/*
 * Shows a binding-flow screen whose back and next buttons forward to the host's
 * OnBindingProcessModuleListener. When its view is created it marks the shared view model as
 * requesting, and an Rx timer clears that flag ten seconds later. The listener is captured in
 * onAttach. The view model is taken from the host activity in onCreateView, which runs before
 * onViewCreated uses it. onDetach drops the listener and disposes the pending timer.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentDeviceLanguagePackConfigBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 废弃了 以后可以删了
 * */
@Deprecated("废弃了 以后可以删了")
class DevLangPackDownloadFragment : Fragment() {
    /**
     * Inflated in onCreateView, so it must not be read before that callback.
     */
    private lateinit var deviceLanguagePackConfigBinding: FragmentDeviceLanguagePackConfigBinding

    /**
     * Set only in onAttach and nulled in onDetach, so click handlers use safe calls that do
     * nothing while detached.
     */
    private var listener: OnBindingProcessModuleListener? = null

    private lateinit var bindingProcessViewModel: BindingProcessViewModel
    /**
     * Holds the pending timeout so onDetach can cancel it.
     */
    private var subscription: Disposable? = null


    companion object {
        const val TAG = "DevLangPackDownloadFragment"
        fun newInstance(): DevLangPackDownloadFragment {
            return DevLangPackDownloadFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        deviceLanguagePackConfigBinding =
            FragmentDeviceLanguagePackConfigBinding.inflate(inflater, container, false)

        // The cast throws ClassCastException unless the host is a BindingProcessActivity.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()
            // Lets LiveData expressions in the layout follow this fragment's lifecycle.
            deviceLanguagePackConfigBinding.lifecycleOwner = this

        return deviceLanguagePackConfigBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        deviceLanguagePackConfigBinding.include1.llBack.setOnClickListener { listener?.onBackClicked() }
        deviceLanguagePackConfigBinding.include2.btnNext.setOnClickListener {
            listener?.onBtnNextClicked(
                BindingProcessActivity.Companion.PageName.PageLanguagePackDownload
            )
        }
        // postValue is used here and in the timer callback because Observable.timer emits on a
        // background scheduler, where setValue is not allowed.
        bindingProcessViewModel.isRequesting().postValue(true)
        // Stop the requesting state after a 10 second timeout
        subscription = Observable.timer(10, TimeUnit.SECONDS).subscribe {
            LogUtils.d("超时")
            bindingProcessViewModel.isRequesting().postValue(false)
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            // Fails fast when the host cannot receive navigation callbacks.
            throw RuntimeException("$context must implement OnBindingProcessModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // If detached within the ten seconds, the timer is cancelled and the false value is never
        // posted.
        subscription?.dispose()
    }


}
