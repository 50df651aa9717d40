package com.melnevel.globalapp.devicemodule.navigation

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapInfo

/**
 * The maps the device is downloading: name, size and progress; a map whose download has not
 * started yet (state 0) shows the waiting icon instead of its progress.
 */
class DownloadingMapListAdapter(layoutResId: Int, data: List<DownloadingMapInfo>) :
    BaseQuickAdapter<DownloadingMapInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: DownloadingMapInfo?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tv_country_name, item.countryName)
        helper.setText(R.id.tv_map_size, if (item.size < 1024) "${item.size}KB" else "${item.size / 1024}MB")
        val isStarted = item.state == 1
        helper.setGone(R.id.iv_wait_download, !isStarted)
        helper.setGone(R.id.pb_download_progress, isStarted)
        helper.setGone(R.id.tv_progress, isStarted)
        helper.getView<ProgressBar>(R.id.pb_download_progress).progress = item.progress
        helper.setText(R.id.tv_progress, "${item.progress}%")
    }
}
