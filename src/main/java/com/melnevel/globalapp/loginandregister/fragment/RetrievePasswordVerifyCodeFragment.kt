/*
 * Runs the step of password retrieval where the user types a six-digit code sent for the account
 * number that was passed in through the fragment arguments. It shares the activity-scoped
 * RetrievePasswordViewModel with the host activity. The host must implement
 * OnListFragmentInteractionListener, which handles the back and next clicks. The timer button
 * starts counting when the view is built. Tapping it asks the view model for a new code on the
 * lifecycle scope, and the count restarts only when that request returns true.
 */
package com.melnevel.globalapp.loginandregister.fragment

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
import androidx.lifecycle.lifecycleScope
import com.melnevel.commonui.IGPTimerButton
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.loginandregister.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.loginandregister.activity.RetrievePasswordViewModel
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RetrievePasswordVerifyCodeFragment : Fragment() {
    lateinit var retrievePasswordViewModel: RetrievePasswordViewModel
    private var listener: OnListFragmentInteractionListener? = null
    var accountNum: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so every fragment of the same activity gets this same instance.
        retrievePasswordViewModel =
            ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(RetrievePasswordViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_retrieve_password_verify_code, container, false)
        // Set through newInstance, and both click handlers below use it with !!.
        accountNum = arguments?.getString(ARG_ACCOUNT_NUM)
        view.findViewById<LinearLayout>(R.id.ll_back)
            .setOnClickListener { listener?.onBackClicked() }
        view.findViewById<MediumBoldTextView>(R.id.tv_title)
            .setText(getString(R.string.retrieve_password))
        // Next is enabled only while the reported count is exactly 6: a count of 5 or 7 disables
        // it.
        view.findViewById<ClearableEditText>(R.id.et_verification_code)
            .setOnTextChangedListener { count: Int ->
                view.findViewById<Button>(R.id.btn_next)
                    .setEnabled(count == 6)
            }
        val btnGetVerificationCode = view.findViewById<IGPTimerButton>(R.id.btn_get_verification_code)
        // Counting starts once when the view is built, before any tap.
        btnGetVerificationCode.startCounter()
        btnGetVerificationCode.setOnClickListener { v: View? ->
            lifecycleScope.launch {
                val getResult =
                    retrievePasswordViewModel.getVerificationCode(accountNum!!) { showToast(it) }
                // A null result means the request gave no answer; nothing is shown then
                getResult?.let {
                    // A false result does nothing here, and the button is not restarted.
                    withContext(Dispatchers.Main) {
                        if (it) {
                            showToast(getString(R.string.verification_code_sent))
                            btnGetVerificationCode.startCounter()
                        }
                    }
                }
            }
        }
        view.findViewById<Button>(R.id.btn_next).setOnClickListener { v: View? ->
            listener?.onVerifyCodeBtnClicked(
                accountNum!!,
                view.findViewById<ClearableEditText>(R.id.et_verification_code).text.toString()
            )
        }
        return view
    }

    private fun showToast(msg: String) {
        // This lets the view model's callback call showToast from any thread. When the fragment is
        // detached, activity is null and the message is dropped.
        activity?.runOnUiThread {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here stops a host without the interface as soon as the fragment attaches.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so later clicks reach no listener.
        listener = null
    }

    companion object {
        private const val ARG_ACCOUNT_NUM = "ACCOUNT_NUM_ARG"
        const val TAG = "RetrievePasswordVerifyCodeFragment"

        /**
         * The account number goes into the arguments Bundle, which the framework keeps when it
         * recreates the fragment, so onCreateView can read it back.
         */
        fun newInstance(accountNum: String): RetrievePasswordVerifyCodeFragment {
            val fragment = RetrievePasswordVerifyCodeFragment()
            val args = Bundle()
            args.putString(ARG_ACCOUNT_NUM, accountNum)
            fragment.arguments = args
            return fragment
        }
    }
}
