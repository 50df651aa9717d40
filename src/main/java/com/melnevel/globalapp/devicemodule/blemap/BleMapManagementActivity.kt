package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.uic.compose.IGSSearchBar
import com.melnevel.globalapp.util.SoftKeyboardUtil

class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {

    /**
     * Area map list: placeholder rows while loading, otherwise a search bar followed by
     * a network error, an empty result or the filtered list.
     */
    @Composable
    fun AreaMapList() {
        // Held with remember, not rememberSaveable, so the search text survives recomposition but
        // resets on a configuration change. An empty string matches every name, because
        // contains("") is always true.
        val state = remember { mutableStateOf("") }
        if (viewModel.isPlaceholder) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Ten fixed dummy rows stand in for the list while loading. The bean values only
                // fill the layout.
                repeat(10) {
                    MapItem(
                        MapDataBean(ArrayList(), "", "placeholder", "123", false, 1024, "", ""),
                        false,
                        {}
                    )
                }
            }
        } else {
            Column(Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .background(colorResource(R.color.new_gray))
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .fillMaxWidth()
                        .height(56.dp),
                    contentAlignment = Alignment.Center
                ) {

                    IGSSearchBar(
                        stringResource(R.string.search_your_city_name),
                        { key ->
                            state.value = key
                            SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                            // Searching still updates the filter text when offline. It only raises
                            // the search network error flag, and this screen reads isNetworkError
                            // to choose its branch.
                            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected)
                                viewModel.setSearchNetworkError(true)
                        },
                        {
                            // Clearing goes back to the empty filter, which matches every area
                            // again.
                            state.value = ""
                            SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                        }
                    )
                }

                // The network error takes precedence over both the empty result and the list.
                if (viewModel.isNetworkError) {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(top = 100.dp)
                    ) {
                        ErrorWithButtonItem(
                            getString(R.string.reload_content),
                            R.mipmap.ic_no_network,
                            { viewModel.getRemoteList() }
                        )
                    }
                } else {
                    // Nothing matches the filter, neither an area nor any of its children
                    if (viewModel.areaList?.none {
                            // With an empty filter, this branch is reached only when areaList is
                            // empty. A null areaList gives false for both checks.
                            it.fullName.contains(state.value)
                        } ?: false &&
                        viewModel.areaList?.none { item ->
                            item.children.any { child ->
                                child.fullName.contains(state.value)
                            }
                        } ?: false
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
                            ErrorItem(
                                getString(R.string.no_data),
                                R.mipmap.no_content,
                                Modifier.align(Alignment.Center)
                            )
                        }
                    } else {
                        LazyColumn(Modifier.fillMaxSize()) {
                            val areaList = viewModel.areaList!!
                            // Keys are area ids, which must be unique within areaList; Compose
                            // rejects duplicate keys in a lazy list.
                            items(
                                areaList.size,
                                key = {
                                    areaList[it].id
                                }) {
                                // The second argument is true only for rows after the first that
                                // have children, so index 0 always gets false.
                                MapItem(
                                    areaList[it],
                                    it > 0 && areaList[it].children.isNotEmpty(),
                                    onClick = populateClick(it)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
