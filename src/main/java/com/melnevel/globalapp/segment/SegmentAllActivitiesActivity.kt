/*
 * Shows a paged list of one segment's activities, opened through jump with the segment id as an
 * Intent extra. onCreate passes that id to the view model's initActivitiesPager before setContent.
 * The content then collects currentActivitiesPager's flow as lazy paging items. Tapping a row
 * opens SportsDetailActivity with that item's rideId converted to Int.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity

class SegmentAllActivitiesActivity : BaseActivity<SegmentDetailViewModel>() {
    
    override fun initViewModel(): SegmentDetailViewModel = ViewModelProvider(this).get(SegmentDetailViewModel::class.java)

    override fun isFinishOnBluetoothError() = false
    override fun isFinishOnDeviceTimeout() = false

    companion object {
        fun jump(context: Context, id: String) {
            val intent = Intent (context, SegmentAllActivitiesActivity::class.java)
            // The key "id" must match the getStringExtra key read in onCreate, or the pager starts
            // with an empty id.
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        // A missing extra becomes an empty string. The pager is set up before setContent so that
        // the first composition can already read currentActivitiesPager.
        viewModel.initActivitiesPager(intent.getStringExtra("id")?: "")
        setContent {
            Column(modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFFF0F0F0)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                SegmentActivitiesTopBar(onBackPressed = ::onBackPressed )
                // If the pager or its flow is null, only the top bar is drawn and no list appears.
                viewModel.currentActivitiesPager?.flow?.collectAsLazyPagingItems()?.let { it1 ->
                    LazyColumn(modifier = Modifier.background(color = Color.White), contentPadding = PaddingValues(start = 16.dp)){
                        items(it1.itemCount) { index ->
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ){
                                // Reading it1[index] also drives page loading. The !! throws if
                                // that slot has no loaded item.
                                val item = it1[index]!!
                                SegmentActivitiesItem(item){
                                    SportsDetailActivity.jump(this@SegmentAllActivitiesActivity, it1[index]!!.rideId.toInt())
                                }
                                // A divider goes under every row except the last. For example,
                                // with 3 items, dividers follow indices 0 and 1.
                                if (index != it1.itemCount - 1){
                                    Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(color = Color(0xFFF0F0F0)))
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
