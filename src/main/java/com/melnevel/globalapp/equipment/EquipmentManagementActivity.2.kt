package com.melnevel.globalapp.equipment

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * Activity listing the user's bikes and retired equipment in two pager tabs.
 */
class EquipmentManagementActivity : BaseActivity<EquipmentManagementViewModel>() {

    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, EquipmentManagementActivity::class.java))
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun EquipmentManagementList(navigator: NavHostController, onEditClick: Function0<Unit>) {
        val activity = this

        QiWuTheme {
            Column {
                // Brush.verticalGradient works in pixels, so the dp height is converted first; at
                // density 2.0 this gives 246 px.
                val dp = 123.dp
                // Height over which the background gradient fades from primary to white
                val maxHeight = with(LocalDensity.current) { dp.roundToPx() }

                // Page 0 is the bike tab and page 1 the retired tab; the gradient condition and
                // the page order rely on this.
                val pager = rememberPagerState(0)

                val dataItems = viewModel.equipmentsPager.flow.collectAsLazyPagingItems()
                // Both lists are collected here so the gradient condition and the pager pages read
                // the same item counts.
                val data1 = viewModel.retiredEquipmentsPager.flow.collectAsLazyPagingItems()

                // The gradient is only shown while the current tab has items
                val startOffset by animateFloatAsState(
                    if ((pager.currentPage == 0 && dataItems.itemCount != 0) || (pager.currentPage == 1 && data1.itemCount != 0)) 1f
                    else 0f
                )

                // A count is appended only when nonzero, so 3 bikes gives "Bike(3)" and 0 gives
                // the plain title.
                val tabsTitle = arrayListOf(
                    "${stringResource(R.string.bike)}${if (viewModel.equipmentSize != 0) "(${viewModel.equipmentSize})" else ""}",
                    "${getString(R.string.retired_equipment)}${if (viewModel.retiredEquipmentSize != 0) "(${viewModel.retiredEquipmentSize})" else ""}"
                )

                // One scope tied to this composition is shared by the tab titles and the pages.
                val coroutine = rememberCoroutineScope()

                // The shadow and zIndex draw this bar above the Box that follows, so the pager
                // content does not cover its shadow.
                Column(modifier = Modifier.shadow(1.dp).zIndex(1f)) {
                    TopAppBar(title = {
                        topBarTitle(activity)
                    }, backgroundColor = MaterialTheme.colors.primary, contentColor = Color(
                        android.graphics.Color.WHITE
                    ),
                        actions = {
                            topBarActions(activity, navigator)
                        },
                        navigationIcon = {
                            topBarNavigation(activity)
                        }
                    )

                    // The indicator follows the pager's scroll offset, so it moves during a swipe
                    // rather than only after it settles.
                    TabRow(
                        selectedTabIndex = pager.currentPage,
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.primary,
                        indicator = { tabPositions ->
                            TabRowDefaults.Indicator(
                                Modifier.pagerTabIndicatorOffset(pager, tabPositions)
                            )
                        },
                        tabs = {
                            tabTitles(tabsTitle, pager, coroutine)
                        })
                }

                // The animated alpha fades the gradient in and out instead of switching it
                // abruptly when the tab or its item count changes.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(MaterialTheme.colors.primary, Color.White),
                                startY = 0f,
                                endY = maxHeight.toFloat()
                            ), alpha = startOffset
                        ), contentAlignment = Alignment.TopStart
                ) {
                    // The page count comes from the title list, so tabs and pages stay in step.
                    HorizontalPager(
                        count = tabsTitle.size,
                        state = pager,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .background(Color.Transparent)
                            .fillMaxSize()
                    ) { page ->
                        pagerPage(
                            activity,
                            navigator,
                            dataItems,
                            onEditClick,
                            data1,
                            coroutine,
                            page
                        )
                    }
                } // Box
            } // Column
        } // QiWuTheme
    } // EquipmentManagementList
}
