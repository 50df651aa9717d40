/*
 * Opens the broadcast screen from the equipment management fragment whenever this no-argument
 * callback is invoked.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import com.melnevel.globalapp.broadcast.activity.BroadcastActivity

class BroadcastMenuAction(private val fragment: EquipmentManagementFragment) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(Intent(fragment.activity, BroadcastActivity::class.java))
    }

}
