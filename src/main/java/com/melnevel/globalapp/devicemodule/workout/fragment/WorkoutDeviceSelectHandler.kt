/*
 * Lets the user pick one of a list of device handlers to send the fragment's current workout to.
 * If no handler reports a connected manager, an alert asks for a connection and nothing else
 * happens. Otherwise a DeviceSelectView is composed into the fragment's dialog compose view, and
 * that view is made visible. Dismissing the selector hides the view; choosing a device sends the
 * workout through the fragment's listener and then hides it. The workout fields are read from the
 * fragment when the choice is made.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView

internal class WorkoutDeviceSelectHandler(private val fragment: WorkoutDetailPreviewFragment) :
    Function1<List<DeviceBleManagerHandler>, Unit> {
    @OptIn(coil.annotation.ExperimentalCoilApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(item: List<DeviceBleManagerHandler>) {
        // Without any connected device the user is asked to connect one first.
        if (item.none { it.manager?.isConnected() == true }) {
            // A handler whose manager is null counts as not connected, so an empty list, or one
            // holding only such handlers or disconnected ones, ends here.
            val dialog = AlertDialog.Builder(fragment.requireContext())
                .setMessage(fragment.getString(R.string.please_connecting_the_device))
                .setPositiveButton(
                    fragment.getString(R.string.ok),
                ) { dialog, which -> dialog.dismiss() }.create()
            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorPrimary,
                    ),
                )
            return
        }
        fragment.view!!.findViewById<ComposeView>(R.id.dialogComposeView).setContent {
            DeviceSelectView(
                item,
                fragment.getString(R.string.pls_support_training),
                {
                    // The dismiss callback only hides the selector; no file is sent.
                    fragment.view!!.findViewById<ComposeView>(R.id.dialogComposeView)
                        .setVisibility(View.GONE)
                },
                { select ->
                    val workId = fragment.workId
                    // Without a workout id nothing is sent, but the selector still closes below.
                    if (workId != null) {
                        // The second argument marks the kind: 0 when isTp is false, and 1 when
                        // isTp is true, in which case the fragment's access token is passed as
                        // well.
                        if (!fragment.isTp) {
                            fragment.listener?.onSendFile(
                                select,
                                0,
                                workId,
                                fragment.workName.orEmpty(),
                                fragment.duration,
                            )
                        } else {
                            fragment.listener?.onSendFile(
                                select,
                                1,
                                workId,
                                fragment.workName.orEmpty(),
                                fragment.duration,
                                fragment.accessToken,
                            )
                        }
                    }
                    fragment.view!!.findViewById<ComposeView>(R.id.dialogComposeView)
                        .setVisibility(View.GONE)
                },
            )
        }
        fragment.view!!.findViewById<ComposeView>(R.id.dialogComposeView)
            .setVisibility(View.VISIBLE)
    }
}
