/*
 * Hosts a two-tab pager, with notice at position 0 and message at position 1, and the tab badges
 * follow the view model's unread counts. The starting intent picks the tab and may carry a web
 * page to open at once. Taps and long presses come back through MessageModuleListener. A tap on an
 * unread entry asks the view model to mark it read. A confirmed long press asks it to delete the
 * entry. Either call, on success, sets the notice or message refresh flag held by the view model.
 * An entry opens a web page when it has a URL, otherwise a detail screen chosen by its type.
 */
package com.melnevel.globalapp.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.databinding.CommonTitleBarBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import kotlinx.coroutines.launch

/**
 * The message centre: a notice tab and a message tab (NoticeFragment and MessageFragment, which
 * share this activity's MessageViewModel). A tapped entry is marked read and opens its page by
 * type; a long press offers to delete it.
 */
class MessageActivity : BaseTitleBarActivity<MessageViewModel>(), MessageModuleListener {

    companion object {
        /**
         * Intent extra keys that jump writes and onCreate reads back.
         */
        private const val IS_NOTICE = "isNotice"
        private const val URL = "url"
        private const val TITLE = "title"

        // MsgCenterBean.type of the entries that open a page of their own
        const val TYPE_FEEDBACK = 4
        const val TYPE_KUDOS = 5
        const val TYPE_COLLECTED = 6

        /**
         * Opens the centre on the notice tab (isNotice) or the message tab, then the web page of
         * a pushed notice when url is not empty.
         */
        @JvmStatic
        fun jump(context: Context, isNotice: Boolean, url: String, title: String) {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra(IS_NOTICE, isNotice)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun initViewModel(): MessageViewModel = viewModels<MessageViewModel>().value

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        initTitle(CommonTitleBarBinding.bind(findViewById(R.id.include)), null, getString(R.string.message_reminder), null, null, TYPE_WHITE_COLOR)

        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        viewPager.adapter = MessageFragmentPagerAdapter(this)
        // Tab titles depend only on position: 0 is the notice tab and any other position is the
        // message tab, matching badge indices 0 and 1 below.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.notice else R.string.message_reminder)
        }.attach()
        // The tabs show their unread counts
        viewModel.unreadNotificationNumber.observe(this) { tabLayout.getTabAt(0)?.orCreateBadge?.apply { number = it; isVisible = it > 0 } }
        viewModel.unreadMessageNumber.observe(this) { tabLayout.getTabAt(1)?.orCreateBadge?.apply { number = it; isVisible = it > 0 } }

        // Without the extra, the notice tab is shown, and the switch is not animated.
        val isNotice = intent.getBooleanExtra(IS_NOTICE, true)
        viewPager.setCurrentItem(if (isNotice) 0 else 1, false)
        // A null or empty URL opens nothing, and a missing title becomes an empty string.
        intent.getStringExtra(URL)?.takeIf { it.isNotEmpty() }?.let { openMessagePage(it, intent.getStringExtra(TITLE) ?: "") }
    }

    override fun onMessageClick(message: MsgCenterBean, isNotice: Boolean) {
        // Only entries with isRead equal to 0 are reported as read. The page below opens at once
        // without waiting for that call.
        if (message.isRead == 0) {
            lifecycleScope.launch {
                // readMessage returns an observable result. On true, the list of the tab the entry
                // came from is flagged for reload; on false, nothing changes.
                viewModel.readMessage(message.type, message.id).observe(this@MessageActivity) { done ->
                    if (done) refreshList(isNotice)
                }
            }
        }
        when {
            // The first matching branch wins, so a non-empty webUrl beats the type: a feedback
            // entry with a URL opens the web page. Types other than 4, 5 and 6 without a URL open
            // nothing.
            !message.webUrl.isNullOrEmpty() -> openMessagePage(message.webUrl, message.title)
            message.type == TYPE_FEEDBACK -> FeedbackDetailActivity.jump(this, message)
            message.type == TYPE_KUDOS -> BeGivenKudosActivity.jump(this, message)
            message.type == TYPE_COLLECTED -> BeCollectedActivity.jump(this, message)
        }
    }

    override fun onMessageLongClick(message: MsgCenterBean, isNotice: Boolean) {
        AlertDialog.Builder(this)
            .setMessage(R.string.delete)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch {
                    // Runs only after OK; Cancel just closes the dialog.
                    viewModel.deleteMsg(message.id).observe(this@MessageActivity) { done ->
                        if (done) refreshList(isNotice)
                    }
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun refreshList(isNotice: Boolean) {
        // Only the given tab's flag is set, so the other tab's list is left as it is.
        if (isNotice) viewModel.isRefreshNoticeList.value = true else viewModel.isRefreshMessageList.value = true
    }

    private fun openMessagePage(url: String, title: String) {
        val settings = WebFrameSettings()
        settings.url = url
        settings.title = title
        settings.noActionBar = true
        settings.backEnable = true
        val intent = Intent(this, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", settings)
        startActivity(intent)
    }
}
