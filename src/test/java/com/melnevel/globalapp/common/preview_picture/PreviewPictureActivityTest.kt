/*
 * Launches the photo preview from a plain host activity with three paths and index 1, then checks
 * the starting page, the one-based "page/total" title, that the title follows a page change, and
 * that the back row finishes the screen.
 */
package com.melnevel.globalapp.common.preview_picture

import android.app.Activity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.melnevel.globalapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The photo preview (a live ride's album opens it): it opens on the photo tapped, counts pages from
 * one, follows a swipe and closes from its back button.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewPictureActivityTest {

    @Test
    fun opensOnTheTappedPhotoAndFollowsTheSwipe() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Index 1 is the second photo, so the title reads "2/3".
        PreviewPictureActivity.start(host, arrayOf("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"), 1)
        val intent = org.robolectric.Shadows.shadowOf(host).nextStartedActivity
        val preview = Robolectric.buildActivity(PreviewPictureActivity::class.java, intent).setup().get()
        // Runs the work posted to the main thread so the pager's page callback has updated the
        // title.
        ShadowLooper.idleMainLooper()
        val title = preview.findViewById<TextView>(R.id.tvTitle)
        val pager = preview.findViewById<ViewPager2>(R.id.viewPager2)
        assertEquals(1, pager.currentItem)
        assertEquals("2/3", title.text.toString())

        // Jumps to page 2 without smooth scrolling; after idling, the title reads "3/3".
        pager.setCurrentItem(2, false)
        ShadowLooper.idleMainLooper()
        assertEquals("3/3", title.text.toString())

        preview.findViewById<android.view.View>(R.id.llBack).performClick()
        assertTrue(preview.isFinishing)
    }
}
