/*
 * Hosts a third-party authorization page in a WebView and passes its outcome back to the hosting
 * activity. newInstance puts the URL in the arguments, onCreate reads it and onCreateView loads
 * it. The page answers through the JavaScript object named app, whose getAuthResult calls the
 * listener set in onAttach. Destroying the fragment asks the view model shared with the activity
 * to reload the third-party list.
 */
package com.melnevel.globalapp.devicemodule.thirdpart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

class IGPWebViewFragment : Fragment() {


    /**
     * Set in onAttach and cleared in onDetach, so callbacks that arrive while detached are dropped
     * by the safe calls.
     */
    private var listener: OnListFragmentInteractionListener? = null
    lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string when the key is absent; requireArguments throws if no
        // bundle was set, and newInstance always sets one.
        url = requireArguments().getString(WEB_VIEW_ARG, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_web_frame_simple, container, false)
        // Scoped to the activity, so this is the same instance the hosting
        // ThirdPartAuthorizeActivity creates and observes.
        thirdPartAuthorizeViewModel =
            ViewModelProviders.of(requireActivity()).get(ThirdPartAuthorizeViewModel::class.java)
        view.findViewById<View>(R.id.include).findViewById<LinearLayout>(R.id.ll_back)
            .setOnClickListener {
                // Assumes the host is ThirdPartAuthorizeActivity, and the cast throws for any
                // other activity. When isJumpedFromTPWorkout is true, back asks the listener to
                // finish with a result instead of popping the page.
                val mThirdPartAuthorizeActivity = activity as ThirdPartAuthorizeActivity
                //直接从第三方数据源传过来则直接返回上一页
                if (!mThirdPartAuthorizeActivity.isJumpedFromTPWorkout) {
                    activity?.onBackPressed()
                } else {
                    listener?.onBackToTPWorkoutFragment()
                }
            }
        view.findViewById<WebView>(R.id.webViewWebFrameModuleSimple).settings.apply {
            userAgentString =
                "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) igpsportapp AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3159.5 Mobile Safari/537.36"
            allowContentAccess = true
            allowFileAccess = true
            databaseEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            setAppCacheEnabled(true)
            setGeolocationEnabled(true)
            setSupportZoom(false)
        }
        view.findViewById<WebView>(R.id.webViewWebFrameModuleSimple).apply {
            // the page reports the authorization result through window.app
            addJavascriptInterface(ThirdPartWebCallback(), "app")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view0: WebView?, url: String?) {
                    super.onPageFinished(view0, url)
                    // Uses the inflated root captured from onCreateView rather than view0 to swap
                    // the progress bar for the page once loading ends.
                    view.findViewById<ProgressBar>(R.id.pbWebFrameModuleSimple)!!.visibility = View.GONE
                    view.findViewById<WebView>(R.id.webViewWebFrameModuleSimple)?.visibility =
                        View.VISIBLE
                }
            }
            loadUrl(this@IGPWebViewFragment.url)
        }
        return view
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener fails here, before the fragment can be
        // shown.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(" must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reloads the list behind this page, so changes made in the page appear once it closes.
        thirdPartAuthorizeViewModel.requestThirdPartList()
    }


    inner class ThirdPartWebCallback {
        @JavascriptInterface
        fun getAuthResult(msg: String) {
            LogUtils.e("ThirdPart result = $msg")
            // Only the exact string "ok" counts as success; any other message, including an empty
            // one, is reported as false.
            listener?.onAuthorizeResult(msg == "ok")
        }
    }


    lateinit var thirdPartAuthorizeViewModel: ThirdPartAuthorizeViewModel

    companion object {
        private const val WEB_VIEW_ARG = "WEB_VIEW_ARG"

        fun newInstance(url: String) = IGPWebViewFragment().apply {
            arguments = Bundle().apply {
                putString(WEB_VIEW_ARG, url)
            }
        }


    }
}
