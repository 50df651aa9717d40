/*
 * Shows and edits the user's bike equipment in Jetpack Compose screens hosted by one activity: a
 * two-tab paged list of active and retired equipment, an add or edit detail screen, and wheel-size
 * and crank-length pickers. onCreate builds an animated navigation host that starts at the "list"
 * route. The detail, wheel-size and crank screens all read and write the view model's
 * editingEquipmentBean, so it must be non-null before any of them composes. Saving goes through
 * editEquipment or addEquipment, which check the network, pass the bean to
 * viewModel.addOrEditEquipment and pop the back stack. The top-level helpers after the class
 * provide a snapping number wheel, number formatting, back-press interception and a 0/1 flip.
 */
package com.melnevel.globalapp.equipment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog
import com.melnevel.globalapp.uic.compose.LoadingDialog
import com.melnevel.globalapp.util.NetworkUtil
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The screens below are member composables so that they can reach viewModel, getString and
 * finish() directly, and they share the one editingEquipmentBean held by the view model.
 */
class EquipmentManagementActivity : BaseActivity<EquipmentManagementViewModel>() {

    companion object {
        /**
         * Builds a plain intent with no extras, so the activity always opens at the list
         * destination.
         */
        fun jump(context: Context) {
            context.startActivity(Intent(context, EquipmentManagementActivity::class.java))
        }
    }

    /**
     * Takes the value of the viewModels() delegate, so the model is scoped to this activity and
     * the same instance is kept across configuration changes.
     */
    override fun initViewModel(): EquipmentManagementViewModel =
        viewModels<EquipmentManagementViewModel>().value

    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberAnimatedNavController()
            // The loading overlay is the Box's last child, so it is drawn above whichever
            // destination is showing.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The start route "list" is also the target of popBackStack in editEquipment, so
                // renaming the route means changing both places.
                AnimatedNavHost(
                    navController = navController,
                    startDestination = "list",
                    builder = EquipmentNavGraph(200, this@EquipmentManagementActivity, navController)
                )
                // Overlay a loading dialog while the view model reports work in progress
                if (viewModel.isShowLoadingDialog) {
                    // The dialog stays in the composition for as long as the flag is true. The
                    // callback passed to it does nothing.
                    LoadingDialog({})
                }
            }
        }
    }

    /**
     * The pager state, both paging flows and the coroutine scope are created here and handed down,
     * so the tab row and the pages move together.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun EquipmentManagementList(navigator: NavHostController, onEditClick: Function0<Unit>) {
        val activity = this

        QiWuTheme {
            Column {
                val dp = 123.dp
                // Height over which the background gradient fades from primary to white
                val maxHeight = with(LocalDensity.current) { dp.roundToPx() }

                // Page 0 is the active list and page 1 is the retired list. This order matters to
                // the tab titles and to the gradient check below.
                val pager = rememberPagerState(0)

                // Both flows are collected here rather than inside a page, so swiping between tabs
                // reuses these two LazyPagingItems instead of starting new collections.
                val dataItems = viewModel.equipmentsPager.flow.collectAsLazyPagingItems()
                val retiredItems = viewModel.retiredEquipmentsPager.flow.collectAsLazyPagingItems()

                // The gradient is only shown while the current tab has items
                val startOffset by animateFloatAsState(
                    if ((pager.currentPage == 0 && dataItems.itemCount != 0) || (pager.currentPage == 1 && retiredItems.itemCount != 0)) 1f
                    else 0f
                )

                // A count is appended only when it is non-zero. For example, an equipmentSize of 3
                // gives "<bike>(3)" and 0 gives the bare title. The size of this list is also the
                // pager's page count.
                val tabsTitle = arrayListOf(
                    "${stringResource(R.string.bike)}${if (viewModel.equipmentSize != 0) "(${viewModel.equipmentSize})" else ""}",
                    "${getString(R.string.retired_equipment)}${if (viewModel.retiredEquipmentSize != 0) "(${viewModel.retiredEquipmentSize})" else ""}"
                )

                val coroutine = rememberCoroutineScope()

                // zIndex(1f) draws the header above the gradient Box, which comes later in the
                // Column, so the header's 1dp shadow is not painted over.
                Column(modifier = Modifier.shadow(1.dp).zIndex(1f)) {
                    TopAppBar(title = {
                        EquipmentListTitle(activity)(currentComposer, 0)
                    }, backgroundColor = MaterialTheme.colors.primary, contentColor = Color(
                        android.graphics.Color.WHITE
                    ),
                        actions = {
                            IconButton(
                                onClick = NewEquipmentAction(activity, navigator),
                                content = ComposableSingletonsEquipmentManagementActivityKt.addEquipmentIcon
                            )
                        },
                        navigationIcon = {
                            EquipmentListBackButton(activity, 0)(currentComposer, 0)
                        }
                    )

                    // The indicator is offset by the pager's scroll position, so it slides while
                    // the user swipes instead of jumping once the page settles.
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
                            TabRowContent(tabsTitle, pager, coroutine)()
                        })
                }

                // The gradient runs from primary at the top to white at 123dp and is plain white
                // below that. Its alpha comes from the animated startOffset, so it fades out on an
                // empty tab.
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
                    // Each page gets both item sources plus its page index, and
                    // EquipmentPagerContent picks what to draw from the index.
                    HorizontalPager(
                        count = tabsTitle.size,
                        state = pager,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .background(Color.Transparent)
                            .fillMaxSize()
                    ) { page ->
                        EquipmentPagerContent(
                            activity,
                            navigator,
                            dataItems,
                            onEditClick,
                            retiredItems,
                            coroutine
                        )(this, page)
                    }
                } // Box
            } // Column
        } // QiWuTheme
    } // EquipmentManagementList

	/**
	 * Shows the add or edit form for viewModel.editingEquipmentBean. It throws a
	 * NullPointerException if the bean has not been set before this destination composes.
	 */
	@Composable
	fun EquipmentManagementDetail(navigator: NavHostController) {
		val bottomDrawerDefaultState = BottomDrawerValue.Closed
		val scope = rememberCoroutineScope()
		// The title depends on isAddDevice: "add bike" when adding, "edit" when editing.
		val equipmentName = stringResource(if (viewModel.isAddDevice) R.string.add_bike else R.string.edit)

		// Inside run, `this` is the bean being edited, so the fields read below, such as tips and
		// bikeWeight, are the bean's fields.
		viewModel.editingEquipmentBean!!.run {

			// menu显示的状态
			val isMenuShow: MutableState<Boolean> = remember { mutableStateOf(false) }
			// The drawer starts closed. This state and the flags above are remembered without
			// keys, so they survive recomposition but are not reset if the bean is replaced.
			val bottomDrawerState = rememberBottomDrawerState(bottomDrawerDefaultState)

			//是否展示typeDrawer
			var isTypeDrawerShow: MutableState<Boolean> = remember { mutableStateOf(false) }
			//是否展示attrDrawer
			var isAttrDrawerShow: MutableState<Boolean> = remember { mutableStateOf(false) }

			//是否展示 scDrawer
			var isSCTypeShow: MutableState<Boolean> = remember { mutableStateOf(false) }

			//是否 show wheel
			var isWheelCircumferenceDrawerShow = remember { mutableStateOf(false) }

			//是否 show tirePressure
			var isTirePressureShow = remember { mutableStateOf(false) }

			// 备注内容
			var remarksContent: MutableState<String?> = remember { mutableStateOf(tips) }

			// When editing an existing bike, back press saves the edit
			if (!viewModel.isAddDevice) {
				// This handler is registered only in edit mode. When adding, back falls through to
				// normal navigation and nothing is saved.
				BackPressHandler(enabled = true) {
					// Saving here also pops the destination (see editEquipment), so back both
					// saves and leaves the screen.
					editEquipment(scope, this, navigator)
				}
			}

			/**
			 * 自行车重量 ，进位和小数位
			 */
			val bikeWeightCarry = remember { mutableStateOf(bikeWeight.weight.oneDecimal().split(".")[0].toInt()) }
			// Together with the line above, this splits the weight's one-decimal text at the dot:
			// "12.5" gives a carry of 12 and a decimal of 5. The text must contain a dot, or index
			// 1 is out of range.
			val bikeWeightDecimal = remember { mutableStateOf(bikeWeight.weight.oneDecimal().split(".")[1].toInt()  ) }


			// The drawer state, all drawer flags and both weight parts are passed into the
			// content, which reads and flips them. Their values live in this method's remembered
			// state.
			QiWuTheme {
				EquipmentManagementDetailContent(
					Ref.ObjectRef<BottomDrawerState>().apply { element = bottomDrawerState },
					this@EquipmentManagementActivity,
					equipmentName,
					this,
					0,
					scope,
					bikeWeightCarry,
					bikeWeightDecimal,
					isMenuShow,
					isTypeDrawerShow,
					isAttrDrawerShow,
					isSCTypeShow,
					isWheelCircumferenceDrawerShow,
					isTirePressureShow,
					navigator
				)(currentComposer, 0)
			}
		}
	}

	// Only checks that the text parses as a number
	private fun checkNumber(number: String): Boolean {
		return runCatching {
			val value = number.toDouble()
			if (value > 0) {
			} else if (value == 0.0) {

			} else {

			}
		}.isSuccess
	}

    /**
     * This is reassigned after a custom wheel size is confirmed. It is a plain field, not Compose
     * state.
     */
    private var wheelSizeList = Repo.Equipment.getWheelSizeList()

    //wheel size setting begin
    //----------------------------------------------------------------------------------------------

    @Composable
    fun EquipmentManagementWheelSize() {
        // This local copy drives the tick in the list. Each choice writes both this copy and the
        // bean.
        var wheelSize by remember { mutableStateOf(viewModel.editingEquipmentBean!!.wheelSize) }
        var isShowCustomWheelSize by remember { mutableStateOf(false) }
        QiWuTheme {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The back button calls finish(), which closes the whole activity rather than
                    // popping this destination.
                    TopAppBar(
                        title = {
                            Text(
                                text = this@EquipmentManagementActivity.getString(R.string.equipment_management),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        },
                        navigationIcon = {
                            IconButton(onClick = {
                                finish()
                            }) {
                                ImageShowBright(
                                    res = R.mipmap.ic_title_return,
                                    colorFilter = ColorFilter.colorMatrix(
                                        ColorMatrix().apply {
                                            // A scale of 1 on every channel is the identity
                                            // matrix, so the icon keeps its own colours.
                                            setToScale(1f, 1f, 1f, 1f)
                                        }
                                    )
                                )
                            }
                        },
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = Color(0xFFFFFFFF)
                    )
                    LazyColumn {
                        //type
                        item {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(56.dp)
                                    .clickable { },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    modifier = Modifier.fillMaxHeight()
                                        .weight(1f)
                                        .padding(start = 16.dp)
                                        .wrapContentHeight(align = Alignment.CenterVertically),
                                    text = getString(R.string.wheel_size_setting),
                                    style = MaterialTheme.typography.body1,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                                ImageShowBright(
                                    modifier = Modifier.align(alignment = Alignment.CenterVertically)
                                    ,
                                    res = R.mipmap.icon_arrow_right
                                    ,
                                    colorFilter = ColorFilter.colorMatrix(
                                        ColorMatrix().apply {
                                            setToScale(1f, 1f, 1f, 1f)
                                        }
                                    )
                                )
                            }
                        }
                        //typeSetting
                        items(this@EquipmentManagementActivity.wheelSizeList) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(56.dp)
                                    .padding(start = 8.dp, end = 16.dp)
                                    .clickable {
                                        // An entry whose type is -1 opens the custom-size dialog
                                        // and is never stored. Any other type is the wheel size
                                        // itself.
                                        if (it.type != -1) {
                                            wheelSize = it.type
                                            viewModel.editingEquipmentBean!!.wheelSize = it.type
                                        } else {
                                            isShowCustomWheelSize = true
                                        }
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Box(
                                    modifier = Modifier.size(24.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The tick appears only on the entry whose type equals the
                                    // current size. A custom size that no entry carries leaves
                                    // every row unticked.
                                    if (it.type == wheelSize) {
                                        ImageShowBright(
                                            res = R.mipmap.ic_check,
                                            colorFilter = ColorFilter.colorMatrix(
                                                ColorMatrix().apply {
                                                    setToScale(1f, 1f, 1f, 1f)
                                                }
                                            )
                                        )
                                    }
                                }
                                Text(
                                    modifier = Modifier.padding(start = 8.dp),
                                    text = it.text,
                                    style = MaterialTheme.typography.body2,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
                if (isShowCustomWheelSize) {
                    // Starts from the current wheel size each time the dialog opens
                    var wheelSizeText by remember { mutableStateOf(wheelSize.toString()) }
                    // The input is capped at 4 characters, so the largest value that can be typed
                    // is 9999.
                    LimitLengthTextConfirmDialog(
                        title = getString(R.string.wheel_size_setting),
                        text = wheelSizeText,
                        limitLength = 4,
                        confirmText = stringResource(R.string.yes),
                        cancelText = stringResource(R.string.no),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        onCancel = {
                            isShowCustomWheelSize = false
                        },
                        onDismiss = {
                            isShowCustomWheelSize = false
                        },
                        onTextChange = {
                            wheelSizeText = it
                        },
                        onConfirm = {
                            val wheelSizeMin = 10
                            val wheelSizeMax = 1000
                            val size = wheelSizeText.toIntOrNull()
                            if (size == null || size <= wheelSizeMin || size >= wheelSizeMax) {
                                //todo toast
                            }else{
                                // A value is accepted only when it lies strictly between 10 and
                                // 1000, so 11 to 999 pass and 10 or 1000 are refused. On refusal
                                // the dialog stays open and nothing changes.
                                wheelSize = size
                                viewModel.editingEquipmentBean!!.wheelSize = size
                                // The list is reloaded from Repo after the bean is updated.
                                wheelSizeList = Repo.Equipment.getWheelSizeList()
                                isShowCustomWheelSize = false
                            }
                        }
                    )
                }
            }
        }
    }

    // A selectable wheel-size row: the checked row is highlighted and shows a tick,
    // unchecked rows end with a divider instead.
    @Composable
    fun ItemWheelSizeRow(detail: String, size: Int, isChecked: Boolean = false, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .background(
                    if(isChecked) Color(0xFFF9F9F9) else Color.White
                )
                .clickable {
                    onClick()
                }
                .padding(
                    start = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(modifier = Modifier
                .height(43.dp)
                .fillMaxWidth(),
            ) {
                Text(
                    text = detail,
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = MaterialTheme.typography.h5.copy(
                        color = Color(0xFF494B4E)
                    )
                )

                // The millimetre text has a fixed 68dp width and is end-aligned at the centre of
                // the row, so sizes of different lengths line up on the right.
                Text(
                    text = "$size mm",
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.Center),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.h5.copy(
                        color = Color(0xFF242328)
                    )
                )

                if (isChecked) {
                    Image(
                        painter = painterResource(id = R.mipmap.red_tick),
                        contentDescription = "checked",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
            }

            if (!isChecked) {
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0)
                )
            }
        }
    }

    
    /**
     * Shows the crank length presets plus a custom entry, kept in step with
     * editingEquipmentBean.crankLength. The bean must be non-null when this composes.
     */
    @Composable
    @Suppress("LongMethod")
    fun EquipmentManagementCrankSize() {
        val activity = this
        // Seeded once from the bean. The list's ticks are computed from this value, not read from
        // the bean.
        val crankSize = remember {
            mutableStateOf(viewModel.editingEquipmentBean!!.crankLength)
        }
        val isShowCustomCrankSizeState = remember { mutableStateOf(false) }
        QiWuTheme {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    //头部
                    TopAppBar(
                        title = {
                            EquipmentManagementCrankSizeTitle(activity)()
                        },
                        navigationIcon = {
                            EquipmentManagementCrankSizeBackButton(activity)()
                        },
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = Color(0xFFFFFFFF)
                    )
                    //内容
                    LazyColumn {
                        // The top block shows the current length from crankSize, so it updates
                        // whenever a preset or a custom value is chosen.
                        equipmentInfo(
                            contentText = crankSize.value
                        )
                        equipmentItems(
                            title = getString(R.string.equipment_type),
                            contentText = this@EquipmentManagementActivity.getString(R.string.crank_length),
                            isShowBottomDivider = true
                        )
                        // The last entry is a sentinel matched by its literal text, so its label
                        // and both checks below must stay identical.
                        val crankSizeSelector = listOf("165.0", "167.5", "170.0", "172.5", "175.0", "177.5", "Custom...")
                        itemsIndexed(crankSizeSelector) { index, item ->
                            selectorItemForEquipment(
                                payload = SelectorItemForEquipment(
                                    title = item,
                                    isItemSelected = if (item == "Custom...") {
                                        // The custom entry is ticked when the current length's
                                        // toString matches none of the six presets. For 170.0 the
                                        // text is "170.0", so the preset is ticked. For 171.0
                                        // nothing matches, so "Custom..." is ticked.
                                        !crankSizeSelector.take(crankSizeSelector.size - 1).contains(crankSize.value.toString())
                                    } else item == crankSize.value.toString(),
                                    onItemSelectedListener = {
                                        if (item == "Custom...") {
                                            isShowCustomCrankSizeState.value = true
                                        } else {
                                            // Choosing a preset closes any open custom dialog and
                                            // writes the value both to the bean and to the local
                                            // state that drives the ticks.
                                            isShowCustomCrankSizeState.value = false
                                            viewModel.editingEquipmentBean!!.crankLength = item.toDouble()
                                            crankSize.value = item.toDouble()
                                        }
                                    },
                                    showItemTopDivider = index == 0,
                                    showItemBottomDivider = index == crankSizeSelector.size - 1
                                )
                            )
                        }
                        item {
                            DividerView()
                        }
                        equipmentItems(
                            contentText = getString(R.string.crank_length_tips),
                            isSpace = true,
                            isBold = false,
                            isShowBottomDivider = true
                        )
                    }
                }
                if (isShowCustomCrankSizeState.value) {
                    // Remembered inside the if, so the text resets each time the dialog opens. It
                    // starts from the bean's length.
                    val crankSizeStateStr = remember { mutableStateOf(viewModel.editingEquipmentBean!!.crankLength.twoDecimals()) }
                    // Five characters are enough for a value such as "172.5".
                    val limitLength = 5
                    // The callbacks are remembered, keyed on the state holders they capture. Those
                    // holders are themselves remembered, so the lambdas are not rebuilt on each
                    // recomposition.
                    LimitLengthTextConfirmDialog(
                        title = getString(R.string.crank_length),
                        text = crankSizeStateStr.value,
                        limitLength = limitLength,
                        confirmText = stringResource(id = R.string.yes),
                        cancelText = stringResource(id = R.string.no),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),

                        onDismiss = remember(isShowCustomCrankSizeState) {{
                            isShowCustomCrankSizeState.value = false
                        }},
                        onCancel = remember(isShowCustomCrankSizeState) {{
                            isShowCustomCrankSizeState.value = false
                        }},
                        onTextChange = remember(crankSizeStateStr) {{ value ->
                            crankSizeStateStr.value = value
                        }} ,
                        onConfirm = remember(activity, crankSizeStateStr, crankSize, isShowCustomCrankSizeState) {
                            {
                                // ConfirmCustomCrankSize receives the typed text, the current size
                                // and the dialog flag, and the returned action is called straight
                                // away.
                                ConfirmCustomCrankSize(
                                    activity, crankSizeStateStr, crankSize, isShowCustomCrankSizeState
                                )()
                            }
                        }

                    )
                }
            }
        }
    }

    // One crank size entry, with a tick when selected and a divider otherwise.
    @Composable
    fun ItemCrankSizeRow(size: Double, isChecked: Boolean = false, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable(onClick = onClick)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .height(43.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // display() drops a zero fraction: 170.0 shows as "170 mm" and 172.5 as "172.5
                // mm".
                Text(
                    text = "${size.display()} mm",
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.CenterStart),
                    style = MaterialTheme.typography.h5.copy(Color(0xFF242328)),
                    textAlign = TextAlign.Start,
                )
                if (isChecked) {
                    Image(
                        painter = painterResource(id = R.mipmap.red_tick),
                        contentDescription = "checked",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd),
                    )
                }

            }
            if (!isChecked) {
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0),
                )
            }
        }
    }

    /**
     * One row of the detail screen: the setting's name, its value (the hint while the value is
     * empty) and an arrow, with a divider below when asked. The whole row opens the setting.
     */
    @Composable
    fun ItemSettingRow(
        title: String,
        clickableDescription: String? = null,
        showDivider: Boolean,
        isChecked: String,
        onCheckedChange: () -> Unit
    ) {
        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onCheckedChange)) {
            Row(
                modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = title, modifier = Modifier.weight(1f), color = Color(0xFF242328), fontSize = 15.sp)
                // isChecked holds the value text. When it is empty, the hint is shown, or nothing
                // if the hint is null.
                Text(
                    text = isChecked.ifEmpty { clickableDescription ?: "" },
                    color = if (isChecked.isEmpty()) Color(0xFF909198) else Color(0xFF494A4E),
                    fontSize = 15.sp
                )
                Image(painter = painterResource(R.mipmap.icon_arrow_right), contentDescription = null, modifier = Modifier.size(24.dp))
            }
            if (showDivider) DividerView()
        }
    }

    /**
     * BaseActivity's hook is overridden to return false for this screen.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * The card's look depends only on isActivated == 1. When true it gets a translucent white fill
     * with a primary border and icon; any other value gets a grey fade with a grey border and
     * icon.
     */
    @Composable
    fun EquipmentItem(
        equipmentBean: EquipmentBean,
        onEditClick: (() -> Unit)? = null,
        onResetMillage: (() -> Unit)? = null,
        onRetiredStatusChange: ((id: String, status: Int) -> Unit)? = null,
        onItemDelete: ((id: String) -> Unit)? = null,
        isPlaceholder: Boolean = false,
    ) {
        val mCoroutineScope = rememberCoroutineScope()
        val modifier = if (equipmentBean.isActivated == 1) {
            Modifier.background(Color(0xDEFFFFFF), RoundedCornerShape(8.dp))
        } else {
            Modifier.background(
                Brush.verticalGradient(listOf(Color(0x80F2F2F2), Color(0x00FFFFFF))),
                RoundedCornerShape(8.dp)
            )
        }
        val color = if (equipmentBean.isActivated == 1) {
            MaterialTheme.colors.primary
        } else {
            Color(0xFFD9D9D9)
        }
        // A 12% alpha copy of the border colour, handed to the card content for tinted areas.
        val colorTransparent = color.copy(alpha = 0.12f)
        val icon = if (equipmentBean.isActivated == 1) {
            R.mipmap.activated_bike
        } else {
            R.mipmap.inactivated_bike
        }
        // Null callbacks are replaced with no-ops before they reach EquipmentItemContent, so the
        // content always receives non-null actions.
        Card(modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.Transparent,
            border = BorderStroke(1.dp, color),
            elevation = 0.dp) {
            // The card body (picture, names, mileage, menu) and its actions
            EquipmentItemContent(
                equipmentBean, icon, this@EquipmentManagementActivity,
                onRetiredStatusChange ?: { _, _ -> }, onItemDelete ?: {}, onEditClick ?: {},
                color, colorTransparent, mCoroutineScope, onResetMillage ?: {}
            )()
        }
    }

    /**
     * Saves the bean from the detail screen. The network is checked first, and the save runs only
     * when a connection is available.
     */
    internal fun editEquipment(
        mCoroutineScope: CoroutineScope,
        equipmentBean: EquipmentBean,
        mNav: NavHostController
    ) {
        mCoroutineScope.launch {
            if (!NetworkUtil.isNetworkAvailable(this@EquipmentManagementActivity)) {
                // The negative button is labelled retry and is wired to onCancel, which runs
                // editEquipment again. The positive button is labelled cancel and pops back to
                // "list", keeping the list and dropping the unsaved edit.
                showPromptDialog(
                    content = getString(R.string.save_error_pls_check_network),
                    negativeButtonResId = R.string.retry,
                    positiveButtonResId = R.string.cancel,
                    onCancel = {
                        editEquipment(
                            mCoroutineScope, equipmentBean, mNav
                        )
                    },
                    onConfirm = {
                        mNav.popBackStack("list", inclusive = false)
                    }
                )
            } else {
                viewModel.addOrEditEquipment(equipmentBean)
                // The pop happens only after addOrEditEquipment has returned within this
                // coroutine.
                mNav.popBackStack()
            }
        }

    }

    /**
     * Same flow as editEquipment, except that cancelling while offline pops a single entry instead
     * of returning to "list".
     */
    internal fun addEquipment(
        mCoroutineScope: CoroutineScope,
        equipmentBean: EquipmentBean,
        mNav: NavHostController
    ) {
        mCoroutineScope.launch {
            if (!NetworkUtil.isNetworkAvailable(this@EquipmentManagementActivity)) {
                showPromptDialog(
                    content = getString(R.string.save_error_pls_check_network),
                    negativeButtonResId = R.string.retry,
                    positiveButtonResId = R.string.cancel,
                    onCancel = { addEquipment(mCoroutineScope, equipmentBean, mNav) },
                    onConfirm = { mNav.popBackStack() })
            } else {
                viewModel.addOrEditEquipment(equipmentBean)
                mNav.popBackStack()
            }
        }

    }

    /**
     * Draws one tab's paged list. The same paging source can feed both tabs because isRetiredList
     * picks which items are shown.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun EquipmentLazyList(
        navigator: NavHostController,
        lazyPagingItems: LazyPagingItems<EquipmentBean>,
        isRetiredList: Int = 0,
        onEditClick: (() -> Unit)? = null,
        onResetMillage: (() -> Unit)? = null,
        onRetiredStatusChange: ((id: String, status: Int) -> Unit)? = null,
        onItemDelete: ((id: String) -> Unit)? = null,
    ) {
        var mDrop by remember { mutableStateOf(false) }

        // The first page failed to load: offer a reload instead of the list
        if (lazyPagingItems.loadState.refresh is LoadState.Error) {
            // A failed first load replaces the whole list with an error view. retry() asks the
            // paging source to load again.
            ErrorWithButtonItem(
                getString(R.string.poor_network),
                getString(R.string.reload_content),
                R.mipmap.ic_no_network
            ) {
                lazyPagingItems.retry()
            }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                when (lazyPagingItems.loadState.refresh) {
                    is LoadState.Loading -> {
                        mDrop = false
                        // While the first page loads, five blank placeholder cards are shown in
                        // place of real items.
                        items(5) {
                            EquipmentItem(equipmentBean = EquipmentBean(), isPlaceholder = true)
                        }
                    }

                    else -> {
                        // An empty result after loading shows the sad-face message as the only
                        // item.
                        if (lazyPagingItems.itemCount == 0) {
                            item {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Row {
                                        Icon(
                                            painterResource(R.drawable.sad_face),
                                            contentDescription = "No Routes",
                                            tint = MaterialTheme.colors.primary
                                        )
                                        Spacer(modifier = Modifier.width(8.dp))
                                        Text(
                                            getString(R.string.try_search_again),
                                            color = MaterialTheme.colors.primary,
                                            style = MaterialTheme.typography.subtitle2,
                                            fontWeight = FontWeight(620)
                                        )
                                    }
                                }
                            }
                        } else {
                            // Keys come from each item's id, with 0 used when the id is null. Ids
                            // must be unique, because two null ids would both map to key 0 and
                            // LazyColumn needs distinct keys.
                            items(
                                lazyPagingItems.itemCount,
                                key = lazyPagingItems.itemKey { data -> data.id ?: 0 }) { index ->
                                val item = lazyPagingItems[index]

                                // Every paged item keeps its index, but only items whose
                                // isRetired equals isRetiredList are drawn. The others compose
                                // to nothing, so the same paging source can serve both the active
                                // and the retired list.
                                if (item!!.isRetired == isRetiredList) {
                                    // Edit clicks go through EditEquipmentAction with this item,
                                    // so the item reaches the edit flow before onEditClick runs.
                                    EquipmentItem(equipmentBean = item,
                                        onEditClick = {
                                            EditEquipmentAction(this@EquipmentManagementActivity, item, onEditClick)()
                                        },
                                        onResetMillage = { onResetMillage?.invoke() },
                                        onRetiredStatusChange = { id, status ->
                                            onRetiredStatusChange?.invoke(
                                                id, status
                                            )
                                        },
                                        onItemDelete = { id -> onItemDelete?.invoke(id) })
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}

/**
 * A wheel that shows five 44dp rows and snaps the row nearest the centre into the middle. It
 * reports the value of the centred row through onPicked.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun NumberPicker(range: Iterable<Int>, initValue: Int, onPicked: (Int) -> Unit) {
    val height = 44.dp
    Column(
        modifier = Modifier
            .height(height * 5)
            .background(color = Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val listState = rememberLazyListState()
        // Two rows of padding above and below let the first and last values reach the middle row.
        val contentPadding =
            PaddingValues(bottom = height * 2, top = height * 2)
        val layoutInfo =
            rememberLazyListSnapperLayoutInfo(
                lazyListState = listState,
                snapOffsetForItem = SnapOffsets.Center,
                endContentPadding = contentPadding.calculateBottomPadding()
            )

        // Follows the snapped item's index, or 0 before layout has any current item.
        val currentIndex = remember {
            derivedStateOf {
                layoutInfo.currentItem?.index ?: 0
            }
        }

        LaunchedEffect(initValue) {
            try {
                // For range 30..120 with initValue 75, the list scrolls to index 45. A value
                // outside the range gives indexOf -1, which scrollToItem rejects with an
                // exception. That exception is caught here, and the list stays at the top.
                listState.scrollToItem(range.toList().indexOf(initValue))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This runs on the first composition with index 0 as well, so onPicked may report the
        // first value before the scroll to initValue lands.
        LaunchedEffect(currentIndex.value) {
            // The range's list is rebuilt here on each index change, so the index maps into the
            // same order the rows were drawn in.
            onPicked(range.toList().get(currentIndex.value))
        }

        val flingBehavior = rememberSnapperFlingBehavior(layoutInfo = layoutInfo)
        LazyColumn(
            modifier = Modifier.height(height * 5),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.Center,
            flingBehavior = flingBehavior,
            state = listState
        ) {
            val touchList = range.toList()
            items(touchList.size, itemContent = { index ->
                Column(
                    modifier = Modifier
                        .height(height)
                        .width(50.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val color = animateColorAsState(
                        when {
                            // The centre row uses the primary colour at 18sp, its two neighbours
                            // use 60% black at 16sp, and every other row uses 38% black at 14sp.
                            // Both values animate as the centre moves.
                            index == currentIndex.value -> MaterialTheme.colors.primary
                            index == currentIndex.value - 1 || index == currentIndex.value + 1 -> Color.Black.copy(
                                alpha = 0.6f
                            )
                            else -> Color.Black.copy(alpha = 0.38f)
                        }
                    )
                    val fontSize = animateFloatAsState(
                        when {
                            index == currentIndex.value -> 18f
                            index == currentIndex.value - 1 || index == currentIndex.value + 1 -> 16f
                            else -> 14f
                        }
                    )
                    Text(
                        text = touchList[index].toString(),
                        color = color.value,
                        fontSize = fontSize.value.sp,
                        textAlign = TextAlign.Center
                    )
                }
            })
        }
    }
}

/**
 * The fraction must exceed 0.1 to be printed: 172.5 gives "172.5", 170.0 gives "170" and 170.05
 * also gives "170".
 */
fun Double.display(): String = if (this - floor(this) > 0.1) "$this" else "${this.toInt()}"

/**
 * Intercepts back presses while composed. The dispatcher calls the most recently added enabled
 * callback first, so this one runs ahead of earlier ones.
 */
@Composable
fun BackPressHandler(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The callback is remembered without keys, so it keeps the onBackPressed and enabled values
    // from the first composition.
    val callback = remember {
        BackPressCallback(onBackPressed = onBackPressed, enabled)
    }

    // Keyed on the dispatcher, so the callback is registered again if the owner changes. It is
    // removed when the caller leaves the composition, and normal back handling then resumes.
    DisposableEffect(backDispatcher) {
        backDispatcher?.addCallback(callback)
        onDispose {
            callback.remove()
        }
    }
}

/**
 * 0 becomes 1, and every other value becomes 0, so 2 also gives 0.
 */
fun Int.toggle(): Int = if (this == 0) 1 else 0

/** A drawable drawn as it is, through the given colour filter. */
@Composable
private fun ImageShowBright(modifier: Modifier = Modifier, res: Int, colorFilter: ColorFilter? = null) {
    Image(painter = painterResource(res), contentDescription = null, modifier = modifier, colorFilter = colorFilter)
}
