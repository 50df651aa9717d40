/*
 * Binds each server language pack to a row, showing its name and one download state. State 0 shows
 * the not-downloaded icon, 1 shows the progress text and bar, and 2 shows the downloaded icon.
 */
package com.melnevel.globalapp.devicemodule.languagepackdownload

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ServerLanguagePack

class LanguagePackDownloadAdapter :
    BaseQuickAdapter<ServerLanguagePack, BaseViewHolder>(R.layout.item_language_pack) {

    override fun convert(helper: BaseViewHolder?, item: ServerLanguagePack?) {
        helper?.run {
            setText(R.id.tvLanguage, item?.langName)

            // A null item or a status outside 0 to 2 changes no visibility. A recycled row then
            // keeps the indicators of the item it showed before.
            when (item?.downLoadStatus) {
                // 0未下载
                0 -> {
                    setVisible(R.id.ivNotDownloaded, true)
                    setVisible(R.id.ivDownloaded, false)
                    setVisible(R.id.tv_downloading_progress, false)
                    setVisible(R.id.pb_downloading_progress, false)
                }
                // 1下载中
                1 -> {
                    setVisible(R.id.ivNotDownloaded, false)
                    setVisible(R.id.ivDownloaded, false)
                    setVisible(R.id.tv_downloading_progress, true)
                    setVisible(R.id.pb_downloading_progress, true)
                    // The same number feeds the label and the bar, so a progress of 45 shows "45%"
                    // and sets the bar to 45.
                    val downLoadProgress = item.downLoadProgress
                    setText(R.id.tv_downloading_progress, "$downLoadProgress%")
                    setProgress(R.id.pb_downloading_progress, downLoadProgress)
                }
                // 2 已下载
                2 -> {
                    setVisible(R.id.ivNotDownloaded, false)
                    setVisible(R.id.ivDownloaded, true)
                    setVisible(R.id.tv_downloading_progress, false)
                    setVisible(R.id.pb_downloading_progress, false)
                }
            }
        }
    }
}
