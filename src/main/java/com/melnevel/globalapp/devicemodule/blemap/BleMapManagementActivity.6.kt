package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean

class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {
    // One row of the map download list: name, size, the action for the current state and the progress bar.
    @Composable
    fun MapDownloadingItem(itemBean: DownloadingMapBean) {
        val fullName = itemBean.fullName
        // Divides bytes by 1024 * 1024 to get MB, so 15728640 bytes gives 15.0 before formatting.
        val sizeText = (itemBean.mapSize / 1048576f).oneDecimal()
        itemBean.mapPathUrl
        val state = itemBean.state
        // Declared var so both remove handlers can reset it to 0 when they drop the item; the
        // progress bar below divides it by 100.
        var curProgress = itemBean.progress
        // animateContentSize smooths height changes when the row's content changes.
        Column(
            modifier = Modifier.fillMaxWidth().animateContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth().height(54.dp)
                    .background(Color.White)
                    .padding(start = 16.dp), contentAlignment = Alignment.TopStart
            ) {

                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = fullName, color = Color.Black, fontSize = 15.sp
                    )
                    Spacer(Modifier.height(2.dp))

                    Text(
                        text = "${sizeText}MB",
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 10.sp
                    )
                }



                // Aligned CenterEnd inside the Box so the action sits on the right edge over the
                // same row as the name column, with 16dp end padding mirroring the start padding.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only Downloading, Waiting and Sending get a real control; any other state
                    // shows the shimmer placeholder.
                    when (state) {
                        MapItemState.Downloading -> {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_uploading),
                                contentDescription = "downloading",
                                modifier = Modifier.size(20.dp)
                            )
                        }

                        MapItemState.Waiting -> {
                            // Cancelling a waiting map removes this exact bean from the view
                            // model's downloadingMapList.
                            IconButton(
                                onClick = {
                                    viewModel.downloadingMapList.remove(itemBean)
                                    curProgress = 0
                                }, modifier = Modifier.size(20.dp)
                            ) {

                                Image(
                                    painter = painterResource(id = R.mipmap.icon_uploading),
                                    contentDescription = "download_now"
                                )
                            }
                        }

                        MapItemState.Sending -> {
                            Text(
                                "$curProgress%", color = colorResource(R.color.black_alpha_87), fontSize = 14.sp
                            )
                            Spacer(Modifier.width(16.dp))
                            // Delete while sending removes the bean the same way as cancelling a
                            // waiting item.
                            IconButton(
                                onClick = {
                                    viewModel.downloadingMapList.remove(itemBean)
                                    curProgress = 0
                                }, modifier = Modifier.size(20.dp)
                            ) {

                                Image(
                                    painter = painterResource(id = R.mipmap.maps_icon_delete),
                                    contentDescription = "delete_now"
                                )
                            }
                        }

                        else -> {
                            // The placeholder is always visible, so "1234" is never readable; it
                            // only gives the shimmer block the width of four digits at this font
                            // size.
                            Text(
                                text = "1234",
                                modifier = Modifier.placeholder(
                                    visible = true, highlight = PlaceholderHighlight.shimmer()
                                ),
                                color = colorResource(R.color.black_alpha_87),
                                fontSize = 14.sp
                            )

                        }

                    }

                }

            }


            // Progress bar for this map, progress given in percent
            DownLoadingProgressItem(curProgress / 100f)
        }


    }
}
