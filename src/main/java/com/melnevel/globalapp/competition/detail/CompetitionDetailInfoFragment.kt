/*
 * Hosts a competition detail web page in a WebView. onViewCreated applies the settings, then
 * registers a JavaScript bridge and a WebViewClient that keeps every navigation inside the same
 * WebView. This class loads a page only through webViewLoadUrl. Scripts call toDetail on the
 * object exposed as "webAppInterfaceObj", which opens the given URL in WebFrameActivitySimple. The
 * WebView is destroyed in onDestroy.
 */
package com.melnevel.globalapp.competition.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentCompetitionDetailInfoBinding
import java.io.Serializable

class CompetitionDetailInfoFragment : Fragment() {
    private val binding: FragmentCompetitionDetailInfoBinding by lazy {
        FragmentCompetitionDetailInfoBinding.inflate(layoutInflater)
    }

    /**
     * This is null when the host activity is not a CompetitionDetailsActivity. Otherwise the
     * activity-scoped provider returns the instance the activity already holds.
     */
    private val viewModel by lazy {
        (activity as? CompetitionDetailsActivity)?.let {
            ViewModelProvider(it).get(CompetitionDetailsViewModel::class.java)
        }
    }

    companion object {
        fun newInstance(): CompetitionDetailInfoFragment = CompetitionDetailInfoFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    private fun initWebView() {
        initWebViewSettings()
        /** 与js交互时用到的方法，在js里直接调用的   */
        binding.webView.addJavascriptInterface(WebAppInterface(), "webAppInterfaceObj")
        binding.webView.webViewClient =
            object : WebViewClient() {

                // The URL is loaded by hand and true is returned, so every link opens in this
                // WebView instead of being handed to another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    LogUtils.d("shouldOverrideUrlLoading: request :${request?.url}")
                    view?.loadUrl(request?.url.toString())
                    return true
                }

                // Older platform versions call this String overload instead, so it repeats the
                // same logic to keep behavior the same everywhere.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    LogUtils.d("shouldOverrideUrlLoading: $url")
                    view.loadUrl(url)
                    return true
                }


            }
    }

    private fun initWebViewSettings() {
        binding.webView.settings.apply {
            // This fixed user agent replaces the device's default, so every device sends the same
            // string.
            userAgentString =
                "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) igpsportapp AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3159.5 Mobile Safari/537.36"
            allowContentAccess = true
            allowFileAccess = true
            // The cache is ignored, so each load fetches resources from the network again.
            cacheMode = WebSettings.LOAD_NO_CACHE
            databaseEnabled = true
            domStorageEnabled = true
            // JavaScript must be enabled for the page to run scripts that call the bridge
            // registered in initWebView.
            javaScriptEnabled = true
            setGeolocationEnabled(true)
            //设置启用或禁用用户界面中显示的缩放控件
            setSupportZoom(false)
            //设置webView推荐使用的窗口，使html界面自适应屏幕
            useWideViewPort = true
            //设置绘制方式
            loadWithOverviewMode = true
        }
    }

    /**
     * Because binding is lazy, the first call to this method inflates the layout if onCreateView
     * has not run yet.
     */
    fun webViewLoadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * This is an inner class so its methods can reach the fragment's context and startActivity.
     */
    inner class WebAppInterface { //定义要公开使用的java类

        /**
         * 跳转详情
         */
        @JavascriptInterface
        fun toDetail(url: String, title: String) {
            LogUtils.d("进入王小明详情  url:  $url     title：$title")
            openWebPage(title, url)
        }

        /**
         * Packs url, title and the no-action-bar flag into a WebFrameSettings object. It goes into
         * the intent as a Serializable extra under the key "settings".
         */
        private fun openWebPage(title: String = "", url: String) {
            val settings = WebFrameSettings()
            settings.url = url
            settings.title = title
            settings.isNoActionBar = true
            val webFrameIntent = Intent(context, WebFrameActivitySimple::class.java)
            webFrameIntent.putExtra(
                "settings",
                settings as Serializable
            )
            startActivity(webFrameIntent)
        }

    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // binding still refers to it.
        binding.webView.destroy()
        super.onDestroy()
    }
}
