/*
 * Callback that runs onModelDelete only for models whose modeIndex is greater than 3, and does
 * nothing for an index of 3 or below.
 */
package com.melnevel.globalapp.modelmanagement

import com.melnevel.blelib.bean.Config

class ModelDeleteGuard(
    private val model: Config.mode_msg,
    private val onModelDelete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (model.modeIndex > 3) {
            onModelDelete()
        }
    }
}
