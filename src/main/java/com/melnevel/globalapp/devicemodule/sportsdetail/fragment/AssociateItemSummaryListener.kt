/*
 * Forwards an equipment picked in the associate dialog to the fragment's doBindWork, along with
 * the item's current equipment id and the summary's ride distance as an Int.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.ActivityAssociateToEquipmentDialog

class AssociateItemSummaryListener(
    private val fragment: SportsSummaryFragment,
    private val item: RideActivityDescriptionBean,
    private val summary: RideActivityDescriptionBean
) : ActivityAssociateToEquipmentDialog.Listener {

    override fun onSelectOneEquipment(equipmentId: String) {
        LogUtils.e("equipmentId = $equipmentId")
        // The first argument is null when item has no equipmentInfo or its id is null.
        fragment.doBindWork(
            item.equipmentInfo?.id,
            equipmentId,
            summary.rideDistance.toInt()
        )
    }
}
