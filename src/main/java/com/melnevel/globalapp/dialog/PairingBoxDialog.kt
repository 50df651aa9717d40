/*
 * Collects a pairing code in a dialog that cannot be dismissed by tapping outside or pressing
 * back, then passes the code to the host through callbacks and also checks it locally to show or
 * hide an error tip. When the view is created, the dialog focuses the input, waits briefly and
 * then asks for the soft keyboard. After that it wires the listeners and starts the get-code
 * button's counter. The local check reads pinCode at the moment of the tap, so setPinCode can be
 * called at any time before the user taps pair.
 */
package com.melnevel.globalapp.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogPairingBoxBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 配对码输入框
 */
class PairingBoxDialog() : DialogFragment() {

    /**
     * Stays null until setPinCode is called; while it is null, every non-empty input counts as a
     * mismatch and shows the incorrect-code tip.
     */
    private var pinCode: String? = null
    private lateinit var binding: DialogPairingBoxBinding
    /**
     * Called with the raw input on every non-empty pair tap, before the local comparison, so the
     * host also receives codes that fail the local check.
     */
    var onClickPair: ((String) -> Unit)? = null
    var onClickCancel: (() -> Unit)? = null
    var onReacquire: (() -> Unit)? = null
    fun setPinCode(code: String) {
        pinCode = code
    }

    companion object {
        fun newInstance(): PairingBoxDialog {
            return PairingBoxDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_pairing_box,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        lifecycleScope.launch {
            kotlin.runCatching {
                // If the fragment is detached, the coroutine returns and no keyboard request is
                // made; runCatching discards any exception from the focus or input-method calls.
                val activity = activity ?: return@launch
                binding.etCode.isFocusable = true
                binding.etCode.isFocusableInTouchMode = true
                binding.etCode.requestFocus()
                // The 300 ms pause gives the dialog window time to take focus before showSoftInput
                // is called.
                delay(300)
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etCode, 0)
            }
        }
        initListener()
    }

    private fun initListener() {
        binding.tvToPair.setOnClickListener {
            val inputCode = binding.etCode.text.toString()
            if (inputCode.isEmpty()) {
                val ts = getString(R.string.please_enter_the_pairing_code)
                showErrorTip(ts)
                return@setOnClickListener
            }
            onClickPair?.invoke(inputCode)
            LogUtils.d("配对码 inputCode = $inputCode , pinCode = $pinCode")
            // Example with pinCode "1234": input "1234" hides the tip, input "12" shows the
            // incorrect-code message, and input "888" leaves the tip as it was.
            if (inputCode == pinCode) {
                hideErrorTip()
            } else {
                if (inputCode == "888") {
                    return@setOnClickListener
                }
                val ts = getString(R.string.the_pairing_code_was_entered_incorrectly)
                showErrorTip(ts)
            }
        }


        binding.tvCancel.setOnClickListener {
            onClickCancel?.invoke()
        }

        // The counter starts as soon as the listeners are wired, before any tap, and restarts each
        // time the button is tapped.
        binding.btnGetCode.startCounter()

        binding.btnGetCode.setOnClickListener {
            onReacquire?.invoke()
            binding.btnGetCode.startCounter()
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit to the input clears the error tip, so an old message disappears once the
            // user starts typing again.
            override fun afterTextChanged(s: Editable?) {
                LogUtils.d("配对码 addTextChangedListener  ${s}")
                hideErrorTip()
            }
        })
    }

    /**
     * The isAdded check skips view updates once the fragment is no longer attached.
     */
    private fun showErrorTip(msg: String) {
        if (isAdded) {
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.text = msg
        }
    }

    private fun hideErrorTip() {
        if (isAdded) {
            binding.tvTip.visibility = View.GONE
        }
    }

    /**
     * The window is configured here because the dialog window exists by onStart; a full-width
     * window with a transparent background lets the layout's own shape show.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
