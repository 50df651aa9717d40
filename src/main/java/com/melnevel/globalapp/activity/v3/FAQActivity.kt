/*
 * Shows a searchable help list. onCreate loads the full list with an empty key, and a search
 * submit reloads it with the trimmed text as the key. getHelpList refills the shared mList in
 * place and notifies the adapter, which was built over that same list. Tapping a row opens a web
 * page for that item's id in WebFrameActivitySimple. Touches outside the focused EditText clear
 * its focus and hide the soft keyboard, and Umeng analytics sessions are recorded in onResume and
 * onPause.
 */
package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.adapter.v3.FAQAdapter
import com.melnevel.globalapp.bean.v3.FAQBean
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.uic.SearchEditText
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.GetUrlByTypeUtil
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.umeng.analytics.MobclickAgent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import retrofit2.HttpException

class FAQActivity : BaseActivity(), SearchEditText.OnSearchClickListener,
    SearchEditText.OnTextClearListener {
    private lateinit var etSearch: SearchEditText
    private lateinit var tvCancel: TextView
    lateinit var lvFAQ: ListView
    /**
     * Backs the adapter and is indexed by click position, so it is cleared and refilled rather
     * than reassigned, with notifyDataSetChanged after each change.
     */
    private val mList: MutableList<FAQBean> = mutableListOf()
    private lateinit var mLoadingDialog: LoadingDialog
    var mAdapter: FAQAdapter? = null

    private var userIdentity: UserIdentity? = null
    private var uidEncrypted = ""
    private var melnevelApp: MelnevelApp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_faq)

        // Order matters: initView must assign the views before initEvent attaches listeners to
        // them and before getHelpList, whose finally block touches lvFAQ.
        init()
        initView()
        initDialog()
        initEvent()
        // An empty key requests the unfiltered list.
        getHelpList(key = "")
    }

    private fun init() {
        melnevelApp = application as MelnevelApp
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
    }

    private fun initView() {
        etSearch = findViewById(R.id.et_search)
        tvCancel = findViewById(R.id.tv_cancel)
        lvFAQ = findViewById(R.id.lv_faq)

        mAdapter = FAQAdapter(this@FAQActivity, mList)
        lvFAQ.adapter = mAdapter
    }

    private fun initDialog() {
        mLoadingDialog = LoadingDialog.showDialog(this)
    }

    private fun initEvent() {
        tvCancel.setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            // The finish is posted 100 ms later on a Handler bound to this thread's looper.
            Handler().postDelayed({ finish() }, 100)
        }

        etSearch.setOnTextClearListener(this)
        etSearch.setOnSearchClickListener(this)

        lvFAQ.setOnItemClickListener { _, _, position, _ ->
            lifecycleScope.launch {
                loadingDialog.show()

                val item = mList[position]
                val webFrameSettings = WebFrameSettings()

                // The row's id is appended as the id query parameter, so id 12 gives the
                // common-problem URL followed by ?id=12.
                var url =
                    GetUrlByTypeUtil.getUrl(GetUrlByTypeUtil.COMMON_PROBLEM) + "?id=" + item.id
                // Only logs a host-based URL for comparison; the page actually opened uses the URL
                // built above.
                LogUtils.i("URL = " + Constants.API_HOST + "/home/help?id=" + item.id + "    ," + url)

                webFrameSettings.url = url
                webFrameSettings.title = getString(R.string.problem_details)
                webFrameSettings.noActionBar = true
                val intent = Intent(this@FAQActivity, WebFrameActivitySimple::class.java)
                intent.putExtra("settings", webFrameSettings)
                // The dialog is dismissed before the new activity starts.
                loadingDialog.dismiss()
                startActivity(intent)
            }
        }
    }

    override fun onSearchClick(view: View) {
        val s = etSearch.text.toString().trim()
        // Blank or whitespace-only input shows a toast and sends no request, so only the first
        // load queries with an empty key.
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(this, R.string.please_input_key, Toast.LENGTH_SHORT).show()
            return
        }
        getHelpList(s)
    }

    override fun onTextClear() {

    }

    private fun getHelpList(key: String) {
        lifecycleScope.launch {
            try {
                // If this call throws, mList and the adapter keep the previous results.
                var result = NewApiService.create().getHelpList(key)
                var rBikeList = result.data
                mList.clear()
                mList.addAll(rBikeList)
                mAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                // HTTP 403 is toasted as system busy; other HTTP codes and other failures as a
                // network error. Coroutine cancellation stays silent.
                if (e is HttpException) {
                    if (e.code() == 403) {
                        showToast(getString(R.string.system_busy))
                    } else {
                        showToast(getString(R.string.error_network_wait))
                    }
                } else if (e !is CancellationException) {
                    showToast(getString(R.string.error_network_wait))
                }
            } finally {
                // Runs on success, failure and cancellation, so the spinner is hidden and the list
                // is shown even when loading failed.
                findViewById<ProgressBar>(R.id.loadingView).visibility = View.GONE
                lvFAQ.visibility = View.VISIBLE
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus != null) {
                // 根据坐标, 判断是否想要隐藏键盘
                if (isShouldHideKeyboard(currentFocus, ev)) {
                    // The token is read after isShouldHideKeyboard has cleared focus, so
                    // currentFocus may now be another view or null. hideKeyboard skips a null
                    // token.
                    hideKeyboard(currentFocus?.windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. For example, with left 20 and width 300, x 150 keeps the keyboard and x 400 hides
     * it. Touches exactly on an edge count as outside because the comparisons are strict. When it
     * returns true, the EditText also loses focus.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            // 获取当前控件在窗口中的位置
            val eText = v
            eText.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + eText.height
            val right = left + eText.width
            // 触摸位置在EditText内时不隐藏键盘
            return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                false
            } else {
                // 清除焦点
                eText.clearFocus()
                true
            }
        }
        return false
    }

    // 获取InputMethodManager，隐藏软键盘
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was explicitly forced to show.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each onResume call is paired with MobclickAgent.onPause in onPause so the session is
        // timed.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
