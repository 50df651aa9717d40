/*
 * BaseQuickAdapter for the list of export file choices. Each row shows the file icon, the type
 * name and the description, plus a selection mark that shows only when the item is selected.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ExportFileBean

/**
 * Description：选择要导出的文件
 */
class ExportFileAdapter :
    BaseQuickAdapter<ExportFileBean, BaseViewHolder>(R.layout.item_export_file) {

    override fun convert(helper: BaseViewHolder?, item: ExportFileBean?) {
        // A null item leaves the row as it was.
        item ?: return
        helper?.apply {
            setImageResource(R.id.ivFileImage, item.fileImage)
            setText(R.id.tvFileType, item.fileTypeName)
            setText(R.id.tvFileDescribe, item.fileDescribe)
            // The mark is toggled from item.isSelected on every bind, so a recycled row never
            // keeps an old selection.
            setVisible(R.id.ivSelectedStatus, item.isSelected)
        }
    }
}
