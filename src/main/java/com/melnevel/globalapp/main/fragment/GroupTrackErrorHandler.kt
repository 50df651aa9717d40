/*
 * Closes the loading dialog for every error, then reacts by code: 5200 sets the view model's
 * cannot-find-group flag, 5201 shows the server message, and -1 shows a network toast. Any other
 * code only closes the dialog.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R

class GroupTrackErrorHandler(
    private val fragment: DeviceManagementFragment,
    private val view: ComposeView,
    private val isShowLoadingDialog: MutableState<Boolean>
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        isShowLoadingDialog.value = false
        when (code) {
            5200 -> fragment.viewModel.isShowCantFindGroupDialog = true
            5201 -> Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT)
                .show()

            -1 -> Toast.makeText(
                fragment.requireContext(),
                view.context.getString(R.string.the_network_condition_is_not_good),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
