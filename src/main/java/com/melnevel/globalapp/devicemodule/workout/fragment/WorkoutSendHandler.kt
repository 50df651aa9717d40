/*
 * Sends the preview fragment's current workout to one chosen device handler through the fragment's
 * listener. A handler whose manager is present but disconnected gets a connect-first alert
 * instead, and the method returns. The workout id, name, duration, isTp flag and access token are
 * read from the fragment at the time of the call.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class WorkoutSendHandler(private val fragment: WorkoutDetailPreviewFragment) :
    Function1<DeviceBleManagerHandler, Unit> {
    override fun invoke(item: DeviceBleManagerHandler) {
        val manager = item.manager
        // Unlike the list handler, a null manager does not block the send; only a manager that
        // reports itself disconnected does, so a handler with no manager goes on to onSendFile.
        if (manager != null && !manager.isConnected()) {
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
        val workId = fragment.workId
        // With no workout id, nothing is sent and no message is shown.
        if (workId != null) {
            // Kind 0 is passed when isTp is false; kind 1, together with the access token, when it
            // is true.
            if (!fragment.isTp) {
                fragment.listener?.onSendFile(
                    item,
                    0,
                    workId,
                    fragment.workName.orEmpty(),
                    fragment.duration,
                )
            } else {
                fragment.listener?.onSendFile(
                    item,
                    1,
                    workId,
                    fragment.workName.orEmpty(),
                    fragment.duration,
                    fragment.accessToken,
                )
            }
        }
    }
}
