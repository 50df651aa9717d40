package com.melnevel.globalapp.uic

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list that survives its data changing under a layout pass (RecyclerView's
 * "Inconsistency detected" when items are replaced while it lays out).
 */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            com.melnevel.globalapp.common.LogUtils.e("WrapContentLinearLayoutManager: $e")
        }
    }
}
