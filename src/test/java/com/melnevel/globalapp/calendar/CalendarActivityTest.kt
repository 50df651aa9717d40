package com.melnevel.globalapp.calendar

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.RidesOnServer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.activity.v2.SingleDayEventListActivity
import com.melnevel.globalapp.awaitValue
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.util.Date

/**
 * The calendar (G3, from the ride list): the ride's day shows its count and opens that day's rides; the
 * month's goal must be more than zero.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {
    @Test
    fun theRideDayShowsItsCountAndOpensItsRides() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "calendar-${System.nanoTime()}@example.org")
        RidesOnServer.add(server, me.memberId, Date())
        // Day of the month that cell() matches against each cell's date text; the isEnabled test
        // skips any disabled cell that shows the same number.
        val today = LocalDate.now().dayOfMonth

        val calendar = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        val grid = calendar.findViewById<RecyclerView>(R.id.rv_calendar)
        // Looks only at the grid's currently attached children and returns null while no enabled
        // cell reads today's day.
        fun cell(): View? = (0 until grid.childCount).map { grid.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_date).let { d -> d.isEnabled && d.text.toString().toInt() == today } }
        // takeIf yields null until the cell's count reads "1", so the lambda gives back the cell
        // only once the added ride has been counted; the !! fails the test if it never is.
        awaitValue { cell()?.takeIf { it.findViewById<TextView>(R.id.tv_num).text.toString() == "1" } }!!

        // The cell is found again rather than reused, because the grid may have rebound its views
        // while waiting.
        cell()!!.findViewById<View>(R.id.tv_date).performClick()
        val opened = shadowOf(calendar).nextStartedActivity
        assertEquals(SingleDayEventListActivity::class.java.name, opened.component!!.className)
        // The day screen is built from the intent the calendar fired, so it starts with whatever
        // extras the calendar put on it.
        val day = Robolectric.buildActivity(SingleDayEventListActivity::class.java, opened).setup().get()
        val rides = day.findViewById<RecyclerView>(R.id.rv_data)
        eventually { rides.adapter?.itemCount == 1 }
    }

    @Test
    fun aGoalOfZeroIsRefusedAndAGoodOneIsSaved() {
        val server = StandInServer.shared
        val me = SignedInRider.signIn(server, "goal-${System.nanoTime()}@example.org")
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        // rl_function opens the goal dialog, which ShadowDialog then reports as the latest one.
        calendar.findViewById<View>(R.id.rl_function).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val goal = dialog.findViewById<EditText>(R.id.et_goal)

        // Zero must be refused with the correct-distance toast while the dialog stays open.
        goal.setText("0")
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(calendar.getString(R.string.pls_input_correct_total_distance), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        goal.setText("300")
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertFalse(dialog.isShowing)
        val shown = calendar.findViewById<TextView>(R.id.tv_goal_value)
        // The accepted 300 comes back formatted with two decimals.
        eventually { shown.text.toString() == "300.00" }
        // kept on the server: the calendar opened again shows it
        val again = Robolectric.buildActivity(CalendarActivity::class.java).setup().get().findViewById<TextView>(R.id.tv_goal_value)
        eventually { again.text.toString() == "300.00" }
        assertTrue(me.memberId > 0)
    }
}
