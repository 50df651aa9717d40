/*
 * Handles the first retrieve-password step: the user types an email or phone number, and the
 * fragment passes it to its host. The host must implement OnListFragmentInteractionListener, which
 * onAttach enforces and onDetach clears. The back row and the next button both report to that
 * listener. The next button's enabled state changes only through the text-changed callback.
 */
package com.melnevel.globalapp.loginandregister.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.loginandregister.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView

class RetrievePasswordInputAccountFragment : Fragment() {
    companion object {
        const val TAG = "RetrievePasswordInputAccountFragment"
        fun newInstance() =
                RetrievePasswordInputAccountFragment()
    }
    /**
     * Set in onAttach and cleared in onDetach, so the safe calls drop any click that arrives while
     * the fragment is detached.
     */
    private var listener: OnListFragmentInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_retrieve_password_input_account, container, false)

        view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            listener?.onBackClicked()
        }
        view.findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.retrieve_password)
        view.findViewById<ClearableEditText>(R.id.et_email_or_phone_num).setOnTextChangedListener {
            // The check is strictly greater than 6, so a reported value of 6 keeps the button
            // disabled and 7 enables it.
            view.findViewById<Button>(R.id.btn_next).isEnabled = it > 6
        }

        view.findViewById<Button>(R.id.btn_next).setOnClickListener {
            // Leading and trailing spaces are trimmed before the value is passed on.
            val email_or_phone_num = view.findViewById<ClearableEditText>(R.id.et_email_or_phone_num).text.toString().trim()
            listener?.onVerifyAccountBtnClicked(email_or_phone_num)
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            // Fails at once when the host activity cannot receive the callbacks.
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
