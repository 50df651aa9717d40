/*
 * Shows the ride modes held by the view model's BLE handler and lets the user add a mode from one
 * of four templates, rename or delete it, make it the in-use mode, and pick its color. onCreate
 * shows either the mode list or the color grid. Which one depends only on
 * viewModel.currentEditColorItem: a row's color button sets it to that mode, and the picker's back
 * button clears it. Dialog visibility lives in remembered local state or in
 * viewModel.isAddModelShow. Changes to modes go through suspend calls launched in a coroutine
 * scope tied to the composition.
 */
package com.melnevel.globalapp.modelmanagement

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog
import kotlinx.coroutines.launch

/**
 * Gets its view model from initViewModel, and reads the mode list through
 * viewModel.currBleManagerHandler on every recomposition, so the list has no local copy to keep in
 * sync.
 */
class ModelManagementActivity : BaseActivity<ModelManagementViewModel>() {

    /**
     * Builds the top bar, the scrolling list of modes and three dialogs: add, rename and delete.
     * Each dialog is composed only while its trigger state is set. The opt-in annotation is needed
     * because ModelItem uses combinedClickable.
     */
    @ExperimentalFoundationApi
    @Composable
    fun MainView() {
        Column(modifier = Modifier.shadow(1.dp).zIndex(1f)) {
            // Coroutines launched from this scope are cancelled when MainView leaves the
            // composition, for example when the color picker replaces it.
            val scope = rememberCoroutineScope()
            // A non-null value means the rename or delete dialog is open for that mode. Because
            // the value is remembered inside MainView, it is lost when the color picker replaces
            // this view.
            var renamingModel by remember { mutableStateOf<Config.mode_msg?>(null) }
            var deletingModel by remember { mutableStateOf<Config.mode_msg?>(null) }
            TopAppBar(
                title = {
                    Text(getString(R.string.mode_management), style = typography.subtitle1)
                },
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    // The add button is only offered while fewer than 8 modes exist
                    if ((viewModel.currBleManagerHandler?.allRideModelState?.size ?: 9) < 8) {
                        IconButton(onClick = { viewModel.isAddModelShow = true }) {
                            Icon(Icons.Filled.Add, contentDescription = null)
                        }
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = Color(0xFFFFFFFF)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // With no handler, nothing is listed. Toggling goes straight to the handler.
                // Rename and delete only open their dialogs. Picking a color sets
                // currentEditColorItem, and onCreate's content then switches to ColorPickerView.
                viewModel.currBleManagerHandler?.let { handler ->
                    handler.allRideModelState?.forEach { model ->
                        ModelItem(
                            model,
                            onModelChecked = { scope.launch { handler.toggleModelUse(model) } },
                            onEditNameModel = { renamingModel = model },
                            onModelDelete = { deletingModel = model },
                            onPickModelColor = { viewModel.currentEditColorItem = model }
                        )
                    }
                }
            }

            if (viewModel.isAddModelShow) {
                // These values are remembered inside the if block, so closing the dialog drops
                // them and the next opening starts again at template 0 with a fresh default name.
                var selectModel by remember { mutableStateOf(0) }
                var text by remember { mutableStateOf("") }
                // Default name: template name followed by how many modes already use that template
                LaunchedEffect(selectModel) {
                    // The indexes 0 to 3 match the four CheckedModelItem choices below and are
                    // stored as the new mode's templateIndex.
                    val modeName = when (selectModel) {
                        0 -> getString(R.string.rode_ride)
                        1 -> getString(R.string.page_commute)
                        2 -> getString(R.string.tour_ride)
                        3 -> getString(R.string.indoor_ride)
                        else -> ""
                    }
                    // For example, if two existing modes have templateIndex 1, choosing template 1
                    // gives the commute string followed by "2". The effect is keyed on
                    // selectModel, so changing the template overwrites anything the user has
                    // typed.
                    text = modeName + viewModel.currBleManagerHandler?.allRideModelState?.count {
                        it.templateIndex == selectModel
                    }
                }
                // Caps the typed title and feeds the counter. The rename dialog passes the same
                // value 18 as a literal.
                val limitLength = 18
                BaseConfirmDialog(
                    title = stringResource(R.string.custom_mode),
                    confirmText = getString(R.string.confirm),
                    cancelText = getString(R.string.cancel),
                    onDismiss = { viewModel.isAddModelShow = false },
                    onCancel = { viewModel.isAddModelShow = false },
                    onConfirm = {
                        val newModel = Config.mode_msg.newBuilder().apply {
                            // The new mode starts out not in use (inuse = 0) and is marked valid.
                            // Making it active is left to the radio button in its row.
                            templateIndex = selectModel
                            modeName = text
                            inuse = 0
                            // First palette color not yet used by any mode
                            modeColor = colorList.first { color ->
                                viewModel.currBleManagerHandler?.allRideModelState
                                    ?.map { it.modeColor }
                                    ?.contains(color) == false
                            }
                            valid = 1
                        }.build()
                        viewModel.addModel(newModel)
                    }
                ) {
                    // Two rows of two radio items give template indexes 0, 1 and 2, 3. Tapping one
                    // sets selectModel, which reruns the LaunchedEffect above.
                    Column {
                        Text(stringResource(R.string.mode))
                        Spacer(modifier = Modifier.height(6.dp))
                        Column {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CheckedModelItem(
                                    Modifier.weight(0.5f),
                                    getString(R.string.rode_ride),
                                    selectModel == 0
                                ) { selectModel = 0 }
                                // The 13dp box holds a 1dp by 20dp vertical divider between the
                                // two choices. The two 0.5 weights split the rest of the row width
                                // equally.
                                Box(modifier = Modifier.width(13.dp)) {
                                    Divider(
                                        modifier = Modifier
                                            .height(20.dp)
                                            .width(1.dp)
                                            .align(Alignment.Center),
                                        color = Color(0xFFD9D9D9)
                                    )
                                }
                                CheckedModelItem(
                                    Modifier.weight(0.5f),
                                    getString(R.string.page_commute),
                                    selectModel == 1
                                ) { selectModel = 1 }
                            }
                        }
                        Column {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CheckedModelItem(
                                    Modifier.weight(0.5f),
                                    getString(R.string.tour_ride),
                                    selectModel == 2
                                ) { selectModel = 2 }
                                Box(modifier = Modifier.width(13.dp)) {
                                    Divider(
                                        modifier = Modifier
                                            .height(20.dp)
                                            .width(1.dp)
                                            .align(Alignment.Center),
                                        color = Color(0xFFD9D9D9)
                                    )
                                }
                                CheckedModelItem(
                                    Modifier.weight(0.5f),
                                    getString(R.string.indoor_ride),
                                    selectModel == 3
                                ) { selectModel = 3 }
                            }
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(getString(R.string.title))
                        Spacer(modifier = Modifier.height(6.dp))
                        BasicTextField(
                            value = text,
                            onValueChange = { if (it.length <= limitLength) text = it },
                            modifier = Modifier
                                .height(32.dp)
                                .fillMaxWidth()
                                .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)),
                            textStyle = TextStyle(color = Color(0xFF242328), fontSize = 12.sp),
                            singleLine = true,
                            decorationBox = { innerTextField ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Box(modifier = Modifier.weight(1f)) {
                                        innerTextField()
                                    }
                                    // Shows the live length against the cap, for example "5/18".
                                    Text("${text.length}/$limitLength", fontSize = 12.sp)
                                }
                            }
                        )
                    }
                }
            }

            // The draft name is seeded from the mode's current name. Confirm launches the rename
            // and closes the dialog at once, without waiting for the suspend call to finish.
            renamingModel?.let { model ->
                var name by remember { mutableStateOf(model.modeName) }
                LimitLengthTextConfirmDialog(
                    getString(R.string.rename),
                    name,
                    18,
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    onDismiss = { renamingModel = null },
                    onCancel = { renamingModel = null },
                    onTextChange = { name = it },
                    onConfirm = {
                        scope.launch { viewModel.renameModel(model, name) }
                        renamingModel = null
                    }
                )
            }

            deletingModel?.let { model ->
                val content = stringResource(
                    if (model.inuse == 1) R.string.mode_using_caveat else R.string.delete_or_not
                )
                BaseConfirmDialog(
                    title = null,
                    confirmText = getString(R.string.confirm),
                    cancelText = getString(R.string.cancel),
                    onDismiss = { deletingModel = null },
                    onCancel = { deletingModel = null },
                    onConfirm = {
                        scope.launch { viewModel.deleteModel(model) }
                        deletingModel = null
                    }
                ) {
                    Text(content)
                }
            }
        }
    }

    /**
     * Full-screen grid of three columns with one tile per palette color. The view model applies a
     * tapped color to the mode held in currentEditColorItem. The title bar's back action clears
     * that field, which brings MainView back.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ColorPickerView() {
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .fillMaxSize()
        ) {
            IGSTitleBar(
                title = stringResource(R.string.mode_color),
                onBackClick = { viewModel.currentEditColorItem = null }
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // Each palette entry is an Int RGB value that is passed to ColorItem and, on tap,
                // to updateModelColor.
                items(colorList) { color ->
                    ColorItem(color = color, onClick = {
                        scope.launch { viewModel.updateModelColor(color) }
                    })
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    @Composable
    fun ColorItem(modifier: Modifier = Modifier, color: Int, onClick: () -> Unit) {
        // Clicks are debounced per tile. lastClickTime starts at 0, so the first click always
        // passes. Clicks at 1000, 1500 and 1900 ms run the first one, skip the second (500 < 800)
        // and run the third (900 ≥ 800). Each tile keeps its own timestamp, so taps on different
        // tiles are not debounced against each other.
        val delayMillis = 800
        var lastClickTime by remember { mutableStateOf(0L) }
        Box(
            modifier = modifier.clickable {
                // Ignore clicks arriving within delayMillis of the previous one
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime >= delayMillis) {
                    lastClickTime = currentTime
                    onClick()
                }
            },
            contentAlignment = Alignment.TopStart
        ) {
            Spacer(
                modifier = Modifier
                    .aspectRatio(1f)
                    .background(Color(color.toLong() + 0xFF000000))
            )
            // Marks the tile whose value equals the color of the mode being edited, as it was read
            // from currentEditColorItem.
            if (viewModel.currentEditColorItem != null && color == viewModel.currentEditColorItem?.modeColor) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_selected),
                    contentDescription = "", modifier = Modifier
                        .size(24.dp, 24.dp)
                        .align(Alignment.BottomEnd)
                        .padding(end = 4.dp, bottom = 4.dp)
                )
            }
        }
    }

    /**
     * A radio button with a label, 48dp tall in total: a 47dp row plus a 1dp divider. Only the
     * radio button reacts to taps, and it always reports true, so the caller just records which
     * choice was tapped.
     */
    @Composable
    fun CheckedModelItem(
        modifier: Modifier = Modifier,
        name: String,
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)
    ) {

        Column(
            modifier = modifier
                .height(48.dp)
                .width(IntrinsicSize.Min)
        ) {
            Row(
                modifier = Modifier
                    .height(47.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                RadioButton(
                    selected = checked,
                    onClick = { onCheckedChange.invoke(true) },
                    modifier = Modifier.size(24.dp),
                    colors = RadioButtonDefaults.colors(MaterialTheme.colors.primary)
                )
                Text(name)
            }
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(), color = Color(0xFFF9F9F9)
            )
        }
    }

    /**
     * One 48dp row per mode. Only modes with modeIndex above 3 can be deleted by long press or
     * renamed through the edit icon, so indexes 0 to 3 stay fixed. The empty onClick means a plain
     * tap on the row does nothing.
     */
    @ExperimentalFoundationApi
    @Composable
    fun ModelItem(
        model: Config.mode_msg,
        onModelChecked: () -> Unit,
        onEditNameModel: () -> Unit,
        onModelDelete: () -> Unit,
        onPickModelColor: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .combinedClickable(
                    onLongClick = { if (model.modeIndex > 3) onModelDelete() },
                    onClick = {}
                )
                .padding(horizontal = 24.dp, vertical = 12.dp), contentAlignment = Alignment.TopStart
        ) {
            Row(modifier = Modifier.align(Alignment.CenterStart), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {

                RadioButton(
                    selected = model.inuse == 1,
                    onClick = { if (model.inuse != 1) onModelChecked() },
                    modifier = Modifier.size(24.dp),
                    colors = RadioButtonDefaults.colors(MaterialTheme.colors.primary)
                )
                Text(
                    pageNameMap[model.modeName]?.let { getString(it) } ?: model.modeName,
                    modifier = Modifier.widthIn(max = 120.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (model.modeIndex > 3) IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = onEditNameModel
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_common_eidt),
                        contentDescription = ""
                    )
                }
                // A 16dp swatch of the mode's color inside a 24dp button, made opaque the same way
                // as in ColorItem.
                IconButton(modifier = Modifier.size(24.dp), onClick = onPickModelColor) {
                    Spacer(
                        modifier = Modifier
                            .size(16.dp)
                            .background(Color(model.modeColor.toLong() + 0xFF000000))
                    )
                }
            }
        }
    }

    @Composable
    fun ModelItemPreview() {
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is chosen on every recomposition: a null currentEditColorItem shows the list,
        // and any mode shows the picker. Switching removes the other view from the composition
        // along with its remembered state.
        setContent {
            QiWuTheme {
                if (viewModel.currentEditColorItem == null) {
                    MainView()
                } else {
                    ColorPickerView()
                }
            }
        }
    }

    companion object {
        const val MAIN_VIEW = "MainView"
        const val PICKER_VIEW = "PICKER_VIEW"
    }

    override fun initViewModel(): ModelManagementViewModel {
        // The viewModels delegate returns the activity-scoped instance, so the same view model
        // survives configuration changes.
        return viewModels<ModelManagementViewModel>().value
    }
}
