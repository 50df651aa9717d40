/*
 * Shows a paged leaderboard for one segment, picked by the id extra, with the user's own record
 * pinned above the list. onCreate passes the id to SegmentDetailViewModel.initPager and then
 * builds the Compose UI from the view model's pagers and selfSegmentRecord. When tabs are shown,
 * the three buttons switch currentRankPager between the total, women's and men's pagers. A
 * LaunchedEffect keyed on that pager then fetches the self record for the chosen group. Tapping a
 * pinned or listed row opens SportsDetailActivity for that ride, and callers start the screen
 * through the companion jump, which writes the extras onCreate reads.
 */
package com.melnevel.globalapp.segment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import java.io.Serializable

class SegmentRankActivity : BaseActivity<SegmentDetailViewModel>() {
    override fun isFinishOnBluetoothError() = false
    override fun isFinishOnDeviceTimeout() = false

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so its pagers and self
     * record outlive configuration changes.
     */
    override fun initViewModel() =
        ViewModelProvider(this)[SegmentDetailViewModel::class.java]

    @SuppressLint("CoroutineCreationDuringComposition")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id extra becomes an empty string rather than null. initPager runs before
        // setContent, so the first composition already sees whatever pagers it sets up.
        viewModel.initPager(intent.getStringExtra(KEY_ID) ?: "")
        setContent {
            // Defaults to true, so a launch without this extra still shows the tab row.
            val isShowAll = intent.getBooleanExtra(KEY_IS_SHOW_ALL, true)
            val scope = rememberCoroutineScope()

            Column(
                modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SegmentRankTopBar(::onBackPressed)
                if (isShowAll) {
                    // Reload the user's own record whenever the selected ranking changes
                    LaunchedEffect(viewModel.currentRankPager) {
                        // Pager identity picks the group. The total pager calls
                        // getSelfSegmentRecord with the id alone, the men's pager passes 1, and
                        // any other non-total pager, such as the women's, passes 0.
                        val isTotal = viewModel.currentRankPager == viewModel.totalRankPager
                        val id = intent.getStringExtra(KEY_ID) ?: ""
                        if (!isTotal) {
                            if (viewModel.currentRankPager == viewModel.menRankPager) {
                                viewModel.selfSegmentRecord =
                                    viewModel.getSelfSegmentRecord(id, 1)
                            } else {
                                viewModel.selfSegmentRecord =
                                    viewModel.getSelfSegmentRecord(id, 0)
                            }
                        } else {
                            viewModel.selfSegmentRecord =
                                viewModel.getSelfSegmentRecord(id)
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Color(0xfff0f0f0))
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // 综合
                            var isSelected =
                                viewModel.currentRankPager == viewModel.totalRankPager
                            // Each tab is checked by comparing currentRankPager with its own
                            // pager, so exactly one is highlighted whenever the current pager is
                            // one of the three.
                            SegmentGroupButton(
                                isChecked = isSelected,
                                text = getString(R.string.comprehensive)
                            ) {
                                // Assigning a different pager changes the LaunchedEffect key
                                // above, so the self record is refetched for this group along with
                                // the list swap.
                                viewModel.currentRankPager = viewModel.totalRankPager
                            }

                            // 女
                            isSelected =
                                viewModel.currentRankPager == viewModel.womenRankPager
                            SegmentGroupButton(isChecked = isSelected, text = getString(R.string.womens)) {
                                viewModel.currentRankPager = viewModel.womenRankPager
                            }

                            // 男
                            isSelected =
                                viewModel.currentRankPager == viewModel.menRankPager
                            SegmentGroupButton(
                                isChecked = isSelected,
                                text = getString(R.string.mens)
                            ) {
                                viewModel.currentRankPager = viewModel.menRankPager
                            }
                        }
                    }
                }
                // The pinned row appears only when a self record exists. It sits outside the
                // LazyColumn, so it stays fixed while the list scrolls, and its tap passes only
                // the rideId.
                viewModel.selfSegmentRecord?.let { record ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        SegmentRankItem(record) {
                            SportsDetailActivity.jump(
                                this@SegmentRankActivity,
                                record.rideId
                            )
                        }
                    }
                    Spacer(
                        modifier = Modifier
                            .height(4.dp)
                            .fillMaxWidth()
                            .background(Color(0xfff0f0f0))
                    )
                }

                // Nothing below the header renders while currentRankPager or its flow is null.
                // Switching tabs supplies a different flow, and that flow is collected into new
                // paged items.
                viewModel.currentRankPager?.flow?.collectAsLazyPagingItems()?.run {
                    LazyColumn(
                        modifier = Modifier.background(Color.White),
                        contentPadding = PaddingValues(start = 16.dp)
                    ) {
                        // Rows are keyed by record id, which must be unique among loaded items
                        // because LazyColumn rejects duplicate keys. Calling get(index) also tells
                        // Paging which position is being read, so it can load around it.
                        items(
                            count = itemCount,
                            key = { index ->
                                get(index)!!.id
                            }
                        ) { index ->
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                SegmentRankItem(get(index)!!) {
                                    // The third argument is true only when the row's memberId
                                    // equals mUid, which marks the tapped ride as the current
                                    // user's own.
                                    SportsDetailActivity.jump(
                                        this@SegmentRankActivity,
                                        get(index)!!.rideId,
                                        get(index)!!.memberId == mUid
                                    )
                                }
                                // Dividers go only between rows. With 3 items, indices 0 and 1 get
                                // one and index 2 does not.
                                if (index != itemCount - 1) {
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(1.dp)
                                            .background(Color(0xfff0f0f0))
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the launcher and the extra names. onCreate reads KEY_ID and KEY_IS_SHOW_ALL back, so
     * jump and onCreate must use the same keys.
     */
    companion object {
        /**
         * Builds the launch Intent with the segment id and the tab flag. The self record is
         * attached under KEY_SELF_RECORD only when it is non-null, cast to Serializable so
         * putExtra accepts it.
         */
        fun jump(context: Context, id: String, isShowAllTab: Boolean, selfSegmentRecord: SegmentRecord?) {
            val intent = Intent(context, SegmentRankActivity::class.java)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_IS_SHOW_ALL, isShowAllTab)
            if (selfSegmentRecord != null) {
                intent.putExtra(KEY_SELF_RECORD, selfSegmentRecord as Serializable)
            }
            context.startActivity(intent)
        }

        // key
        private const val KEY_ID = "id"
        private const val KEY_IS_SHOW_ALL = "isShowAll"
        private const val KEY_SELF_RECORD = "selfSegmentRecord"
    }
}
