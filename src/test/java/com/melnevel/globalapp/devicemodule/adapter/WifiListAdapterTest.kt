/*
 * Tests WifiListAdapter outside a RecyclerView: each row is created for its own view type and
 * bound directly. The holder's views are then read, with drawable resource ids taken from
 * Robolectric shadows.
 */
package com.melnevel.globalapp.devicemodule.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.WlanInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiListAdapterTest {

    /**
     * A plain ComponentActivity supplies the context the rows are inflated with.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * A fresh FrameLayout serves as the parent, and the view type comes from the adapter, so the
     * manual row gets its own type.
     */
    private fun bind(adapter: WifiListAdapter, position: Int): WifiListAdapter.RecyclerHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun rowsShowLockAndSignalByStrengthAndTheLastRowIsTheManualEntry() {
        // Strengths of -35, -85 and -86 show strong, medium and weak icons, which puts the
        // medium/weak boundary between -85 and -86; the last entry is bound as the manual row.
        val networks = listOf(
            WlanInfo("Home", -35, true),
            WlanInfo("Cafe", -85, false),
            WlanInfo("Far", -86, true),
            WlanInfo("Add manually", 0, false)
        )
        val adapter = WifiListAdapter(activity, networks)
        val clicked = mutableListOf<Int>()
        adapter.setItemListener { clicked.add(it) }

        val home = bind(adapter, 0)
        assertEquals("Home", home.tvSsid.text.toString())
        assertEquals(View.VISIBLE, home.ivEncryption.visibility)
        // createdFromResId tells which mipmap the drawable was made from.
        assertEquals(R.mipmap.icon_strong_signal, shadowOf(home.ivSignal.drawable).createdFromResId)

        val cafe = bind(adapter, 1)
        assertEquals(View.INVISIBLE, cafe.ivEncryption.visibility)
        assertEquals(R.mipmap.icon_medium_signal, shadowOf(cafe.ivSignal.drawable).createdFromResId)

        val far = bind(adapter, 2)
        assertEquals(R.mipmap.icon_weak_signal, shadowOf(far.ivSignal.drawable).createdFromResId)
        // The last network row keeps its divider; only the manual row below hides it.
        assertEquals(View.VISIBLE, far.divider.visibility)

        val manual = bind(adapter, 3)
        assertEquals("Add manually", manual.tvSsid.text.toString())
        assertEquals(View.INVISIBLE, manual.ivEncryption.visibility)
        assertEquals(View.INVISIBLE, manual.ivSignal.visibility)
        assertEquals(View.INVISIBLE, manual.divider.visibility)

        far.rlContent.performClick()
        manual.rlContent.performClick()
        // The listener receives the row position, so taps on rows 2 and 3 record [2, 3] in that
        // order.
        assertEquals(listOf(2, 3), clicked)
    }
}
