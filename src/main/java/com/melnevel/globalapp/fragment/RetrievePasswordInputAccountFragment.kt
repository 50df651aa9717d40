/*
 * Runs the first step of password retrieval, where the user enters an email or phone number and
 * the trimmed text goes to the host activity. The host must implement
 * OnListFragmentInteractionListener. onAttach throws if it does not, and onDetach drops the
 * reference so later taps do nothing. The Next button follows the field's length.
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
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView

/**
 * 找回密码/重置密码：第一步：验证账号界面
 */
class RetrievePasswordInputAccountFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach. The null-safe calls below skip any tap that arrives
     * while it is null.
     */
    private var listener: OnListFragmentInteractionListener? = null


    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_retrieve_password_input_account,
            container,
            false
        )
        view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            listener?.onBackClicked()
        }
        view.findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.retrieve_password)
        // Next is enabled only for more than six characters. A length of 6 keeps it disabled and 7
        // enables it.
        view.findViewById<ClearableEditText>(R.id.et_email_or_phone_num).setOnTextChangedListener
        { textLength ->
            view.findViewById<Button>(R.id.btn_next).isEnabled = textLength > 6
        }

        (view.findViewById<Button>(R.id.btn_next)).setOnClickListener {
            // The enable check counts raw characters but the submitted value is trimmed. For
            // example, "  abcde " has length 8 and enables Next, yet "abcde" is sent.
            listener?.onVerifyAccountBtnClicked(view.findViewById<ClearableEditText>(R.id.et_email_or_phone_num).text.toString().trim())
        }
        return view
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            // Fails at attach time, before any view exists, when the host lacks the callback
            // interface.
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        const val TAG = "RetrievePasswordInputAccountFragment"

        fun newInstance(): RetrievePasswordInputAccountFragment {
            return RetrievePasswordInputAccountFragment()
        }
    }
}
