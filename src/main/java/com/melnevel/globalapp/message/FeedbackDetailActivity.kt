/*
 * Shows one message-center entry under a white title bar. Callers start the screen through jump,
 * which puts the message into the intent. onCreate reads the message back and fills the title,
 * date, body and an optional button. The button opens a sports detail screen for the message's
 * linkId and is hidden when that id is null or empty.
 */
package com.melnevel.globalapp.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.databinding.ActivityFeedbackDetailBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil

class FeedbackDetailActivity : BaseTitleBarActivity<BaseViewModel>() {
    override fun isFinishOnDeviceTimeout(): Boolean = false
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun initViewModel(): BaseViewModel {
        return viewModels<BaseViewModel>().value
    }

    private lateinit var binding: ActivityFeedbackDetailBinding

    private var messageInfo: MsgCenterBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_detail)
        // The extra must be present, because this non-null cast throws on a missing value. Start
        // the screen through jump.
        messageInfo = intent.getSerializableExtra(MESSAGE_INFO) as MsgCenterBean

        initTitle(binding.include, titleStr = messageInfo?.title, titleBarType = TYPE_WHITE_COLOR)
        messageInfo?.let {
            binding.tvSubTitle.text = it.title
            // Turns sendTime into full date-time text, then reformats that text to a dotted
            // year.month.day string, dropping the clock time.
            binding.tvTime.text = ValueHelper.convertTime(
                DigitalDisplayUtil.getDisplayTimeByTimestamp(it.sendTime),
                "yyyy-MM-dd HH:mm:ss",
                "yyyy.MM.dd"
            )
            val content = it.descr
            // The leading spaces indent the first line of the body text.
            binding.tvContent.text = "         $content"
            val btnToSee = binding.btnToSee
            btnToSee.visibility =
                if (it.linkId.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The click parameter is named _ so that it still refers to the message. A linkId that
            // is not numeric makes toInt throw.
            btnToSee.setOnClickListener { _ ->
                SportsDetailActivity.jump(this, it.linkId?.toInt() ?: 0, true)
            }
        }
    }

    companion object {
        private const val MESSAGE_INFO = "MESSAGE_INFO"

        /**
         * Stores the message under MESSAGE_INFO, the same key onCreate reads back as a
         * Serializable.
         */
        @JvmStatic
        fun jump(packageContext: Context, message: MsgCenterBean) {
            val intent = Intent(packageContext, FeedbackDetailActivity::class.java)
            intent.putExtra(MESSAGE_INFO, message)
            packageContext.startActivity(intent)
        }
    }
}
