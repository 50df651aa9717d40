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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.uic.compose.localePlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {

    // Draws a single map row: the map name and size, its download or selection control, and its progress.
    @Composable
    fun MapChildItem(
        itemBean: MapDataChildrenBean,
        onDeleteClick: () -> Unit,
        isInMyMapTab: Boolean
    ) {
        val fullName = itemBean.fullName
        // Divides the byte count by 1024 × 1024 to get megabytes; for example 5242880 gives 5.0
        // before oneDecimal formats it, and " MB" is added by a separate Text.
        val mapSize = oneDecimal(itemBean.mapSize / 1048576f)
        val mapPathUrl = itemBean.mapPathUrl
        // When this composition local is true, the name and size are covered by placeholders
        // instead of being shown.
        val showPlaceholder = localePlaceholder.current

        // Starts as Unknown, which shows a shimmer placeholder, until loadMapChildItem writes the
        // real state; plain remember means a recreated row starts over at Unknown.
        val state = remember { mutableStateOf(MapItemState.Unknown) }
        val progress = remember { mutableStateOf(0) }

        // rememberSaveable keeps the check mark across recreation, but the selection-count effect
        // below still overwrites it from updateMapCheckState.
        val checkState = rememberSaveable { mutableStateOf(ToggleableState.Off) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(color = Color(0xFFF9F9F9))
                    .padding(start = 26.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        fullName,
                        color = Color.Black,
                        fontSize = 15.sp,
                        modifier = Modifier.placeholder(visible = showPlaceholder)
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Row(
                            modifier = Modifier.placeholder(visible = showPlaceholder),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(mapSize, color = Color.Black.copy(0.6f), fontSize = 10.sp)
                            Text(" MB", color = Color.Black.copy(0.6f), fontSize = 10.sp)
                        }
                        // The red dot and "updatable" label are shown in both tabs, next to the
                        // size, whenever the state is Updatable.
                        if (state.value == MapItemState.Updatable) {
                            Spacer(modifier = Modifier.width(16.dp))
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.red_dot),
                                    contentDescription = "",
                                    modifier = Modifier.size(6.dp)
                                )
                                Text(
                                    stringResource(id = R.string.updatable),
                                    color = Color.Black.copy(0.6f),
                                    fontSize = 10.sp
                                )
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In select mode every row shows only a checkbox, whatever its download state
                    // and whichever tab it is in.
                    if (viewModel.isSelectMode()) {
                        val isChecked = checkState.value == ToggleableState.On
                        val checkBoxColors = CheckboxDefaults.colors(
                            checkedColor = MaterialTheme.colors.primary,
                            uncheckedColor = Color(0xFFD9D9D9)
                        )
                        Checkbox(
                            checked = isChecked,
                            onCheckedChange = { checked ->
                                val index = viewModel.computerList?.firstOrNull {
                                    it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) ==
                                            itemBean.enCode
                                } ?: return@Checkbox
                                if (checked) {
                                    // The matched entry itself goes into temporaryMapIds;
                                    // checkState is not set here, so the box only flips once the
                                    // effect keyed on the selection count reruns
                                    // updateMapCheckState.
                                    viewModel.temporaryMapIds.add(index)
                                } else {
                                    viewModel.temporaryMapIds.remove(index)
                                }
                            }, modifier = Modifier.size(24.dp),
                            colors = checkBoxColors
                        )
                    } else {
                        // The My Map tab offers only update and delete for maps already present;
                        // the other tab drives the download, wait and send flow.
                        if (isInMyMapTab) {
                            when (state.value) {
                                // An updatable map in My Map gets both controls: download the
                                // newer data or delete the current copy.
                                MapItemState.Updatable -> {
                                    IconButton(
                                        onClick = {
                                            downloadMapClick(
                                                mapPathUrl,
                                                this@BleMapManagementActivity,
                                                itemBean,
                                                state,
                                                progress
                                            )
                                        }, modifier = Modifier.size(20.dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.mipmap.icon_download),
                                            contentDescription = "update",
                                            tint = Color.Unspecified,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(16.dp))
                                    IconButton(
                                        onClick = onDeleteClick,
                                        modifier = Modifier.size(20.dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.mipmap.icon_delete),
                                            contentDescription = "delete",
                                            tint = Color.Unspecified,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }

                                MapItemState.Downloaded -> {
                                    IconButton(
                                        onClick = onDeleteClick,
                                        modifier = Modifier.size(20.dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.mipmap.icon_delete),
                                            contentDescription = "delete",
                                            tint = Color.Unspecified,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }

                                // This text is always covered by the shimmer placeholder and only
                                // gives it a width while the state is still loading.
                                MapItemState.Unknown -> {
                                    Text(
                                        "1234", fontSize = 14.sp,
                                        color = colorResource(id = R.color.black_alpha_87),
                                        modifier = Modifier.placeholder(
                                            visible = true, highlight = PlaceholderHighlight.shimmer()
                                        )
                                    )
                                }

                                else -> {
                                    Text(
                                        stringResource(id = R.string.downloading), fontSize = 14.sp,
                                        color = colorResource(id = R.color.black_alpha_87)
                                    )
                                }
                            }
                        } else {
                            when (state.value) {
                                MapItemState.Updatable, MapItemState.Downloadable -> {
                                    IconButton(
                                        onClick = {
                                            downloadMapClick(
                                                mapPathUrl,
                                                this@BleMapManagementActivity,
                                                itemBean,
                                                state,
                                                progress
                                            )
                                        }, modifier = Modifier.size(20.dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.mipmap.icon_download),
                                            contentDescription = "download",
                                            tint = Color.Unspecified,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }

                                MapItemState.Downloaded -> {
                                    Text(
                                        stringResource(id = R.string.downloaded), fontSize = 14.sp,
                                        color = colorResource(id = R.color.black_alpha_87)
                                    )
                                }

                                // Sending shows the percentage with a cancel button, and the
                                // progress bar below the row is drawn for this state only.
                                MapItemState.Sending -> {
                                    Text(
                                        "${progress.value}%",
                                        color = colorResource(id = R.color.black_alpha_87),
                                        fontSize = 14.sp
                                    )
                                    Spacer(modifier = Modifier.width(16.dp))
                                    IconButton(
                                        onClick = { onSendingCancelClick(state, progress) },
                                        modifier = Modifier.size(20.dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.drawable.icon_cancel),
                                            contentDescription = "cancel",
                                            tint = Color.Unspecified
                                        )
                                    }
                                }

                                // A waiting map shows an icon whose tap goes to onWaitingClick
                                // with the same state and progress holders.
                                MapItemState.Waiting -> {
                                    IconButton(
                                        onClick = { onWaitingClick(state, progress) },
                                        modifier = Modifier.size(20.dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.mipmap.icon_wait_download),
                                            contentDescription = "waiting",
                                            tint = Color.Unspecified,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }

                                MapItemState.Downloading -> {
                                    Image(
                                        painter = painterResource(id = R.mipmap.icon_uploading),
                                        contentDescription = "downloading",
                                        modifier = Modifier.size(20.dp)
                                    )
                                }

                                // Same sizing-only placeholder text as in the My Map branch.
                                MapItemState.Unknown -> {
                                    Text(
                                        "1234", fontSize = 14.sp,
                                        color = colorResource(id = R.color.black_alpha_87),
                                        modifier = Modifier.placeholder(
                                            visible = true, highlight = PlaceholderHighlight.shimmer()
                                        )
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }

                // The constant key runs the load once each time the row enters composition;
                // changes to itemBean or isInMyMapTab while it stays composed do not start it
                // again.
                LaunchedEffect(null) {
                    // Loading runs off the main thread, and the result reaches the UI only through
                    // the state holder passed in.
                    withContext(Dispatchers.IO) {
                        loadMapChildItem(this@BleMapManagementActivity, itemBean, isInMyMapTab, state)
                    }
                }

                val selectedCount = viewModel.temporaryMapIds.size
                // Keyed on the size of temporaryMapIds, so every add or remove reruns the
                // check-state lookup for each row on screen; a change that keeps the size the same
                // does not rerun it.
                LaunchedEffect(key1 = selectedCount) {
                    withContext(Dispatchers.IO) {
                        updateMapCheckState(this@BleMapManagementActivity, itemBean, checkState)
                    }
                }
            }

            // Progress is kept as a whole percent from 0 to 100 and turned into a fraction for the
            // bar, so 45 becomes 0.45.
            if (state.value == MapItemState.Sending) {
                val progressValue = (progress.value.toFloat() / 100f)
                DownLoadingProgressItem(progressValue)
            }

            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = Color(0xFFF1F1F1)
            )
        }
    }

}
