/*
 * Shows which sign-in methods are linked to the user's account and lets the user bind, change or
 * unbind each one. The fragment shares a BindViewModel with its host activity and observes its
 * accountBindInfo. On each non-null value it hides the loading view, picks the global or domestic
 * set of rows through Util.isGlobal(), refreshes every row's label and button, and rewires the
 * click handlers. Clicks either hand the bind or verification flow to the OnAccountBindingListener
 * host, or ask for confirmation and unbind through the view model, then reload. The host is
 * required to implement the listener, which is set in onAttach and cleared in onDetach.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.bindingprocess.activity.OnAccountBindingListener
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.AccountBindInfo
import com.melnevel.globalapp.databinding.FragmentAccountBindingBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

class AccountBindingFragment : Fragment() {
    companion object {
        fun newInstance(): AccountBindingFragment {
            return AccountBindingFragment()
        }

        const val TAG = "AccountBindingFragment"
    }

    private var listener: OnAccountBindingListener? = null
    private lateinit var binding: FragmentAccountBindingBinding
    /**
     * Scoped to the activity rather than the fragment, so the host and any sibling fragment see
     * the same binding data and it survives view recreation.
     */
    lateinit var viewModel: BindViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory()
        )[BindViewModel::class.java]

        binding = FragmentAccountBindingBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Null
        // emissions are ignored, so the loading view stays up until real data arrives.
        viewModel.accountBindInfo.observe(viewLifecycleOwner) {
            it?.let { data: AccountBindInfo ->
                with(binding) {
                    loadingView.visibility = View.GONE
                    svContent.visibility = View.VISIBLE
                    // Global builds show only the Google and Facebook rows; other builds show
                    // phone, QQ, Weibo and WeChat instead.
                    if (Util.isGlobal()) {
                        llBindTel.visibility = View.GONE
                        llCnThirdPart.visibility = View.GONE
                        llGlobalThirdPart.visibility = View.VISIBLE
                        refreshBindStatus(tvGoogle, btnBindGoogle, data.google, name = "Google")
                        refreshBindStatus(tvFacebook, btnBindFacebook, data.facebook, name = "Facebook")
                    } else {
                        llBindTel.visibility = View.VISIBLE
                        llCnThirdPart.visibility = View.VISIBLE
                        llGlobalThirdPart.visibility = View.GONE
                        // The phone row counts as bound exactly when tel is non-empty, and the
                        // number itself goes in as telNum for masking.
                        refreshBindStatus(
                            tvPhoneNum,
                            btnBindPhone,
                            data.tel.isNotEmpty(),
                            data.tel,
                            name = getString(R.string.phone_num)
                        )
                        refreshBindStatus(tvQQ, btnBindQQ, data.qq, name = "QQ账号")
                        refreshBindStatus(tvWeibo, btnBindWeibo, data.weibo, name = "微博")
                        refreshBindStatus(tvWeChat, btnBindWeChat, data.weChat, name = "微信")
                    }

                    // Email, Strava and TrainingPeaks rows are shown in both modes.
                    refreshBindStatus(
                        tvEmail,
                        btnBindEmail,
                        data.email.isNotEmpty(),
                        email = data.email,
                        name = getString(R.string.email1)
                    )

                    refreshBindStatus(tvStrava, btnBindStrava, data.strava, name = "Strava")
                    refreshBindStatus(tvTP, btnBindTP, data.trainingPeaks, name = "TrainingPeaks")

                    // Listeners are reassigned on every emission, so each click acts on the latest
                    // snapshot in data. Index 0 means phone and 1 means email for the host; an
                    // existing value goes to the check-code page before it can be changed, while
                    // an empty one opens the bind page.
                    btnBindPhone.setOnClickListener {
                        if (data.tel.isNotEmpty()) {
                            listener?.onJumpToCheckCodePage(0, data.tel)
                        } else {
                            listener?.onJumpToBindPage(0)
                        }
                    }
                    btnBindEmail.setOnClickListener {
                        if (data.email.isNotEmpty()) {
                            listener?.onJumpToCheckCodePage(1, data.email)
                        } else {
                            listener?.onJumpToBindPage(1)
                        }
                    }
                    // Each third-party button follows one pattern: if bound, confirm and unbind;
                    // otherwise ask the host to bind, passing the display name, the LoginType as a
                    // string and whether that app's package is installed.
                    btnBindStrava.setOnClickListener {
                        if (data.strava) {
                            unbindThirdPartAccounts(
                                AccountBindingActivity.Companion.AccountType.Strava,
                                "Strava"
                            )
                        } else {
                            listener?.onBind(
                                "Strava",
                                LoginType.BindStrava.toString(),
                                CommonUtils.checkAppInstalled(requireContext(), "com.strava")
                            )
                        }
                    }
                    btnBindTP.setOnClickListener {
                        if (data.trainingPeaks) {
                            unbindThirdPartAccounts(
                                AccountBindingActivity.Companion.AccountType.TrainingPeaks,
                                "TrainingPeaks"
                            )
                        } else {
                            listener?.onBind(
                                "TrainingPeaks",
                                LoginType.BindTrainingPeaks.toString(),
                                CommonUtils.checkAppInstalled(
                                    requireContext(),
                                    "com.peaksware.trainingpeaks"
                                )
                            )
                        }
                    }
                    // QQ and WeChat use dedicated host callbacks instead of the generic onBind.
                    btnBindQQ.setOnClickListener {
                        if (data.qq) {
                            unbindThirdPartAccounts(
                                AccountBindingActivity.Companion.AccountType.QQ,
                                "QQ"
                            )
                        } else {
                            listener?.onBindQQ()
                        }
                    }
                    btnBindWeibo.setOnClickListener {
                        if (data.weibo) {
                            unbindThirdPartAccounts(
                                AccountBindingActivity.Companion.AccountType.Weibo,
                                "微博"
                            )
                        } else {
                            listener?.onBind(
                                "微博",
                                LoginType.BindWeibo.toString(),
                                CommonUtils.checkAppInstalled(requireContext(), "com.sina.weibo")
                            )
                        }
                    }
                    btnBindWeChat.setOnClickListener {
                        if (data.weChat) {
                            unbindThirdPartAccounts(
                                AccountBindingActivity.Companion.AccountType.WeChat,
                                "微信"
                            )
                        } else {
                            listener?.onBindWeChat()
                        }
                    }
                    btnBindGoogle.setOnClickListener {
                        if (data.google) {
                            unbindThirdPartAccounts(
                                AccountBindingActivity.Companion.AccountType.Google,
                                "Google"
                            )
                        } else {
                            // Google is the only onBind call here that passes no installed-app
                            // flag.
                            listener?.onBind(
                                "Google",
                                LoginType.BindGoogle.toString()
                            )
                        }
                    }
                    btnBindFacebook.setOnClickListener {
                        if (data.facebook) {
                            unbindThirdPartAccounts(
                                AccountBindingActivity.Companion.AccountType.Facebook,
                                "Facebook"
                            )
                        } else {
                            listener?.onBind(
                                "Facebook",
                                LoginType.BindFacebook.toString(),
                                CommonUtils.checkAppInstalled(
                                    requireContext(),
                                    "com.facebook.katana"
                                )
                            )
                        }
                    }
                }
            }
        }
        // The first load passes true, while the refresh after an unbind relies on the parameter's
        // default.
        lifecycleScope.launch {
            viewModel.getAccountBindingInformation(true)
        }

        return binding.root
    }

    /**
     * Shows a confirmation dialog and, on confirm, unbinds the account and reloads on success. The
     * prompt text is spliced from '[' through ']' inclusive, so a prompt like "Unbind [x]?" with
     * name "Strava" becomes "Unbind Strava?".
     */
    private fun unbindThirdPartAccounts(type: AccountBindingActivity.Companion.AccountType, name: String) {
        // Replace the bracketed placeholder in the prompt with the account name
        (requireActivity() as AccountBindingActivity).showPromptDialog(R.string.unbind_prompt, getString(R.string.sure_to_unbind_this_account).replaceRange(getString(R.string.sure_to_unbind_this_account).indexOfFirst { it == '[' }, getString(R.string.sure_to_unbind_this_account).indexOfFirst { it == ']' } + 1, name), onConfirm = {
            // 三方绑定支持解绑
            lifecycleScope.launch {
                // The enum ordinal is what gets sent, so reordering AccountType changes which
                // account is unbound. Error messages reach the lambda and are shown as toasts, and
                // only an explicit true triggers the refresh.
                if (viewModel.unbind(type.ordinal) {
                        ToastUtil.show(requireContext(), it)
                    } == true) {
                    // 解绑后刷新界面
                    viewModel.getAccountBindingInformation()
                }
            }
        })
    }

    /**
     * Sets a row's label and button text and colour. The branch is chosen by comparing name with
     * the localized phone and email strings, so a third-party name equal to either would be
     * formatted as that row.
     */
    private fun refreshBindStatus(
        tv: TextView, btn: Button, isBind: Boolean, telNum: String? = null, email: String? = null,
        name: String
    ) {
        if (isBind) {
            when (name) {
                getString(R.string.phone_num) -> {
                    // Masks the middle four digits of an 11-digit number: 13812345678 gives prefix
                    // "138" and suffix "5678", shown as "138****5678". Numbers of any other length
                    // leave the label as it was.
                    if (!telNum.isNullOrEmpty() && telNum.length == 11) {
                        val prefix = telNum.substring(0, 3)
                        val suffix = telNum.substring(7, 11)
                        tv.text = "$name ($prefix****$suffix)"
                    }
                }
                getString(R.string.email1) -> {
                    if (!email.isNullOrEmpty()) {
                        tv.text = "$name ($email)"
                    }
                }
                else -> {
                    tv.text = "$name (${getString(R.string.binded)})"
                }
            }
            // Phone and email are replaced through verification, so their buttons read "change";
            // every other bound account offers "unbind".
            val resId = when (name) {
                getString(R.string.phone_num), getString(R.string.email1) -> R.string.change
                else -> R.string.unbind
            }
            btn.text = btn.context.getString(resId)
            btn.setBackgroundResource(R.drawable.bg_common_gray_button)
        } else {
            // Unbound rows show the bare name with a red bind button, while bound rows get the
            // gray style.
            tv.text = name
            btn.text = getString(R.string.bind)
            btn.setBackgroundResource(R.drawable.bg_common_red_button)
        }
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement
     * OnAccountBindingListener, since every bind click depends on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAccountBindingListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnAccountBindingListener")
        }
    }

    /**
     * Clearing the reference releases the activity, and the listener?. calls in the click handlers
     * then do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
