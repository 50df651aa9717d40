package com.melnevel.globalapp.equipment

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.NetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EquipmentManagementActivity : BaseActivity<EquipmentManagementViewModel>() {
    companion object {
        /**
         * The intent carries no extras, so the screen starts from its own state.
         */
        fun jump(context: Context) {
            val intent = Intent(context, EquipmentManagementActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * This screen answers false, so a Bluetooth error does not close it.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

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
        // Only isActivated == 1 counts as active. Any other value, including a default bean's,
        // gets the grey inactive style.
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
        // A 12% alpha copy of the state colour, so it follows the active or inactive choice.
        val colorTransparent = color.copy(alpha = 0.12f)
        val icon = if (equipmentBean.isActivated == 1) {
            R.mipmap.activated_bike
        } else {
            R.mipmap.inactivated_bike
        }
        Card(modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.Transparent,
            border = BorderStroke(1.dp, color),
            elevation = 0.dp) {
            val dropDownMenuItems = DropDownMenuItems
            val mExpandDropDownMenu = remember { mutableStateOf(false) }
            // Each card remembers its own selection, starting from the first menu item.
            val mSelectedDropDownMenuItem = remember { mutableStateOf(dropDownMenuItems.first()) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painterResource(icon), contentDescription = "bike",
                    modifier = Modifier.height(52.dp),
                    contentScale = ContentScale.Fit
                )

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                ) {
                    // A null name shows as empty text, cut to one line with an ellipsis.
                    Text(
                        equipmentBean.vehicleName ?: "",
                        maxLines = 1,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // The image field is shown as plain text on the second line, empty when null.
                    Text(
                        equipmentBean.image ?: "",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 13.sp,
                    )
                }

                Spacer(modifier = Modifier.width(12.dp))

                // Ripples inside the menu area use the card's state colour instead of the theme
                // default.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides RippleConfiguration(color = color)
                ) {
                    DropdownMenu(
                        modifier = Modifier,
                        items = dropDownMenuItems,
                        selectedItem = mSelectedDropDownMenuItem.value,
                        expanded = mExpandDropDownMenu.value,
                        onExpandedChanged = {
                            mExpandDropDownMenu.value = it
                        },
                        onItemSelected = {
                            mSelectedDropDownMenuItem.value = it
                            when (it.id) {
                                EditEquipment.id -> {
                                    onEditClick?.invoke()
                                }

                                ResetMillage.id -> {
                                    onResetMillage?.invoke()
                                }

                                SetRetire.id -> {
                                    // This menu entry only ever retires the item; it always passes
                                    // status 1.
                                    onRetiredStatusChange?.invoke(equipmentBean.id, 1)
                                }

                                Delete.id -> {
                                    onItemDelete?.invoke(equipmentBean.id)
                                }
                            }
                        },
                        dropdownMenuItem = { item ->
                            Text(
                                item.label.invoke(),
                                Modifier.fillMaxWidth(),
                                color = Color.Black
                            )
                        },
                        dropDownMenuHeight = 210.dp
                    )

                    // This modifier shadows the card's outer one and styles only the round menu
                    // button.
                    val modifier = if (equipmentBean.isActivated == 1) {
                        val colorStops = arrayOf(
                            Pair(0f, Color(0xFF91C1FE)), Pair(1f, Color(0xFF886BFE))
                        )
                        Modifier.background(
                            Brush.verticalGradient(*colorStops), RoundedCornerShape(20.dp)
                        )
                    } else {
                        Modifier.background(
                            color = Color(0xFFF8F8F8), shape = RoundedCornerShape(20.dp)
                        )
                    }
                    // Both a tap and a long press toggle the same menu-expanded state, so either
                    // gesture opens or closes it.
                    Column(
                        modifier = Modifier
                            .height(34.dp)
                            .pressClickable(
                                onLongPress = {
                                    mExpandDropDownMenu.value = !mExpandDropDownMenu.value
                                },
                            ) {
                                mExpandDropDownMenu.value = !mExpandDropDownMenu.value
                            },
                        verticalArrangement = Arrangement.Center
                    ) {
                        Box(
                            modifier = modifier
                        ) {
                            Icon(
                                Icons.Default.Menu,
                                contentDescription = "More",
                                modifier = Modifier.clip(RoundedCornerShape(4.dp)),
                                tint = if (equipmentBean.isActivated == 1) {
                                    MaterialTheme.colors.background
                                } else {
                                    MaterialTheme.colors.surface
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun editEquipment(
        mCoroutineScope: CoroutineScope,
        equipmentBean: EquipmentBean,
        mNav: NavHostController
    ) {
        mCoroutineScope.launch {
            if (!NetworkUtil.isNetworkAvailable(this@EquipmentManagementActivity)) {
                // The negative button is labelled Retry and the positive one Cancel. Retry calls
                // editEquipment again, which checks the network again. The dialog keeps coming
                // back until the device is online or the user cancels.
                showPromptDialog(
                    message = getString(R.string.save_error_pls_check_network),
                    negativeText = R.string.retry,
                    positiveText = R.string.cancel,
                    showAlwaysIcon = false,
                    onNegativeClick = {
                        editEquipment(
                            mCoroutineScope, equipmentBean, mNav
                        )
                    },
                    onPositiveClick = {
                        mNav.popBackStack(RouteConstants.EQUIPMENT_MANAGEMENT, inclusive = false)
                    }
                )
            } else {
                // The screen is left only after addOrEditEquipment returns, inside the launched
                // coroutine.
                viewModel.addOrEditEquipment(equipmentBean)
                mNav.popBackStack()
            }
        }

    }

    private fun addEquipment(
        mCoroutineScope: CoroutineScope,
        equipmentBean: EquipmentBean,
        mNav: NavHostController
    ) {
        mCoroutineScope.launch {
            if (!NetworkUtil.isNetworkAvailable(this@EquipmentManagementActivity)) {
                showPromptDialog(
                    message = getString(R.string.save_error_pls_check_network),
                    negativeText = R.string.retry,
                    positiveText = R.string.cancel,
                    showAlwaysIcon = false,
                    onNegativeClick = { addEquipment(mCoroutineScope, equipmentBean, mNav) },
                    onPositiveClick = { mNav.popBackStack() })
            } else {
                viewModel.addOrEditEquipment(equipmentBean)
                mNav.popBackStack()
            }
        }

    }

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
            ErrorWithButtonItem(
                getString(R.string.poor_network),
                getString(R.string.reload_content),
                R.mipmap.ic_no_network
            ) {
                // retry() re-runs the failed load. When it succeeds, refresh is no longer an error
                // and the list replaces this item.
                lazyPagingItems.retry()
            }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // While the first page is refreshing, five placeholder cards built from a default
                // EquipmentBean stand in for the list.
                when (lazyPagingItems.loadState.refresh) {
                    is LoadState.Loading -> {
                        // The drop flag is cleared on every refresh, so no row starts a reload
                        // with it set.
                        mDrop = false
                        items(5) {
                            EquipmentItem(equipmentBean = EquipmentBean(), isPlaceholder = true)
                        }
                    }

                    else -> {
                        // This branch runs only when the refresh is neither loading nor failed and
                        // produced zero items.
                        if (lazyPagingItems.itemCount == 0) {
                            item {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Row {
                                        Icon(
                                            Theme.Icons.svg(R.drawable.sad_face),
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
                            items(
                                lazyPagingItems.itemCount,
                                key = lazyPagingItems.itemKey { data -> data.id ?: 0 }) { index ->
                                val item = lazyPagingItems[index]

                                // Every paged item keeps its index, but only items whose
                                // isRetiredFlag equals isRetiredList are drawn. The others compose
                                // to nothing, so the same paging source can serve both the active
                                // and the retired list.
                                if (item!!.isRetiredFlag == isRetiredList) {
                                    EquipmentItem(equipmentBean = item,
                                        onEditClick = {
                                            onEditClick?.invoke()
                                            setEquipmentManagementDetailState(
                                                EquipmentManagementDetailNavArgs.EquipmentManagementDetailArgs.detailState.ADD_EQUIPMENT_DETAIL
                                            )
                                            navigator.navigate(
                                                RouteConstants.EQUIPMENT_MANAGEMENT_DETAIL + "/${item.id}"
                                            )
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
