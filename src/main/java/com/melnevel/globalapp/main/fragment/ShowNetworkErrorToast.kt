/*
 * Failure callback that closes the loading dialog and shows a short toast saying the network
 * condition is poor.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R

internal class ShowNetworkErrorToast(
    private val fragment: DeviceManagementFragment,
    private val view: ComposeView,
    private val isShowLoadingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowLoadingDialog.value = false
        // requireContext throws if the fragment is detached when this runs.
        Toast.makeText(
            fragment.requireContext(),
            view.context.getString(R.string.the_network_condition_is_not_good),
            Toast.LENGTH_SHORT
        ).show()
    }
}
