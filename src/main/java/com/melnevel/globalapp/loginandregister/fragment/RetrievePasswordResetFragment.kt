/*
 * Handles the last retrieve-password step: the user types and confirms a new password, and the
 * fragment passes the account, the new password and the code to the host listener. The account and
 * code travel in the arguments bundle that newInstance writes and onCreateView reads back. Two
 * counters, updated by the text-changed callbacks, decide whether the confirm button is enabled.
 * Two flags track whether each password field currently shows its text. The host must implement
 * OnListFragmentInteractionListener, which onAttach enforces and onDetach clears.
 */
package com.melnevel.globalapp.loginandregister.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.loginandregister.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView

class RetrievePasswordResetFragment : Fragment() {
    companion object {
        const val TAG = "RetrievePasswordResetFragment"
        private const val ACCOUNT_NUM_ARG = "ACCOUNT_NUM_ARG"
        private const val CODE_ARG = "CODE_ARG"

        /**
         * Stores both values in the arguments bundle, so they are restored with the fragment; the
         * confirm handler needs both of them to be non-null.
         */
        fun newInstance(accountNum: String, code: String) =
                RetrievePasswordResetFragment().apply {
                    arguments = Bundle().apply {
                        putString(ACCOUNT_NUM_ARG, accountNum)
                        putString(CODE_ARG, code)
                    }
                }
    }

    private var accountNum: String? = null
    private var code: String? = null
    private var listener: OnListFragmentInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_retrieve_password_reset, container, false)

        // These are read each time the view is created; if the arguments are missing they stay
        // null, and the !! in the confirm click would then throw.
        accountNum = arguments?.getString(ACCOUNT_NUM_ARG)
        code = arguments?.getString(CODE_ARG)

        view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            listener?.onBackClicked()
        }
        view.findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.retrieve_password)

        // Each field records its own count and then re-evaluates the button, so the button always
        // reflects both fields.
        view.findViewById<ClearableEditText>(R.id.et_new_password).setOnTextChangedListener {
            passwordLength = it
            setConfirmChangeButtonEnabled(view)
        }
        view.findViewById<ClearableEditText>(R.id.et_confirm_password).setOnTextChangedListener {
            confirmPasswordLength = it
            setConfirmChangeButtonEnabled(view)
        }
        view.findViewById<ImageView>(R.id.ivPasswordVisibility).setOnClickListener {
            // When isOpenEye is true the text is shown; each click flips the flag and switches
            // between the password transformation and the plain one, along with the matching icon.
            if (isOpenEye) {
                isOpenEye = false
                view.findViewById<ClearableEditText>(R.id.et_new_password).transformationMethod = PasswordTransformationMethod.getInstance()
                view.findViewById<ImageView>(R.id.ivPasswordVisibility).setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isOpenEye = true
                view.findViewById<ClearableEditText>(R.id.et_new_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
                view.findViewById<ImageView>(R.id.ivPasswordVisibility).setImageResource(R.mipmap.icon_password_visible)
            }
            // Puts the cursor back at the end of the current text after the transformation is
            // swapped, so typing continues from the end.
            view.findViewById<ClearableEditText>(R.id.et_new_password).setSelection(view.findViewById<ClearableEditText>(R.id.et_new_password).text!!.length)
        }
        // Works like the toggle above but uses its own flag, so each field's visibility is set
        // separately.
        view.findViewById<ImageView>(R.id.ivConfirmPasswordVisibility).setOnClickListener {
            if (isConfirmPwdOpenEye) {
                isConfirmPwdOpenEye = false
                view.findViewById<ClearableEditText>(R.id.et_confirm_password).transformationMethod = PasswordTransformationMethod.getInstance()
                view.findViewById<ImageView>(R.id.ivConfirmPasswordVisibility).setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isConfirmPwdOpenEye = true
                view.findViewById<ClearableEditText>(R.id.et_confirm_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
                view.findViewById<ImageView>(R.id.ivConfirmPasswordVisibility).setImageResource(R.mipmap.icon_password_visible)
            }
            view.findViewById<ClearableEditText>(R.id.et_confirm_password).setSelection(view.findViewById<ClearableEditText>(R.id.et_confirm_password).text!!.length)
        }

        view.findViewById<Button>(R.id.btn_confirm_change).setOnClickListener {
            val newPassword = view.findViewById<ClearableEditText>(R.id.et_new_password).text.toString()
            val confirmPassword = view.findViewById<ClearableEditText>(R.id.et_confirm_password).text.toString()
            // Compares the raw, untrimmed texts, so a trailing space counts as a difference; on a
            // mismatch only a toast is shown and the listener is not called.
            if (newPassword != confirmPassword) {
                showToast(getString(R.string.inconsistent_entry_password))
            } else {
                listener?.onResetPasswordBtnClicked(accountNum!!, newPassword, code!!)
            }
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Both flags start false, which the click handlers treat as hidden; they are not saved, so a
     * recreated fragment starts with both fields treated as hidden again.
     */
    private var isOpenEye = false
    private var isConfirmPwdOpenEye = false
    private var passwordLength = 0
    private var confirmPasswordLength = 0
    /**
     * Both counts must be at least 6: values of 6 and 6 enable the button, while 6 and 5 leave it
     * disabled.
     */
    private fun setConfirmChangeButtonEnabled(view: View) {
        view.findViewById<Button>(R.id.btn_confirm_change).isEnabled = passwordLength >= 6 && confirmPasswordLength >= 6
    }

    private fun showToast(msg: String) {
        // Skips the toast when no activity is attached; otherwise it posts the toast to the UI
        // thread.
        activity?.run {
            runOnUiThread {
                val t: Toast = Toast.makeText(this@RetrievePasswordResetFragment.activity, msg, Toast.LENGTH_SHORT)
                t.show()
            }
        }
    }
}
