/*
 * Shows a shareable card of a user's personal records, built from a title, avatar URL, nickname
 * and an image file path that jump passes as intent extras. onCreate reads those extras, decodes
 * the image and fills the card, then wires the save, moments-share and system-share buttons. Each
 * button renders the current card view into a fresh bitmap through finalBitmap, and both share
 * buttons first write that bitmap to a file through finalPicturePath. When the screen finishes,
 * the source image file is deleted.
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
import com.melnevel.globalapp.databinding.ActivitySharePersonalRecordBinding
import com.melnevel.globalapp.util.ShareUtil

class PersonalRecordsShareActivity : BaseActivity() {
    /**
     * Assigned first in onCreate; every other member reads views through it, so nothing may touch
     * it before setContentView runs.
     */
    private lateinit var binding: ActivitySharePersonalRecordBinding

    private lateinit var title: String
    private lateinit var avatar: String
    private lateinit var nickName: String
    private lateinit var personalRecordsBitmap: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_personal_record)
        val intent = intent
        // The !! makes a missing extra throw; jump puts all four keys on every launch it builds.
        title = intent.getStringExtra(TITLE)!!
        avatar = intent.getStringExtra(AVATAR)!!
        nickName = intent.getStringExtra(NICKNAME)!!
        val bitmapPath = intent.getStringExtra(PERSONAL_RECORDS_BITMAP_PATH)
        // The source file is deleted only when the screen finishes (onDestroy). A path that fails
        // to decode gives null, which fails on this non-null property.
        personalRecordsBitmap = BitmapFactory.decodeFile(bitmapPath)
        binding.include.llBack.setOnClickListener { onBackPressed() }
        binding.include.tvTitle.text = getString(R.string.personal_record_share)
        binding.tvTitle.text = title
        Glide.with(this).load(avatar).into(binding.cvAvatar)
        binding.tvNickName.text = nickName
        binding.personalRecordBitmap.setImageBitmap(personalRecordsBitmap)
        // Watermark and buddy options are hidden for this card in both regions; only the region
        // branch below differs.
        binding.includeShare.llWatermarkImg.visibility = View.GONE
        binding.includeShare.llIGSBuddy.visibility = View.GONE
        // Global builds show the global footer and hide the moments option; other builds show the
        // CN footer and the moments option.
        if (Util.isGlobal()) {
            binding.gloSharedBottom.visibility = View.VISIBLE
            binding.cnSharedBottom.visibility = View.GONE
            binding.includeShare.llShareToMoments.visibility = View.GONE
        } else {
            binding.gloSharedBottom.visibility = View.GONE
            binding.cnSharedBottom.visibility = View.VISIBLE
            binding.includeShare.llShareToMoments.visibility = View.VISIBLE
        }
        binding.includeShare.llSave.setOnClickListener {
            // The name carries the current time in milliseconds, so repeated saves get distinct
            // names, e.g. 12345 gives melneVel_Share_12345.jpg.
            saveToGallery(
                "melneVel_Share_" + System.currentTimeMillis() + ".jpg", finalBitmap
            )
        }

        binding.includeShare.llShareToMoments.setOnClickListener {
            // Share type 2: moments
            ShareUtil.share(
                this, 2,
                getString(R.string.share), title,
                Constants.APP_LOGO_URL, imagePath = finalPicturePath
            )
        }

        binding.includeShare.llShareToMore.setOnClickListener {
            // Reading finalPicturePath here renders and saves a new file on every tap.
            callSystemShareIntent(finalPicturePath)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only once the screen finishes: a screen recreated after a rotation decodes it again.
        if (isFinishing) checkGalleryPermission { deleteOldBitmap(intent.getStringExtra(PERSONAL_RECORDS_BITMAP_PATH)!!) }
    }

    /**
     * A getter, not a stored value: each read calls saveBitmapWithTime on a freshly rendered
     * finalBitmap, so two reads produce two files.
     */
    private val finalPicturePath
        get() = saveBitmapWithTime(finalBitmap)

    /**
     * Rendered anew from binding.cardView on each read; nothing is cached between the save and
     * share buttons.
     */
    private val finalBitmap: Bitmap
        get() {
            return createBitmapFromView(binding.cardView)
        }

    companion object {
        /**
         * Keys shared by jump and onCreate; changing one in only one place makes the matching read
         * in onCreate fail.
         */
        private const val TITLE = "TITLE"
        private const val AVATAR = "AVATAR"
        private const val NICKNAME = "NICKNAME"
        private const val PERSONAL_RECORDS_BITMAP_PATH = "PERSONAL_RECORDS_BITMAP_PATH"

        /**
         * Passes every extra that onCreate requires and starts the screen from the caller's
         * activity.
         */
        fun jump(
            yourActivity: Activity,
            title: String,
            avatar: String,
            nickName: String,
            personalRecordsBitmapPath: String
        ) {
            val intent = Intent(yourActivity, PersonalRecordsShareActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(AVATAR, avatar)
            intent.putExtra(NICKNAME, nickName)
            intent.putExtra(PERSONAL_RECORDS_BITMAP_PATH, personalRecordsBitmapPath)
            yourActivity.startActivity(intent)
        }
    }
}
