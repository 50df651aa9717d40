package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.uic.compose.localePlaceholder

class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {

    // One map row: name, size, update badge, select or delete control and the
    // expandable list of its child maps.
    @Composable
    fun MapItem(itemBean: MapDataBean, isInMyMapTab: Boolean, onDeleteClick: (() -> Unit)? = null) {
        val fullName = itemBean.fullName
        // The byte count is turned into megabytes before oneDecimal, e.g. 5,242,880 / 1,048,576 =
        // 5.0.
        val size = (itemBean.mapSize / (1024 * 1024f)).oneDecimal()
        val isShowChildren = itemBean.isShowChildren
        val children = itemBean.children

        var showChildren by remember { mutableStateOf(false) }
        var updatable by remember { mutableStateOf(false) }
        // Starts On and survives configuration changes. The effect keyed on temporaryMapIds.size
        // sets the real state on first composition.
        var checkState by rememberSaveable { mutableStateOf(ToggleableState.On) }


        val placeholder = localePlaceholder.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
        ) {

            Box(modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .clickable(isShowChildren) {
                    showChildren = !showChildren
                }, contentAlignment = Alignment.TopStart) {

                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(Modifier.placeholder(placeholder, highlight = PlaceholderHighlight.shimmer()), verticalAlignment = Alignment.CenterVertically) {
                        Text(fullName, color = Color.Black, fontSize = 15.sp)
                        if (isShowChildren) {
                            Image(
                                painterResource(if (showChildren) R.mipmap.up_arrow else R.mipmap.down_arrow_2),
                                "",
                                Modifier.size(24.dp)
                            )
                        }
                    }
                    Spacer(Modifier.height(2.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            Modifier.placeholder(placeholder, highlight = PlaceholderHighlight.shimmer()),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(size, color = Color.Black.copy(alpha = 0.6f), fontSize = 10.sp)
                            Text(" MB", color = Color.Black.copy(alpha = 0.6f), fontSize = 10.sp)
                        }
                        // The "updatable" label is shown only in the my-map tab. The other tab
                        // marks updates with the red dot on the right instead.
                        if (isInMyMapTab) {
                            if (updatable) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    Image(
                                        painterResource(R.drawable.red_dot),
                                        "",
                                        Modifier.size(6.dp)
                                    )
                                    Text(
                                        stringResource(R.string.updatable),
                                        color = Color.Black.copy(alpha = 0.6f),
                                        fontSize = 10.sp
                                    )
                                }
                            }
                        }
                    }
                }

                // In select mode a checkbox replaces the delete button and the update dot. Maps
                // with children get a tri-state box that stands for all of them.
                if (viewModel.isSelectMode()) {
                    if (isShowChildren) {
                        TriStateCheckbox(
                            state = checkState,
                            onClick = {
                                val m = viewModel.computerList?: return@TriStateCheckbox
                                val targets = m.filter { i ->
                                    children.map { c -> c.enCode }.contains(
                                        i.mapCountryName + IgsSdkUtil.getMapAreaCode(i.mapId)
                                    )
                                }
                                when (checkState) {
                                    // From On a click removes every matching map. From Off or
                                    // Indeterminate it adds only those not yet held, so no map is
                                    // added twice.
                                    ToggleableState.On -> viewModel.temporaryMapIds.removeAll(targets)
                                    else -> viewModel.temporaryMapIds.addAll(targets.filter { t ->
                                        !viewModel.temporaryMapIds.contains(
                                            t
                                        )
                                    })
                                }

                            },
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp),
                            colors = CheckboxDefaults.colors(
                                MaterialTheme.colors.primary,
                                Color(0xffD9D9D9)
                            )
                        )
                    } else {
                        Checkbox(
                            checked = checkState == ToggleableState.On,
                            onCheckedChange = {
                                val bean =
                                    viewModel.computerList?.firstOrNull { i -> itemBean.enCode.contains(i.mapCountryName) } ?: return@Checkbox
                                if (it) {
                                    viewModel.temporaryMapIds.add(bean)
                                } else {
                                    viewModel.temporaryMapIds.remove(bean)
                                }
                            },
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp),
                            colors = CheckboxDefaults.colors(
                                MaterialTheme.colors.primary,
                                Color(0xffD9D9D9)
                            )
                        )
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        if (isInMyMapTab) {
                            IconButton(
                                onClick = { onDeleteClick?.invoke() },
                                modifier = Modifier.size(20.dp)
                            ) {
                                Icon(painterResource(R.mipmap.icon_delete), "")
                            }
                        } else {
                            if (updatable) {
                                Image(
                                    painterResource(R.drawable.red_dot),
                                    "",
                                    Modifier.size(8.dp)
                                )
                            }
                        }
                    }
                }

                // A null key runs this once when the row enters composition; later changes to
                // computerList or children do not recompute updatable.
                LaunchedEffect(null) {
                    if (isInMyMapTab) {
                        // In the my-map tab the badge comes from the child's own update flag,
                        // where the string "1" means an update is available.
                        updatable = children.any { it.update == "1" }
                    } else {
                        children.forEach { c ->
                            val m = viewModel.computerList?.firstOrNull { c.enCode.contains(it.mapCountryName) }
                            // A child counts as updatable only when a matching computer entry
                            // exists, its activeStartDate differs from the child's and is not
                            // blank.
                            if (m != null && m.activeStartDate != c.activeStartDate
                                && m.activeStartDate != ""
                            ) {
                                updatable = true
                                // Returning from the forEach lambda only ends this child's pass;
                                // later children are still checked, which leaves the result
                                // unchanged because updatable is only ever set to true here.
                                return@forEach
                            }
                        }
                    }
                }
                // Keyed on the count only, so this reruns when maps are added or removed, not when
                // entries are replaced at the same count.
                LaunchedEffect(key1 = viewModel.temporaryMapIds.size) {
                    if (isShowChildren) {
                        // All children matched gives On, some gives Indeterminate, none gives Off.
                        // A map with no children has all() true, so it shows On.
                        val a = children.all { viewModel.temporaryMapIds.any { i -> it.enCode.contains(i.mapCountryName) } }
                        if (a) {
                            // Skips the write when the state is already On.
                            if(checkState == ToggleableState.On)return@LaunchedEffect
                            checkState = ToggleableState.On
                        } else {
                            val b = children.any { viewModel.temporaryMapIds.any { i -> it.enCode.contains(i.mapCountryName) } }
                            if (b) {
                                checkState = ToggleableState.Indeterminate
                            } else {
                                checkState = ToggleableState.Off
                            }
                        }
                    } else {
                        checkState = if (viewModel.temporaryMapIds.any { i -> itemBean.enCode.contains(i.mapCountryName) }) ToggleableState.On else ToggleableState.Off
                    }

                }
            }

            Divider(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth(), Color(0xffF1F1F1)
            )
            // Both flags are needed, since showChildren could stay true after isShowChildren
            // changes.
            if (showChildren) {
                if (isShowChildren) {
                    children.forEach { b ->
                        MapChildItem(
                            b,
                            {
                                // computerList must be non-null when a child's delete is tapped,
                                // because the !! throws otherwise. Every computer entry whose
                                // mapCountryName occurs in the child's enCode is passed on.
                                viewModel.setDeleteMapIds(viewModel.computerList?.filter { i ->
                                    b.enCode.contains(
                                        i.mapCountryName
                                    )
                                }!!)
                            },
                            isInMyMapTab
                        )
                    }
                }
            }
        }
    }
}
