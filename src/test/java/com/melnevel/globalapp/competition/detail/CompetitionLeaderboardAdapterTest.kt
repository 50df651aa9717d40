package com.melnevel.globalapp.competition.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.AppStart
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RankingBean
import com.melnevel.globalapp.core.UserIdentity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A challenge's leaderboard: the first three places get a medal instead of their number, the
 * rider's own row (shown on top) keeps its number in red even when it is a podium place.
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionLeaderboardAdapterTest {

    @Test
    fun podiumPlacesShowMedalsAndTheRidersOwnRowItsNumberInRed() {
        AppStart.fresh()
        UserIdentity().userId = 42
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        val adapter = CompetitionLeaderboardAdapter()
        list.adapter = adapter
        adapter.setNewData(
            mutableListOf(
                RankingBean(2, 42, "Me", null, 81000.0, isMyRanking = true, isShowBottomRedLine = true),
                RankingBean(1, 7, "Ann", null, 95000.0),
                RankingBean(2, 42, "Me", null, 81000.0),
                RankingBean(4, 9, "Bob", null, null)
            )
        )
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        fun row(i: Int) = list.getChildAt(i)
        val red = ContextCompat.getColor(activity, R.color.color_ff3c1f)
        // own row on top: number, no medal, in red
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.ranking).visibility)
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.ivMedal).visibility)
        assertEquals(red, row(0).findViewById<TextView>(R.id.tvName).currentTextColor)
        // podium places in the list: medal instead of the number, plain colour
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.ivMedal).visibility)
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.ranking).visibility)
        assertEquals(View.VISIBLE, row(2).findViewById<View>(R.id.ivMedal).visibility)
        assertEquals(false, red == row(2).findViewById<TextView>(R.id.tvName).currentTextColor)
        // fourth place: its number; no distance yet
        assertEquals("4", row(3).findViewById<TextView>(R.id.ranking).text.toString())
        assertEquals(View.GONE, row(3).findViewById<View>(R.id.ivMedal).visibility)
        assertEquals("- -", row(3).findViewById<TextView>(R.id.tvKM).text.toString())
    }
}
