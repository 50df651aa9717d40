/*
 * Shows the account settings screen and hands back, sign-out and navigation to the host activity
 * through AccountSettingInterface. The view model comes from AccountSettingActivity, so the
 * fragment only works inside that activity, and onAttach also requires the host to implement the
 * interface. Password rows depend on UserIdentity's hasPassword flag. Password change, other
 * settings and sign-out first check BaseViewModel.networkStatus. mSysSetting is observed to fill
 * the unit and activity-status rows, and getSysSetting is called afterwards to load it. Picking a
 * status writes the index into the current setting object in place, without setting a new LiveData
 * value.
 */
package com.melnevel.globalapp.more.accountsetting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.V3UpdatePasswordActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentAccountSettingsBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.uic.compose.networkDescription

class AccountSettingFragment : Fragment() {

    private lateinit var binding: FragmentAccountSettingsBinding

    private lateinit var accountSettingViewModel: AccountSettingViewModel

    private var listener: AccountSettingInterface? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)

        // The cast throws ClassCastException if the host is not AccountSettingActivity.
        accountSettingViewModel = (activity as AccountSettingActivity).initViewModel()
        binding.lifecycleOwner = this

        binding.include.llBack.setOnClickListener {
            // The fragment does not close itself; the host decides what back means through
            // onSavedInfo.
            listener?.onSavedInfo()
        }

        binding.include.tvTitle.text = getString(R.string.account_settings)

        binding.rlBindAccounts.setOnClickListener {
            startActivity(Intent(requireContext(), AccountBindingActivity::class.java))
        }

        //设置、修改密码
        binding.tvSettingPassword.text = getString(
            if (UserIdentity().getUserInformation().hasPassword ==
                true
            ) R.string.modify_password
            else R.string.setting_password
        )
        // Only a hasPassword of exactly true shows this row; false or null hides it, matching the
        // set/modify label choice above.
        binding.rlModifyPassword.run {
            if (UserIdentity().getUserInformation().hasPassword == true) {
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }

            setOnClickListener {
                // Any status other than Connected, including a null value, blocks the action and
                // shows a dialog; a null status is described as NotConnect.
                if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                    MaterialDialog(requireContext()).show {
                        message(
                            (BaseViewModel.networkStatus.value
                                ?: NetworkStatus.NotConnect).networkDescription()
                        )
                        positiveButton(R.string.ok) {
                            it.dismiss()
                        }
                    }
                } else {
                    this@AccountSettingFragment.startActivity(
                        Intent(
                            this@AccountSettingFragment.requireContext(),
                            V3UpdatePasswordActivity::class.java
                        )
                    )
                }
            }
        }

        binding.rlOtherSettings.setOnClickListener {
            // Same network gate as the password row, guarding navigation to the other settings
            // page.
            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                MaterialDialog(requireContext()).show {
                    message(
                        (BaseViewModel.networkStatus.value
                            ?: NetworkStatus.NotConnect).networkDescription()
                    )
                    positiveButton(R.string.ok) {
                        it.dismiss()
                    }
                }
            } else {
                listener?.onJumpToOtherSettingsPage()
            }
        }

        binding.scIndividuation.run {
            isChecked = LocalCacheManager.getInstance().getIndividuationRecommendStatus()
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView != null && !buttonView.isPressed) return@setOnCheckedChangeListener
                LocalCacheManager.getInstance().saveIndividuationRecommendStatus(isChecked)
            }
        }

        binding.btnSingOut.setOnClickListener {
            // Sign-out uses the same network gate before calling the host.
            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                MaterialDialog(requireContext()).show {
                    message(
                        (BaseViewModel.networkStatus.value
                            ?: NetworkStatus.NotConnect).networkDescription()
                    )
                    positiveButton(R.string.ok) {
                        it.dismiss()
                    }
                }
            } else {
                listener?.onSignOut()
            }
        }

        //观察部分设置项的值
        accountSettingViewModel.mSysSetting.observe(viewLifecycleOwner) { ver ->
            ver ?: return@observe

            //单位设置
            binding.tvUnit.text = when (ver.unitMetric) {
                // Codes 0, 1 and 2 show metric, imperial and customize; any other code falls back
                // to metric.
                0 -> getString(R.string.metric)
                1 -> getString(R.string.imperial)
                2 -> getString(R.string.customize)
                else -> getString(R.string.metric)
            }

            // Set again on every emission of mSysSetting, replacing the previous listener.
            binding.rlAppUnitSetting.setOnClickListener {
                listener?.onJumpToAppUnitSettingPage()
            }

            //活动状态
            binding.tvActivityStatus.text = when (ver.activeyStatus) {
                // Codes 0, 1 and 2 show open, secret and friends only; any other code, e.g. 5,
                // shows open.
                0 -> getString(R.string.open)
                1 -> getString(R.string.secret)
                2 -> getString(R.string.friends_only)
                else -> getString(R.string.open)
            }

            binding.rlActivityStatus.setOnClickListener {
                // The shown label is passed so the picker can start on the matching entry.
                showActiveStatusPickerView(binding.tvActivityStatus.text.toString())
            }
        }

        // Called after the observer is registered, so the loaded setting reaches it.
        accountSettingViewModel.getSysSetting(requireContext())

        return binding.root
    }

    private fun showActiveStatusPickerView(activeStatus: String) {
        val list =
            listOf(getString(R.string.open), getString(R.string.secret), getString(R.string.friends_only))
        // Matches by localized label; gives -1 if the text equals none of the three.
        val curIndex = list.indexOf(activeStatus)
        val pvOptions =
            OptionsPickerBuilder(requireContext()) { options1, option2, options3, v ->
                val res = list[options1]
                binding.tvActivityStatus.text = res
                // The list order matches the status codes, so the picked index is the code:
                // choosing friends only (index 2) stores 2. The value is changed in place, so
                // observers are not notified and nothing is saved here.
                accountSettingViewModel.mSysSetting.value?.activeyStatus = options1
            }.setOptionsSelectChangeListener { options1, options2, options3 -> }.setTitleText(
                getString(
                    R.string.active_status
                )
            )
                .setTitleColor(Color.BLACK).setSubmitText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel)).build<String>()

        // 设置选项数据
        pvOptions.setPicker(list)
        pvOptions.setSelectOptions(curIndex)
        pvOptions.show()
    }

    /**
     * Packs title and url into WebFrameSettings with the action bar turned off and passes it under
     * the "settings" extra.
     */
    private fun openWebPage(title: String, url: String) {
        val settings = WebFrameSettings()
        settings.url = url
        settings.title = title
        settings.noActionBar = true
        val intent =
            Intent(
                requireContext(),
                WebFrameActivitySimple::class.java
            )
        intent.putExtra(
            "settings",
            settings
        )
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface makes attach fail with a RuntimeException.
        if (context is AccountSettingInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement AccountSettingInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so that clicks arriving after detach reach no host, through the safe calls on
        // listener.
        listener = null
    }

    companion object {

        const val TAG = "AccountSettingFragment"

        //实例化
        fun newInstance(): AccountSettingFragment {
            // Takes no arguments; all state comes from the host's view model and from local
            // caches.
            return AccountSettingFragment()
        }
    }
}
