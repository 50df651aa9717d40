/*
 * Passes an equipment picked in the associate dialog to the fragment's doBindWork, along with the
 * summary's ride distance converted to an Int.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.ActivityAssociateToEquipmentDialog

class AssociateSummaryListener(
    private val fragment: SportsSummaryFragment,
    private val summary: RideActivityDescriptionBean
) : ActivityAssociateToEquipmentDialog.Listener {

    override fun onSelectOneEquipment(equipmentId: String) {
        LogUtils.e("equipmentId = $equipmentId")
        // Unlike AssociateItemSummaryListener, no existing equipment id is passed here.
        fragment.doBindWork(
            null,
            equipmentId,
            summary.rideDistance.toInt()
        )
    }
}
