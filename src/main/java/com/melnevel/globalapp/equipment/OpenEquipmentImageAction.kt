/*
 * Opens the item's image URL in the picture previewer as a one-item array starting at index 0. A
 * null URL does nothing.
 */
package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity

class OpenEquipmentImageAction(
    private val equipmentBean: EquipmentBean,
    private val activity: EquipmentManagementActivity,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        equipmentBean.imageUrl?.let {
            PreviewPictureActivity.start(activity, arrayOf(it), 0)
        }
    }
}
