/*
 * Callback that runs onModelChecked only when the model's inuse field is not 1, and otherwise does
 * nothing.
 */
package com.melnevel.globalapp.modelmanagement

import com.melnevel.blelib.bean.Config

class ModelCheckGuard(
    private val model: Config.mode_msg,
    private val onModelChecked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (model.inuse != 1) {
            onModelChecked()
        }
    }
}
