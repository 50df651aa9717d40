/*
 * Binds a phone number (type 0) or an email (any other type) to the current account through a
 * verification code, and also asks for a new password when the stored user information says the
 * account has none. Text-change callbacks cache each field's length and re-evaluate whether the
 * get-code and submit buttons are enabled. Get-code checks the account format, then calls the
 * activity-scoped BindViewModel in lifecycleScope and starts the button countdown on success.
 * Submit calls bindEmailOrTel, writes the bound value back into UserIdentity and asks the host
 * listener to navigate. The host activity must implement OnAccountBindingListener, and instances
 * should come from newInstance so the type argument is set.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentBindEmailOrPhoneNumBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindEmailOrTelFragment : Fragment() {
    /**
     * 0 selects the phone layout and any other value selects email; it is read from the arguments
     * in onCreateView and defaults to 0 when no argument was given.
     */
    private var type: Int = 0

    private lateinit var binding: FragmentBindEmailOrPhoneNumBinding

    /**
     * Lengths are cached from the text-change callbacks so the enable checks compare numbers
     * instead of reading the fields.
     */
    private var emailLength: Int = 0
    private var phoneNumLength: Int = 0
    private var verificationCodeLength: Int = 0
    private var passwordLength: Int = 0

    private var isOpenEye: Boolean = false
    /**
     * True means the password row stays hidden and submit sends a null password.
     */
    private var hasPassword: Boolean = true

    var listener: OnAccountBindingListener? = null

    lateinit var viewModel: BindViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the activity, so every fragment of that activity that asks for BindViewModel
        // receives the same instance.
        viewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(BindViewModel::class.java)
        binding = FragmentBindEmailOrPhoneNumBinding.inflate(inflater, container, false)

        // A null hasPassword counts as true, so the password row is hidden in that case.
        hasPassword = UserIdentity().userInformation.hasPassword ?: true
        arguments?.let {
            type = it.getInt(TYPE, 0)
        }

        if (type == 0) {
            binding.rlEmail.visibility = View.GONE
            binding.rlPhoneNum.visibility = View.VISIBLE
        } else {
            binding.rlEmail.visibility = View.VISIBLE
            binding.rlPhoneNum.visibility = View.GONE
        }

        binding.rlPassword.visibility = if (hasPassword) View.GONE else View.VISIBLE

        binding.apply {
            etEmail.setOnTextChangedListener { length ->
                emailLength = length

                // While the countdown runs, the get-code button is left alone; its enabled state
                // is recomputed only when it is idle.
                if (!btnGetVC.isInCountdown) {
                    setGetVerificationCodeButtonEnabled()
                }
                setSubmitButtonEnabled()
            }
            etPhoneNum.setOnTextChangedListener { length ->
                phoneNumLength = length

                if (!btnGetVC.isInCountdown) {
                    setGetVerificationCodeButtonEnabled()
                }
                setSubmitButtonEnabled()
            }
            etVC.setOnTextChangedListener { length ->
                verificationCodeLength = length

                setSubmitButtonEnabled()
            }
            etPassword.setOnTextChangedListener { length ->
                passwordLength = length

                setSubmitButtonEnabled()
            }
            llPwdVisibility.setOnClickListener {
                // The if expression's value becomes the new state: false after masking the text,
                // true after revealing it.
                isOpenEye = if (isOpenEye) {
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()

                    ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible)
                    false
                } else {
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()

                    ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible)
                    true
                }

                // Puts the cursor back at the end of the password after the transformation is
                // swapped.
                etPassword.setSelection(etPassword.text!!.length)
            }
            btnGetVC.setOnClickListener {
                val account = if (type == 0) etPhoneNum.text.toString() else etEmail.text.toString()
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
                    // On failure the callback shows the message as a toast; a null result skips
                    // both the success toast and the countdown.
                    val success = viewModel.getVerificationCode(account, 3) {
                        ToastUtil.show(requireContext(), it)
                    }

                    success?.run {
                        // The success toast and the counter touch views, so they run on the main
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            if (success) {
                                ToastUtil.show(requireContext(), R.string.verification_code_sent)

                                btnGetVC.startCounter()
                            }
                        }
                    }
                }
            }
            btnSubmit.setOnClickListener {
                if (!hasPassword) {
                    // The range is inclusive: 5 characters are rejected and 20 are accepted.
                    // Submit is already enabled at a length of 1, so this check is what catches
                    // lengths 1 to 5 and above 20.
                    if (passwordLength < 6 || passwordLength > 20) {
                        ToastUtil.show(requireContext(), R.string.password_must_be_6_20digits)
                        return@setOnClickListener
                    }
                }

                val account = if (type == 0) etPhoneNum.text.toString() else etEmail.text.toString()
                val vc = etVC.text.toString()
                // Null when the account already has a password, so no password is sent with the
                // binding.
                val password = if (hasPassword) null else etPassword.text.toString()

                lifecycleScope.launch {
                    val success = viewModel.bindEmailOrTel(account, password, vc) {
                        ToastUtil.show(requireContext(), it)
                    }

                    success?.run {
                        // False shows a generic failure toast, while null shows nothing beyond
                        // whatever the callback reported.
                        if (success) {
                            ToastUtil.show(requireContext(), R.string.binding_success)

                            //绑定成功，更新本地用户信息中的email或phone
                            val userInfo = UserIdentity().userInformation
                            // Read-modify-write of the stored user information, so only the phone
                            // or the email field changes.
                            if (type == 0) userInfo.phone = account else userInfo.email = account
                            UserIdentity().userInformation = userInfo

                            listener?.onJumpToAccountBindingPage()
                        } else {
                            ToastUtil.show(requireContext(), R.string.system_error_binding_failed)
                        }
                    }
                }
            }
        }

        return binding.root
    }

    private fun setSubmitButtonEnabled() {
        // Phone needs exactly 11 characters and email any non-empty text; the code must be exactly
        // 6, and a password is needed only when none exists. For example, 11 digits, a 6-character
        // code and hasPassword false with an empty password leaves submit disabled.
        binding.btnSubmit.isEnabled =
            if (type == 0) phoneNumLength == 11 && verificationCodeLength == 6 && (hasPassword || passwordLength > 0) else emailLength > 0 && verificationCodeLength == 6 && (hasPassword || passwordLength > 0)
    }

    private fun setGetVerificationCodeButtonEnabled() {
        // Only the length is checked here; the phone or email format is validated when the button
        // is clicked.
        binding.btnGetVC.isEnabled = if (type == 0) phoneNumLength == 11 else emailLength > 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time if the host cannot receive the navigation callback.
        if (context is OnAccountBindingListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnAccountBindingListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the submit path's listener?.onJumpToAccountBindingPage call does nothing.
        listener = null
    }

    companion object {
        const val TAG = "BindEmailOrTelFragment"
        private const val TYPE = "type"

        /**
         * The type is stored in arguments, which Android keeps when it recreates the fragment,
         * unlike constructor parameters.
         */
        fun newInstance(type: Int) =
            BindEmailOrTelFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                }
            }
    }
}
