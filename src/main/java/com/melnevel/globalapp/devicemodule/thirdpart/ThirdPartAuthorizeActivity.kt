/*
 * Screen for linking and unlinking third-party accounts. It shows ThirdPartListFragment, or, when
 * started with IS_JUMPED_FORM_TP_WORKOUT, goes straight to IGPWebViewFragment with the WEB_URL
 * extra combined with the API host. As the fragments' listener it offers disconnecting, opens an
 * external browser for Strava or a web fragment for other types, and reloads the list through the
 * shared view model. In direct-entry mode, success or back ends the activity with result code 4.
 */
package com.melnevel.globalapp.devicemodule.thirdpart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.core.CancelAuthorizationResponseBean
import com.melnevel.globalapp.core.ThirdPartBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.uic.dialog.LoadingDialog

class ThirdPartAuthorizeActivity : BaseActivity(), OnListFragmentInteractionListener {
    lateinit var thirdPartListFragment: ThirdPartListFragment
    /**
     * Read by IGPWebViewFragment's back button to decide between popping the page and finishing.
     */
    var isJumpedFromTPWorkout: Boolean = false
    private var url: String? = null
    /**
     * Created on first access from the isRequesting observer, so no dialog exists until a request
     * starts.
     */
    private val mLoadingDialog by lazy {
        LoadingDialog.showDialog(this@ThirdPartAuthorizeActivity)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent is checked the same way as the launching intent in onCreate, so either path
        // can complete an authorization.
        stravaAuthorizedLoginIsSuccessful(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_620)
        thirdPartAuthorizeViewModel =
            ViewModelProviders.of(this).get(ThirdPartAuthorizeViewModel::class.java)
        thirdPartAuthorizeViewModel.userIdentity = UserIdentity()

        isJumpedFromTPWorkout = intent.getBooleanExtra("IS_JUMPED_FORM_TP_WORKOUT", false)
        if (isJumpedFromTPWorkout) {
            url = intent.getStringExtra("WEB_URL")
        }

        // Skipped on recreation because the fragment manager restores the fragment that was there;
        // thirdPartListFragment then stays uninitialized.
        if (savedInstanceState == null) {
            if (!isJumpedFromTPWorkout) {
                thirdPartListFragment = ThirdPartListFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, thirdPartListFragment).commitNow()
            } else {
                val tempUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, url)
                val newInstance = IGPWebViewFragment.newInstance(tempUrl)
                supportFragmentManager.beginTransaction().replace(R.id.container, newInstance)
                    .commitNow()
            }
        }
        initObserver()
        stravaAuthorizedLoginIsSuccessful(intent)
    }

    private fun initObserver() {
        thirdPartAuthorizeViewModel.isRequesting
            .observe(this, Observer<Boolean> { requesting ->
                if (requesting) {
                    mLoadingDialog.show()
                } else if (mLoadingDialog.isShowing) {
                    mLoadingDialog.dismiss()
                }
            })
    }


    private fun stravaAuthorizedLoginIsSuccessful(intent: Intent?) {

        val uri = intent?.data
        LogUtils.d("stravaAuthorizedLoginIsSuccessful  uri=$uri")
        if (uri != null) {
            val url = uri.toString()
            LogUtils.d("url = $url")
            // Only a substring match is made: any data URI containing StravaAuthorization
            // anywhere, in its path or its query, triggers authorizeSuccess, and other URIs are
            // only logged.
            if (url.contains("StravaAuthorization")) {
                authorizeSuccess()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the return from the browser opened by
        // startStrava.
        thirdPartAuthorizeViewModel.requestThirdPartList()
    }

    override fun onThirdPartItemClick(bean: ThirdPartBean) {
        // Status 1 marks a connected entry, and a confirm dialog offers to disconnect it. For
        // example, type 2 shows disconnect_to_tp, while types other than 1 and 2 get an empty
        // message.
        if (bean.status == 1) {
            val builder = AlertDialog.Builder(this@ThirdPartAuthorizeActivity)
            builder.setTitle(bean.name)
            val msg: String = when (bean.type) {
                1 -> {
                    getString(R.string.disconnect_to_strava)
                }
                2 -> {
                    getString(R.string.disconnect_to_tp)
                }
                else -> {
                    ""
                }

            }
            builder.setMessage(msg)
            builder.setPositiveButton(R.string.string_ok) { _, _ ->
                thirdPartAuthorizeViewModel.requestCancelAuthorization(bean.type) { response: CancelAuthorizationResponseBean ->
                    if (response.status == 200) {
                        thirdPartAuthorizeViewModel.requestThirdPartList()
                    } else {
                        Toast.makeText(
                            builder.context,
                            getString(R.string.network_anomalies_please_try_again_later),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            builder.setNegativeButton(R.string.string_cancel) { dialog, id -> dialog.dismiss() }
            val dialog = builder.create()
            dialog.show()

            return
        }
        // For an entry that is not connected, type 1 goes through the external OAuth page and
        // every other type through the in-app web page.
        if (bean.type == 1) {
            startStrava()
        } else {
            val tempUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, bean.url)
            val newInstance = IGPWebViewFragment.newInstance(tempUrl)
            // Added over the list on the back stack rather than replacing it, so system back
            // removes the page and reveals the list.
            supportFragmentManager.beginTransaction().addToBackStack(null)
                .add(R.id.container, newInstance).commit()
        }

    }

    override fun onAuthorizeResult(isSuccess: Boolean) {
        authorizeSuccess()
    }

    override fun onBackToTPWorkoutFragment() {
        // Result code 4 with an empty Intent is what the caller receives in this mode for both
        // leaving and success.
        setResult(4, Intent())
        finish()
    }

    private fun authorizeSuccess() {
        // Opened from the list, the screen stays open and only reloads; opened directly, the
        // activity closes with the result.
        if (!isJumpedFromTPWorkout) {
            thirdPartAuthorizeViewModel.requestThirdPartList()
        } else {
            setResult(4, Intent())
            finish()
        }
    }

    lateinit var thirdPartAuthorizeViewModel: ThirdPartAuthorizeViewModel

    fun startStrava() {
        // The state parameter carries the current user id, and the redirect goes to the StravaBind
        // path on the API host.
        val uri =
                Uri.parse("https://www.strava.com/oauth/mobile/authorize").buildUpon()
                    .appendQueryParameter("client_id", "YOUR_STRAVA_CLIENT_ID")
                    .appendQueryParameter(
                        "redirect_uri",
                        Constants.API_HOST + "/StravaApp/StravaBind"
                    )
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("approval_prompt", "auto")
                    .appendQueryParameter(
                        "scope",
                        "profile:read_all,profile:write,activity:read,activity:read_all,activity:write"
                    )
                    .appendQueryParameter("state", UserIdentity().getUserId().toString())
                    .build()
        // ACTION_VIEW hands the URL to whatever app handles it, so the authorization happens
        // outside this activity.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)

    }
}
