/*
 * Lets the user bind a new phone number or email to the account, with the mode taken from the
 * `type` argument: 0 shows the phone field and any other value shows the email field. Text
 * listeners keep the latest field lengths, and these decide whether the get-code and submit
 * buttons are enabled. The get-code button checks the account format before asking the shared
 * BindViewModel to send a code, and starts the button countdown only on a true result. Submit
 * sends the new account together with the code from the previous step. On success it updates the
 * stored user information and tells the host activity to return to the account binding page.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.OnAccountBindingListener
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.common.ValidateHelper
import com.melnevel.globalapp.databinding.FragmentBindNewEmailOrTelBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindNewEmailOrTelFragment : Fragment() {
    /**
     * 0 selects phone mode and any other value selects email mode; it stays 0, meaning phone mode,
     * when the fragment has no arguments.
     */
    private var type = 0
    /**
     * Code passed in through newInstance and sent along with the new code on submit; it stays
     * empty when the argument is absent.
     */
    private var oldCaptcha = ""

    private var emailLength = 0
    private var phoneNumLength = 0
    private var captchaLength = 0

    private var listener: OnAccountBindingListener? = null

    private lateinit var binding: FragmentBindNewEmailOrTelBinding
    private lateinit var viewModel: BindViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to the hosting activity, so this fragment shares one
        // BindViewModel instance with other fragments of that activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory()
        )[BindViewModel::class.java]
        binding = FragmentBindNewEmailOrTelBinding.inflate(inflater, container, false)
        arguments?.let {
            type = it.getInt(TYPE)
            oldCaptcha = it.getString(OLD_CAPTCHA, "")
        }
        if (type == 0) {
            binding.rlEmail.visibility = View.GONE
            binding.rlPhoneNum.visibility = View.VISIBLE
        } else {
            binding.rlEmail.visibility = View.VISIBLE
            binding.rlPhoneNum.visibility = View.GONE
        }
        binding.etEmail.setOnTextChangedListener {
            emailLength = it
            // Skipped while the countdown runs, so editing the field cannot re-enable the button
            // before the timer ends.
            if (!binding.btnGetVC.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setSubmitButtonEnabled()
        }
        binding.etPhoneNum.setOnTextChangedListener {
            phoneNumLength = it
            if (!binding.btnGetVC.isInCountdown) {
                setGetVerificationCodeButtonEnabled()
            }
            setSubmitButtonEnabled()
        }
        binding.etVC.setOnTextChangedListener {
            captchaLength = it
            setSubmitButtonEnabled()
        }

        binding.btnGetVC.setOnClickListener {
            val account = if (type == 0) {
                binding.etPhoneNum.text.toString()
            } else {
                binding.etEmail.text.toString()
            }
            if (type == 0) {
                if (!ValidateHelper.isMobileNO(account)) {
                    ToastUtil.show(requireContext(), R.string.the_phone_number_is_incorrect_pls_re_enter)
                    return@setOnClickListener
                }
            } else {
                if (!ValidateHelper.isEmail(account)) {
                    ToastUtil.show(requireContext(), R.string.email_is_malformed)
                    return@setOnClickListener
                }
            }
            lifecycleScope.launch {
                // Errors reported by the view model through the callback are shown as a toast; a
                // null result stops here, and false shows nothing further.
                val result: Boolean? = viewModel.getVerificationCode(account, 3) {
                    ToastUtil.show(requireContext(), it)
                }
                result?.run {
                    withContext(Dispatchers.Main) {
                        if (result) {
                            ToastUtil.show(requireContext(), R.string.verification_code_sent)
                            binding.btnGetVC.startCounter()
                        }
                    }
                }
            }
        }

        binding.btnSubmit.setOnClickListener {
            // Exactly one of email and phoneNum is non-null, matching the mode, and the other
            // field's text is never sent.
            val email: String? = if (type == 0) null else binding.etEmail.text.toString()
            val phoneNum: String? = if (type == 0) binding.etPhoneNum.text.toString() else null
            val captcha: String = binding.etVC.text.toString()
            lifecycleScope.launch {
                val result: Boolean? = viewModel.bindNewEmailOrTel(
                    email,
                    phoneNum,
                    oldCaptcha,
                    captcha
                ) { ToastUtil.show(requireContext(), it) }
                result?.run {
                    if (result) {
                        ToastUtil.show(requireContext(), R.string.change_succeeded)
                        // 重新获取并更新用户信息
                        val userInformation = UserIdentity().userInformation
                        if (type == 0) {
                            userInformation.phone = phoneNum
                        } else {
                            userInformation.email = email
                        }
                        UserIdentity().userInformation = userInformation
                        listener?.onJumpToAccountBindingPage()
                    } else {
                        ToastUtil.show(requireContext(), R.string.network_anomalies_please_try_again_later)
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * In phone mode, an 11-character number with a 5-character code leaves submit disabled, and a
     * 6-character code enables it; email mode only needs a non-empty email plus the 6-character
     * code.
     */
    private fun setSubmitButtonEnabled() {
        binding.btnSubmit.isEnabled = if (type == 0) {
            phoneNumLength == 11 && captchaLength == 6
        } else {
            emailLength > 0 && captchaLength == 6
        }
    }

    private fun setGetVerificationCodeButtonEnabled() {
        binding.btnGetVC.isEnabled = if (type == 0) {
            phoneNumLength == 11
        } else {
            emailLength > 0
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host activity cannot receive the navigation callback used
        // after a successful bind.
        if (context !is OnAccountBindingListener) {
            throw RuntimeException("$context must implement OnAccountBindingListener")
        }
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Once this is null, the safe call in the submit success path skips navigation instead of
        // reaching the detached activity.
        listener = null
    }

    companion object {
        private const val TYPE = "type"
        private const val OLD_CAPTCHA = "old_captcha"
        const val TAG = "BindEmailOrTelFragment"

        /**
         * The values are stored in the arguments Bundle, so type and oldCaptcha are read back in
         * onCreateView, including after the fragment is recreated.
         */
        fun newInstance(type: Int, oldCaptcha: String): BindNewEmailOrTelFragment {
            val fragment = BindNewEmailOrTelFragment()
            val args = Bundle()
            args.putInt(TYPE, type)
            args.putString(OLD_CAPTCHA, oldCaptcha)
            fragment.arguments = args
            return fragment
        }
    }
}
