/*
 * Runs the third step of password retrieval, where the user types a new password twice and it goes
 * with the account to the host activity. The account comes from the arguments Bundle that
 * newInstance fills. Each field's text listener stores its length in a field and then re-evaluates
 * the confirm button. A tap on confirm compares the full texts. On a mismatch it shows a toast and
 * stops, otherwise it calls onResetPasswordBtnClicked.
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
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView

/**
 * 找回密码/重置密码：第三步：重置密码界面
 */
class RetrievePasswordResetFragment : Fragment() {

    private var listener: OnListFragmentInteractionListener? = null
    /**
     * Latest character count of the new-password field, written by its text listener and read by
     * setConfirmChangeButtonEnabled. The same holds for confirmPasswordLength with the confirm
     * field.
     */
    private var passwordLength: Int = 0
    private var confirmPasswordLength: Int = 0
    /**
     * Read from the arguments in onCreateView under ACCOUNT_NUM_ARG, which newInstance sets.
     */
    private var accountNum: String? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_retrieve_password_reset, container, false)
        accountNum = arguments?.getString(ACCOUNT_NUM_ARG)
        view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            listener?.onBackClicked()
        }
        view.findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.retrieve_password)
        view.findViewById<ClearableEditText>(R.id.et_new_password).apply {
            setOnTextChangedListener { textLength ->
                passwordLength = textLength
                // Both listeners store their own length before this call, so the button always
                // reflects the latest count of both fields.
                setConfirmChangeButtonEnabled(view)
            }
        }
        view.findViewById<ClearableEditText>(R.id.et_confirm_password).apply {
            setOnTextChangedListener { textLength ->
                confirmPasswordLength = textLength
                setConfirmChangeButtonEnabled(view)
            }
        }
        view.findViewById<Button>(R.id.btn_confirm_change).setOnClickListener {
            val pwdNew = view.findViewById<ClearableEditText>(R.id.et_new_password).text.toString()
            val pwdConfirm =
                view.findViewById<ClearableEditText>(R.id.et_confirm_password).text.toString()

            // Lengths only gate the button, and equality is checked here on the full text. For
            // example, "abcdef" and "abcdeg" enable the button but produce the inconsistent-entry
            // toast.
            if (pwdNew != pwdConfirm) {
                showToast(getString(R.string.inconsistent_entry_password))
                return@setOnClickListener
            }

            listener?.onResetPasswordBtnClicked(
                accountNum!!,
                pwdNew
            )
        }
        return view
    }

    private fun showToast(msg: String) {
        // Posting through runOnUiThread lets this be called from any thread. When the fragment is
        // detached, activity is null and no toast appears.
        activity?.runOnUiThread {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setConfirmChangeButtonEnabled(view: View) {
        // Both fields need at least six characters. Lengths 6 and 5 keep the button disabled, and
        // 6 and 6 enable it.
        view.findViewById<Button>(R.id.btn_confirm_change).isEnabled =
            passwordLength >= 6 && confirmPasswordLength >= 6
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
        const val TAG = "RetrievePasswordResetFragment"
        private const val ACCOUNT_NUM_ARG = "ACCOUNT_NUM_ARG"

        /**
         * Putting the account in the arguments Bundle lets it survive the framework recreating the
         * fragment, since arguments are restored with it.
         */
        fun newInstance(accountNum: String): RetrievePasswordResetFragment {
            val fragment =
                RetrievePasswordResetFragment()
            val args = Bundle()
            args.putString(ACCOUNT_NUM_ARG, accountNum)
            fragment.arguments = args
            return fragment
        }
    }
}
