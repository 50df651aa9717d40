package com.melnevel.globalapp.main

import com.melnevel.globalapp.awaitValue
import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * B7: with location granted, the main screen offers the rider's other accounts (same e-mail); the one
 * picked stays, the others are merged into it on the server and the app signs out.
 */
@RunWith(RobolectricTestRunner::class)
class MergeAccountTest {

    private val server = StandInServer.shared

    @Test
    fun theOtherAccountIsMergedIntoThePickedOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val first = SignedInRider.signIn(server, "merge.b7@example.org").memberId
        // Created only on the server, never signed in; its shared e-mail is what makes it one of
        // the rider's other accounts.
        val second = server.state.createAccount("merge.b7@example.org", "Secret-456").id
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // awaitValue polls until the lambda gives a non-null value; the dialog wanted is the shown
        // one whose view holds the account list.
        val dialog = awaitValue { ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View>(R.id.rvAccountList) != null } }!!
        val list = dialog.findViewById<RecyclerView>(R.id.rvAccountList)
        // A RecyclerView creates row views only when laid out; measuring and laying it out in a
        // 1000 by 2000 box gives childCount real rows to search.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertFalse(dialog.findViewById<View>(R.id.btnSure).isEnabled) // Confirm is off until a row is picked
        rows.first { it.findViewById<TextView>(R.id.tvUserId).text.toString() == "$first" } // keeps the first account
            .findViewById<View>(R.id.rlContent).performClick()
        dialog.findViewById<View>(R.id.btnSure).performClick()
        // Sure opens a further confirmation, and only Confirm sends the merge.
        dialog.findViewById<View>(R.id.btnConfirm).performClick()

        // takeIf turns false into null, so this waits until the second account has left the
        // server's accounts.
        awaitValue { (!server.state.accounts.containsKey(second)).takeIf { it } }
        assertNull(server.state.accounts[second])
        assertTrue(server.state.accounts.containsKey(first))
        // A userId of 0 after the merge shows the app signed out; takeIf keeps polling until it
        // reads 0.
        assertEquals(0, awaitValue { UserIdentity().userId.takeIf { it == 0 } })
    }
}
