/*
 * Binds each DeviceTrainingInfo to a training-file row: a title, a marker driven by isUsing, and a
 * selection image. The selection column follows the shared isEdit flag, which only takes effect on
 * rebind.
 */
package com.melnevel.globalapp.devicemodule.data_management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo

class TrainingListAdapter(dataList: List<DeviceTrainingInfo>) :
    BaseQuickAdapter<DeviceTrainingInfo, BaseViewHolder>(R.layout.item_device_training_info, dataList) {

    var isEdit: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: DeviceTrainingInfo?) {
        if (item == null) {
            return
        }
        if (helper != null) {
            // A null or blank fileName falls back to the id, so fileId 12 shows "#12".
            helper.setText(R.id.tv_training_file_id, if (item.fileName.isNullOrBlank()) "#${item.fileId}" else item.fileName)

            val isUsing = item.isUsing
            helper.setGone(R.id.iv_using, isUsing)

            helper.setGone(R.id.ll_select_status, isEdit)

            val selectResId = if (item.isSelected) R.mipmap.icon_activity_selected else R.mipmap.icon_activity_unselect
            helper.setImageResource(R.id.iv_select_status, selectResId)
        }
    }

}
