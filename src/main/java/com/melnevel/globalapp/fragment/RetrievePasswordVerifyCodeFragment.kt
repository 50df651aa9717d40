/*
 * Runs the second step of password retrieval, where the user enters the verification code sent to
 * the account and may request a resend. The RetrievePasswordViewModel comes from the
 * activity-scoped provider, so fragments of the same activity share one instance. A resend runs
 * the request on a worker thread. It picks sendCode or sendCaptcha by Util.isGlobal(), restarts
 * the timer button on success and shows a toast for the returned status. Next hands the account
 * and the typed code to the host.
 */
package com.melnevel.globalapp.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melnevel.commonui.IGPTimerButton
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.activity.RetrievePasswordViewModel
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView
import kotlin.concurrent.thread

/**
 * 找回密码/重置密码：第二步：输入验证码界面
 */
@SuppressLint("SetTextI18n")
class RetrievePasswordVerifyCodeFragment : Fragment() {
    /**
     * Taken from the arguments that newInstance fills under ACCOUNT_NUM_ARG.
     */
    private var accountNum: String? = null
    private var listener: OnListFragmentInteractionListener? = null
    /**
     * Assigned first thing in onCreateView, before any listener that reads it can fire.
     */
    private lateinit var retrievePasswordViewModel: RetrievePasswordViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing requireActivity() as the owner ties the view model to the activity rather than
        // to this fragment.
        retrievePasswordViewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory()
        ).get(
            RetrievePasswordViewModel::class.java
        )
        val view = inflater.inflate(
            R.layout.fragment_retrieve_password_verify_code,
            container,
            false)
        accountNum = arguments?.getString(ACCOUNT_NUM_ARG)
        view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            listener?.onBackClicked()
        }
        view.findViewById<MediumBoldTextView>(R.id.tv_title).text =
            getString(R.string.retrieve_password)

        // Next is enabled only at exactly six characters. Five or seven both disable it.
        view.findViewById<ClearableEditText>(R.id.et_verification_code).setOnTextChangedListener { textLength ->
            view.findViewById<Button>(R.id.btn_next).isEnabled = textLength == 6
        }

        view.findViewById<IGPTimerButton>(R.id.btn_get_verification_code).apply {
            // The counter starts as soon as the view is built. After that, only a successful send
            // restarts it.
            startCounter()
            setOnClickListener {
                // The send request runs on a worker thread; results reach the screen only through
                // showToast and post, which switch to the UI thread.
                thread {
                    // The two branches call different view model methods, and each uses its own
                    // set of status codes.
                    if (Util.isGlobal()) {
                        // The trailing lambda shows a network-error toast. When the result is
                        // null, no status toast follows.
                        val retData =
                            retrievePasswordViewModel.sendCode(accountNum!!) {
                                showToast(getString(R.string.network_anomalies_please_try_again_later))
                            }
                        if (retData != null) {
                            // On this branch status 0 is the success value. It alone restarts the
                            // counter and maps to verification_code_sent.
                            if (retData.status == 0) {
                                // View.post moves startCounter onto the UI thread, because this
                                // block runs on the worker thread.
                                post { startCounter() }
                            }

                            // Each listed status maps to one string resource. Any other value, for
                            // example 5, gives unknown_error.
                            val msg = when (retData.status) {
                                -1 -> getString(R.string.system_busy)
                                0 -> getString(R.string.verification_code_sent)
                                20002 -> getString(R.string.The_email_mobile_phone_number_you_entered_does_not_exist)
                                20003 -> getString(R.string.send_failed)
                                else -> getString(R.string.unknown_error)
                            }

                            showToast(msg)
                        }
                    } else {
                        val retData =
                            retrievePasswordViewModel.sendCaptcha(accountNum!!) {
                                showToast(getString(R.string.network_anomalies_please_try_again_later))
                            }
                        if (retData != null) {
                            // On this branch 200 is the success value that restarts the counter.
                            if (retData.status == 200) {
                                post { startCounter() }
                            }

                            // This mapping has no -1 case, so a -1 here falls through to
                            // unknown_error.
                            val msg = when (retData.status) {
                                200 -> getString(R.string.verification_code_sent)
                                401 -> getString(R.string.The_email_mobile_phone_number_you_entered_does_not_exist)
                                402 -> getString(R.string.send_failed)
                                else -> getString(R.string.unknown_error)
                            }
                            showToast(msg)
                        }
                    }

                }
            }
        }


        view.findViewById<Button>(R.id.btn_next).setOnClickListener {
            // The code is sent as typed, with no trimming. The length check has already required
            // exactly six characters.
            listener?.onVerifyCodeBtnClicked(accountNum!!, view.findViewById<ClearableEditText>(R.id.et_verification_code).text.toString())
        }

        return view
    }

    private fun showToast(msg: String) {
        // Needed because the send path calls this from the worker thread. When the fragment is
        // detached, activity is null and the toast is skipped.
        activity?.runOnUiThread {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        const val TAG = "RetrievePasswordVerifyCodeFragment"
        private const val ACCOUNT_NUM_ARG = "ACCOUNT_NUM_ARG"


        /**
         * The account goes into the arguments Bundle, so onCreateView can read it back after the
         * framework recreates the fragment.
         */
        fun newInstance(accountNum: String): RetrievePasswordVerifyCodeFragment {
            val fragment =
                RetrievePasswordVerifyCodeFragment()
            val args = Bundle()
            args.putString(ACCOUNT_NUM_ARG, accountNum)
            fragment.arguments = args
            return fragment
        }
    }
}
