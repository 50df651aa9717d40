/*
 * Supplies a fresh EquipmentFunctionAdapter on each call, as a singleton usable wherever a
 * no-argument factory is expected.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.main.adapter.EquipmentFunctionAdapter

internal object FunctionAdapterFactory : () -> EquipmentFunctionAdapter {

    override operator fun invoke(): EquipmentFunctionAdapter {
        return EquipmentFunctionAdapter()
    }

}
