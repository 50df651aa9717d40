/*
 * Mounts a ProblemTypeListAdapter in a bare activity's RecyclerView and gives it two
 * FeedbackTypeBean rows, of which only the second has isSelected set. One forced measure and
 * layout pass makes the list bind both rows. The test then reads each row's name text and the
 * visibility of its selected marker.
 */
package com.melnevel.globalapp.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FeedbackTypeBean
import com.melnevel.globalapp.dialog.adapter.ProblemTypeListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The feedback screen's problem-type sheet lists the types the server offers and marks only the
 * chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class ProblemTypeListAdapterTest {

    @Test
    fun rowsShowTheTypeNamesAndMarkOnlyTheSelectedOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        val adapter = ProblemTypeListAdapter()
        list.adapter = adapter
        adapter.setNewData(mutableListOf(FeedbackTypeBean("1", "Connection"), FeedbackTypeBean("2", "Battery", isSelected = true)))
        // The explicit measure and layout make the RecyclerView create and bind its rows at once;
        // the 1920-pixel height leaves room for both rows, which the childCount check of 2 relies
        // on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, list.childCount)
        assertEquals("Connection", list.getChildAt(0).findViewById<TextView>(R.id.tvTypeName).text.toString())
        assertEquals("Battery", list.getChildAt(1).findViewById<TextView>(R.id.tvTypeName).text.toString())
        // An unselected row's marker must be INVISIBLE rather than GONE, so this assertion fails
        // if the adapter hides it any other way.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById<View>(R.id.ivSelected).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.ivSelected).visibility)
    }
}
