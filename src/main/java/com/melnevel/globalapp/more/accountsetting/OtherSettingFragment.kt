/*
 * Shows the other-settings screen inside AccountSettingActivity, with a back button and an
 * account-removal entry. Tapping that entry opens LogoutActivity when the user has a password.
 * Otherwise it shows a two-step prompt, and the last confirmation asks the host listener to delete
 * the account. The host must implement AccountSettingInterface, which onAttach checks, and must be
 * an AccountSettingActivity, which onCreateView and the dialog cast to.
 */
package com.melnevel.globalapp.more.accountsetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentOtherSettingsBinding
import com.melnevel.globalapp.loginandregister.activity.LogoutActivity

class OtherSettingFragment : Fragment() {
    private var binding: FragmentOtherSettingsBinding? = null
    /**
     * Host callback set in onAttach and cleared in onDetach. Calls made through ?. do nothing once
     * the fragment is detached.
     */
    private var listener: AccountSettingInterface? = null
    private var accountSettingViewModel: AccountSettingViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtherSettingsBinding.inflate(inflater, container, false)
        // The host is cast to AccountSettingActivity here, so any other host throws a
        // ClassCastException.
        accountSettingViewModel =
            (activity as AccountSettingActivity).initViewModel()
        binding?.setLifecycleOwner(this)
        binding!!.include.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        binding!!.include.tvTitle.text = getString(R.string.other_settings)

        binding!!.rlLogout.setOnClickListener {
            // Only an explicit true opens LogoutActivity; a false or null value shows the delete
            // prompt instead.
            if (UserIdentity().userInformation.hasPassword == true)
                startActivity(Intent(requireContext(), LogoutActivity::class.java))
            else {
                showDeletePromptDialog()
            }
        }
        return binding!!.root
    }

    /**
     * The first dialog uses a custom layout. tvConfirm closes it and opens the activity's own
     * confirmation dialog, and only confirming that second dialog calls onDeleteAccount.
     */
    private fun showDeletePromptDialog() {
        MaterialDialog(requireContext())
            .customView(R.layout.dialog_delete_account_prompt)
            .cancelable(true)
            .also { dialog ->
                dialog.getCustomView().run {
                    findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                        dialog.dismiss()
                        (requireActivity() as AccountSettingActivity).showPromptDialog(content = getString(
                            R.string.are_you_sure_you_want_to_cancel_your_account
                        ), onConfirm = {
                            listener?.onDeleteAccount()
                        })
                    }
                    findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        dialog.dismiss()
                    }
                }
                // The dialog is shown only after both click listeners are set on its custom view.
                dialog.show()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails on attach if the host cannot receive the back and delete-account callbacks.
        if (context is AccountSettingInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement AccountSettingInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        const val TAG = "OtherSettingFragment"

        fun newInstance() = OtherSettingFragment()
    }
}
