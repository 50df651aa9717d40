/*
 * Supplies the bottom-sheet body for the segment detail screen. It reads segment data from the
 * activity and wires the sheet's callbacks to navigation and a membership API call. Content is a
 * member extension of ColumnScope, so it can only be called inside a Column with this slot in
 * scope, as in with(slot) { Content() }.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SegmentSheetContentSlot(
    private val activity: SegmentDetailActivity,
    private val scope: CoroutineScope,
) {
    @Composable
    fun ColumnScope.Content() {
        // Each callback reads the segment id from the intent's "id" extra and uses an empty string
        // when it is absent. onOpenRank passes hasMultiple true only when segmentGroupMemberNum
        // has two or more entries. A null list or a single entry gives false.
        SegmentSheetContent(
            segmentDetailBean = activity.segmentDetailBean,
            segmentLocations = activity.segmentLocations,
            unitTypeLength = activity.mUnitTypeLength,
            onOpenAllActivities = {
                val segmentId = activity.intent.getStringExtra("id") ?: ""
                SegmentAllActivitiesActivity.jump(activity, segmentId)
            },
            onOpenRank = {
                val segmentId = activity.intent.getStringExtra("id") ?: ""
                val hasMultiple = (activity.segmentDetailBean?.segmentGroupMemberNum?.size ?: 0) > 1
                SegmentRankActivity.jump(
                    activity,
                    segmentId,
                    hasMultiple,
                    activity.selfSegmentRecord
                )
            },
            onToggleAttend = { follow ->
                scope.launch {
                    // Sends operation code 1 when follow is true and 4 otherwise. The response is
                    // ignored and failures are swallowed here.
                    runCatching {
                        NewApiService.getInstance().segmentMemberActionOperation(
                            SegmentMemberActionOperationRequestBean(
                                if (follow) 1 else 4,
                                activity.intent.getStringExtra("id") ?: "",
                                activity.segmentDetailBean?.segmentsNum ?: 0
                            )
                        )
                    }
                }
            }
        )
    }
}
