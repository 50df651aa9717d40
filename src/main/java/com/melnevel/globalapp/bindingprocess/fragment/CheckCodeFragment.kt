/*
 * Shows a verification-code step for account binding: it tells the user where a code was sent,
 * lets them resend it and checks the entered code. onCreateView reads the type and user name from
 * the arguments written by newInstance, builds the highlighted message and wires both buttons to
 * the BindViewModel. A type of 0 picks SMS wording and any other value picks email. When a code is
 * accepted, the result goes to the host activity through the listener held between onAttach and
 * onDetach.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.OnAccountBindingListener
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentCheckCodeBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckCodeFragment : Fragment() {
    private lateinit var binding: FragmentCheckCodeBinding
    private var type = 0
    private var userName = ""
    private lateinit var viewModel: BindViewModel
    private var listener: OnAccountBindingListener? = null

    private var userNameStartIndex = 0
    private var userNameEndIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoping to requireActivity() makes this the same BindViewModel instance that other
        // fragments of the hosting activity get.
        viewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(
            BindViewModel::class.java)
        binding = FragmentCheckCodeBinding.inflate(inflater, container, false)

        arguments?.let {
            type = it.getInt("type", 0)
            userName = it.getString("userName","")
        }

        binding.tvInputEmailVC.setText(getString(if (type==0) R.string.input_sms_verification_code else R.string.input_email_verification_code))

        // The user name goes between the brackets; the brackets are then removed and the name is highlighted
        val builder = StringBuilder(getString(R.string.the_verification_code_has_been_sent_to))
        builder.insert(builder.indexOf("[")+1,userName)
        userNameStartIndex = builder.indexOf("[")
        userNameEndIndex = builder.indexOf("]")
        LogUtils.e("content = $builder , userNameStartIndex = $userNameStartIndex , userNameEndIndex = $userNameEndIndex")
        // For example, "Sent to [] now" with userName "ab" becomes "Sent to [ab] now", giving
        // start 8 and end 11. Removing '[' shifts ']' left to 10, so it is deleted at end-1 and
        // end is decremented. The span [8,10) then covers exactly "ab".
        builder.deleteCharAt(userNameStartIndex)
        builder.deleteCharAt(userNameEndIndex-1)
        userNameEndIndex -= 1
        binding.tvContent.text = SpannableStringBuilder(builder.toString()).apply {
            setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.colorPrimary)), userNameStartIndex,
                userNameEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val btnGetVC = binding.btnGetVC
        // The countdown is started on open and started again only after a resend that the view
        // model reports as successful.
        btnGetVC.startCounter()

        btnGetVC.setOnClickListener {
            lifecycleScope.launch {
                // The lambda shows whatever message the view model hands back. A null result skips
                // the let block, and only true gives the success toast and restarts the counter on
                // the main thread.
                viewModel.getVerificationCode(userName, 4) {
                        ToastUtil.show(requireContext(), it)
                    }?.let { t ->
                    withContext(Dispatchers.Main){
                        if (t) {
                            ToastUtil.show(requireContext(), R.string.verification_code_sent)
                            btnGetVC.startCounter()
                        }
                    }
                }
            }
        }

        binding.etVC.setOnTextChangedListener {
            // Next stays disabled unless the listener's value equals 6.
            binding.btnNext.isEnabled = it == 6
        }
        binding.btnNext.setOnClickListener {
            lifecycleScope.launch {
                val code = binding.etVC.text.toString()
                viewModel.checkCode(userName, code) {
                        ToastUtil.show(requireContext(), it)
                    }?.let { t ->
                        if (t) {
                            // The listener is null after onDetach, so an accepted code that
                            // arrives after detaching moves the flow nowhere.
                            listener?.onJumpToBindNewEmailOrTelPage(type,code)
                        }
                }
            }
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement OnAccountBindingListener fails immediately
        // rather than losing results later.
        if (context is OnAccountBindingListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnAccountBindingListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops the fragment from keeping the detached activity.
        listener = null
    }

    companion object {
        const val TAG = "UnbindEmailOrTelFragment"
        /**
         * These keys match the literals that onCreateView reads back from the arguments.
         */
        private const val TYPE = "type"
        private const val USERNAME = "userName"
        fun newInstance(type: Int, userName: String): CheckCodeFragment {
            return CheckCodeFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putString(USERNAME, userName)
                }
            }
        }
    }
}
