/*
 * Click callback that sets the shared currentDeleteModel state to null, so anything reading that
 * MutableState sees no model selected.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.Config

private class ClearDeleteModel(
    private val currentDeleteModel: MutableState<Config.mode_msg?>
) : () -> Unit {
    override fun invoke() {
        currentDeleteModel.value = null
    }
}
