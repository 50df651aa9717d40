/*
 * Binds ActivityListAdapter rows directly, without a RecyclerView, and checks which views each
 * sync state shows. Each row is a fresh view holder created for the position's view type and bound
 * once. A row therefore shows the adapter's state at bind time, and a change to isEdit needs a new
 * bind to appear.
 */
package com.melnevel.globalapp.devicemodule.data_management.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The device's rides on the data management screen: each row shows the ride's sync state (the
 * download progress while it is read, the uploaded label once the server has it) and, in edit
 * mode only, its selection box.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityListAdapterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Every bean carries the same ride, named 2026-12-16 08:00 and sized 2048. Only status and
     * progress vary, with progress 0 unless given.
     */
    private fun bean(status: ActivityFileStatus, progress: Int = 0) = ActivityListBean(
        HistoryActivity(fileName = "2026-12-16 08:00", timestamp = 1_000L, size = 2.0), size = 2048,
        fileStatus = status, progress = progress
    )

    private fun row(adapter: ActivityListAdapter, position: Int): BaseViewHolder {
        // A bare FrameLayout serves as parent. The holder is made for the type the adapter reports
        // at that position.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun rowsShowProgressWhileReadingTheUploadedLabelWhenDoneAndSelectionOnlyInEditMode() {
        // Position 0 is being read at 42 percent. Position 1 is already uploaded.
        val adapter = ActivityListAdapter(listOf(bean(ActivityFileStatus.Downloading, 42), bean(ActivityFileStatus.Uploaded)))

        val reading = row(adapter, 0)
        assertEquals("2026-12-16 08:00", reading.getView<TextView>(R.id.tv_activity_name).text.toString())
        // Progress 42 shows as the text 42% and as the bar's value.
        assertEquals("42%", reading.getView<TextView>(R.id.tv_sync_progress).text.toString())
        assertEquals(42, reading.getView<ProgressBar>(R.id.pb_sync_progress).progress)
        assertEquals(View.VISIBLE, reading.getView<View>(R.id.pb_sync_progress).visibility)
        assertEquals(View.GONE, reading.getView<View>(R.id.iv_sync_status).visibility)
        // While reading, the status label is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, reading.getView<View>(R.id.tv_activity_status).visibility)
        // Outside edit mode the selection box is gone.
        assertEquals(View.GONE, reading.getView<View>(R.id.ll_select_status).visibility)

        val uploaded = row(adapter, 1)
        assertEquals(View.VISIBLE, uploaded.getView<View>(R.id.tv_activity_status).visibility)
        assertEquals(View.VISIBLE, uploaded.getView<View>(R.id.iv_sync_status).visibility)
        assertEquals(View.GONE, uploaded.getView<View>(R.id.pb_sync_progress).visibility)

        // isEdit is set after the earlier binds, so row 1 is bound again to see the box.
        adapter.isEdit = true
        assertEquals(View.VISIBLE, row(adapter, 1).getView<View>(R.id.ll_select_status).visibility)
    }
}
