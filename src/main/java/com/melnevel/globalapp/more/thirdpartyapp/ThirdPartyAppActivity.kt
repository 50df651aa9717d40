/*
 * Shows whether the user's Strava and TrainingPeaks accounts are linked, and lets them link,
 * relink or unlink each one. onCreate reads the launch extras, binds the layout, asks the
 * BindViewModel for binding info and observes accountBindInfo. Each emission repaints both status
 * icons and replaces the row click handlers; when Strava is linked, it also fetches the last
 * Strava sync state into dataSyncStravaStatus. States 2 and 3 trigger a relink dialog, which is
 * suppressed for 24 hours after Cancel through a timestamp in the "Strava" SharedPreferences.
 * onAuthorized refreshes the binding info and, when this screen was opened from the TP workout
 * flow, returns a result and finishes.
 */
package com.melnevel.globalapp.more.thirdpartyapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.ActivityThirdPartyAppBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * Implements OnThirdPartyAuthorizedListener and assigns itself to the inherited listener in both
 * onCreate and onResume, so authorization results started from this page can reach onAuthorized.
 */
class ThirdPartyAppActivity : BaseTitleBarActivity<BindViewModel>(),
    BaseActivity.OnThirdPartyAuthorizedListener {

    private var isJumpedFromTPWorkout = false // 是否是从训练计划/TP日历跳过来
    /**
     * Read from the "resultCode" extra and consumed once at the end of onCreate. Only
     * "AlreadyBind", "Success" and "Fail" produce feedback; null or any other value shows nothing.
     */
    private var resultCode: String? = null
    /**
     * Account name shown in the already-bound dialog; an empty string is passed when the extra is
     * absent.
     */
    private var name: String? = null
    private var isStravaError:Boolean=false
    /**
     * Assigned in onCreate by setContentView, so no view access may happen before that call.
     */
    private lateinit var binding:ActivityThirdPartyAppBinding;
    override fun initViewModel(): BindViewModel {
        // The viewModels delegate scopes the BindViewModel to this activity, so it survives
        // configuration changes.
        val model: BindViewModel by viewModels()
        return model;
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume, not only in onCreate, so the inherited listener points back at
        // this screen after returning from another activity.
        listener = this;
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = this;
        // Must run before the resultCode switch at the end of onCreate, which depends on the
        // extras read here.
        init();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_third_party_app);
        initTitle(binding.include, titleStr = getString(R.string.link_apps), titleBarType = TYPE_WHITE_COLOR)
        lifecycleScope.launch {
            // The first load passes true; later refreshes after an unbind or an authorization call
            // it without arguments.
            viewModel.getAccountBindingInformation(true)
        }
        // The observer runs on every emission, and the click listeners are rebuilt each time, so
        // they always capture the latest resp.
        viewModel.accountBindInfo.observe(this, Observer {
            it?.let { resp->
                binding.ivStravaStatus.setImageResource(if (resp.strava)R.mipmap.icon_select_green else R.mipmap.icon_enter)
                binding.ivTPStatus.setImageResource(if (resp.trainingPeaks)R.mipmap.icon_select_green else R.mipmap.icon_enter)
                if (resp.strava) {
                    lifecycleScope.launch {
                        // The !! turns a failed request, a null body or null data into a failure,
                        // which is ignored; the icon and dataSyncStravaStatus then keep their
                        // previous values.
                        runCatching { NewApiService.getInstance().getLastStravaSyncState().body()?.data!! }
                            .onSuccess {
                                dataSyncStravaStatus=it
                                if (it == 2 || it == 3) {//strava过期或者缺少权限
                                    binding.ivStravaStatus.setImageResource(R.mipmap.icon_sync_error_new)
                                    val sp =
                                        getSharedPreferences("Strava", Context.MODE_PRIVATE)
                                    // A default of 0 means Cancel was never pressed, so the time
                                    // difference is huge and the dialog shows.
                                    val time = sp.getLong("Strava", 0)
                                    // The window is 86,400,000 ms. If Cancel was pressed 10 hours
                                    // ago, the difference is 36,000,000, which is within the
                                    // window, so the prompt is skipped.
                                    if ((System.currentTimeMillis() - time) <= 24 * 60 * 60 * 1000) {//24小时内不提示
                                        // Returns only from onSuccess; the error icon set above
                                        // stays visible.
                                        return@onSuccess
                                    }
                                    // State 2 picks the expired texts, and state 3 picks the
                                    // missing-permission texts.
                                    val title = getString(if (it == 2) R.string.license_expired else R.string.sync_permissions_missing)
                                    val message =
                                        getString(if (it == 2) R.string.strava_authorization_expires_whether_rebin else R.string.strava_authorizatio_permission)
                                    // Cancel stores the current time, which starts the 24-hour
                                    // quiet window. Rebind starts a ReBindStrava login, passing
                                    // whether the com.strava app is installed.
                                    val dialog=MaterialDialog(this@ThirdPartyAppActivity)
                                        .title(null, title)
                                        .message(null, message)
                                        .negativeButton(null, getString(R.string.cancel), click = {
                                            val mySP =getSharedPreferences("Strava", Context.MODE_PRIVATE)
                                            val editor = mySP.edit()
                                            editor.putLong("Strava", System.currentTimeMillis())
                                            editor.apply()
                                            it.dismiss()
                                        })
                                        .positiveButton(null, getString(R.string.rebind), click = {
                                            startThirdPartyLogin(
                                                "Strava",
                                                LoginType.ReBindStrava.toString(),
                                                CommonUtils.checkAppInstalled(
                                                    this@ThirdPartyAppActivity,
                                                    "com.strava"
                                                ),
                                                "FromThirdPartyPage"
                                            )
                                            it.dismiss()
                                        })
                                    dialog.show()
                                }
                            }
                    }

                }
                // For a linked account, a tap in sync state 2 or 3 shows the relink dialog
                // regardless of the 24-hour window; any other state opens the unbind prompt. An
                // unlinked account starts a bind.
                binding.rlStrava.setOnClickListener {
                    if (resp.strava) {
                        // dataSyncStravaStatus may still be 0 if the sync-state fetch has not
                        // finished or has failed, and in that case the tap goes to the unbind
                        // prompt.
                        if(dataSyncStravaStatus==2 || dataSyncStravaStatus==3){
                            val title = getString(if (dataSyncStravaStatus == 2) R.string.license_expired else R.string.sync_permissions_missing)
                            val message =
                                getString(if (dataSyncStravaStatus == 2) R.string.strava_authorization_expires_whether_rebin else R.string.strava_authorizatio_permission)
                            val dialog=MaterialDialog(this@ThirdPartyAppActivity)
                                .title(null, title)
                                .message(null, message)
                                .negativeButton(null, getString(R.string.cancel), click = {
                                    val mySP =getSharedPreferences("Strava", Context.MODE_PRIVATE)
                                    val editor = mySP.edit()
                                    editor.putLong("Strava", System.currentTimeMillis())
                                    editor.apply()
                                    it.dismiss()
                                })
                                .positiveButton(null, getString(R.string.rebind), click = {
                                    startThirdPartyLogin(
                                        "Strava",
                                        LoginType.ReBindStrava.toString(),
                                        CommonUtils.checkAppInstalled(
                                            this@ThirdPartyAppActivity,
                                            "com.strava"
                                        ),
                                        "FromThirdPartyPage"
                                    )
                                    it.dismiss()
                                })
                            dialog.show()
                        }else
                            unbindThirdPartAccounts(AccountBindingActivity.Companion.AccountType.Strava,"Strava")

                    } else {
                        startThirdPartyLogin(
                            "Strava",
                            LoginType.BindStrava.toString(),
                            CommonUtils.checkAppInstalled(
                                this@ThirdPartyAppActivity,
                                "com.strava"
                            ),
                            "FromThirdPartyPage"
                        )
                    }

                }
                // TrainingPeaks has no sync-state check, so a linked account always goes to the
                // unbind prompt.
                binding.rlTP.setOnClickListener {
                    if (resp.trainingPeaks) {
                        unbindThirdPartAccounts(AccountBindingActivity.Companion.AccountType.TrainingPeaks,"TrainingPeaks")
                    } else {
                        startThirdPartyLogin(
                            "TrainingPeaks",
                            LoginType.BindTrainingPeaks.toString(),
                            CommonUtils.checkAppInstalled(
                                this@ThirdPartyAppActivity,
                                "com.peaksware.trainingpeaks"
                            ),
                            "FromThirdPartyPage"
                        )
                    }
                }
                //显示界面
                if (binding.loadingView.visibility == View.VISIBLE) {
                    // Only the first emission finds the loading view visible, so later refreshes
                    // leave the content shown as it is.
                    binding.loadingView.visibility = View.GONE
                    binding.llContent.visibility = View.VISIBLE
                }
            }
        });
        when (resultCode) {
            "AlreadyBind" -> {
                showAlreadyBoundDialog(name?:"")
            }
            "Success" -> {
                toast(getString(R.string.binding_success))
            }
            "Fail" -> {
                toast(getString(R.string.system_error_binding_failed))
            }
        }
    }
    /**
     * Holds the last fetched Strava sync state; 0 until a fetch succeeds, and it is overwritten on
     * every successful fetch.
     */
    var dataSyncStravaStatus=0;
    private fun unbindThirdPartAccounts(type:AccountBindingActivity.Companion.AccountType,name: String){
        // 用账号名替换提示文案中第一个 '[' 到第一个 ']' 之间的占位内容
        val msg = getString(R.string.sure_to_unbind_this_account)
        // The range from '[' through ']' is replaced, end + 1 making it inclusive. For example,
        // "Unbind [X]?" with the name Strava becomes "Unbind Strava?".
        val start = msg.indexOfFirst { it == '[' }
        val end = msg.indexOfFirst { it == ']' }
        showPromptDialog(R.string.unbind_prompt,msg.replaceRange(start, end + 1, name),onConfirm = {
            lifecycleScope.launch {
                // The enum ordinal is sent as the account type, so the order of AccountType values
                // matters. The lambda shows an error text as a toast. A true result triggers a
                // refresh, while false or null leaves the screen unchanged.
                viewModel.unbind(type.ordinal){
                    ToastUtil.show(this@ThirdPartyAppActivity, it)
                }?.let{
                    if(it){
                        viewModel.getAccountBindingInformation()
                    }
                }
            }
        })
    }

    /**
     * Reads the launch extras that onCreate uses to decide what feedback to show.
     */
    private fun init() {
        resultCode = intent.getStringExtra("resultCode")
        name = intent.getStringExtra("name")

        // 是否是从训练计划/TP日历跳过来
        isJumpedFromTPWorkout = intent.getBooleanExtra("IS_JUMPED_FORM_TP_WORKOUT", false)
    }


    /**
     * Refreshes the binding info, which repaints the icons through the observer in onCreate.
     */
    override fun onAuthorized(memberId: String?) {
        lifecycleScope.launch {
            viewModel.getAccountBindingInformation()
        }

        // 如果是从训练计划/TP日历跳过来的
        if (isJumpedFromTPWorkout) {
            // This is the companion's value 200, not Activity.RESULT_OK, so the caller must
            // compare against 200.
            setResult(ThirdPartyAppActivity.RESULT_OK, Intent())
            finish()
        }
    }

    companion object{
        const val RESULT_OK=200;
    }

    /**
     * Together with the next override, this answers false to the base class's
     * finish-on-bluetooth-error and finish-on-device-timeout checks for this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }
}
