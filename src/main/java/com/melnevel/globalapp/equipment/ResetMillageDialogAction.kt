/*
 * Asks for confirmation, then clears an item's distance. Pressing no just closes the dialog.
 * Pressing yes calls the view model in the given scope. On success it runs the optional reset
 * callback and closes the dialog; on failure the dialog stays open and a network error toast is
 * shown.
 */
package com.melnevel.globalapp.equipment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetMillageDialogAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean,
    private val onResetMillage: (() -> kotlin.Unit)?,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        MaterialDialog(activity).apply {
            message(R.string.whether_to_clear)
            negativeButton(R.string.no) {
                it.dismiss()
            }
            positiveButton(R.string.yes) {
                scope.launch {
                    if (activity.viewModel.clearDistance(equipmentBean)) {
                        onResetMillage?.invoke()
                        it.dismiss()
                    } else {
                        // The toast is posted on the main thread because the dispatcher of the
                        // given scope is not fixed here.
                        withContext(Dispatchers.Main) {
                            activity.toast(activity.getString(R.string.netwo_err))
                        }
                    }
                }
            }
        }.show()
    }
}
