package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.ErrorItem

class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {

    private fun areaMapListValue(state: MutableState<String>) = state.value

    // Shows the maps stored on the device: downloads in progress and the areas (with their
    // sub-areas) that the device holds, or an error / empty state.
    @Composable
    fun MyMapList() {
        val scope = rememberCoroutineScope()
        // Rebuilt on every recomposition from the view model's lists, so it always reflects their
        // current contents.
        val areaList = ArrayList<MapDataBean>()
        // Keeps only areas for which some device map's country name occurs inside the area's
        // enCode. If either list is null, nothing is kept.
        viewModel.areaList?.forEach { area ->
            if (viewModel.computerList?.any { node -> area.enCode.contains(node.mapCountryName) } == true) {
                val node = ArrayList<MapDataChildrenBean>()
                // Sub-areas are listed only when the area expands children. A sub-area is kept
                // when its enCode equals a device map's country name followed by the area code
                // derived from that map's mapId.
                if (area.isShowChildren && area.children.isNotEmpty()) {
                    area.children.forEach { sub ->
                        if (viewModel.computerList?.map { it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) }
                                ?.contains(sub.enCode) == true
                        ) {
                            node.add(sub)
                        }
                    }
                }
                // A new bean is built so the filtered children never replace the children of the
                // view model's own area.
                areaList.add(
                    MapDataBean(
                        children = node,
                        enCode = area.enCode,
                        fullName = area.fullName,
                        id = area.id,
                        isShowChildren = area.isShowChildren,
                        mapSize = area.mapSize,
                        mapVersion = area.mapVersion,
                        mapPathUrl = area.mapPathUrl
                    )
                )
            }
        }
        // A network error hides both lists, even when downloads are in progress.
        when (viewModel.isNetworkError)
        {
            true ->{
                ErrorWithButtonItem(contentDescription = getString(R.string.reload_content),
                    imgId =  R.mipmap.ic_no_network,onReload = {
                        viewModel.getRemoteList()
                    })
            }
            else -> {
                // The empty state shows only when there are neither held areas nor downloads.
                if (areaList.isEmpty() && viewModel.downloadingMapList.isEmpty()){
                    Box(modifier = Modifier.fillMaxSize()) {
                        ErrorItem(contentDescription = getString(R.string.no_data),
                            imgId =  R.mipmap.no_content,modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }else{
                    //普通列表
                    LazyColumn(modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 50.dp)){
                        // In select mode the download section and both titles are left out, so
                        // only area items can be selected.
                        if (viewModel.downloadingMapList.isNotEmpty()){
                            if (!viewModel.isSelectMode){
                                LogUtils.e("Downloading...")
                                item(key = null) {
                                    DownloadingTitle()
                                }
                            }
                            if (!viewModel.isSelectMode){
                                // Keys must be unique: two downloads with the same mapId, or two
                                // areas with the same id, make LazyColumn throw.
                                items(items = viewModel.downloadingMapList,key = {it.mapId}) {
                                    DownloadingMapItem(viewModel.downloadingMapList,it)
                                }
                            }
                        }
                        if (areaList.isNotEmpty()){
                            if (!viewModel.isSelectMode){
                                item(key = null) {
                                    MapListTitle()
                                }
                            }
                            items(items = areaList,key = {it.id}) {
                                MapDataItem(areaList,it,scope)
                            }
                        }
                    }
                }
            }
        }
    }
}
