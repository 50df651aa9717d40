/*
 * Dismiss action that records the current epoch-millisecond time under key "Strava" in the private
 * "Strava" preferences file, then closes the dialog.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

internal class StravaExpiryDismissAction(private val fragment: SportsSummaryFragment) : Function1<MaterialDialog, Unit?> {

    override fun invoke(dialog: MaterialDialog) {
        val preferences = fragment.requireContext().getSharedPreferences("Strava", Context.MODE_PRIVATE)
        // The inner apply is Kotlin's scope function. The trailing apply() is Editor.apply, which
        // commits in memory and writes to disk asynchronously.
        preferences.edit().apply {
            putLong("Strava",System.currentTimeMillis())
        }.apply()
        dialog.dismiss()
    }
}
