/*
 * Shares content to WeChat friends or Moments through ShareSDK, and shares local files through the
 * system chooser. share builds one ShareParams and fills it through setSharePlatform. It then
 * checks that the WeChat client is installed and hands the params to the platform, along with a
 * listener that only logs the outcome. shareFile exposes the file through FileProvider7 and grants
 * read access, so the receiving app can open the content URI.
 */
package com.melnevel.globalapp.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cn.qqtheme.framework.util.FileUtils
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.zhy.base.fileprovider.FileProvider7
import java.io.File
import java.util.HashMap

object ShareUtil {
    const val SHARE_WECHAT = 1          // 微信好友
    const val SHARE_WECHAT_CIRCLE = 2   // 朋友圈

    fun share(
        context: Context,
        shareType:Int,
        shareTitle:String,
        shareText: String,
        shareImageUrl: String?,
        shareUrl: String?=null,
        imagePath:String?=null
    ) {
        LogUtils.d("share: $shareTitle  shareDes  $shareText shareImg  $shareImageUrl   shareUrl $shareUrl")
        val shareListener = MyShareListener()
        val sharePlatform = Platform.ShareParams()
        // The logo is decoded on every call, but it is used only when no image URL is given.
        val logo = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_share_bottom_logo2)
        // A shareType other than the two constants matches no branch, so nothing is shared.
        when (shareType) {
            SHARE_WECHAT -> {
                // Friends get a webpage card with title, text and image. titleUrl is set only for
                // a non-empty link.
                sharePlatform.shareType = Platform.SHARE_WEBPAGE
                setSharePlatform(sharePlatform, shareTitle, shareText, shareImageUrl,logo, shareUrl)
                if (!shareUrl.isNullOrEmpty()) {
                    sharePlatform.titleUrl = shareUrl
                }
                val platform = ShareSDK.getPlatform(Wechat.NAME)
                // If the WeChat client is not installed, a toast is shown and the method returns
                // before the listener is attached or anything is sent.
                if (!platform.isClientValid){
                    ToastUtils.showShort("未安装微信")
                    return
                }
                platform.platformActionListener = shareListener
                platform.share(sharePlatform)
            }
            SHARE_WECHAT_CIRCLE -> {
                //图片 网页
                sharePlatform.shareType = if (imagePath!=null) Platform.SHARE_IMAGE else Platform.SHARE_WEBPAGE
                // The text argument is null here, so Moments shares carry no description.
                setSharePlatform(sharePlatform, shareTitle, null, shareImageUrl,logo, shareUrl,imagePath)
                if (!shareUrl.isNullOrEmpty())  sharePlatform.titleUrl = shareUrl
                val platform = ShareSDK.getPlatform(WechatMoments.NAME)
                if (!platform.isClientValid){
                    ToastUtils.showShort("未安装微信")
                    return
                }
                platform.platformActionListener = shareListener
                platform.share(sharePlatform)
            }
        }
    }

    private fun setSharePlatform(
        sharePlatform: Platform.ShareParams,
        shareTitle: String?,
        shareText: String?,
        shareImageUrl: String?,
        logo: Bitmap,
        url: String?,
        imagePath:String?=null
    ) {
        // The title is assigned even when null, while text and imagePath are assigned only when
        // present. A null or empty imageUrl falls back to the bundled logo as raw image data.
        sharePlatform.title = shareTitle
        if (!shareText.isNullOrEmpty()) {
            sharePlatform.text = shareText
        }
        if (!shareImageUrl.isNullOrEmpty()) {
            sharePlatform.imageUrl = shareImageUrl
        } else {
            sharePlatform.imageData = logo
        }
        sharePlatform.url = url
        if (imagePath!=null) {
            sharePlatform.imagePath = imagePath
        }
    }

    /**
     * Completion, error and cancel are only logged, so callers of share learn nothing about the
     * result.
     */
    class MyShareListener : PlatformActionListener {
        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
          LogUtils.d("ShareListener Complete: ")
        }

        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            LogUtils.d("ShareListener onError: $i   throwable   ${throwable.message}")
        }

        override fun onCancel(platform: Platform, i: Int) {
          LogUtils.d("ShareListener onCancel: ")
        }
    }


    /**
     * 选择要发送的文件
     *
     * @param filePath 要发送的文件路径名
     */
    fun shareFile(context: Context,filePath: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider7.getUriForFile(context, File(filePath))
        )
        // The MIME type is taken from the file path and decides which apps the chooser offers.
        intent.type = FileUtils.getMimeType(filePath)
        LogUtils.d("分享文件 getMimeType =  ${FileUtils.getMimeType(filePath)}")
        // Assigning flags replaces every earlier flag, so the read grant has to be added after
        // this line. Setting flags later would drop the grant.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(
                intent,
                "Share files"
            )
        )
    }

}
