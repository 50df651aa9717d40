/*
 * Shows a share screen that puts a passed-in statistics image, avatar, nickname and title on a
 * card, then lets the user save or share a capture of that card. A caller starts it through jump,
 * which packs four string extras. onCreate reads them back and decodes the image from its path.
 * Each save or share tap captures the card view as it looks at that moment. The incoming image
 * file is passed for deletion only when the screen is finishing.
 */
package com.melnevel.globalapp.share.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityShareDataStatisticsBinding
import com.melnevel.globalapp.util.ShareUtil

class DataStatisticsShareActivity : BaseActivity() {

    companion object {
        private const val TITLE = "TITLE"
        private const val AVATAR = "AVATAR"
        private const val NICKNAME = "NICKNAME"
        private const val STATISTICS_BITMAP_PATH = "STATISTICS_BITMAP_PATH"

        /**
         * The extra keys written here must match those read back in onCreate and onDestroy, and
         * the path should name an image file that BitmapFactory can decode.
         */
        fun jump(
            yourActivity: Activity,
            title: String,
            avatar: String,
            nickName: String,
            statisticsBitmapPath: String
        ) {
            val intent = Intent(yourActivity, DataStatisticsShareActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(AVATAR, avatar)
            intent.putExtra(NICKNAME, nickName)
            intent.putExtra(STATISTICS_BITMAP_PATH, statisticsBitmapPath)
            yourActivity.startActivity(intent)
        }
    }

    private lateinit var title: String
    private lateinit var avatar: String
    private lateinit var nickName: String
    private lateinit var statisticsBitmap: Bitmap
    private lateinit var binding: ActivityShareDataStatisticsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_data_statistics)
        val intent = intent
        // The `!!` throws if this extra is absent, so starting the screen without jump's extras
        // crashes here.
        title = intent.getStringExtra(TITLE)!!
        avatar = intent.getStringExtra(AVATAR)!!
        nickName = intent.getStringExtra(NICKNAME)!!
        val statisticsBitmapPath = intent.getStringExtra(STATISTICS_BITMAP_PATH)
        // The source file is deleted only when the screen finishes (onDestroy).
        statisticsBitmap = BitmapFactory.decodeFile(statisticsBitmapPath)

        binding.include.apply {
            llBack.setOnClickListener { onBackPressed() }
            tvTitle.text = getString(R.string.statistics_share)
        }
        // The card title shows the passed title, while the toolbar title above is always the fixed
        // string resource.
        binding.tvTitle.text = title
        //加载头像
        Glide.with(this).load(avatar).into(binding.cvAvatar)
        //加载昵称
        binding.tvNickName.text = nickName
        //加载统计图片
        binding.statisticsBitmap.setImageBitmap(statisticsBitmap)

        //隐藏图片水印, 分享到ig buddy
        binding.includeShare.apply {
            llWatermarkImg.visibility = View.GONE
            llIGSBuddy.visibility = View.GONE
            //非国际版显示"分享到朋友圈"
            llShareToMoments.visibility = if (!Util.isGlobal()) View.VISIBLE else View.GONE
        }


        binding.includeShare.llSave.setOnClickListener {
            // The name carries the current time in milliseconds, so saves made in different
            // milliseconds get distinct names.
            saveToGallery("melneVel_Share_${System.currentTimeMillis()}.jpg", finalBitmap)
        }

        //分享到微信
        binding.includeShare.llShareToMoments.setOnClickListener {
            // imagePath reads finalPicturePath when the tap fires, so each share captures and
            // saves a new file.
            ShareUtil.share(
                this@DataStatisticsShareActivity, 2, getString(R.string.share),
                title, Constants.APP_LOGO_URL, imagePath = finalPicturePath
            )
        }

        //分享到更多
        binding.includeShare.llShareToMore.setOnClickListener {
            // Like the share above, this writes a fresh capture file on every tap.
            callSystemShareIntent(finalPicturePath)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        //获得相册权限后删除传入的旧图片
        // Only once the screen finishes: a screen recreated after a rotation decodes it again.
        if (isFinishing) {
            // Deletion is handed to checkGalleryPermission as a callback. The path is read again
            // from the launch intent because only the decoded Bitmap was kept.
            checkGalleryPermission {
                deleteOldBitmap(intent.getStringExtra(STATISTICS_BITMAP_PATH)!!)
            }
        }
    }

    /**
     * The getter has no backing field, so every read captures binding.cardView again and nothing
     * is cached.
     */
    private val finalBitmap: Bitmap
        get() = createBitmapFromView(binding.cardView)

    /**
     * 将卡片截图保存并返回文件路径
     */
    private val finalPicturePath: String
        get() {
            // Each read of this property captures the card and saves it anew, returning the path
            // that saveBitmapWithTime gives back.
            return saveBitmapWithTime(finalBitmap)
        }
}
