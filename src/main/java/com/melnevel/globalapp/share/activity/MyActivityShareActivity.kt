/*
 * Shows a shareable summary card filled from five intent extras (avatar, nickname, total distance,
 * unit and the path of an image file), then renders that card into a bitmap when the user saves
 * it, shares it to moments or opens the system share sheet. jump writes the extras, and onCreate
 * reads them back under the same keys. Each click renders the card again, so every save or share
 * captures the card as it is shown at that moment. When the screen finishes, onDestroy asks for
 * gallery permission and deletes the passed image file in that callback.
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
import com.melnevel.globalapp.databinding.ActivityMyShareActivityBinding
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.ShareUtil

class MyActivityShareActivity : BaseActivity() {
    private lateinit var binding: ActivityMyShareActivityBinding
    /**
     * These four strings are set only in onCreate; as lateinit, reading one before then throws.
     */
    private lateinit var avatar: String
    private lateinit var nickName: String
    private lateinit var totalDistance: String
    private lateinit var distanceUnit: String
    /**
     * The decoded image from the passed file, shown in the card's summary image view.
     */
    private lateinit var summaryitmap: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_share_activity)

        // 获取传递过来的参数
        avatar = intent.getStringExtra(AVATAR)!!
        // Each extra is read with !!, so a missing one throws NullPointerException; jump sets all
        // five.
        nickName = intent.getStringExtra(NICKNAME)!!
        totalDistance = intent.getStringExtra(TOTAL_DISTANCE)!!
        distanceUnit = intent.getStringExtra(DISTANCE_UNIT)!!
        val bitmap = intent.getStringExtra(SUMMARY_BITMAP_PATH)
        // decodeFile yields null for a null path or a file it cannot decode, and that null then
        // fails on the non-null property.
        // The file is deleted only when the screen finishes (onDestroy).
        summaryitmap = BitmapFactory.decodeFile(bitmap)

        //界面
        binding.include.llBack.setOnClickListener { onBackPressed() }
        binding.include.tvTitle.text = getString(R.string.statistics_share)

        // Glide loads the avatar asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this)
            .load(avatar)
            .into(binding.cvAvatar)
        binding.tvNickName.text = nickName
        binding.tvGrandTotalMileage.text = totalDistance
        binding.tvGrandTotalMileage.setTypeface(
            FontUtil.getTypeface(binding.tvGrandTotalMileage.context, "DIN-Medium.otf")
        )
        binding.tvGrandTotalMileageUnit.text = distanceUnit

        binding.summaryBitmap.setImageBitmap(summaryitmap)

        // The watermark and buddy options are always hidden on this screen.
        binding.includeShare.llWatermarkImg.visibility = View.GONE
        binding.includeShare.llIGSBuddy.visibility = View.GONE

        // Util.isGlobal picks one of two bottom banners, and the moments button appears only in
        // the non-global case.
        if (Util.isGlobal()) {
            binding.globalSharedBottom.visibility = View.VISIBLE
            binding.cnSharedBottom.visibility = View.GONE
            binding.includeShare.llShareToMoments.visibility = View.GONE
        } else {
            binding.globalSharedBottom.visibility = View.GONE
            binding.cnSharedBottom.visibility = View.VISIBLE
            binding.includeShare.llShareToMoments.visibility = View.VISIBLE
        }

        //分享类型
        binding.includeShare.llSave.setOnClickListener {
            // The millisecond timestamp gives each save its own file name, unless two saves fall
            // in the same millisecond.
            saveToGallery("melneVel_Share_${System.currentTimeMillis()}.jpg", getFinalBitmap())
        }
        binding.includeShare.llShareToMoments.setOnClickListener {
            // The card is rendered and written to a file first, and that path is passed as
            // imagePath.
            ShareUtil.share(
                this,
                2,
                getString(R.string.share),
                "我的骑行生涯",
                Constants.APP_LOGO_URL,
                imagePath = getFinalPicturePath()
            )
        }
        binding.includeShare.llShareToMore.setOnClickListener {
            callSystemShareIntent(getFinalPicturePath())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 检查相册权限，回调中删除旧图片
        // Only once the screen finishes: a screen recreated after a rotation or a process restore
        // decodes it again.
        if (isFinishing) {
            // The path comes from the same extra that onCreate decoded.
            checkGalleryPermission({deleteOldBitmap(intent.getStringExtra(SUMMARY_BITMAP_PATH)!!)})
        }
    }

    /**
     * Renders cardView as currently drawn, so it needs a laid-out view; it is reached only from
     * click handlers.
     */
    private fun getFinalBitmap(): Bitmap {
        return createBitmapFromView(binding.cardView)
    }

    /**
     * Every call renders and writes a new file, so repeated shares leave one file each.
     */
    private fun getFinalPicturePath(): String {
        return saveBitmapWithTime(getFinalBitmap())
    }

    companion object {
        /**
         * jump and onCreate share these keys, so changing one on only one side breaks the
         * hand-off.
         */
        private const val AVATAR = "AVATAR"
        private const val NICKNAME = "NICKNAME"
        private const val TOTAL_DISTANCE = "TOTAL_DISTANCE"
        private const val DISTANCE_UNIT = "DISTANCE_UNIT"
        private const val SUMMARY_BITMAP_PATH = "SUMMARY_BITMAP_PATH"

        fun jump(
            yourActivity: Activity,
            avatar: String,
            nickName: String,
            totalDistance: String,
            distanceUnit: String,
            summaryBitmapPath: String
        ) {
            val intent = Intent(yourActivity, MyActivityShareActivity::class.java)
            intent.putExtra(AVATAR, avatar)
            intent.putExtra(NICKNAME, nickName)
            intent.putExtra(TOTAL_DISTANCE, totalDistance)
            intent.putExtra(DISTANCE_UNIT, distanceUnit)
            intent.putExtra(SUMMARY_BITMAP_PATH, summaryBitmapPath)
            yourActivity.startActivity(intent)
        }
    }
}
