/*
 * Draws the map management screens in Compose: a searchable list of the view model's areaList, a
 * my-map list that keeps only the areas and children matched by computerList entries, and rows for
 * the maps in downloadingMapList. AreaMapList and MyMapList choose between placeholder,
 * network-error, empty and list states, then pass each area to MapItem, which expands into one
 * MapChildItem per child. State shared between rows lives in the view model: isSelectMode swaps
 * every row's action buttons for checkboxes, checkboxes add or remove computerList entries in
 * temporaryMapIds, and delete buttons put the entries to remove into deleteMapIds. A tap changes
 * temporaryMapIds first, and each row's box follows when a LaunchedEffect keyed on that list's
 * size runs again.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.activity.viewModels
import androidx.activity.compose.setContent
import android.os.Bundle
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.uic.compose.localePlaceholder
import androidx.compose.foundation.layout.width
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import com.melnevel.globalapp.uic.compose.StringTitleColumn
import androidx.compose.material.LinearProgressIndicator
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean

/**
 * The composables below are members of the activity so they can reach the inherited viewModel
 * property and use this activity as the Context for strings, the keyboard helper and the map
 * helpers.
 */
class BleMapManagementActivity : BaseActivity<BleMapManagementViewModel>() {

    /**
     * The viewModels() delegate ties the instance to this activity, so the same view model
     * outlives configuration changes; the delegate is lazy and is first resolved on the return
     * line.
     */
    override fun initViewModel(): BleMapManagementViewModel {
        val viewModel by viewModels<BleMapManagementViewModel>()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content lambda builds a BleMapManagementActivityOnCreateContent for this activity
        // and invokes it, so the UI tree comes from that object rather than from the composables
        // declared here.
        setContent { BleMapManagementActivityOnCreateContent(this)() }
    }

    /**
     * Area map list: placeholder rows while loading, otherwise a search bar followed by
     * a network error, an empty result or the filtered list.
     */
    @Composable
    fun AreaMapList() {
        // Search text for this list. It is held with plain remember, so it is cleared on a
        // configuration change; the empty start value matches every name, because
        // String.contains("") is true.
        val state = remember { mutableStateOf("") }
        // While the view model reports placeholder mode, ten fake rows stand in for the list and
        // neither the search bar nor the error states are drawn.
        if (viewModel.isPlaceholder) {
            Column(modifier = Modifier.fillMaxSize()) {
                repeat(10) {
                    // A throwaway bean with no children and a mapSize of 1024 bytes, rendered in
                    // the area tab with a no-op delete, so the row only shows its shimmering name
                    // and size.
                    MapItem(
                        MapDataBean(ArrayList(), "", "placeholder", "123", false, 1024, "", ""),
                        false,
                        {}
                    )
                }
            }
        } else {
            Column(Modifier.fillMaxSize()) {
                // Gray 56dp strip that centres the search bar with 16dp side padding.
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

                    // The search callback stores the entered key, which re-filters the list below,
                    // and hides the keyboard. The clear callback resets the key to empty, which
                    // brings back every area.
                    IGSSearchBar(
                        stringResource(R.string.search_your_city_name),
                        { key ->
                            state.value = key
                            SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                            // A search made while not Connected only raises isSearchNetworkError;
                            // the key is still applied to the local filter, and nothing here sets
                            // the flag back to false.
                            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected)
                                viewModel.isSearchNetworkError = true
                        },
                        {
                            state.value = ""
                            SoftKeyboardUtil.hideSoftKeyboard(this@BleMapManagementActivity)
                        }
                    )
                }

                // A network error replaces the whole list with a reload item whose button calls
                // getRemoteList again.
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
                            // Matching is case-sensitive substring matching: the key "ber" does
                            // not match "Berlin", but "Ber" does.
                            it.fullName.contains(state.value)
                        } ?: false &&
                        viewModel.areaList?.none { item ->
                            item.children.any { child ->
                                child.fullName.contains(state.value)
                            }
                        } ?: false
                    ) {
                        // Empty result: the no-data item is centred in a full-size box.
                        Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
                            ErrorItem(
                                getString(R.string.no_data),
                                R.mipmap.no_content,
                                Modifier.align(Alignment.Center)
                            )
                        }
                    } else {
                        // The filter runs again on every recomposition of the LazyColumn content,
                        // so the search is applied to the current areaList each time.
                        LazyColumn(Modifier.fillMaxSize()) {
                            // An area is kept when its own name or any child's name contains the
                            // key, and the whole area is passed on. Searching "Ber" keeps an area
                            // with a child "Berlin" and shows all of that area's children when it
                            // is expanded, not only the matching one.
                            val areaList = viewModel.areaList!!.filter { area ->
                                area.fullName.contains(state.value) ||
                                        area.children.any { child -> child.fullName.contains(state.value) }
                            }
                            // Rows are keyed by area id, so ids must be unique within the filtered
                            // list, because LazyColumn rejects duplicate keys.
                            items(
                                areaList.size,
                                key = {
                                    areaList[it].id
                                }) {
                                // The second argument is always false, since these rows belong
                                // to the area tab rather than the my-map tab.
                                MapItem(
                                    areaList[it],
                                    false,
                                    AreaMapListEmptyAction
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Reads the current search text from the given state holder.
     */
    private fun areaMapListValue(state: MutableState<String>) = state.value

    // Shows the maps stored on the device: downloads in progress and the areas (with their
    // sub-areas) that the device holds, or an error / empty state.
    @Composable
    fun MyMapList() {
        // Scope tied to this composable's lifetime, used by the delete callback of each my-map
        // row.
        val scope = rememberCoroutineScope()
        // Rebuilt from scratch on every recomposition. It is a plain list that is not remembered,
        // so it always reflects the current areaList and computerList.
        val areaList = ArrayList<MapDataBean>()
        // An area is shown when any computerList entry's mapCountryName is a substring of the
        // area's enCode. A null computerList makes the comparison false, so no area is kept.
        viewModel.areaList?.forEach { area ->
            if (viewModel.computerList?.any { node -> area.enCode.contains(node.mapCountryName) } == true) {
                val node = ArrayList<MapDataChildrenBean>()
                // Children are collected only for expandable areas that have children; otherwise
                // the copy below gets an empty child list.
                if (area.isShowChildren && area.children.isNotEmpty()) {
                    area.children.forEach { sub ->
                        if (viewModel.computerList?.map { it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) }
                                ?.contains(sub.enCode) == true
                        ) {
                            node.add(sub)
                        }
                    }
                }
                // A copy of the area that keeps all of its own fields but only the matched
                // children, so the shared areaList beans are left unchanged.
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
        // The same reload item as the area tab, shown without the full-size wrapper.
        when (viewModel.isNetworkError)
        {
            true ->{
                ErrorWithButtonItem(getString(R.string.reload_content),
                    R.mipmap.ic_no_network, {
                        viewModel.getRemoteList()
                    })
            }
            else -> {
                // No-data only when there are no matched areas and no downloads in progress;
                // either one alone is enough to show the list.
                if (areaList.isEmpty() && viewModel.downloadingMapList.isEmpty()){
                    Box(modifier = Modifier.fillMaxSize()) {
                        ErrorItem(getString(R.string.no_data),
                            R.mipmap.no_content,modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }else{
                    //普通列表
                    LazyColumn(modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 50.dp)){
                        // The download section, both its title and its rows, is hidden while
                        // select mode is on, so only selectable my-map rows remain.
                        if (viewModel.downloadingMapList.isNotEmpty()){
                            if (!viewModel.isSelectMode){
                                LogUtils.e("Downloading...")
                                // A null key makes LazyColumn fall back to a position-based key
                                // for this title row.
                                item(key = null) {
                                    StringTitleColumn(getString(R.string.downloading)) {}
                                }
                            }
                            if (!viewModel.isSelectMode){
                                // Download rows are keyed by their id, so each id may appear only
                                // once in downloadingMapList.
                                items(items = viewModel.downloadingMapList,key = {it.id}) {
                                    MapDownloadingItem(it)
                                }
                            }
                        }
                        // The title is dropped in select mode, but the map rows stay, because they
                        // carry the checkboxes.
                        if (areaList.isNotEmpty()){
                            if (!viewModel.isSelectMode){
                                item(key = null) {
                                    StringTitleColumn(getString(R.string.my_map)) {}
                                }
                            }
                            // Each row is drawn with isInMyMapTab true, which shows the updatable
                            // badge under the name and a delete button on the right.
                            items(items = areaList,key = {it.id}) {
                                MapItem(it, true) {
                                    // Inside the filter, it is the area bean, so deleteMapIds
                                    // receives every computerList entry whose mapCountryName is a
                                    // substring of the area's enCode. A null computerList stores
                                    // null.
                                    scope.launch { viewModel.deleteMapIds = viewModel.computerList?.filter { msg -> it.enCode.contains(msg.mapCountryName) } }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    // One map row: name, size, update badge, select or delete control and the
    // expandable list of its child maps.
    @Composable
    fun MapItem(itemBean: MapDataBean, isInMyMapTab: Boolean, onDeleteClick: (() -> Unit)? = null) {
        // Values read once from the bean on each recomposition of this row.
        val fullName = itemBean.fullName
        // Bytes to megabytes: a mapSize of 5,242,880 gives 5.0, which oneDecimal then turns into
        // the displayed text.
        val size = (itemBean.mapSize / (1024 * 1024f)).oneDecimal()
        val isShowChildren = itemBean.isShowChildren
        val children = itemBean.children

        // Expanded or collapsed. It starts collapsed and, since it is only remembered, it
        // collapses again after a configuration change or when the row leaves a lazy list.
        var showChildren by remember { mutableStateOf(false) }
        // Drives the updatable badge or red dot; it starts false and is set by the first
        // LaunchedEffect below.
        var updatable by remember { mutableStateOf(false) }
        // Starts as On, but the effect keyed on the selection count runs on first composition and
        // replaces it with the value worked out from temporaryMapIds.
        var checkState by rememberSaveable { mutableStateOf(ToggleableState.On) }


        // When the local placeholder flag is true, the name and size rows render as shimmering
        // blocks.
        val placeholder = localePlaceholder.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
        ) {

            // Only expandable areas respond to taps; a tap flips showChildren, and
            // animateContentSize animates the change in height.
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
                    // The arrow appears only for expandable areas and points up while the children
                    // are shown.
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
                        // Badge under the size for the my-map tab; the area tab shows a red dot at
                        // the right edge instead.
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

                // Select mode puts a checkbox in place of the right-hand actions.
                if (viewModel.isSelectMode) {
                    // A tri-state box for an expandable area. A tap from On deselects the
                    // computerList entries that match its children exactly (country name plus area
                    // code). A tap from Off or Indeterminate adds only the entries not yet
                    // selected, so none is added twice. A null computerList or no matching entry
                    // changes nothing. The box itself is not set here; it updates when the effect
                    // keyed on the selection count runs.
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
                                    // Every copy of each target entry is removed from the
                                    // selection.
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
                        // A single box for an area shown without children. It selects the first
                        // computerList entry whose mapCountryName is a substring of the area's
                        // enCode. Unlike the tri-state path, the add does not first check whether
                        // that entry is already selected.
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
                    // Right-hand actions when not selecting: a delete button in the my-map tab, or
                    // only the updatable red dot in the area tab.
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

                // The null key never changes, so this runs once each time the row enters the
                // composition; later changes to children or computerList do not re-run it.
                LaunchedEffect(null) {
                    if (isInMyMapTab) {
                        // In the my-map tab, the area is updatable when any child has update equal
                        // to "1".
                        updatable = children.any { it.update == "1" }
                    } else {
                        // In the area tab, a child counts as updatable when the first entry whose
                        // mapCountryName is a substring of its enCode has a version code below the
                        // child's mapVersion. A device version 3 against mapVersion "5" gives 3 <
                        // 5, so the row shows as updatable. A non-numeric mapVersion makes toInt
                        // throw NumberFormatException.
                        children.forEach { c ->
                            val m = viewModel.computerList?.firstOrNull { c.enCode.contains(it.mapCountryName) }
                            if (m != null && IgsSdkUtil.getMapVersionCode(m.mapId) < c.mapVersion.toInt()) {
                                updatable = true
                                // A labelled return from forEach acts like continue, so the
                                // remaining children are still checked; later matches only set the
                                // same true value again.
                                return@forEach
                            }
                        }
                    }
                }
                // Re-runs whenever the number of selected entries changes. Swapping one entry for
                // another without changing the count does not re-run it.
                LaunchedEffect(key1 = viewModel.temporaryMapIds.size) {
                    if (isShowChildren) {
                        // Children match the selection loosely here: an entry counts when its
                        // mapCountryName is a substring of the child's enCode. An expandable area
                        // with no children counts as fully selected, because all on an empty list
                        // is true.
                        val a = children.all { viewModel.temporaryMapIds.any { i -> it.enCode.contains(i.mapCountryName) } }
                        if (a) {
                            // Already On: the state is left as it is.
                            if(checkState == ToggleableState.On)return@LaunchedEffect
                            checkState = ToggleableState.On
                        } else {
                            // Some children selected gives Indeterminate; none gives Off.
                            val b = children.any { viewModel.temporaryMapIds.any { i -> it.enCode.contains(i.mapCountryName) } }
                            if (b) {
                                checkState = ToggleableState.Indeterminate
                            } else {
                                checkState = ToggleableState.Off
                            }
                        }
                    } else {
                        // A row without children is On when any selected entry's mapCountryName is
                        // a substring of the area's enCode.
                        checkState = if (viewModel.temporaryMapIds.any { i -> itemBean.enCode.contains(i.mapCountryName) }) ToggleableState.On else ToggleableState.Off
                    }

                }
            }

            // 1dp separator drawn under every area row, whether expanded or not.
            Divider(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth(), Color(0xffF1F1F1)
            )
            // Children are drawn eagerly inside the parent's lazy item, so an expanded area
            // composes all of its child rows at once, and they scroll as part of that one item.
            if (showChildren) {
                if (isShowChildren) {
                    children.forEach { b ->
                        MapChildItem(
                            b,
                            {
                                // computerList must be non-null when a child's delete is tapped,
                                // because the !! throws otherwise. The computer entries matched as
                                // the list matches the child (country name + area code) are passed on.
                                viewModel.deleteMapIds = viewModel.computerList?.filter { i ->
                                    b.enCode == i.mapCountryName + IgsSdkUtil.getMapAreaCode(i.mapId)
                                }!!
                            },
                            isInMyMapTab
                        )
                    }
                }
            }
        }
    }


    // Draws a single map row: the map name and size, its download or selection control, and its progress.
    @Composable
    fun MapChildItem(
        itemBean: MapDataChildrenBean,
        onDeleteClick: () -> Unit,
        isInMyMapTab: Boolean
    ) {
        // Values read from the child bean on each recomposition.
        val fullName = itemBean.fullName
        // 1,048,576 is 1024 × 1024, the same byte-to-megabyte conversion as the area row.
        val mapSize = (itemBean.mapSize / 1048576f).oneDecimal()
        val mapPathUrl = itemBean.mapPathUrl
        val showPlaceholder = localePlaceholder.current

        // Starts as Unknown, which shows a shimmer on the right, until updateMapItemState sets the
        // real state from the effect below.
        val state = remember { mutableStateOf(MapItemState.Unknown) }
        // Percent value shown as text and as a progress bar while the row is Sending;
        // MapDownloadStarter and the cancel and reset handlers receive this holder.
        val progress = remember { mutableStateOf(0) }

        // Starts Off and survives recreation through rememberSaveable; updateCheckState rewrites
        // it whenever the selection count changes.
        val checkState = rememberSaveable { mutableStateOf(ToggleableState.Off) }

        // Fixed 56dp height that holds the 54dp content box and the 1dp divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 26dp start padding indents children under their parent's 16dp text.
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
                        // Inline badge shown only when the row's state is Updatable.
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
                    // In select mode the checkbox replaces every state-based action.
                    if (viewModel.isSelectMode) {
                        val isChecked = checkState.value == ToggleableState.On
                        val checkBoxColors = CheckboxDefaults.colors(
                            checkedColor = MaterialTheme.colors.primary,
                            uncheckedColor = Color(0xFFD9D9D9)
                        )
                        // Selects the computerList entry whose country name plus area code equals
                        // this child's enCode exactly. Without such an entry the tap is ignored.
                        // The box only shows the new value after updateCheckState runs.
                        Checkbox(
                            checked = isChecked,
                            onCheckedChange = { checked ->
                                val index = viewModel.computerList?.firstOrNull {
                                    it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) ==
                                            itemBean.enCode
                                } ?: return@Checkbox
                                if (checked) {
                                    viewModel.temporaryMapIds.add(index)
                                } else {
                                    viewModel.temporaryMapIds.remove(index)
                                }
                            }, modifier = Modifier.size(24.dp),
                            colors = checkBoxColors
                        )
                    } else {
                        // My-map tab: actions for a map the list already holds.
                        if (isInMyMapTab) {
                            when (state.value) {
                                MapItemState.Updatable -> {
                                    // A MapDownloadStarter is built for this child's URL, this
                                    // activity, the bean and the row's state and progress holders,
                                    // and is then invoked.
                                    IconButton(
                                        onClick = {
                                            MapDownloadStarter(
                                                mapPathUrl,
                                                this@BleMapManagementActivity,
                                                itemBean,
                                                state,
                                                progress
                                            )()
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

                                // Up to date: only delete is offered.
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

                                // State not known yet: a shimmering text block keeps the row
                                // height steady.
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
                                    // Any other state in this tab shows the downloading label.
                                    Text(
                                        stringResource(id = R.string.downloading), fontSize = 14.sp,
                                        color = colorResource(id = R.color.black_alpha_87)
                                    )
                                }
                            }
                        } else {
                            // Area tab: every state of the child's MapItemState has its own
                            // control.
                            when (state.value) {
                                // Both states start the same download, so an update and a first
                                // download share one path.
                                MapItemState.Updatable, MapItemState.Downloadable -> {
                                    IconButton(
                                        onClick = {
                                            MapDownloadStarter(
                                                mapPathUrl,
                                                this@BleMapManagementActivity,
                                                itemBean,
                                                state,
                                                progress
                                            )()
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

                                // Sending shows the current percent with a cancel button, and the
                                // progress bar below the row is drawn as well.
                                MapItemState.Sending -> {
                                    Text(
                                        "${progress.value}%",
                                        color = colorResource(id = R.color.black_alpha_87),
                                        fontSize = 14.sp
                                    )
                                    Spacer(modifier = Modifier.width(16.dp))
                                    // The click handler is a ResetMapProgressOnCancelAction built
                                    // from the row's state and progress holders.
                                    IconButton(
                                        onClick = ResetMapProgressOnCancelAction(state, progress),
                                        modifier = Modifier.size(20.dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.drawable.icon_cancel),
                                            contentDescription = "cancel",
                                            tint = Color.Unspecified
                                        )
                                    }
                                }

                                // Waiting rows show a wait icon whose click handler is a
                                // ResetMapProgressAction built from the same two holders.
                                MapItemState.Waiting -> {
                                    IconButton(
                                        onClick = ResetMapProgressAction(state, progress),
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

                                // Downloading shows a plain icon with no tap action.
                                MapItemState.Downloading -> {
                                    Image(
                                        painter = painterResource(id = R.mipmap.icon_uploading),
                                        contentDescription = "downloading",
                                        modifier = Modifier.size(20.dp)
                                    )
                                }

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

                // Runs once per entry into the composition. updateMapItemState runs on the IO
                // dispatcher and writes into the state holder, which recomposes the row.
                LaunchedEffect(null) {
                    withContext(Dispatchers.IO) {
                        updateMapItemState(this@BleMapManagementActivity, itemBean, isInMyMapTab, state)
                    }
                }

                // The count is read during composition, so each change to it restarts the effect
                // below with the new key.
                val selectedCount = viewModel.temporaryMapIds.size
                // updateCheckState also runs on the IO dispatcher and sets this row's checkbox
                // from the current selection.
                LaunchedEffect(key1 = selectedCount) {
                    withContext(Dispatchers.IO) {
                        updateCheckState(this@BleMapManagementActivity, itemBean, checkState)
                    }
                }
            }

            // The percent is mapped to a 0 to 1 fraction: 45 becomes 0.45.
            if (state.value == MapItemState.Sending) {
                val progressValue = (progress.value.toFloat() / 100f)
                DownLoadingProgressItem(progressValue)
            }

            // 1dp separator at the bottom of every child row.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = Color(0xFFF1F1F1)
            )
        }
    }


    /**
     * Small read and write helpers for individual state holders: the one below reads a percent
     * holder.
     */
    private fun mapIntOf(mapState: MutableState<Int>) = mapState.value

    private fun mapItemStateOf(mapState: MutableState<MapItemState>) = mapState.value


    /**
     * Writes a new value into a percent holder; every composable that reads it recomposes.
     */
    private fun setMapInt(mapState: MutableState<Int>, value: Int) {
        mapState.value = value
    }

    /**
     * Reads the current value of a toggle state holder.
     */
    private fun toggleStateOf(mapState: MutableState<ToggleableState>) = mapState.value


    /**
     * Thin determinate bar. The progress value is a fraction from 0 to 1, and the track uses the
     * 12% primary colour.
     */
    @Composable
    fun DownLoadingProgressItem(progress: Float) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = MaterialTheme.colors.primary,
            backgroundColor = colorResource(id = R.color.colorPrimary_alpha_12)
        )
    }

    // One row of the map download list: name, size, the action for the current state and the progress bar.
    @Composable
    fun MapDownloadingItem(itemBean: DownloadingMapBean) {
        // The name, size, state and progress are read from the bean on each recomposition. They
        // are plain values, not state holders, so the row only changes when it is recomposed with
        // updated bean values.
        val fullName = itemBean.fullName
        // Example: a mapSize of 10,485,760 bytes gives 10.0, which is shown with "MB" appended and
        // no space.
        val sizeText = (itemBean.mapSize / 1048576f).oneDecimal()
        itemBean.mapPathUrl
        val state = itemBean.state
        // A local copy of the bean's percent, which feeds the percent text and the bar at the
        // bottom of the row.
        var curProgress = itemBean.progress
        // Unlike the child rows, the progress bar here is drawn in every state, not only while
        // sending.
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



                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Waiting and Sending both offer a button that removes this bean from
                    // downloadingMapList, which takes the row out of the download section.
                    // Downloading has no action, and any other state shows a shimmer.
                    when (state) {
                        MapItemState.Downloading -> {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_uploading),
                                contentDescription = "downloading",
                                modifier = Modifier.size(20.dp)
                            )
                        }

                        // The waiting button shows the same uploading icon used for Downloading.
                        MapItemState.Waiting -> {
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

                        // Sending shows the percent followed by a delete icon.
                        MapItemState.Sending -> {
                            Text(
                                "$curProgress%", color = colorResource(R.color.black_alpha_87), fontSize = 14.sp
                            )
                            Spacer(Modifier.width(16.dp))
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


    // State setters used by the map list and map item composables.
    private fun setAreaMapListValue(state: MutableState<String>, value: String) {
        // Assigning a new value notifies every composable that reads this holder, so each setter
        // below causes a recomposition.
        state.value = value
    }

    private fun setMapItemValue(state: MutableState<ToggleableState>, value: ToggleableState) {
        // Sets the check state of a map row.
        state.value = value
    }

    private fun setMapChildItemValue(state: MutableState<MapItemState>, value: MapItemState) {
        // Sets a child row's MapItemState, which picks the control shown on the right.
        state.value = value
    }

    private fun setMapChildItemToggleValue(state: MutableState<ToggleableState>, value: ToggleableState) {
        // Sets a child row's checkbox state.
        state.value = value
    }

    /**
     * Answers false to the base class's Bluetooth-error query, for this screen only.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }
}
