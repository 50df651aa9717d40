package com.melnevel.globalapp.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import com.melnevel.globalapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The add-device dialogs inflate their layouts and hand the views to their binding classes by slot:
 * a view of the wrong kind or a missing id breaks the dialog when it opens.
 */
@RunWith(RobolectricTestRunner::class)
class AddDeviceDialogLayoutsTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun inflate(layout: Int): View = LayoutInflater.from(activity).inflate(layout, null, false)

    @Test
    fun pairingAndConnectDialogsBindTheirControls() {
        val pairRoot = inflate(R.layout.dialog_pairing_box)
        val pair = DialogPairingBoxBindingImpl(null, pairRoot)
        assertEquals(activity.getString(R.string.please_enter_the_pairing_code), pair.etCode.hint.toString())
        assertEquals(View.GONE, pair.tvTip.visibility)

        val connectRoot = inflate(R.layout.dialog_connect_device_bottom)
        val connect = DialogConnectDeviceBottomBindingImpl(null, connectRoot)
        assertSame(connect.llConnectBtn, connect.tvConnect.parent)
        assertEquals(View.GONE, connect.animationView.visibility)
    }
}
